/*
 * Holds the signed-in user's profile and follow list, and moves it between server JSON, a JSON
 * string kept in AppPrefs and Android Parcels. fromJson and fromJsonDecoded build a new user from
 * a server response, updateFromJson merges a later response into an existing user, and toString
 * produces the JSON that save stores and fromJsonString reads back. writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order. Profile edits and follow
 * changes are sent to the server through RequestManager. A follow result changes followIds and
 * followCount in FollowCallback and is then saved, while a profile edit leaves the local fields as
 * they are and relies on UpdateSuccessListener telling UserManager.
 */
package com.melnodex.child.story.data.user;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.melnodex.core.codec.ByteCodec;
import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.common.time.DateTime;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public class DuoUser implements Parcelable {

    private static final String TAG = "DuoUser";
    /*用户信息*/
    public static final String KEY_UID = "uid";
    public static final String KEY_OPENID = "openId";
    public static final String KEY_UNIONID = "key_unionid";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_ICON = "icon";
    public static final String KEY_NAME = "name";
    /**
     * Only updateNickname sends this key; names in server responses and in the saved JSON are read
     * from KEY_NAME.
     */
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_ICON_UPDATE = "icon_update";
    public static final String KEY_NAME_UPDATE = "name_update";
    public static final String KEY_VIP = "vip";
    public static final String KEY_VIP_TIME = "viptime";
    public static final String KEY_UM_ID = "umid";
    public static final String KEY_IS_ONLINE = "isonline";//是否已上线
    public static final String KEY_BABY_GENDER = "bbgender";
    public static final String KEY_BABY_BIRTH = "bbirth";
    public static final String KEY_AUTO_PAY = "autopay";//是否自动支付 1--自动 0--手动
    public static final String KEY_BG_IMG = "bgimg";//背景图片
    public static final String KEY_INTRO = "intro";//个人简介
    /**
     * The value is a '|'-separated string of user ids, written by followIdsToString and read by
     * parseFollowIds.
     */
    public static final String KEY_FOLLOW_LIST = "followlist";
    public static final String KEY_FOLLOW_NUM = "follows";
    public static final String KEY_FAN_NUM = "fans";
    public static final String KEY_WORKS_NUM = "works";
    /**
     * Rebuilds a user through the Parcel constructor, so it depends on the field order used in
     * writeToParcel.
     */
    public static final Parcelable.Creator<DuoUser> CREATOR = new UserCreator();
    /**
     * The VIP level as last read from server JSON. setVipLevel changes vipLevel but not this
     * field, so the two can differ after a local change.
     */
    private int initialVip;
    private long userId;
    private String unionId;
    private String openId;//第三方授权用户ID（如微信）
    private String name;//用户昵称
    private String umId;
    private String icon;//用户图标
    private Platform platform;
    private Gender gender;
    private Gender babyGender;
    private DateTime birthDate = null;
    private int vipLevel;//用户vip信息
    private String vipTime;
    private boolean online = false;
    private String intro = "";
    private int autoPay;//是否自动支付
    private String bgImage;//背景图片
    /**
     * Derived from birthDate in setBirthDate and never stored; a restored user gets it back only
     * when a birth date is present.
     */
    private int babyAge;
    /**
     * Counted by isVipOrTrial, cleared by every setVipLevel call, and never written to JSON or
     * parcels.
     */
    private int trialVip;
    /**
     * Package-private so FollowCallback can add or remove an id and adjust followCount after the
     * server accepts a follow request.
     */
    HashSet<Long> followIds = new HashSet<>();
    int followCount;
    private int fanCount;
    private int worksCount;


    public DuoUser(final long uid, final String openId, final String unionId, final String nickName,
                   final SHARE_MEDIA platform, final Gender gender, final String uicon, final boolean nameUpdate, final boolean iconUpdate) {
        this.userId = uid;
        this.openId = openId;
        this.unionId = unionId;
        this.name = nickName;
        this.platform = Platform.fromShareMedia(platform);
        this.gender = gender;
        this.icon = uicon;
    }

    public DuoUser(final long uid, final String openId, final String unionId, final String nickName,
                   final SHARE_MEDIA platform) {
        // Defaults to a male user with an empty icon.
        this(uid, openId, unionId, nickName, platform, Gender.MALE, "", false, false);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * made to the other. The counts, trialVip and initialVip are not in the parcel, so they come
     * back as zero.
     */
    public DuoUser(Parcel in) {
        this.userId = in.readLong();
        this.openId = in.readString();
        this.unionId = in.readString();
        this.name = in.readString();
        this.umId = in.readString();
        // Codes outside 0 to 2 make fromCode return null, so platform can be null after this.
        this.platform = Platform.fromCode(in.readInt());
        // writeToParcel writes 1 only for MALE, so a null gender comes back as FEMALE.
        this.gender = in.readInt() == 1 ? Gender.MALE : Gender.FEMALE;
        this.babyGender = in.readInt() == 1 ? Gender.MALE : Gender.FEMALE;
        this.icon = in.readString();
        this.vipLevel = in.readInt();
        this.vipTime = in.readString();
        this.online = in.readInt() == 1 ? true : false;
        this.autoPay = in.readInt();
        this.bgImage = in.readString();
        this.intro = in.readString();
        // The written list starts with '|', so the first split element is empty and is skipped by
        // parseFollowIds.
        parseFollowIds(in.readString());
        String date = in.readString();
        // writeToParcel writes an empty string for a null birth date; leaving the field null here
        // keeps that null.
        if (!StringUtils.isEmpty(date)) {
            setBirthDate(new DateTime(date));
        }
    }

    public static DuoUser fromJson(JSONObject json) {
        return fromJsonDecoded(json, false);
    }

    /**
     * With decode set, the name and the intro go through ByteCodec.decode as UTF-8. Any exception
     * thrown while parsing makes the method return null instead of a partly filled user.
     */
    public static DuoUser fromJsonDecoded(JSONObject json, boolean decode) {
        DuoUser user = null;
        try {
            Logger.log(TAG, "parseFmJson:" + (json == null ? "null" : json.toString()));
            int tuid;
            tuid = JsonUtils.getInt(json, KEY_UID, 0);
            String tname = JsonUtils.getString(json, KEY_NAME, "");
            if (decode) {
                tname = ByteCodec.decode(tname, "utf-8");
            }
            // The platform is first read as a name ("qq"/"wx"); if the name is not recognised, it
            // falls back to the numeric code, which defaults to 1 (QQ).
            int tplatform = JsonUtils.getInt(json, KEY_PLATFORM, 1);
            Platform splatform = Platform.fromName(JsonUtils.getString(json, KEY_PLATFORM, ""));
            if (splatform == Platform.UNKNWON) {
                splatform = Platform.fromCode(tplatform);
            }
            int sgender = JsonUtils.getInt(json, KEY_GENDER, 0);
            Gender gender = (sgender == 1) ? Gender.MALE : Gender.FEMALE;
            String ticon = JsonUtils.getString(json, KEY_ICON, "");
            String openId = JsonUtils.getString(json, KEY_OPENID, "");
            String unionId = JsonUtils.getString(json, KEY_UNIONID, "");
            boolean nameUpdate = JsonUtils.getBoolean(json, KEY_NAME_UPDATE, false);
            boolean iconUpdate = JsonUtils.getBoolean(json, KEY_ICON_UPDATE, false);
            int tvip = JsonUtils.getInt(json, KEY_VIP, 0);
            // The platform is passed as SHARE_MEDIA and converted back by the constructor through
            // Platform.fromShareMedia.
            user = new DuoUser(tuid, openId, unionId, tname, splatform.toShareMedia(), gender, ticon,
                    nameUpdate, iconUpdate);
            // Set before setVipLevel, which also clears trialVip.
            user.initialVip = tvip;
            user.setVipLevel(tvip);
            user.setVipTime(JsonUtils.getString(json, KEY_VIP_TIME, ""));
            user.setOnline(JsonUtils.getBoolean(json, KEY_IS_ONLINE, false));
            user.setBabyGender(JsonUtils.getInt(json, KEY_BABY_GENDER, 0) == 1 ? Gender.MALE : Gender.FEMALE);
            String bbirth = JsonUtils.getString(json, KEY_BABY_BIRTH, "");
            if (!StringUtils.isEmpty(bbirth)) {
                user.setBirthDate(new DateTime(JsonUtils.getRawString(json, KEY_BABY_BIRTH)));
            }
            String umid = JsonUtils.getString(json, KEY_UM_ID, "");
            if (!StringUtils.isEmpty(umid)) {
                user.setUmId(umid);
            }
            user.setAutoPay(JsonUtils.getInt(json, KEY_AUTO_PAY, 0));
            user.setBgImage(JsonUtils.getString(json, KEY_BG_IMG, ""));
            String intro = JsonUtils.getString(json, KEY_INTRO, "");
            if (decode) {
                intro = ByteCodec.decode(intro, "utf-8");
            }
            user.setIntro(intro);

            user.parseFollowIds(JsonUtils.getString(json, KEY_FOLLOW_LIST, ""));
            // An explicit list wins over the count field: "|5|9" gives followCount 2 whatever
            // "follows" holds, and an empty list uses "follows" (default 0).
            user.followCount = user.followIds.size();
            if (user.followCount == 0) {
                user.followCount = JsonUtils.getInt(json, KEY_FOLLOW_NUM, 0);
            }
            user.fanCount = JsonUtils.getInt(json, KEY_FAN_NUM, 0);
            user.worksCount = JsonUtils.getInt(json, KEY_WORKS_NUM, 0);

        } catch (Exception e) {
            user = null;
        }
        return user;
    }

    public void updateFromJson(JSONObject json) {
        try {
            Logger.log(TAG, "updateInfo:" + (json == null ? "null" : json.toString()));
            int tuid = JsonUtils.getInt(json, KEY_UID, 0);
            // In this merge, a zero uid and empty strings mean "keep the current value", so a
            // partial response does not blank out fields.
            if (tuid != 0) {
                userId = tuid;
            }
            String tname = JsonUtils.getString(json, KEY_NAME, "");
            if (!StringUtils.isEmpty(tname)) {
                name = tname;
            }
            String umId = JsonUtils.getString(json, KEY_UM_ID, "");
            if (!StringUtils.isEmpty(umId)) {
                this.umId = umId;
            }
            // Here the platform is read by name ("qq"/"wx") only. An unrecognised name keeps the
            // current platform.
            String tplatform = JsonUtils.getString(json, KEY_PLATFORM, Platform.UNKNWON.toString());
            Platform splatform = Platform.fromName(tplatform);
            if (splatform != Platform.UNKNWON) {
                platform = splatform;
            }
            // -1 marks an absent key. 0 is female and any other value is male, so 2 gives MALE
            // here.
            int sgender = JsonUtils.getInt(json, KEY_GENDER, -1);
            if (sgender != -1) {
                gender = sgender == 0 ? Gender.FEMALE : Gender.MALE;
            }
            sgender = JsonUtils.getInt(json, KEY_BABY_GENDER, -1);
            if (sgender != -1) {
                babyGender = sgender == 0 ? Gender.FEMALE : Gender.MALE;
            }

            String icon = JsonUtils.getString(json, KEY_ICON, "");
            if (!StringUtils.isEmpty(icon)) {
                this.icon = icon;
            }
            String openId = JsonUtils.getString(json, KEY_OPENID, "");
            if (!StringUtils.isEmpty(openId)) {
                this.openId = openId;
            }
            String unionId = JsonUtils.getString(json, KEY_UNIONID, "");
            if (!StringUtils.isEmpty(unionId)) {
                this.unionId = unionId;
            }
            String bbirth = JsonUtils.getString(json, KEY_BABY_BIRTH, "");
            if (!StringUtils.isEmpty(bbirth)) {
                setBirthDate(new DateTime(JsonUtils.getRawString(json, KEY_BABY_BIRTH)));
            }
            // VIP fields are always overwritten: a response without "vip" sets level 0 and clears
            // vipTime. trialVip is left as it is.
            vipLevel = JsonUtils.getInt(json, KEY_VIP, 0);
            initialVip = vipLevel;
            if (vipLevel > 0) {
                vipTime = JsonUtils.getString(json, KEY_VIP_TIME, "");
            } else {
                vipTime = "";
            }
            // parseFollowIds only adds ids, so the set is merged with the new list rather than
            // replaced.
            String flist = JsonUtils.getString(json, KEY_FOLLOW_LIST, "");
            if (!StringUtils.isEmpty(flist)) {
                parseFollowIds(flist);
            }

            // These three are always overwritten, with 0 or "" when the key is absent.
            setAutoPay(JsonUtils.getInt(json, KEY_AUTO_PAY, 0));
            setBgImage(JsonUtils.getString(json, KEY_BG_IMG, ""));
            setIntro(JsonUtils.getString(json, KEY_INTRO, ""));
        } catch (Exception e) {

        }
    }

    public static DuoUser fromJsonString(String strInfo) {
        DuoUser user = null;
        // Returns null for empty input, and also for text that is not valid JSON or that fromJson
        // cannot parse.
        if (StringUtils.isEmpty(strInfo)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(strInfo);
            user = DuoUser.fromJson(json);
        } catch (Exception e) {

        }
        return user;
    }

    public void save() {
        Logger.log(TAG, "save:" + toString());
        // Stores the same JSON that toString builds, so fromJsonString can restore the user.
        // toString does not include the fan, works and follow counts.
        AppPrefs.putString("key_cur_user", toString());
    }

    public boolean isFollowing(long uid) {
        return followIds.contains(uid);
    }

    /**
     * For ids 12 and 34 this builds "|12|34" (set order); an empty set gives "".
     */
    private String followIdsToString() {
        StringBuilder fidSb = new StringBuilder();
        for (long fid : followIds) {
            fidSb.append("|").append(fid);
        }
        return fidSb.toString();
    }

    private void parseFollowIds(String list) {
        if (!StringUtils.isEmpty(list)) {
            // The split uses "\\|" because '|' is a regex operator. Empty or non-numeric parts
            // throw NumberFormatException and are skipped one at a time, so "|12|x|34" adds 12 and
            // 34.
            String[] array = list.split("\\|");
            if (array != null && array.length != 0) {
                for (String s : array) {
                    try {
                        long id = Long.parseLong(s);
                        followIds.add(id);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFanCount() {
        return fanCount;
    }

    public int getWorksCount() {
        return worksCount;
    }

    public void follow(long uid, ActionCallback callback) {
        requestFollow(uid, true, callback);
    }

    public void unfollow(long uid, ActionCallback callback) {
        requestFollow(uid, false, callback);
    }

    public void decrementFanCount() {
        // Clamped so the fan count never goes below zero; incrementFanCount has no upper bound.
        fanCount = Math.max(fanCount - 1, 0);
    }

    public void incrementFanCount() {
        ++fanCount;
    }

    /**
     * Nothing local changes here; followIds and followCount change only in FollowCallback, after
     * the server replies with retCode 200 or 201.
     */
    public void requestFollow(long uid, boolean follow, final ActionCallback callback) {
        ApiRequest request = ServerApi.follow(userId, uid, follow);
        RequestManager.getInstance().enqueue(request, null, false, new FollowCallback(this, follow, uid, callback),
                new FollowErrorListener(this, callback),
                true, true);
    }

    @Override
    public String toString() {
        String ret = null;
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_UID, userId);
        map.put(KEY_OPENID, openId);
        map.put(KEY_UNIONID, unionId);
        map.put(KEY_NAME, name);
        map.put(KEY_UM_ID, umId);
        if (platform != null) {
            map.put(KEY_PLATFORM, platform.toString());
        }
        // Genders are stored as 1 for MALE and 0 for everything else, including null.
        map.put(KEY_GENDER, (gender == Gender.MALE) ? 1 : 0);
        map.put(KEY_BABY_GENDER, (babyGender == Gender.MALE) ? 1 : 0);
        map.put(KEY_ICON, icon);
        map.put(KEY_VIP, vipLevel);
        map.put(KEY_VIP_TIME, vipTime);
        map.put(KEY_IS_ONLINE, online);
        map.put(KEY_AUTO_PAY, autoPay);
        map.put(KEY_BG_IMG, bgImage);
        map.put(KEY_INTRO, intro);
        map.put(KEY_FOLLOW_LIST, followIdsToString());
        if (birthDate != null) {
            map.put(KEY_BABY_BIRTH, birthDate.format());
        }

        try {
            JSONObject obj = new JSONObject(map);
            ret = obj.toString();
        } catch (Throwable e) {

        }
        // Returns null if building the JSON throws, and save would then store that null.
        return ret;
    }

    public void setAutoPay(int autoPay) {
        this.autoPay = autoPay;
    }

    public boolean isAutoPay() {
        return autoPay > 0;
    }

    public void setVipLevel(int vip) {
        this.vipLevel = vip;
        // Any trial VIP is dropped whenever the level is set, including from fromJsonDecoded.
        this.trialVip = 0;
    }

    public void setBgImage(String img) {
        this.bgImage = img;
    }

    public String getBgImage() {
        return this.bgImage;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getVipTime() {
        return this.vipTime;
    }

    public int getTrialVip() {
        return trialVip;
    }

    public void setTrialVip(int trialVip) {
        this.trialVip = trialVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isVipOrTrial() {
        return vipLevel > 0 || trialVip > 0;
    }

    public boolean isVip() {
        return vipLevel > 0;
    }

    public int getInitialVip() {
        return initialVip;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public Platform getPlatform() {
        return platform;
    }

    public Gender getBabyGender() {
        return babyGender;
    }

    public void setBabyGender(Gender gender) {
        babyGender = gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Gender getGender() {
        return gender;
    }

    public String getGenderText() {
        // Any gender other than FEMALE, null included, gives the male text.
        return (gender == Gender.FEMALE) ? "女" : "男";
    }

    public void setName(String nName) {
        this.name = nName;
    }

    public void setIcon(String nIcon) {
        this.icon = nIcon;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUmId() {
        return umId;
    }

    public void setUmId(String umId) {
        this.umId = umId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public long getUserId() {
        return userId;
    }

    public void attachActivity(Activity act) {
    }

    public void updateNickname(String name, ActionCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_NICKNAME, name);
        submitUserUpdate(map, callback);
    }

    public void updateGender(final Gender gender, ActionCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_GENDER, (gender == Gender.MALE) ? 1 : 0);
        submitUserUpdate(map, callback);
    }

    public void updateBabyGender(Gender gender, ActionCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_BABY_GENDER, (gender == Gender.MALE) ? 1 : 0);
        submitUserUpdate(map, callback);
    }

    public String getBabyBirthText() {
        return birthDate == null ? "" : birthDate.format();
    }

    public DateTime getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(DateTime birthDate) {
        // A null date is ignored and keeps the previous date and age.
        if (birthDate != null) {
            this.birthDate = birthDate;
            DateTime now = new DateTime();
            // The unit is 60*60*24*365 = 31,536,000 seconds, one 365-day year; the result is cast
            // to int.
            babyAge = (int) now.diff(birthDate, 60 * 60 * 24 * 365);
        }
    }

    public int getBabyAge() {
        return babyAge;
    }

    public void updateBirthDate(DateTime birthday, ActionCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // birthday must not be null, since format() is called on it before the request is built.
        map.put(KEY_BABY_BIRTH, birthday.format());
        submitUserUpdate(map, callback);
    }

    private void submitUserUpdate(HashMap<String, Object> map, ActionCallback callback) {
        // Every profile update carries the uid, which overwrites any uid already in the map.
        map.put(KEY_UID, getUserId());
        ApiRequest request = ServerApi.updateUserInfo(map);
        RequestManager.getInstance().enqueue(request, null, false, new UpdateSuccessListener(this, callback),
                new UpdateErrorListener(this, callback),
                true, true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeLong(userId);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeString(name);
        dest.writeString(umId);
        // A null platform is written as code 0, which reads back as UNKNWON rather than null.
        dest.writeInt(platform == null ? Platform.UNKNWON.getCode() : platform.getCode());
        dest.writeInt(gender == Gender.MALE ? 1 : 0);
        dest.writeInt(babyGender == Gender.MALE ? 1 : 0);
        dest.writeString(icon);
        dest.writeInt(vipLevel);
        dest.writeString(vipTime);
        dest.writeInt(online ? 1 : 0);
        dest.writeInt(autoPay);
        dest.writeString(bgImage);
        dest.writeString(intro);
        dest.writeString(followIdsToString());
        dest.writeString(birthDate == null ? "" : birthDate.format());
    }
}
