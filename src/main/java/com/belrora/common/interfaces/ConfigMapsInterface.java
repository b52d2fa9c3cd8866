/*
 * Supplies badges keyed by name, plus integer index and integer-to-string order maps.
 */
package com.belrora.common.interfaces;

import app.badge.Badge;

import java.util.Map;

public interface ConfigMapsInterface {
    Map<String, Badge> getNamedConfigs();

    Map<Integer, Integer> getIndexMap();

    Map<Integer, String> getOrder();
}
