/*
 * Shows the badges from the shared badges config as a grid. onCreateView inflates the layout and
 * picks the column count. onActivityCreated runs once the view exists; it builds the adapter from
 * the config's named entries and their order, then attaches it. When there is at least one badge,
 * the list plays a fall-down layout animation on its next layout pass.
 */
package com.belrora.common.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.AnimRes;
import app.base.BoolIds;
import app.base.IdResources;
import app.base.LayoutRes;
import app.ui.adapter.BadgeAdapter;
import app.billing.AppConfig;

import java.util.HashMap;

public final class BadgesFragment extends Fragment {
    private BadgeAdapter badgeAdapter;

    /**
     * Sets the animation on the list, refreshes the adapter and schedules the animation so it runs
     * on the next layout pass; the adapter must already be set, as setupAdapter does before
     * calling this.
     */
    private void runLayoutAnimation(final View view) {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimRes.layout_animation_fall_down);
        RecyclerView recyclerView = view.findViewById(IdResources.badges_recycler_view);
        recyclerView.setLayoutAnimation(controller);

        assert badgeAdapter != null;
        badgeAdapter.notifyDataSetChanged();
        ((RecyclerView) view.findViewById(IdResources.badges_recycler_view)).scheduleLayoutAnimation();
    }

    /**
     * Portrait gives 5 columns on tablets and 3 on phones, while landscape gives 4 on both, so a
     * phone turned sideways goes from 3 columns to 4.
     */
    private void setupLayoutManager(View view) {
        int columns = 0;
        boolean isTablet = getResources().getBoolean(BoolIds.isTablet);
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isPortrait) {
            columns = isTablet? 5 : 3;
        } else {
            columns = 4;
        }

        RecyclerView recyclerView = view.findViewById(IdResources.badges_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
    }

    /**
     * Reads the list through getView(), so this only works after onCreateView has returned a view,
     * which holds by the time onActivityCreated calls it.
     */
    private void setupAdapter() {
        badgeAdapter = new BadgeAdapter();
        badgeAdapter.setData(AppConfig.StateHolder.getBadgesConfig().getNamedConfigs(), AppConfig.StateHolder.getBadgesConfig().getOrder());

        assert getView() != null;
        ((RecyclerView) getView().findViewById(IdResources.badges_recycler_view)).setHasFixedSize(true);
        RecyclerView recyclerView = getView().findViewById(IdResources.badges_recycler_view);
        recyclerView.setAdapter(badgeAdapter);

        // An empty set of named badges skips the animation and leaves the list empty.
        if (!AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().isEmpty())
            runLayoutAnimation(getView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_badges, container,false);
        setupLayoutManager(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
    private HashMap viewCache;
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }
}
