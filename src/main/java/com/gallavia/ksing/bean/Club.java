/*
 * Holds one club (family) and fills its fields from server JSON objects. parseClub copies ids,
 * name, counts, image, welcome text and level, and optionally builds a nested Room from the same
 * object. parseClubReason separately reads whether joining is allowed and its title, message and
 * reason. hasClub treats an id that parses to a positive integer as a real club.
 */
package com.gallavia.ksing.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Club implements Serializable {

	private static final long serialVersionUID = 6123223527500786209L;

	public enum ClubType {
		Normal, MyClub, Info
	}

	/**
	 * Maps server relation strings to constants, ignoring case, so "MEMBER" gives Member; an empty
	 * or unknown key gives Normal. NO_GET is the default before any relation is known.
	 */
	public enum ClubRelation {
		Normal("no"), Member("member"), Apply("apply"), NO_GET("__no__get__"), HAS_FAMILY("hasfamily");

		private String mKey = "";
		ClubRelation(String key) {
			mKey = key;
		}

		public static ClubRelation getClubRelation(String key) {
			if (!TextUtils.isEmpty(key)) {
				for (ClubRelation clubRelation : ClubRelation.values()) {
					if (clubRelation.mKey.equalsIgnoreCase(key)) {
						return clubRelation;
					}
				}
			} else {
				return ClubRelation.Normal;
			}
			return ClubRelation.Normal;
		}
	}
	
	/**
	 * The default "-1" means no club, which hasClub reports as false.
	 */
	public String mId = "-1";
	public String rid;
	public String mName = "";
	public String mOwnerId = "";
	public String mQQClub = "";
	public String mCount = "0";// 俱乐部人数
	public Room mRoom = null;
	public Page mPage = null;
	public ClubList mTuijianClubs = null;// 推荐俱乐部
	public String mTitle = "";
	public boolean mAllow = false;
	public String mAllowReason = "";
	public String mMsg = "";
	public String mRid = "";
	public String img_path_m = "";
	public String topic_count = "0";
	public String level_name = "";
	public String level_icon = "";
	public String welcome = "";
	public ClubType mType = ClubType.Normal;
	public ClubRelation mRelation = ClubRelation.NO_GET;
	public String toUid = "";
	public String level_num = "";

	public Club() {
		super();
	}

	public Club(ClubType type) {
		super();
		mType = type;
	}

	public Club(String fid) {
		super();
		mId = fid;
	}
	
	public Club(String fid, ClubType type) {
		super();
		mId = fid;
		mType = type;
	}
	
	/**
	 * After this reset mOwnerId becomes "-1" and mCount becomes an empty string, not the field
	 * defaults "" and "0".
	 */
	public void cleanClubProperty () {
		mId = "-1";
		mName = "";
		mOwnerId = "-1";
		mQQClub = "";
		mCount = "";
		
		mRoom = null;
	}
	
	@Override
	public String toString() {
		if(mRoom==null)
			return "fid: " + mId + "; fname: " + mName;
		else
			return "fid: " + mId + "; fname: " + mName + mRoom.toString();
	}
	
	/**
	 * The id must parse to a positive int: "12" gives true, while "-1", "0" or a non-numeric id
	 * give false, the last after printing the exception.
	 */
	public boolean hasClub() {
		try {
			if (Integer.parseInt(mId) > 0)
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Any nonzero allow value, not just 1, sets mAllow; missing text keys become empty strings.
	 */
	public void parseClubReason(JSONObject json) {
		if (json == null)
			return;

		// 解析allow
		int allow = json.optInt("allow", 0);
		if (allow == 0) {
			mAllow = false;
		} else {
			mAllow = true;
		}

		// 解析title
		mTitle = json.optString("title", "");
		// 解析msg
		mMsg = json.optString("msg", "");
		// 解析reason
		mAllowReason = json.optString("reason", "");
	}
	
	/**
	 * Absent keys keep the current values, except population, which resets to "0", and
	 * family_owner, which resets to "-1". Any previous Room is dropped and rebuilt only when
	 * hasRoom is set.
	 */
	public void parseClub(JSONObject json, boolean hasRoom) {
		if (json == null)
			return;

		if(mRoom != null){
			mRoom = null;
		}

		if(hasRoom){
			mRoom = new Room();
			mRoom.parseRoom(json);
		}

		mId = json.optString("fid", mId);
		// 解析rid
		rid = json.optString("rid", rid);
		// 解析name
		mName = json.optString("family_name", mName);
		// 解析QQClub
		mQQClub = json.optString("qqgroup", mQQClub);
		// 解析Count
		mCount = json.optString("population", "0");
		// 解析家族所有者
		mOwnerId = json.optString("family_owner", "-1");

		// 解析话题数
		topic_count = json.optString("topic_count", topic_count);
		// 解析图片路径
		img_path_m = json.optString("img_path_m", img_path_m);
		//解析欢迎语
		welcome = json.optString("welcome", welcome);
		//解析等级
		if (json.has("level")){
			// A level value that is not a JSON object yields null and leaves the level fields
			// unchanged.
			JSONObject levelJson = json.optJSONObject("level");
			if (levelJson != null) {
				level_icon = levelJson.optString("icon",level_icon);
				level_name = levelJson.optString("name",level_name);
				level_num = levelJson.optString("lid",level_num);
			}
		}
	}
	
	/**
	 * Treats the JSON as also carrying room data.
	 */
	public void parseClub(JSONObject json) {
		parseClub(json, true);
	}
}
