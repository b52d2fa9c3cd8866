/*
 * Declares a provider of FragmentEntry values keyed by integer. Each entry keeps a title string
 * resource id and the Fragment class to show for it.
 */
package com.belrora.common.interfaces;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public interface FragmentsInterface {
    HashMap<Integer, FragmentEntry> getFragmentEntries();

    /**
     * Pairs a tab title string with a Fragment class. A null class throws in the constructor.
     */
    public static final class FragmentEntry {
        private final int tabTitleRes;
        /**
         * Class<Fragment> is invariant, so the Class of a Fragment subclass needs an unchecked
         * cast to be passed in.
         */
        private final Class<Fragment> fragmentType;

        public FragmentEntry(int tabTitleRes, Class<Fragment> type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.tabTitleRes = tabTitleRes;
            this.fragmentType = type;
        }

        public final int getTabTitleRes() {
            return this.tabTitleRes;
        }

        public final Class<Fragment> getFragmentType() {
            return this.fragmentType;
        }
    }
}
