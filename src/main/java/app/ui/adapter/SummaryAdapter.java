/*
 * Lists summary titles from a string array, each row with a check image chosen from a shared
 * SparseBooleanArray of item states. A row shows the green check when the state at its position is
 * true and the given default drawable otherwise. Tapping a row shows the green check at once and
 * passes the adapter position and holder to the caller's listener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DrawableIds;
import app.base.IdResources;
import app.base.LayoutRes;

public final class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {
	private final Activity activity;
	private final String[] titles;
	private final Drawable image;
	/**
	 * Keyed by position; absent keys read as false, so unrecorded rows show the default image.
	 */
	private final SparseBooleanArray itemStates;
	private final SummaryClickListener clickHandler;

	public interface SummaryClickListener {
		void onItemClick(int position, SummaryViewHolder view);
	}

	public SummaryAdapter(Activity mContext, String[] mTitleData, Drawable mImage2, SparseBooleanArray mItemStates, SummaryClickListener mClickHandler) {
		activity = mContext;
		titles = mTitleData;
		image = mImage2;
		itemStates = mItemStates;
		clickHandler = mClickHandler;
	}

	@NonNull
	@Override
	public SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(activity).inflate(LayoutRes.item_summary, viewGroup, false);
		view.setFocusable(true);
		return new SummaryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull SummaryViewHolder viewHolder, int position) {
		viewHolder.bind(position);
	}

	@Override
	public int getItemCount() {
		// The title array alone sets the row count.
		return titles.length;
	}

	public final class SummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public SummaryViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
		}

		public final void bind(int position) {
			TextView title = (AppCompatTextView) itemView.findViewById(IdResources.text_view);
			title.setText(titles[position]);
			AppCompatImageView checkView = (AppCompatImageView) itemView.findViewById(IdResources.image_view_2);
			// Both branches set the image so a recycled row drops any check left from the row it
			// showed before.
			if (itemStates.get(position)) {
				checkView.setImageDrawable(activity.getResources().getDrawable(DrawableIds.ic_check_green_checked));
			} else {
				checkView.setImageDrawable(image);
			}
		}

		@Override
		public void onClick(View v) {
			((AppCompatImageView) itemView.findViewById(IdResources.image_view_2)).setImageDrawable(activity.getResources().getDrawable(DrawableIds.ic_check_green_checked));
			// itemStates is not changed here, so the check survives a rebind only if the listener
			// records it there.
			clickHandler.onItemClick(getAdapterPosition(), this);
		}
	}
}
