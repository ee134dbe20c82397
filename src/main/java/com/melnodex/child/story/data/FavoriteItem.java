/*
 * Holds one resource id with two lists, both empty when created.
 */
package com.melnodex.child.story.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 按资源ID记下的文字和时间
 */
public class FavoriteItem {
    public int rid;
    public List<String> texts = new ArrayList<>();
    public List<Long> times = new ArrayList<>();
}
