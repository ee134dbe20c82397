/*
 * Ad sources with fixed numeric ids, mapped back through fromId, where an unknown id gives NULL.
 */
package com.melnodex.child.story.ad.model;

public enum AdSource {
    NULL(0), MELNODEX(1), BAIDU(2), TOUTIAO(3), GDT(4);

    private int id = 0;

    AdSource(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Only ids 1 to 4 map to a named source; 0, negatives and others, such as 9, give NULL.
     */
    public static AdSource fromId(int id)
    {
        switch (id)
        {
            case 1:
                return MELNODEX;
            case 2:
                return BAIDU;
            case 3:
                return TOUTIAO;
            case 4:
                return GDT;
            default:
                return NULL;
        }
    }
}
