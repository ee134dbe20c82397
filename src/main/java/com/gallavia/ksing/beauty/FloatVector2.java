/*
 * Mutable pair of float x and y values with public fields.
 */
package com.gallavia.ksing.beauty;

public class FloatVector2 {
    public float pointX;
    public float pointY;
}
