/*
 * Shows the statistics screen in fullscreen and awards the test badge when it opens. Its new-test
 * button clears the repository, resets the answer counts and then, only once that reset reports
 * back, resets ScoreTracker and closes the screen.
 */
package com.jaldedex.enemgratuito.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import app.badge.BadgeManager;
import app.billing.ScoreTracker;

import com.jaldedex.enemgratuito.R;
import com.jaldedex.enemgratuito.ViewIds;
import com.jaldedex.enemgratuito.db.QuestionRepository;

import java.util.HashMap;

public final class StatsActivity extends AppCompatActivity {
    /**
     * Lazily created cache of findViewById results keyed by view id.
     */
    private HashMap<Integer, View> viewCache;

    // Looks up a view by id once and caches it.
    public View findView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The repository reset runs first and the answer-count reset second. The screen stays open
     * until the count observer fires, and the Integer it receives is ignored.
     */
    private final void clearAndFinish() {
        QuestionRepository repository = QuestionRepository.forActivity(this);
        repository.reset();
        QuestionRepository countRepository = QuestionRepository.forActivity(this);
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public final void onChanged(Integer value) {
                ScoreTracker.INSTANCE.reset();
                StatsActivity.this.finish();
            }
        };
        countRepository.resetAnswerCounts(observer);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_stats);
        // Runs on every onCreate, including when the activity is recreated after a configuration
        // change.
        BadgeManager.instance.awardTestBadge(this);
        AppCompatButton newTestButton = (AppCompatButton)this.findView(ViewIds.btn_new_test);
        newTestButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StatsActivity.this.clearAndFinish();
            }
        });
    }
}
