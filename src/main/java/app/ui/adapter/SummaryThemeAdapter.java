/*
 * Lists summary themes read directly from the summaries config held by AppConfig.StateHolder,
 * fetched again for every count and bind. Each row shows the config's icon and title. Tapping
 * either the row or its start button hands the bound config and the holder to the caller's
 * listener.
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

import com.belrora.common.interfaces.SummariesConfigInterface;

public final class SummaryThemeAdapter extends RecyclerView.Adapter<SummaryThemeAdapter.SummaryThemeViewHolder> {
	private final Activity activity;
	private final SummaryThemeClickListener clickHandler;

	public interface SummaryThemeClickListener {
		void onItemClick(SummariesConfigInterface.Config summaryConfig, SummaryThemeViewHolder view);
	}

	public SummaryThemeAdapter(Activity mContext, SummaryThemeClickListener mClickHandler) {
		activity = mContext;
		clickHandler = mClickHandler;
	}

	@NonNull
	@Override
	public SummaryThemeAdapter.SummaryThemeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(activity).inflate(LayoutRes.item_summary_theme, viewGroup, false);
		// Marked focusable so the row can take focus, for example under keyboard or D-pad
		// navigation.
		view.setFocusable(true);
		return new SummaryThemeAdapter.SummaryThemeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull SummaryThemeViewHolder viewHolder, int position) {
		// Indexes the same list that getItemCount measures, so the list must not shrink between
		// the count and the bind.
		SummariesConfigInterface.Config summaryConfig = AppConfig.StateHolder.getSummariesConfig().getConfigs().get(position);
		viewHolder.bind(summaryConfig);
	}

	@Override
	public int getItemCount() {
		return AppConfig.StateHolder.getSummariesConfig().getConfigs().size();
	}

	public final class SummaryThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		/**
		 * Set by bind and read by onClick, so a click reports whichever config the row currently
		 * shows.
		 */
		private SummariesConfigInterface.Config config;

		public SummaryThemeViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
		}

		public final void bind(SummariesConfigInterface.Config summaryConfig) {
			config = summaryConfig;

			((AppCompatImageView) itemView.findViewById(IdResources.img_icon)).setImageResource(summaryConfig.getIconRes());
			((AppCompatTextView) itemView.findViewById(IdResources.txt_title)).setText(summaryConfig.getTitleRes());
			((AppCompatButton) itemView.findViewById(IdResources.btn_start)).setOnClickListener(view -> onClick(view));
		}

		/**
		 * Row and start button both land here; the view argument is unused, so either tap reports
		 * the same config.
		 */
		@Override
		public void onClick(View v) {
			clickHandler.onItemClick(config, this);
		}
	}
}
