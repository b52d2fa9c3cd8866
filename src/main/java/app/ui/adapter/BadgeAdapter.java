/*
 * Lists badges: setData supplies a key-to-badge map and a position-to-key map, and each bind goes
 * from position to key to badge and hands the badge to the holder. The holder sets a plural title
 * from the badge value, picks an animation by earned state, and wires a click that has
 * BadgeManager show the badge.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.IdResources;
import app.base.LayoutRes;
import app.badge.Badge;
import app.badge.BadgeManager;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;

public final class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {
	private Map<String, Badge> data;
	/**
	 * Position-to-key map; the count comes from data, so each position below data's size needs a
	 * key here.
	 */
	private Map<Integer, String> order;

	@Override
	@NonNull
	public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_badge, parent, false);
		return new BadgeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BadgeViewHolder holder, int position) {
		final String key = order.get(position);
		final Badge badge = data.get(key);
		holder.bind(badge);
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public final void setData(Map<String, Badge> badges, Map<Integer, String> order) {
		this.data = badges;
		this.order = order;
	}

	public final class BadgeViewHolder extends RecyclerView.ViewHolder {
		public BadgeViewHolder(View itemView) {
			super(itemView);
		}

		public final void bind(final Badge badge) {
			TextView title = (AppCompatTextView) itemView.findViewById(IdResources.title);
			// The value both picks the plural form and fills the format, so a value of 3 selects
			// the plural form and prints 3.
			title.setText(itemView.getContext().getResources().getQuantityString(badge.getExplanationText(), badge.getValue(), badge.getValue()));
			if (!badge.isEarned()) {
				((LottieAnimationView) itemView.findViewById(IdResources.main_animation)).setAnimation(badge.getAnimPbRes());
				((LottieAnimationView) itemView.findViewById(IdResources.main_animation)).pauseAnimation();
			} else {
				((LottieAnimationView) itemView.findViewById(IdResources.main_animation)).setAnimation(badge.getAnimRes());
			}
			// Set anew on each bind so a recycled row opens its current badge.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BadgeManager.instance.showBadge(itemView.getContext(), badge);
				}
			});
		}
	}
}
