/*
 * Looks up a single perola by its id.
 */
package com.jaldedex.enemgratuito.db;

public interface PerolaDao {
    Perola findById(int id);
}
