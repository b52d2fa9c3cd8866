/*
 * Lists class items from parallel string arrays. Each row shows the title at its position. It also
 * shows the subtitle and tag when those arrays exist and hold a non-empty string there. A check
 * image is chosen from a shared SparseBooleanArray of item states. Tapping a row switches its
 * image to the green check at once and passes the adapter position and holder to the caller's
 * listener.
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

public final class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {
	private final Activity activity;
	private final String[] titles;
	private final Drawable image;
	private final String[] subtitles;
	private final String[] tags;
	/**
	 * Keyed by position; SparseBooleanArray.get returns false for absent keys, so rows never
	 * recorded show the default image.
	 */
	private final SparseBooleanArray itemStates;
	private final ClassClickListener clickHandler;

	public interface ClassClickListener {
		void onItemClick(int position, ClassViewHolder view);
	}

	public ClassAdapter(Activity mContext, String[] mTitleData, String[] mSubtitles, String[] mTags, Drawable mImage2, SparseBooleanArray mItemStates, ClassClickListener mClickHandler) {
		activity = mContext;
		titles = mTitleData;
		subtitles = mSubtitles;
		tags = mTags;
		image = mImage2;
		itemStates = mItemStates;
		clickHandler = mClickHandler;
	}

	@NonNull
	@Override
	public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(activity).inflate(LayoutRes.item_class, viewGroup, false);
		view.setFocusable(true);
		return new ClassViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ClassViewHolder viewHolder, int position) {
		viewHolder.bind(position);
	}

	@Override
	public int getItemCount() {
		// Titles set the row count, so subtitles and tags, when not null, need at least as many
		// entries as titles.
		return titles.length;
	}

	public final class ClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ClassViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
		}

		public final void bind(int position) {
			TextView title = (AppCompatTextView) itemView.findViewById(IdResources.text_view);
			title.setText(titles[position]);
			TextView subtitle = (AppCompatTextView) itemView.findViewById(IdResources.text_subtitle_view);
			// A null array or an empty string hides the view with GONE rather than leaving stale
			// text from a recycled row.
			if (subtitles != null && !subtitles[position].isEmpty()) {
				subtitle.setVisibility(View.VISIBLE);
				subtitle.setText(subtitles[position]);
			} else {
				subtitle.setVisibility(View.GONE);
			}
			TextView tag = (AppCompatTextView) itemView.findViewById(IdResources.text_tag);
			if (tags != null && !tags[position].isEmpty()) {
				tag.setVisibility(View.VISIBLE);
				tag.setText(tags[position]);
			} else {
				tag.setVisibility(View.GONE);
			}
			AppCompatImageView checkView = (AppCompatImageView) itemView.findViewById(IdResources.image_view_2);
			// Both branches set the image, so a recycled row never keeps the check of the row it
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
			// The image is switched here without touching itemStates, so the row keeps the check
			// after a rebind only if the listener records it there.
			clickHandler.onItemClick(getAdapterPosition(), this);
		}
	}
}
