package com.gallavia.ksing.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Turns a table row into a bean and a bean into the values of a row.
 */
public abstract class DatabaseBuilder<T> {

    public abstract T build(Cursor cursor);

    /**
     * Reads a row written by the previous table layout.
     */
    public abstract T buildOld(Cursor cursor);

    public abstract ContentValues deconstruct(T value);
}
