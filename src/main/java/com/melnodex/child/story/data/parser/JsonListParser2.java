package com.melnodex.child.story.data.parser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melnodex.base.callback.ItemFilter;
import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.FilterableList;

/**
 * Parses one page of a server list: root[key] is the item array, root "total" the offset reached
 * after this page (the next page's offset) and root "hasmore" 1 while more pages follow.
 */
public class JsonListParser2<T> {

    /**
     * Returns null when root is null or holds no array under key. Items the converter cannot read
     * or returns as null are skipped; the filter keeps the items it accepts; the callback sees each
     * kept item and may replace it.
     */
    public FilterableList<T> parse(JSONObject root, String key, JsonConverter converter,
                                   ItemFilter<T> filter, ResultCallback<T> callback) {
        if (root == null) {
            return null;
        }
        FilterableList<T> list = parse(root.optJSONArray(key), converter, filter, callback);
        if (list != null) {
            list.setTotal(root.optInt("total", list.size()));
            list.setHasMore(root.optInt("hasmore", 0) == 1);
            list.setTitle(root.optString("title", null));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public FilterableList<T> parse(JSONArray array, JsonConverter converter,
                                   ItemFilter<T> filter, ResultCallback<T> callback) {
        if (array == null || converter == null) {
            return null;
        }
        FilterableList<T> list = new FilterableList<T>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            T item;
            try {
                item = (T) converter.fromJson(obj);
            } catch (JSONException e) {
                continue;
            }
            if (item == null || (filter != null && !filter.accept(item))) {
                continue;
            }
            if (callback != null) {
                item = callback.onResult(item, obj);
            }
            if (item != null) {
                list.add(item);
            }
        }
        list.setTotal(list.size());
        return list;
    }

    /**
     * The inverse of parse: {"list":[...]}. Items the converter returns as null are left out.
     */
    public JSONObject toJson(List<T> items, JsonConverter converter) {
        if (items == null || converter == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (T item : items) {
            JSONObject obj = converter.toJson(item);
            if (obj != null) {
                array.put(obj);
            }
        }
        JSONObject root = new JSONObject();
        try {
            root.put("list", array);
        } catch (JSONException e) {
            return null;
        }
        return root;
    }
}
