/*
 * Lists class themes read straight from the class config held by AppConfig.StateHolder, fetched
 * anew for each count and bind so the rows follow that config's list. Each row shows the config's
 * icon and title. A tap on the row or on its start button passes the bound config and holder to
 * the caller's listener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.IdResources;
import app.base.LayoutRes;
import app.billing.AppConfig;

import com.belrora.common.interfaces.ClassesConfigInterface;

public final class ClassThemeAdapter extends RecyclerView.Adapter<ClassThemeAdapter.ClassThemeViewHolder> {
	private final Activity activity;
	private final ClassThemeClickListener clickHandler;

	public interface ClassThemeClickListener {
		void onItemClick(ClassesConfigInterface.Config classConfig, ClassThemeViewHolder view);
	}

	public ClassThemeAdapter(Activity mContext, ClassThemeClickListener mClickHandler) {
		activity = mContext;
		clickHandler = mClickHandler;
	}

	@NonNull
	@Override
	public ClassThemeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(activity).inflate(LayoutRes.item_class_theme, viewGroup, false);
		view.setFocusable(true);
		return new ClassThemeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ClassThemeViewHolder viewHolder, int position) {
		// Position indexes the same list getItemCount measures, so the two stay in step as long as
		// the list does not change between calls.
		ClassesConfigInterface.Config classConfig = AppConfig.StateHolder.getClassesConfig().getConfigs().get(position);
		viewHolder.bind(classConfig);
	}

	@Override
	public int getItemCount() {
		return AppConfig.StateHolder.getClassesConfig().getConfigs().size();
	}

	public final class ClassThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		/**
		 * Config from the most recent bind; onClick reports this rather than looking the position
		 * up again.
		 */
		private ClassesConfigInterface.Config config;

		public ClassThemeViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
		}

		public final void bind(ClassesConfigInterface.Config classConfig) {
			config = classConfig;

			((AppCompatImageView) itemView.findViewById(IdResources.img_icon)).setImageResource(classConfig.getIconRes());
			((AppCompatTextView) itemView.findViewById(IdResources.txt_title)).setText(classConfig.getTitleRes());
			((AppCompatButton) itemView.findViewById(IdResources.btn_start)).setOnClickListener(view -> onClick(view));
		}

		/**
		 * Shared by the row and the start button; the clicked view is ignored, so both report the
		 * same config.
		 */
		@Override
		public void onClick(View v) {
			clickHandler.onItemClick(config, this);
		}
	}
}
