/*
 * Maps home menu positions 0 to 2 to a label string and a fragment class: the practice options,
 * the class themes list and the summaries themes list. The map is built once statically and
 * returned through the singleton's FragmentsInterface getter.
 */
package com.jaldedex.enemgratuito.c;

import androidx.fragment.app.Fragment;

import com.belrora.common.fragments.ClassesThemesListFragment;
import com.belrora.common.fragments.SummariesThemesListFragment;
import com.belrora.common.interfaces.FragmentsInterface;
import com.jaldedex.enemgratuito.R;
import com.jaldedex.enemgratuito.fragments.NewTestOptionsFragment;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class HomeMenuConfig implements FragmentsInterface {
    public static final HomeMenuConfig instance;
    private static final HashMap<Integer, FragmentsInterface.FragmentEntry> configs;

    private HomeMenuConfig() {
    }

    @Override
    public HashMap<Integer, FragmentsInterface.FragmentEntry> getFragmentEntries() {
        return configs;
    }

    static {
        instance = new HomeMenuConfig();
        // Each fragment class is cast through the raw Class type so it can be stored as
        // Class<Fragment>. That cast means the compiler no longer checks the stored type.
        configs = MapsKt.hashMapOf(TuplesKt.to(0, new FragmentsInterface.FragmentEntry(R.string.home_item_practice, (Class<Fragment>) (Class) NewTestOptionsFragment.class)), TuplesKt.to(1, new FragmentsInterface.FragmentEntry(R.string.home_item_classes, (Class<Fragment>) (Class) ClassesThemesListFragment.class)), TuplesKt.to(2, new FragmentsInterface.FragmentEntry(R.string.home_item_subjects, (Class<Fragment>) (Class) SummariesThemesListFragment.class)));
    }
}
