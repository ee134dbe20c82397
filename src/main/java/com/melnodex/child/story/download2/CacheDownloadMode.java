/*
 * Represents cache and download modes as bit flags, with CAndD being the OR of the other two. It
 * converts between a mode, its int flag and an EnumSet of the single modes that mode covers.
 */
package com.melnodex.child.story.download2;

import java.util.EnumSet;
import java.util.Set;

public enum CacheDownloadMode {
    Cache(0x01),
    Download(0x02),
    // Cache | Download
    CAndD(Cache.getFlag() | Download.getFlag());

    private int flag;

    CacheDownloadMode(int flag) {
        this.flag = flag;
    }

    /**
     * Maps 1, 2 and 3 to their modes; any other value, including 0 from an empty set, falls back
     * to Download.
     */
    public static CacheDownloadMode fromFlag(int f) {
        if (f == 0x01)
            return Cache;
        else if (f == 0x02)
            return Download;
        else if (f == 0x03)
            return CAndD;
        return Download;
    }

    /**
     * @return Put flag together to recognize what mode
     */
    public static CacheDownloadMode fromSet(Set<CacheDownloadMode> flags) {
        int f = 0;
        for (CacheDownloadMode cm : flags) {
            f |= cm.getFlag();
        }
        return fromFlag(f);
    }

    public int getFlag() {
        return flag;
    }

    public boolean contains(CacheDownloadMode c) {
        int typFlg = c.getFlag();
        return (typFlg & getFlag()) == typFlg;
    }

    /**
     * CAndD yields all three constants, because each flag is a subset of 3.
     */
    public EnumSet<CacheDownloadMode> toSet() {
        EnumSet<CacheDownloadMode> set = EnumSet
                .noneOf(CacheDownloadMode.class);
        for (CacheDownloadMode m : CacheDownloadMode.values()) {
            int typFlg = m.getFlag();
            if ((getFlag() & typFlg) == typFlg)
                set.add(m);
        }
        return set;
    }
}
