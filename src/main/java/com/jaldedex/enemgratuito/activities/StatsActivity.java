package com.jaldedex.enemgratuito.activities;

import android.os.Bundle;
import android.view.View;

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
    private HashMap viewCache;

    // Looks up a view by id once and caches it.
    public View findView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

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
        countRepository.loadQuestionCount(observer);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_stats);
        BadgeManager.instance.awardTestBadge(this);
        AppCompatButton btnSave = (AppCompatButton)this.findView(ViewIds.btn_new_test);
        btnSave.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                StatsActivity.this.clearAndFinish();
            }
        });
    }
}
