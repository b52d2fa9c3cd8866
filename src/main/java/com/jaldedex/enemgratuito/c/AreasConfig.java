/*
 * Holds a fixed map from area index 0 to 5 to theme entries, each giving a full name, a short
 * name, an icon and a key string. The map is built once in the static initializer and handed out
 * through the singleton's ThemesConfigInterface getter.
 */
package com.jaldedex.enemgratuito.c;

import com.belrora.common.interfaces.ThemesConfigInterface;
import com.jaldedex.enemgratuito.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class AreasConfig implements ThemesConfigInterface {
    public static final AreasConfig instance;
    /**
     * Returned as-is by getThemeEntries, so every caller shares this one mutable map.
     */
    private static final HashMap<Integer, ThemesConfigInterface.ThemeEntry> configs;

    private AreasConfig() {
    }

    @Override
    public HashMap<Integer, ThemesConfigInterface.ThemeEntry> getThemeEntries() {
        return configs;
    }

    static {
        instance = new AreasConfig();
        // Each ThemeEntry takes the full name, short name, drawable and key, in that order.
        // hashMapOf inserts the pairs in turn, so a repeated index would keep only the later
        // entry.
        Pair[] entries = new Pair[]{new Pair(0, new ThemesConfigInterface.ThemeEntry(R.string.area_ciencias_natureza, R.string.area_ciencias_natureza_short, R.drawable.ic_area_ciencias_natureza, "natureza")), new Pair(1, new ThemesConfigInterface.ThemeEntry(R.string.area_ciencias_humanas, R.string.area_ciencias_humanas_short, R.drawable.ic_area_ciencias_humanas, "humanas")), new Pair(2, new ThemesConfigInterface.ThemeEntry(R.string.area_linguagens_codigos, R.string.area_linguagens_codigos_short, R.drawable.ic_area_linguagens_e_codigos, "linguagens")), new Pair(3, new ThemesConfigInterface.ThemeEntry(R.string.area_matematica, R.string.area_matematica_short, R.drawable.ic_area_matematica, "matematica")), new Pair(4, new ThemesConfigInterface.ThemeEntry(R.string.area_ingles, R.string.area_ingles_short, R.drawable.ic_area_ingles, "ingles")), new Pair(5, new ThemesConfigInterface.ThemeEntry(R.string.area_espanhol, R.string.area_espanhol_short, R.drawable.ic_area_espanhol, "espanhol"))};
        configs = MapsKt.hashMapOf(entries);
    }
}
