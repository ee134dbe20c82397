/*
 * Pairs a name with one point index, both package-private.
 */
package com.gallavia.ksing.beauty;

public class NamedIndex {
    String name;
    int pointIndex;

    public NamedIndex(String name, int pointIndex) {
        this.name = name;
        this.pointIndex = pointIndex;
    }
}
