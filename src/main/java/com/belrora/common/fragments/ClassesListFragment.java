/*
 * Lists classes in a grid and remembers which ones were opened. onCreateView loads from the
 * arguments the titles, the optional subtitles and tags, the checked icon and the saved checked
 * states; onActivityCreated then builds the adapter from those fields. Clicking an item marks it
 * checked, saves the states under "classesChecked_" plus the suffix, and opens ClassActivity with
 * the video id at the same index.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BoolIds;
import app.base.IdResources;
import app.base.LayoutRes;
import app.ui.adapter.ClassAdapter;
import app.billing.SparseBoolPrefs;

import com.belrora.common.activities.ClassActivity;

import java.util.HashMap;
import java.util.Objects;

public final class ClassesListFragment extends Fragment implements ClassAdapter.ClassClickListener {
    private String[] mTitles;
    private String[] mSubtitles;
    private String[] mTags;
    private Drawable mCheckedIcon;
    private String mSpKeyCheckedSuffix;

    /**
     * Maps item index to opened flag; it is shared with the adapter and read and written under the
     * same preference key.
     */
    private SparseBooleanArray mCheckedStates;

    private static final String PARAM_TITLES_RES = "paramTitles";
    private static final String PARAM_SUBTITLES_RES = "paramSubtitles";
    private static final String PARAM_TAGS_RES = "paramTags";
    private static final String PARAM_IMAGES2 = "paramImage2";
    private static final String PARAM_IDS_RES = "paramIds";
    private static final String SP_KEY_SUFFIX = "spKeySuffix";

    /**
     * Runs after onCreateView, so the arrays, icon and checked states are loaded and getView() is
     * set for the cached lookups; a phone in portrait gets 1 column, a tablet or any landscape
     * screen gets 2.
     */
    private void setupAdapter() {
        int spanCount = 1;

            boolean isTablet = getResources().getBoolean(BoolIds.isTablet);
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Two columns on tablets and in landscape
        if (isTablet || !isPortrait) {
                spanCount = 2;
            }

        ((RecyclerView)this.findCachedViewById(IdResources.content_list)).setLayoutManager(new GridLayoutManager(this.getContext(), spanCount));
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(IdResources.content_list);
        FragmentActivity activity = this.requireActivity();
        recyclerView.setAdapter(new ClassAdapter(activity, mTitles, mSubtitles, mTags, mCheckedIcon,
        mCheckedStates, ClassesListFragment.this));
    }

    // Caches views looked up by id until the view is destroyed
    public View findCachedViewById(int id) {
        // A cached id skips findViewById; with no view yet the call returns null and caches
        // nothing, and a null result is looked up again next time because a stored null reads as a
        // miss.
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
    public void onItemClick(int clickedItemIndex, @NonNull ClassAdapter.ClassViewHolder adapterViewHolder) {
        // Appending an index already marked just keeps it true, so repeated clicks on one item
        // leave the stored states unchanged.
        mCheckedStates.append(clickedItemIndex, true);
        SparseBoolPrefs.INSTANCE.putBooleanArray(ClassesListFragment.this.getActivity(),
                "classesChecked_" + this.mSpKeyCheckedSuffix, mCheckedStates);

        // The id array is resolved at click time and indexed by position, so it must line up with
        // the titles: clicking the third item (index 2) sends videoIds[2] as "videoID".
        String[] videoIds = getResources().getStringArray(requireArguments().getInt(PARAM_IDS_RES));
        String videoId = videoIds[clickedItemIndex];

        Bundle bundle = new Bundle();
        bundle.putString("videoID", videoId);

        Intent intent = new Intent(getActivity(), ClassActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_classes_list, container,false);
        mTitles = getResources().getStringArray(requireArguments().getInt(PARAM_TITLES_RES));

        int subtitlesRes = requireArguments().getInt(PARAM_SUBTITLES_RES);
        // A resource id of 0 means no array was given, which leaves mSubtitles null for the
        // adapter; tags follow the same rule.
        if (subtitlesRes != 0)
            mSubtitles = getResources().getStringArray(requireArguments().getInt(PARAM_SUBTITLES_RES));

        int tagsRes = requireArguments().getInt(PARAM_TAGS_RES);
        if (tagsRes != 0)
            mTags = getResources().getStringArray(requireArguments().getInt(PARAM_TAGS_RES));

        mCheckedIcon = getResources().getDrawable(requireArguments().getInt(PARAM_IMAGES2));
        // The suffix names the preference key for the checked states, so a missing suffix throws
        // here.
        mSpKeyCheckedSuffix = Objects.requireNonNull(requireArguments().getString(SP_KEY_SUFFIX));
        mCheckedStates = SparseBoolPrefs.INSTANCE.getBooleanArray(getActivity(), "classesChecked_" + mSpKeyCheckedSuffix);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed hierarchy, so a recreated view is looked
        // up afresh.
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
