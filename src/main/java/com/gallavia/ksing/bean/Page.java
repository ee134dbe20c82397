/*
 * Paging state that starts on page 1 of 1.
 */
package com.gallavia.ksing.bean;

import java.io.Serializable;

public class Page implements Serializable {
    private static final long serialVersionUID = 1L;

    public int page = 1;
    public int pageCount = 1;

    public boolean hasMore() {
        // With the defaults this is false; page 2 of 3 gives true.
        return page < pageCount;
    }
}
