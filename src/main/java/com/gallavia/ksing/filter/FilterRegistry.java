/*
 * Builds the list of selectable filters, where each FilterItem pairs a BasicFilter instance with a
 * name, an icon resource and an enabled flag. getFilters rebuilds the list and creates fresh
 * filter objects on every call. getFilter builds the list only when none exists yet and then
 * indexes the current list, so items obtained before a later getFilters call belong to the list
 * that call replaced.
 */
package com.gallavia.ksing.filter;

import android.content.Context;

import com.gallavia.ksing.R;
import com.gallavia.ksing.utils.Preferences;

import java.util.ArrayList;

import project.android.imageprocessing.filter.BasicFilter;

public class FilterRegistry {
    static ArrayList<FilterItem> filters;

    public static ArrayList<FilterItem> getFilters(Context context) {
        initFilters(context);
        return filters;
    }

    public static FilterItem getFilter(int index, Context context) {
        if (filters == null)
            initFilters(context);
        // Throws IndexOutOfBoundsException for an index outside 0 to 13.
        return filters.get(index);
    }


    // 每次调用都会重新创建滤镜列表
    private static void initFilters(Context context) {
        // Entry 0 holds no filter. Only entries 6 and 13 can be enabled: they are enabled when the
        // is_share_song preference is false or unset, and disabled when it is true.
        filters = new ArrayList<FilterItem>();
        filters.add(new FilterItem(null, "", R.drawable.f10000_4));
        filters.add(new FilterItem(new Filter10021(), "", R.drawable.f10021_4, false));
        filters.add(new FilterItem(new LutFilter10022(), "", R.drawable.f10022_2));
        filters.add(new FilterItem(new Filter10020(), "", R.drawable.f10020_4));
        filters.add(new FilterItem(new Filter10001(), "", R.drawable.f10001_4));
        filters.add(new FilterItem(new Filter10002(), "", R.drawable.f10002_4));
        filters.add(new FilterItem(new Filter10004(), "", R.drawable.f10004_4, !Preferences.getBoolean(context, "is_share_song", false)));
        filters.add(new FilterItem(new LutFilter10005(), "", R.drawable.f10005_4));
        filters.add(new FilterItem(new LutFilter10014(), "", R.drawable.f10014_3));
        filters.add(new FilterItem(new LutFilter10015(), "", R.drawable.f10015_4));
        filters.add(new FilterItem(new LutFilter10016(), "", R.drawable.f10016_4));
        filters.add(new FilterItem(new LutFilter10023(), "", R.drawable.f10023_5));
        filters.add(new FilterItem(new LutFilter10024(), "", R.drawable.f10024_3, false));
        filters.add(new FilterItem(new Filter10026(), "", R.drawable.f10026_2, !Preferences.getBoolean(context, "is_share_song", false)));
    }

    public static class FilterItem {
        public BasicFilter filter;
        public String name;
        public int iconRes;
        public boolean enabled;

        /**
         * Defaults enabled to false.
         */
        public FilterItem(BasicFilter filter, String name, int iconRes) {
            this(filter, name, iconRes, false);
        }

        public FilterItem(BasicFilter filter, String name, int iconRes, boolean enabled) {
            this.filter = filter;
            this.name = name;
            this.iconRes = iconRes;
            this.enabled = enabled;
        }
    }
}
