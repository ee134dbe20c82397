/*
 * Contract for objects that copy their values from, or into, another object.
 */
package com.gallavia.base.copy;

public interface Copyable {
    void copyFrom(Object from);
    void copyTo(Object to);

}
