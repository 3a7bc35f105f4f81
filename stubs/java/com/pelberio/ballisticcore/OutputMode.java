/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

/**
 * Which distances a calculation returns: INTERVAL gives the items k * interval up to the maximum
 * distance, ALL gives one item for every whole distance unit from 1 to the maximum distance.
 */
public enum OutputMode {
    ALL,
    INTERVAL
}
