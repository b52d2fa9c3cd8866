/*
 * Hosts a tab bar, with tabs taken from the home config's fragment entries, and a night mode
 * switch. onActivityCreated wires the listeners, adds one tab per entry and shows entry 0. Each
 * selected tab swaps a fresh instance of its entry's fragment into the content holder through the
 * child fragment manager. The switch sets the default night mode and stores "yes" or "no" in the
 * "general" preferences, which setupTabs reads back to set the switch.
 */
package com.belrora.common.fragments;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.IdResources;
import app.base.LayoutRes;
import app.billing.AppConfig;
import app.billing.PrefsHelper;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.belrora.common.interfaces.FragmentsInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HomeFragment extends Fragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * The entry is looked up with the tab position as its key, so position 2 shows the entry
     * stored under key 2; a new fragment is created on every selection, and views left in the
     * holder are removed before the replace.
     */
    private void showTab(int position) {
        try {
            ((FrameLayout)this.findCachedViewById(IdResources.content_holder)).removeAllViews();
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            FragmentsInterface.FragmentEntry entry = AppConfig.StateHolder.getHomeConfig().getFragmentEntries().get(position);
            Fragment fragment = entry.getFragmentType().newInstance();
            transaction.replace(IdResources.content_holder, fragment);
            transaction.commit();
        } catch (Throwable throwable) {
            // Failures of newInstance() propagate unchanged, without wrapping
            throw rethrow(throwable);
        }
    }

    private void setupTabs() {
        ((TabLayout)this.findCachedViewById(IdResources.inner_tabs)).addOnTabSelectedListener(HomeFragment.this);
        ((SwitchMaterial)this.findCachedViewById(IdResources.switch_night_mode)).setOnClickListener(HomeFragment.this);
        // Tabs are added in the iteration order of the entries, which must match their keys for
        // showTab to pick the right fragment.
        Iterator iterator = AppConfig.StateHolder.getHomeConfig().getFragmentEntries().entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            TabLayout.Tab tab = ((TabLayout)this.findCachedViewById(IdResources.inner_tabs)).newTab();
            tab.setText(((FragmentsInterface.FragmentEntry)entry.getValue()).getTabTitleRes());
            ((TabLayout)this.findCachedViewById(IdResources.inner_tabs)).addTab(tab);
        }

        this.showTab(0);

        String nightModeStr = PrefsHelper.Storage.getString(this.requireContext(), "general", "night_mode_str");
        Resources resources = this.getResources();
        // Masking keeps only the night bits of uiMode, so the result compares directly with
        // UI_MODE_NIGHT_YES.
        int currentNightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Either source checks the switch: a stored "no" still shows it on while the system is in
        // night mode.
        if ("yes".equals(nightModeStr) || currentNightMode == Configuration.UI_MODE_NIGHT_YES)
            ((SwitchMaterial) findCachedViewById(IdResources.switch_night_mode)).setChecked(true);
    }

    // Caches views looked up by id until the view is destroyed
    public View findCachedViewById(int id) {
        // A cached view is returned without a lookup; with no root view yet the result is null and
        // nothing is cached.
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
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }

    @Override
    public void onClick(@Nullable View v) {
        // Only the night mode switch is handled; the switch has already toggled when its click
        // listener runs, so isChecked() gives the new state.
        if (v != null && v.getId() == IdResources.switch_night_mode) {
            // The stored "yes" or "no" is what setupTabs reads back.
            AppCompatDelegate.setDefaultNightMode(((SwitchMaterial)v).isChecked()? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            PrefsHelper.Storage.putString2(HomeFragment.this.requireContext(), "general", "night_mode_str", (((SwitchMaterial)v).isChecked()? "yes" : "no"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_home, container,false);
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

    /**
     * Throws the given throwable as it is, checked ones included, without declaring them; callers
     * write throw rethrow(t) so the catch block ends in a throw, though no value is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
