/*
 * Builds two grids, years in three columns and areas in one, each with an adapter that calls this
 * fragment back on every check change. Each callback only asks both adapters again whether
 * something is selected and sets the start button from that, so the selection itself lives in the
 * adapters. A tap on start loads the question totals, records them through ScoreTracker and then
 * opens QuestionActivity.
 */
package com.jaldedex.enemgratuito.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ScoreTracker;
import app.ui.adapter.TopicsAdapter;

import com.jaldedex.enemgratuito.R;
import com.jaldedex.enemgratuito.activities.QuestionActivity;
import com.jaldedex.enemgratuito.db.QuestionRepository;
import com.jaldedex.enemgratuito.ui.SpacingDecoration;
import com.jaldedex.enemgratuito.years.YearsAdapter;

/**
 * The practice tab: the years and knowledge areas of the next test, both kept in preferences by
 * their adapters, and a start button that is enabled while at least one of each is chosen.
 */
public final class NewTestOptionsFragment extends Fragment
        implements YearsAdapter.OnYearClickListener, TopicsAdapter.OnTopicToggleListener {

    private static final int YEAR_COLUMNS = 3;
    private static final int AREA_COLUMNS = 1;

    private YearsAdapter yearsAdapter;
    private TopicsAdapter topicsAdapter;
    private AppCompatButton startButton;

    public NewTestOptionsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_test_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters are made here together with the view, so a recreated view gets fresh ones
        // that read the stored choices again.
        yearsAdapter = new YearsAdapter(requireContext(), this);
        topicsAdapter = new TopicsAdapter(requireActivity(), this);
        setupGrid(view.findViewById(R.id.gridview_anos), YEAR_COLUMNS, yearsAdapter);
        setupGrid(view.findViewById(R.id.gridview_areas_conhecimento), AREA_COLUMNS, topicsAdapter);

        startButton = view.findViewById(R.id.btn_start_test);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        // Set once before any tap, so choices stored earlier enable the button at once.
        updateStartButton();
    }

    private void setupGrid(RecyclerView grid, int columns, RecyclerView.Adapter<?> adapter) {
        grid.setLayoutManager(new GridLayoutManager(requireContext(), columns));
        // Both grids get the same spacing, taken from the options_spacing dimension.
        grid.addItemDecoration(new SpacingDecoration(requireContext(), R.dimen.options_spacing));
        grid.setAdapter(adapter);
    }

    private void updateStartButton() {
        // Both must hold, e.g. two years and no area leave the button disabled.
        startButton.setEnabled(yearsAdapter.hasSelection() && topicsAdapter.hasSelection());
    }

    /**
     * Counts the questions of the chosen years and areas first, so the statistics know the test's
     * totals, then opens the test. The button stays off until the count arrives.
     */
    private void startTest() {
        final AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Turned off first so a second tap cannot start another load and a second QuestionActivity
        // while the count is pending.
        startButton.setEnabled(false);
        QuestionRepository.forActivity(activity).loadScores(scores -> {
            ScoreTracker.INSTANCE.recordTotals(activity, scores.toMap());
            activity.startActivity(new Intent(activity, QuestionActivity.class));
            // Re-enabled only if both selections still hold when the count arrives.
            updateStartButton();
        });
    }

    @Override
    public void onYearChecked(int position, @NonNull YearsAdapter.YearViewHolder viewHolder, boolean status) {
        // Position, holder and status are not used; the adapters are asked again instead.
        updateStartButton();
    }

    @Override
    public void onItemToggled(int position, @NonNull TopicsAdapter.TopicViewHolder holder, boolean checked) {
        updateStartButton();
    }
}
