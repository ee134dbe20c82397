/*
 * Holds a list of Club objects plus paging state for a club listing. parseClubList appends one
 * Club per JSON object in an array, and canDoNext asks the Page whether more results can be
 * loaded. Bounds-checked getters return null instead of throwing.
 */
package com.gallavia.ksing.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClubList implements Serializable {

	private static final long serialVersionUID = 7015212083496989045L;
	
	
	public enum ClubListType {
		Search, TopHot, Normal
	}
	
	/**
	 * Starts non-null; canDoNext still handles it being set to null later.
	 */
	public Page mPage = new Page();
	
	public List<Club> mClubs = new ArrayList<Club>();
	
	public String mTitle = "";
	public GuangChang.Item item = null;
	public GuangChang guangChangHead=null;//头部
	public String searchName=null;//来自搜索,搜索词
	private ClubListType mType = ClubListType.Normal;
	
	public ClubList(ClubListType type) {
		super();
		mType = type;
	}
	
	public void add(Club club) {
		mClubs.add(club);
	}
	
	public void clear() {
		mClubs.clear();
	}
	
	public List<Club> getList() {
		return mClubs;
	}
	
	/**
	 * An out-of-range index, e.g. 5 on a three-club list, returns null.
	 */
	public Club get(int location) {
		if(location >= 0 && location < mClubs.size())
			return mClubs.get(location);
		return null;
	}
	
	public Club getLast() {
		if(mClubs.size() > 0)
			return mClubs.get(mClubs.size() - 1);
		return null;
	}
	
	public int length() {
		return mClubs.size();
	}
	
	/**
	 * Appends to the existing clubs without clearing, so each page accumulates. Entries that are
	 * not JSON objects are skipped, and each club also parses its Room.
	 */
	public void parseClubList(JSONArray array) {
		
		if(array == null || array.length() == 0)
			return;
		
		for(int i = 0; i < array.length(); ++i) {
			JSONObject json = array.optJSONObject(i);
			if(json == null)
				continue;
			
			Club club = new Club();
			club.parseClub(json);
			mClubs.add(club);
		}
	}

	public boolean canDoNext() {
		if(mPage == null)
			return false;
		return mPage.hasMore();
	}
}
