/*
 * Shows per-topic answer statistics for each theme entry in the topics config from
 * AppConfig.StateHolder. Bind fetches that topic's area stats from ScoreTracker, sizes a right bar
 * and a wrong bar, then writes both counts and the topic's short name. Both bars use the tracker's
 * largest right count as the full scale, so all rows compare on one scale.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.IdResources;
import app.base.LayoutRes;
import app.billing.AppConfig;
import app.billing.ScoreTracker;

import com.belrora.common.interfaces.ThemesConfigInterface;

public final class TopicStatsAdapter extends RecyclerView.Adapter<TopicStatsAdapter.TopicStatsViewHolder> {
	@NonNull
	@Override
	public TopicStatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_stats_topic, parent, false);
		return new TopicStatsViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull TopicStatsViewHolder holder, int position) {
		ThemesConfigInterface.ThemeEntry topic = AppConfig.StateHolder.getTopicsConfig().getThemeEntries().get(position);
		holder.bind(topic);
	}

	@Override
	public int getItemCount() {
		return AppConfig.StateHolder.getTopicsConfig().getThemeEntries().size();
	}

	public final class TopicStatsViewHolder extends RecyclerView.ViewHolder {
		public TopicStatsViewHolder(View itemView) {
			super(itemView);
		}

		// Bar width for a count, relative to the tracker's maximum, using 85% of the holder width
		private float scaledWidth(int num) {
			LinearLayoutCompat barsHolder = (LinearLayoutCompat) itemView.findViewById(IdResources.bars_holder_right);
			float width = barsHolder.getWidth();
			// With 5 right, a maximum of 10 and a 400 px holder, this gives 5 / 10 * 400 * 0.85 =
			// 170. The holder width is read at bind time, and a view not yet laid out reports 0,
			// giving a bar of width 0.
			return (float) num / ScoreTracker.INSTANCE.getMaxRight() * width * 0.85f;
		}

		public final void bind(ThemesConfigInterface.ThemeEntry topic) {
			ScoreTracker.AreaStats area = ScoreTracker.INSTANCE
					.getArea(itemView.getContext(), topic.getThemeKey());

			View barRight = itemView.findViewById(IdResources.bar_right);
			// The int cast truncates, so 170.9 becomes 170.
			barRight.getLayoutParams().width = (int) scaledWidth(area.getRight());
			View barWrong = itemView.findViewById(IdResources.bar_wrong);
			// The wrong count is scaled against the same right maximum as the right bar.
			barWrong.getLayoutParams().width = (int) scaledWidth(area.getWrong());

			((AppCompatTextView) itemView.findViewById(IdResources.txt_right)).setText(String.valueOf(area.getRight()));
			((AppCompatTextView) itemView.findViewById(IdResources.txt_wrong)).setText(String.valueOf(area.getWrong()));
			((AppCompatTextView) itemView.findViewById(IdResources.txt_title)).setText(itemView.getResources().getString(topic.getShortNameRes()));
		}
	}
}
