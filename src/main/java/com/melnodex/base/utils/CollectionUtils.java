/*
 * Null-tolerant emptiness check: a null collection and an empty one both count as empty.
 */
package com.melnodex.base.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
