/*
 * Base Activity that makes its window fullscreen and reads the no-ads flag in onCreate. It offers
 * helpers for a bottom banner, an interstitial manager, fade-in and action-bar setup. Subclasses
 * must call super.onCreate before addBanner or initInterstitial, because noAds is false until it
 * is read there. setAdListener should come before the first tryShowInterstitial, since the
 * listener reaches an ad only when tryShow binds a slot to a new unit ID. onDestroy releases the
 * banner and both interstitial slots before calling super.
 */
package app.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubInterstitial;

import app.ads.AdsInitializer;
import app.ads.DeviceUtils;
import app.ads.InterstitialManager;
import app.billing.DensityUtils;
import app.billing.PrefsHelper;

@SuppressLint({"Registered"})
public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    // True only on API 21 and above, and false on the two listed device codenames.
    private final boolean animationsEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            !"j6primelte".equals(Build.DEVICE) &&
            !"j4primelte".equals(Build.DEVICE);
    private boolean noAds;

    private AdsInitializer bannerView;

    private MoPubInterstitial.InterstitialAdListener adListener;
    private InterstitialManager interstitialManager;

    public final void setAdListener(MoPubInterstitial.InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    protected final boolean getAnimationsEnabled() {
        return this.animationsEnabled;
    }

    protected final boolean isNoAds() {
        return this.noAds;
    }

    protected final void fadeInView(final View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, AnimIds.fade_in));
        // A view Animation does not change the view's real properties, so alpha and visibility are
        // set to keep the view shown after the fade ends.
        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
    }

    protected final void setupActionBar() {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.getSupportActionBar().setHomeAsUpIndicator(DrawableIds.ic_arrow_back);
        }
    }

    protected void addBanner(final ViewGroup mainContent) {
        if (DeviceUtils.isTvDevice(this)) {
            return;
        }
        if (this.isNoAds()) {
            return;
        }

        this.bannerView = new AdsInitializer(this);
        // Large screens get 90dp, others 50dp. Adding 0.5 before the int cast rounds to nearest:
        // if dpToPx returns 131.6, the sum 132.1 truncates to 132.
        int heightDp = DeviceUtils.isLargeScreen(this) ? 90 : 50;
        int heightPx = (int) (DensityUtils.INSTANCE.dpToPx(heightDp) + 0.5f);
        final RelativeLayout layout = new RelativeLayout(this);
        // The banner keeps its width and sits at the bottom.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightPx);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(this.bannerView, layoutParams);
        // Any addView failure is swallowed, leaving no banner on screen while bannerView stays
        // set, so onDestroy still destroys it.
        try {
            mainContent.addView(layout);
        } catch (Exception ex) {
        }
    }

    protected final void initInterstitial() {

        if (this.isNoAds()) {
            return;
        }
        if (!DeviceUtils.isMemoryOk(this)) {
            return;
        }
        try {
            // The null check makes repeated calls reuse one manager. If the constructor throws
            // IllegalStateException, the field stays null and tryShowInterstitial returns false.
            if (interstitialManager == null) {
                interstitialManager = new InterstitialManager(this, 2);
            }
        }
        catch (IllegalStateException ex) {
            return;
        }
    }

    protected final boolean tryShowInterstitial()
    {
        if (interstitialManager == null || isNoAds()) {
            return false;
        }
        return interstitialManager.tryShow(adListener);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // full screen

        int full = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        window.setFlags(full, full);
        // Read after super.onCreate, so banner and interstitial helpers called later in a
        // subclass's onCreate see the stored value.
        this.noAds = PrefsHelper.Storage.getBoolean(this, "app.stape.app.user", "no_ads");
    }

    @Override
    protected void onDestroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy(this);
            this.bannerView = null;
        }
        if (interstitialManager != null) {
            interstitialManager.destroyAds();
            interstitialManager = null;
        }
        super.onDestroy();
    }
}
