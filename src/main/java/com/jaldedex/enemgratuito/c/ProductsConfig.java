/*
 * Registers twelve badges by name, a position-to-name order over them, and an index map, all
 * exposed through ConfigMapsInterface from one singleton built in the static initializer. The
 * names in the order map must match the keys of the badge map for a lookup from position to badge
 * to succeed.
 */
package com.jaldedex.enemgratuito.c;

import app.badge.Badge;

import com.belrora.common.interfaces.ConfigMapsInterface;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ProductsConfig implements ConfigMapsInterface {
    public static final ProductsConfig instance;
    /**
     * mutableMapOf keeps insertion order and lets callers change the map.
     */
    private static final Map<String, Badge> productsMap;
    /**
     * A read-only map whose keys 0 to 11 give each badge name's position.
     */
    private static final Map<Integer, String> orderNames;
    /**
     * Starts with keys 0 to 4, each mapped to 0; it is mutable, so callers can change the values
     * in place.
     */
    private static final Map<Integer, Integer> indexMap;

    private ProductsConfig() {
    }

    @Override
    public Map<String, Badge> getNamedConfigs() {
        return productsMap;
    }

    @Override
    public Map<Integer, Integer> getIndexMap() {
        return indexMap;
    }

    @Override
    public Map<Integer, String> getOrder() {
        return orderNames;
    }

    static {
        instance = new ProductsConfig();
        // Each name is passed to Badge.factory.forName and also used as its key, so
        // getNamedConfigs().get(name) returns the badge created for that name when the class is
        // initialized.
        Pair[] pairs = new Pair[]{TuplesKt.to("Questions1", Badge.factory.forName("Questions1")), TuplesKt.to("Questions10", Badge.factory.forName("Questions10")), TuplesKt.to("Questions50", Badge.factory.forName("Questions50")), TuplesKt.to("Questions100", Badge.factory.forName("Questions100")), TuplesKt.to("Summaries10", Badge.factory.forName("Summaries10")), TuplesKt.to("Summaries20", Badge.factory.forName("Summaries20")), TuplesKt.to("Summaries30", Badge.factory.forName("Summaries30")), TuplesKt.to("Videos1", Badge.factory.forName("Videos1")), TuplesKt.to("Videos5", Badge.factory.forName("Videos5")), TuplesKt.to("Videos15", Badge.factory.forName("Videos15")), TuplesKt.to("Videos30", Badge.factory.forName("Videos30")), TuplesKt.to("Test1", Badge.factory.forName("Test1"))};
        productsMap = MapsKt.mutableMapOf(pairs);
        orderNames = MapsKt.mapOf(TuplesKt.to(0, "Questions1"), TuplesKt.to(1, "Questions10"), TuplesKt.to(2, "Questions50"), TuplesKt.to(3, "Questions100"), TuplesKt.to(4, "Summaries10"), TuplesKt.to(5, "Summaries20"), TuplesKt.to(6, "Summaries30"), TuplesKt.to(7, "Videos1"), TuplesKt.to(8, "Videos5"), TuplesKt.to(9, "Videos15"), TuplesKt.to(10, "Videos30"), TuplesKt.to(11, "Test1"));
        indexMap = MapsKt.mutableMapOf(TuplesKt.to(0, 0), TuplesKt.to(1, 0), TuplesKt.to(2, 0), TuplesKt.to(3, 0), TuplesKt.to(4, 0));
    }
}
