/*
 * Serializable account holding a uid, empty by default, and a list of albums, each with an image
 * string.
 */
package com.gallavia.ksing.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Account implements Serializable {
    private static final long serialVersionUID = 1L;

    public String uid = "";
    public List<Album> albums = new ArrayList<Album>();

    public static class Album implements Serializable {
        private static final long serialVersionUID = 1L;
        public String image = "";
    }
}
