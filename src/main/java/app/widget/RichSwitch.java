/*
 * Builds a settings row with an icon, a label and a checkbox, bound to a theme entry whose enabled
 * state is kept in default SharedPreferences under the entry's theme key. The constructor inflates
 * the layout into this view. setValues then binds an entry and must come before toggle, because
 * saving needs the entry. Child views are found once and cached by id, and the icon alpha mirrors
 * the checkbox: 255 when checked and 100 when not.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.PreferenceManager;

import app.base.IdResources;
import app.base.LayoutRes;

import com.belrora.common.interfaces.ThemesConfigInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RichSwitch extends RelativeLayout {

  /**
   * Null until setValues runs, and saveChecked throws if it is still unset.
   */
  private ThemesConfigInterface.ThemeEntry values;
  /**
   * Created on first lookup and keyed by view id.
   */
  private HashMap<Integer, View> viewCache;

  private void inflateLayout(Context context) {
    inflate(context, LayoutRes.custom_rich_switch, this);
  }

  /**
   * Writes through the application context. apply() stores the change in memory at once and writes
   * it to disk in the background.
   */
  private void saveChecked(boolean checked) {
    Context context = getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    Context applicationContext = context.getApplicationContext();

    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();

    ThemesConfigInterface.ThemeEntry values = this.values;
    if (values == null) {
      Intrinsics.throwUninitializedPropertyAccessException("values");
    }

    String themeKey = values.getThemeKey();
    editor.putBoolean(themeKey, checked);
    editor.apply();
  }

  /**
   * A view that is not found is cached as null, which reads the same as absent, so it is looked up
   * again on every call.
   */
  public View findViewCached(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }

    return view;
  }

  public final boolean isChecked() {
    CheckBox checkbox = (AppCompatCheckBox) findViewCached(IdResources.checkbox);
    Intrinsics.checkExpressionValueIsNotNull(checkbox, "checkbox");

    return checkbox.isChecked();
  }

  /**
   * Flips the checkbox, then updates the icon alpha and the preference from the new state. For
   * example, checked becomes unchecked, the alpha becomes 100 and false is stored under the theme
   * key.
   */
  public final void toggle() {
    CheckBox checkbox = (AppCompatCheckBox) findViewCached(IdResources.checkbox);
    Intrinsics.checkExpressionValueIsNotNull(checkbox, "checkbox");

    checkbox.setChecked(!((AppCompatCheckBox) findViewCached(IdResources.checkbox)).isChecked());

    ImageView img_icon = (AppCompatImageView) findViewCached(IdResources.img_icon);
    Intrinsics.checkExpressionValueIsNotNull(img_icon, "img_icon");

    img_icon.setImageAlpha(((AppCompatCheckBox) findViewCached(IdResources.checkbox)).isChecked() ? 255 : 100);

    AppCompatCheckBox checkbox_1 = (AppCompatCheckBox) findViewCached(IdResources.checkbox);
    Intrinsics.checkExpressionValueIsNotNull(checkbox_1, "checkbox");

    this.saveChecked(checkbox_1.isChecked());
  }

  /**
   * Loads the icon and label from the entry's resource ids. The stored flag defaults to true, so a
   * theme never seen before shows as enabled, and writing it back makes the preference exist from
   * then on.
   */
  public final void setValues(ThemesConfigInterface.ThemeEntry values) {
    Intrinsics.checkParameterIsNotNull(values, "values");

    this.values = values;
    ((AppCompatImageView) findViewCached(IdResources.img_icon)).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.getContext(), values.getIconRes()));

    TextView txt_label = (AppCompatTextView) findViewCached(IdResources.txt_label);
    Intrinsics.checkExpressionValueIsNotNull(txt_label, "txt_label");

    txt_label.setText(this.getContext().getResources().getString(values.getNameRes()));

    Context context = getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    Context applicationContext = context.getApplicationContext();

    boolean isThemeEnabled = PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(values.getThemeKey(), true);
    ImageView img_icon = (AppCompatImageView) findViewCached(IdResources.img_icon);
    Intrinsics.checkExpressionValueIsNotNull(img_icon, "img_icon");

    img_icon.setImageAlpha(isThemeEnabled ? 255 : 100);

    AppCompatCheckBox checkbox = (AppCompatCheckBox) findViewCached(IdResources.checkbox);
    Intrinsics.checkExpressionValueIsNotNull(checkbox, "checkbox");

    checkbox.setChecked(isThemeEnabled);
    this.saveChecked(isThemeEnabled);

    // A negated state attribute matches when that state is absent, so the first row covers the
    // unchecked state. Both states are tinted white.
    int[][] states = new int[][]{new int[]{- android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
    int[] colors = new int[]{Color.WHITE, Color.WHITE};
    ColorStateList colorList = new ColorStateList(states, colors);

    androidx.core.widget.CompoundButtonCompat.setButtonTintList((AppCompatCheckBox) findViewCached(IdResources.checkbox), colorList);
  }

  /**
   * This two-argument form is the constructor used when the view is inflated from XML with
   * attributes.
   */
  public RichSwitch(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.inflateLayout(context);
  }
}
