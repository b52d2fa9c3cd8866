package com.belrora.common.interfaces;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public interface ThemesConfigInterface {
    /**
     * Supplies ThemeEntry records keyed by integer.
     */
    HashMap<Integer, ThemeEntry> getThemeEntries();

    /**
     * Groups an area name string, its short name string, an icon drawable, and a key. A null key
     * throws in the constructor.
     */
    public static final class ThemeEntry {
        private final int nameRes;
        private final int shortNameRes;
        private final int iconRes;
        private final String themeKey;

        public ThemeEntry(int nameRes, int shortNameRes, int iconRes, String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            this.nameRes = nameRes;
            this.shortNameRes = shortNameRes;
            this.iconRes = iconRes;
            this.themeKey = key;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getThemeKey() {
            return this.themeKey;
        }

        public final int getNameRes() {
            return this.nameRes;
        }

        public final int getShortNameRes() {
            return this.shortNameRes;
        }
    }
}
