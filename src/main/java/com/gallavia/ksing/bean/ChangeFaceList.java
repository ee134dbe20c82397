/*
 * Nests Content, Result, Face and Zip to follow the shape of the sticker list, and every level is
 * Serializable with a fixed serialVersionUID.
 */
package com.gallavia.ksing.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The face sticker list: groups (Face) of sticker packages (Zip).
 */
public class ChangeFaceList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * content and result start as null, while faces and zips start as empty lists, so only the
     * first two levels need null checks.
     */
    public Content content;

    public static class Content implements Serializable {
        private static final long serialVersionUID = 1L;
        public Result result;

        public static class Result implements Serializable {
            private static final long serialVersionUID = 1L;
            public List<Face> faces = new ArrayList<Face>();

            public static class Face implements Serializable {
                private static final long serialVersionUID = 1L;
                public List<Zip> zips = new ArrayList<Zip>();

                public static class Zip implements Serializable {
                    private static final long serialVersionUID = 1L;
                    public int id;
                    public String icon;
                    public String md5;
                    public int type;
                    /** 0 not downloaded, 1 downloading, 2 downloaded */
                    public int status;
                    public long tokenId;
                    public boolean isSelect;
                }
            }
        }
    }
}
