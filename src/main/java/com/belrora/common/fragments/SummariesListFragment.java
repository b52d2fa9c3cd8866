/*
 * Lists summaries in a grid and remembers which were opened. onCreateView reads the titles, the
 * contents array id, the checked icon and the saved checked states from the arguments.
 * onActivityCreated then sets a 1- or 2-column grid and the adapter. A click marks the item, saves
 * the states under "summariesChecked_" plus the suffix, and opens SummaryActivity with that item's
 * title and content, using a shared-element title animation.
 */
package com.belrora.common.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BoolIds;
import app.base.IdResources;
import app.base.LayoutRes;
import app.ui.adapter.SummaryAdapter;
import app.billing.SparseBoolPrefs;

import com.belrora.common.activities.SummaryActivity;

import java.util.HashMap;
import java.util.Objects;

public final class SummariesListFragment extends Fragment implements SummaryAdapter.SummaryClickListener {
    private String[] mTitles;

    private Drawable mCheckedIcon;
    private SparseBooleanArray mCheckedStates;
    /**
     * Holds -1 until onCreateView stores the contents array id from the arguments; the array
     * itself is resolved only when an item is clicked.
     */
    private int mContentsRes = -1;

    private String mSpKeyCheckedSuffix;

    private static final String PARAM_TITLES_RES = "paramTitles";
    private static final String PARAM_CONTENTS_RES = "paramContents";
    private static final String PARAM_IMAGES2 = "paramImage2";
    private static final String SP_KEY_SUFFIX = "spKeySuffix";

    /**
     * Needs onCreateView to have run, both for the loaded fields and for getView() behind the
     * cached lookups; portrait phones get 1 column, and every other case gets 2.
     */
    private void setupAdapter() {
        int spanCount = 1;
        boolean isTablet = this.getResources().getBoolean(BoolIds.isTablet);
        boolean isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Two columns on tablets and in landscape
        if (isTablet || !isPortrait) {
            spanCount = 2;
        }

        ((RecyclerView)this.findCachedViewById(IdResources.content_list)).setLayoutManager(new GridLayoutManager(this.getContext(), spanCount));
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(IdResources.content_list);
        FragmentActivity activity = this.requireActivity();
        recyclerView.setAdapter(new SummaryAdapter(activity, mTitles, mCheckedIcon,
        mCheckedStates, SummariesListFragment.this));
    }

    // Caches views looked up by id until the view is destroyed
    public View findCachedViewById(int id) {
        // A cached view skips findViewById; before the view exists this returns null, and a stored
        // null counts as a miss, so the lookup is repeated.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onItemClick(int clickedItemIndex, @NonNull SummaryAdapter.SummaryViewHolder adapterViewHolder) {
        // Clicks only add or confirm true entries, so marking an index twice leaves the saved
        // states as they were.
        mCheckedStates.append(clickedItemIndex, true);
        SparseBoolPrefs.INSTANCE.putBooleanArray(SummariesListFragment.this.getActivity(),
                "summariesChecked_" + this.mSpKeyCheckedSuffix, mCheckedStates);

        // The item's text view is shared under "transition_title_2" so the title animates into
        // SummaryActivity.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                (AppCompatTextView) adapterViewHolder.itemView.findViewById(IdResources.text_view), "transition_title_2");

        Bundle bundle = new Bundle();
        bundle.putString("param_title", mTitles[clickedItemIndex]);

        // Titles and contents are matched by index: clicking index 1 sends mTitles[1] as
        // "param_title" and contents[1] as "param_content", so both arrays must be in the same
        // order.
        String[] contents = getResources().getStringArray(mContentsRes);
        String content = contents[clickedItemIndex];

        bundle.putString("param_content", content);
        Intent intent = new Intent(getActivity(), SummaryActivity.class);
        intent.putExtras(bundle);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the classes list layout, which supplies the content_list id that setupAdapter
        // looks up.
        View view = inflater.inflate(LayoutRes.fragment_classes_list, container,false);
        mTitles = getResources().getStringArray(requireArguments().getInt(PARAM_TITLES_RES));
        mContentsRes = requireArguments().getInt(PARAM_CONTENTS_RES);
        mCheckedIcon = getResources().getDrawable(requireArguments().getInt(PARAM_IMAGES2));
        mSpKeyCheckedSuffix = Objects.requireNonNull(requireArguments().getString(SP_KEY_SUFFIX));
        mCheckedStates = SparseBoolPrefs.INSTANCE.getBooleanArray(getActivity(), "summariesChecked_" + mSpKeyCheckedSuffix);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views of the destroyed hierarchy from being returned once the
        // view is recreated.
        clearFindViewByIdCache();
    }
    private HashMap viewCache;

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

     public static final class Companion {
        private Companion() {
        }

    }
}
