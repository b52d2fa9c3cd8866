package com.belrora.common.interfaces;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public interface ThemesConfigInterface {
    /**
     * Supplies ThemeEntry records keyed by integer.
     */
    HashMap<Integer, ThemeEntry> getThemeEntries();

    /**
     * Groups a style resource, accent and primary colors, and a key. A null key throws in the
     * constructor.
     */
    public static final class ThemeEntry {
        private final int styleRes;
        private final int accentColor;
        private final int primaryColor;
        private final String themeKey;

        public ThemeEntry(int styleRes, int accentColor, int primaryColor, String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            this.styleRes = styleRes;
            this.accentColor = accentColor;
            this.primaryColor = primaryColor;
            this.themeKey = key;
        }

        public final int getPrimaryColor() {
            return this.primaryColor;
        }

        public final String getThemeKey() {
            return this.themeKey;
        }

        public final int getStyleRes() {
            return this.styleRes;
        }

        public final int getAccentColor() {
            return this.accentColor;
        }
    }
}
