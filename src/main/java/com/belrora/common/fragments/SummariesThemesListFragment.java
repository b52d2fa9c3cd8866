/*
 * Shows the summary themes in a grid and opens SummariesActivity for the theme the user taps.
 * onCreateView inflates the layout, and onActivityCreated then sets up the grid's columns and
 * adapter. Both depend on findCachedView, which can only find views once the fragment has a view.
 * The cache it fills is emptied in onDestroyView, so a recreated view is looked up fresh instead
 * of through stale references.
 */
package com.belrora.common.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BoolIds;
import app.base.IdResources;
import app.base.LayoutRes;
import app.ui.adapter.SummaryThemeAdapter;

import com.belrora.common.activities.SummariesActivity;
import com.belrora.common.interfaces.SummariesConfigInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SummariesThemesListFragment extends Fragment implements SummaryThemeAdapter.SummaryThemeClickListener {

    /**
     * Maps a view id to the View found for it, created on first lookup and emptied when the view
     * is destroyed.
     */
    private HashMap viewCache;

    /**
     * Picks the column count, then attaches a SummaryThemeAdapter with this fragment as its click
     * listener. If it runs before the view exists, the list lookup returns null and the check
     * throws.
     */
    private final void setupLayoutManager() {
        boolean isTablet = getResources().getBoolean(BoolIds.isTablet);
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        int orientation = resources.getConfiguration().orientation;
        // Two columns on tablets or when not in portrait orientation
        int spanCount;
        // Both landscape and undefined orientation get two columns.
        if (isTablet || orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Example: a phone in landscape gets 2 columns, and a phone in portrait falls to the
            // branch below with 1.
            spanCount = 2;
        } else {
            spanCount = 1;
        }

        RecyclerView recyclerView = (RecyclerView)this.findCachedView(IdResources.content_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "content_list");
        Context context = this.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        RecyclerView recyclerView1 = (RecyclerView)this.findCachedView(IdResources.content_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "content_list");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        recyclerView1.setAdapter(new SummaryThemeAdapter(activity, this));
    }

    /**
     * Returns null while the fragment has no view. On a miss it stores the findViewById result. An
     * id that is not in the layout stores null, so it is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onItemClick(SummariesConfigInterface.Config summaryConfig, SummaryThemeAdapter.SummaryThemeViewHolder adapterViewHolder) {
        Intrinsics.checkParameterIsNotNull(summaryConfig, "summaryConfig");
        Intrinsics.checkParameterIsNotNull(adapterViewHolder, "adapterViewHolder");
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, (AppCompatTextView) adapterViewHolder.itemView.findViewById(IdResources.txt_title), "transition_title");
            Intrinsics.checkExpressionValueIsNotNull(options, "ActivityOptionsCompat.ma…ansition_title\"\n        )");
            Bundle bundle = new Bundle();
            bundle.putParcelable("summaryConfig", summaryConfig);
            Intent intent = new Intent(this.getActivity(), SummariesActivity.class);
            intent.putExtras(bundle);
            this.startActivity(intent, options.toBundle());
        } else Intrinsics.throwNpe();
    }

    /**
     * Does nothing if no lookup has happened yet, since the map is only created on first use.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Runs after onCreateView, so the list view already exists when setupLayoutManager looks it
     * up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setupLayoutManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(LayoutRes.fragment_summaries_themes_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views after the hierarchy is torn down, so that a later onCreateView
        // gets its own lookups.
        this.clearViewCache();
    }
}
