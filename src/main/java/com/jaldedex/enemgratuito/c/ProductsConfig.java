package com.jaldedex.enemgratuito.c;

import app.badge.Badge;

import com.belrora.common.interfaces.ConfigMapsInterface;

import f.k;
import f.o;
import f.t.w;

import java.util.Map;

public final class ProductsConfig implements ConfigMapsInterface {
    public static final ProductsConfig instance;
    private static final Map<String, Badge> productsMap;
    private static final Map<Integer, String> orderNames;
    private static final Map<Integer, Integer> identityMap;

    private ProductsConfig() {
    }

    @Override
    public Map<String, Badge> getNamedConfigs() {
        return productsMap;
    }

    @Override
    public Map<Integer, Integer> getIndexMap() {
        return identityMap;
    }

    @Override
    public Map<Integer, String> getOrder() {
        return orderNames;
    }

    static {
        instance = new ProductsConfig();
        k[] pairs = new k[]{o.a("Questions1", Badge.factory.fromName("Questions1")), o.a("Questions10", Badge.factory.fromName("Questions10")), o.a("Questions50", Badge.factory.fromName("Questions50")), o.a("Questions100", Badge.factory.fromName("Questions100")), o.a("Summaries10", Badge.factory.fromName("Summaries10")), o.a("Summaries20", Badge.factory.fromName("Summaries20")), o.a("Summaries30", Badge.factory.fromName("Summaries30")), o.a("Videos1", Badge.factory.fromName("Videos1")), o.a("Videos5", Badge.factory.fromName("Videos5")), o.a("Videos15", Badge.factory.fromName("Videos15")), o.a("Videos30", Badge.factory.fromName("Videos30")), o.a("Test1", Badge.factory.fromName("Test1"))};
        Map namedConfigs = w.c(pairs);
        productsMap = namedConfigs;
        Map orders = w.b(o.a(0, "Questions1"), o.a(1, "Questions10"), o.a(2, "Questions50"), o.a(3, "Questions100"), o.a(4, "Summaries10"), o.a(5, "Summaries20"), o.a(6, "Summaries30"), o.a(7, "Videos1"), o.a(8, "Videos5"), o.a(9, "Videos15"), o.a(10, "Videos30"), o.a(11, "Test1"));
        orderNames = orders;
        Map indexes = w.c(o.a(0, 0), o.a(1, 0), o.a(2, 0), o.a(3, 0), o.a(4, 0));
        identityMap = indexes;
    }
}
