/*
 * Serializable wrapper around one mutable list of zips, which starts empty rather than null.
 */
package com.gallavia.ksing.changeface;

import com.gallavia.ksing.bean.ChangeFaceList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZipListHolder implements Serializable {
    public List<ChangeFaceList.Content.Result.Face.Zip> zips = new ArrayList<>();
}
