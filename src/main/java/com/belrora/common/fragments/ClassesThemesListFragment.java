/*
 * Shows the class themes in a grid and opens the chosen theme. onCreateView only inflates the
 * layout. onActivityCreated then sets a grid of 1 or 2 columns and an adapter that is given only
 * the activity and this listener. A click sends the theme's config as a parcelable to
 * ClassesActivity, animating the item's title into the new screen.
 */
package com.belrora.common.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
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
import app.ui.adapter.ClassThemeAdapter;

import com.belrora.common.activities.ClassesActivity;
import com.belrora.common.interfaces.ClassesConfigInterface;

import java.util.HashMap;

public final class ClassesThemesListFragment extends Fragment implements ClassThemeAdapter.ClassThemeClickListener {
    /**
     * Relies on getView() being set, which holds once onCreateView has returned; a phone in
     * portrait gets 1 column, and tablets or landscape screens get 2.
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
        recyclerView.setAdapter(new ClassThemeAdapter(activity, ClassesThemesListFragment.this));
    }

    // Caches views looked up by id until the view is destroyed
    public View findCachedViewById(int id) {
        // Lookups hit the map first; before the view exists the call returns null, and an id with
        // no view stays a miss on every call because a stored null reads as absent.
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
    public void onItemClick(@NonNull ClassesConfigInterface.Config classConfig, @NonNull ClassThemeAdapter.ClassThemeViewHolder adapterViewHolder) {
        // The clicked item's title view is shared with the next screen under the name
        // "transition_title", which links the two for the animation.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                (AppCompatTextView) adapterViewHolder.itemView.findViewById(IdResources.txt_title), "transition_title");

        Bundle bundle = new Bundle();
        bundle.putParcelable("classConfig", classConfig);

        Intent intent = new Intent(getActivity(), ClassesActivity.class);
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
        return inflater.inflate(LayoutRes.fragment_classes_themes_list, container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views of the old hierarchy from being returned after the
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
}
