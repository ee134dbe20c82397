/*
 * Holds one feed post as a serializable bean whose string fields start as empty text or "0", and
 * works out from them what kind of post it is and which song it carries. getWeiboFanchangType
 * combines type, isinvite, replyTo and combinedTo into a code from 0 to 9. getFanChangType,
 * getFanchangWeibo and getInviteWeibo each switch on that code. getSongData and getFanchangData
 * build a Song from replyTo or this post plus the invite source. getSong and getFanchangSong cache
 * the built Song in fields on first use.
 */
package com.gallavia.ksing.bean;

import android.text.TextUtils;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.utils.MiscPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * clone is shallow, so a copy shares replyTo, combinedTo, root_topic, account, topgift, song and
 * every other reference with the original.
 */
public class WeiBo extends WeiBoLiuBean implements Serializable, Cloneable {

    public static final int VISIBLE_PUBLIC = 0;
    public static final int VISIBLE_PRIVATE = 1;
    private static final long serialVersionUID = 4561984804527361853L;
    /**
     * Counters such as replys, forwards and listend_count start as "0", and totid starts as "-1",
     * rather than as empty text.
     */
    public String touid = "",
            tid = "", ts = "", uid = "",
            username = "", content = "", type = "", replys = "0",
            forwards = "0", totid = "-1", roottid = "", nickname = "",
            addtime = "", from_string = "", is_vote = "", face_url = "",
            face = "", validate = "",level="0",levelName="", face_original = "", face_small = "",
            cover_img = "", eigen_file = "", score_file = "", cover_img_data = "", gender_ta = "";
    public int gender=0;
    public String song_singer = "",
            singer_pic = "",
            fcid = "", bzid = "", song_name = "", real_content = "";
    /**
     * getWeiboFanchangType, getFanchangWeibo and both Song builders read the target post through
     * replyTo for forwards and replies.
     */
    public WeiBo root_topic = null, replyTo = null;
    public boolean isfavorited = false;
    public String song_url = "", songpic_url = "",
            lyrc_url = "", fc_url = "", listend_count = "0",
            liked_count = "0", isinvite = "", hechang_count = "",
            hc_count = "", yq_id = "";
    /**
     * When set, this marks a chorus in getWeiboFanchangType (codes 2, 5, 8), and getInviteWeibo
     * returns it as the source.
     */
    public WeiBo combinedTo = null;
    public int fanchang_type = 0;
    public boolean isdeleted = false;
    public String signature = "";
    public String mToUid = "";
    public String fans_count = "0";
    public Account account = new Account();
    public WeiBoType weiboType = WeiBoType.Default;
    public GuangChang.Item item = null;
    public String auth_info = "";
    public String commentToUserName;
    public String in_room;
    public String city;
    public String latitude;
    public String longitude;
    public ChangeFaceList.Content.Result.Face.Zip recommend_face;
    public int recorded;
    public int is_on_mic;
    /**
     * Code read by getMediaType; the default "a" means audio.
     */
    public String media = "a";
    public long cut_start_time;
    public long cut_end_time;
    public String authIcon = "";
    public String vip = "";
    public String toNickName = "";
    public int is_private;
    public boolean recomment = false;
    public boolean isFow = false;
    public List<TopGiftBean> topgift = new ArrayList<TopGiftBean>();
    public float score;
    public String grade;
    public boolean hasPitch;
    /**
     * Caches for getSong and getFanchangSong; they are rebuilt only while null, so later field
     * changes are not reflected until the cache is replaced.
     */
    public Song song;
    public Song fanchangSong;
    public String uploadEigen, uploadScore, uploadImg;
    public long mListenSec = 0;
    /**
     * getFullName prefers this value and falls back to nickname when it is null or empty.
     */
    private String mFullName = "";

    public WeiBo() {
        super();
    }

    public WeiBo(WeiBoType wtype) {
        this.weiboType = wtype;
    }

    public WeiBo(WeiBoType wtype, GuangChang.Item item) {
        this.weiboType = wtype;
        this.item = item;
    }

    /**
     * Matches media case-insensitively: "a" gives Audio, "v" Video, "b" Both, "vmv"
     * VideoHeMissVideo; null, empty or any other code falls back to Audio.
     */
    public MediaType getMediaType() {
        if (TextUtils.isEmpty(media)) {
            return MediaType.Audio;
        }
        if (media.equalsIgnoreCase("a")) {
            return MediaType.Audio;
        } else if (media.equalsIgnoreCase("v")) {
            return MediaType.Video;
        } else if (media.equalsIgnoreCase("b")) {
            return MediaType.Both;
        } else if (media.equalsIgnoreCase("vmv")) {
            return MediaType.VideoHeMissVideo;
        }
        return MediaType.Audio;
    }

    public String getFullName() {
        return !TextUtils.isEmpty(mFullName) ? mFullName : nickname;
    }

    public void setFullName(String name) {
        mFullName = name;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // 对于不需要深复制的引用类型
        // 与被复制对象共享
        return (WeiBo) super.clone();
    }

    public static enum WeiBoType {
        Default, writeWeibo, WriteComment, WriteForward, WriteBoth, InfoItem,
    }

    public static enum MediaType {
        Audio, Video, Both, VideoHeMissVideo,
    }

    public enum TypeWeibo {
        FIRST, // 原创
        FORWARD, // 转发
        COMMENT, // 评论
        BOTH, // 回复
        ERROR // 错误数据
    }

    public enum FanchangType {
        NORMARE, // 普通发唱
        INVITE, // 邀请别人合唱
        HECHANG, // 合唱
        NONE, // 非发唱
    }

    public boolean isBanzouDownLoad() {
        // The scan is skipped when uid is the empty string. Otherwise it returns true on the first
        // downloaded Song whose uid equals bzid.
        if (!"".equals(uid)) {
            List<Song> downloadsongs = Channel.getDownloadSongs();
            for (Song song : downloadsongs) {
                if (bzid.equals(song.uid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts the post as deleted unless tid parses as a positive int. For example, "0", "-1", ""
     * or "abc" give true, and "42" gives false. A parse error is swallowed, so the default true
     * stands.
     */
    public boolean isDeleted() {
        boolean isdeletedMic = true;
        try {
            isdeletedMic = Integer.parseInt(tid) > 0 ? false : true;
        } catch (Exception e) {
        }
        return isdeletedMic;
    }

    /**
     * Groups the 0..9 code: 0, 3 and 6 are normal; 1, 4 and 7 are invite; 2, 5 and 8 are chorus.
     * Code 9 (reply to a comment) becomes NONE.
     */
    public FanchangType getFanChangType() {
        FanchangType fcType = FanchangType.NONE;
        switch (getWeiboFanchangType()) {
            case 0:// 普通发唱
            case 3:
            case 6:
                fcType = FanchangType.NORMARE;
                break;
            case 1:// 邀请
            case 4:
            case 7:
                fcType = FanchangType.INVITE;
                break;
            case 2:// 合唱
            case 5:
            case 8:
                fcType = FanchangType.HECHANG;
                break;

            default:
                fcType = FanchangType.NONE;
                break;
        }
        return fcType;

    }

    /**
     * Matches case-insensitively; "reply" maps to COMMENT, and a null or unknown type gives ERROR.
     */
    public TypeWeibo getWeiBoType() {
        if ("first".equalsIgnoreCase(type)) {
            return TypeWeibo.FIRST;
        } else if ("forward".equalsIgnoreCase(type)) {
            return TypeWeibo.FORWARD;
        } else if ("reply".equalsIgnoreCase(type)) {
            return TypeWeibo.COMMENT;
        } else if ("both".equalsIgnoreCase(type)) {
            return TypeWeibo.BOTH;
        }
        return TypeWeibo.ERROR;
    }

    /**
     * 获取动态发唱种类
     *
     * @return <p>0 原创普通，1原创邀请，2原创合唱，3转发普通，4转发邀请，5转发合唱，6评论普通，7评论邀请，8评论合唱，9回复评论</p>
     */
    public int getWeiboFanchangType() {
        // Starts at 0, so a "first" post with no invite and no combinedTo yields 0, as does any
        // type outside first/forward/both/reply. type must be non-null here, unlike in
        // getWeiBoType.
        int type_Fanchang = 0;
        if (type.equalsIgnoreCase("first")) {
            // The invite flag wins over combinedTo; isinvite must be non-null.
            if (isinvite.equalsIgnoreCase("1")) {
                type_Fanchang = 1;
            } else if (combinedTo != null) {
                type_Fanchang = 2;
            }
        } else if (type.equalsIgnoreCase("forward") || type.equalsIgnoreCase("both")) {
            // For a forward, the invite flag is read from replyTo, not from this post. A forward
            // of an invite gives 4, one with combinedTo gives 5, and anything else gives 3.
            if (replyTo != null && replyTo.isinvite.equalsIgnoreCase("1")) {
                type_Fanchang = 4;
            } else if (combinedTo != null) {
                type_Fanchang = 5;
            } else {
                type_Fanchang = 3;
            }
        } else if (type.equalsIgnoreCase("reply")) {
            // A reply whose target is itself "reply" or "both" gives 9. This is checked before
            // invite and chorus, so it overrides both.
            if (replyTo != null && (replyTo.type.equalsIgnoreCase("reply") || replyTo.type.equalsIgnoreCase("both"))) {
                type_Fanchang = 9;
            } else if (replyTo != null && replyTo.isinvite.equalsIgnoreCase("1")) {
                type_Fanchang = 7;
            } else if (combinedTo != null) {
                type_Fanchang = 8;
            } else {
                type_Fanchang = 6;
            }
        }
        return type_Fanchang;

    }

    /**
     * Returns the post holding the song: this for codes 0-2, replyTo for 3-8, and null for 9. It
     * can also be null for codes such as 3 or 6 when replyTo is unset.
     */
    public WeiBo getFanchangWeibo() {
        WeiBo weiBo = null;
        switch (getWeiboFanchangType()) {
            case 0:
            case 1:
            case 2:
                weiBo = this;
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                weiBo = replyTo;
                break;
            default:
                break;
        }
        return weiBo;
    }

    /**
     * Returns the invite or chorus source: this for 1, combinedTo for 2, 5 and 8, replyTo for 4
     * and 7. It returns null for 0, 3, 6 and 9.
     */
    public WeiBo getInviteWeibo() {
        WeiBo storge_weibo = null;
        switch (getWeiboFanchangType()) {
            case 1: // 原创发乐邀请
                storge_weibo = this;
                break;
            case 2: // 原创合唱
            case 5:
            case 8:
                storge_weibo = combinedTo;
                break;
            case 4:
            case 7:
                storge_weibo = replyTo;
                break;
            default:
                break;
        }
        return storge_weibo;
    }

    public Song getSong() {
        if (song == null) {
            song = getSongData();
        }
        return song;
    }

    public Song getFanchangSong() {
        if (fanchangSong == null) {
            fanchangSong = getFanchangData();
        }
        return fanchangSong;
    }

    public void setFanchangSong(Song song) {
        this.fanchangSong = song;
    }

    /**
     * Copies song details from replyTo when present, else from this post. fcid is reused as both
     * uid and hash. is_invite is true whenever getInviteWeibo finds a source.
     */
    public Song getFanchangData() {
        Song song = new Song();
        WeiBo fc = replyTo != null ? replyTo : this;
        song.is_private = fc.is_private;
        song.bzid = fc.bzid;
        song.lyric_path = fc.lyrc_url;
        song.singer_pic = fc.singer_pic;
        song.name = fc.song_name;
        song.singer = fc.song_singer;
        song.is_invite = getInviteWeibo() != null;
        song.fcid = fc.fcid;
        song.uid = song.fcid;
        song.hash = song.uid;
        // baseURL is taken from this post's own song_url, and only when that is non-empty.
        if (!TextUtils.isEmpty(song_url)) {
            song.baseURL = song_url;
        }
        return song;
    }

    /**
     * 获取声音信息
     */
    public Song getSongData() {
        // First fills everything from replyTo or this post, as getFanchangData does. Then, when an
        // invite or chorus source exists, it overwrites the identity fields from that source.
        Song song = new Song();
        WeiBo fc = replyTo != null ? replyTo : this;
        song.bzid = fc.bzid;
        song.lyric_path = fc.lyrc_url;
        song.singer_pic = fc.singer_pic;
        song.name = fc.song_name;
        song.singer = fc.song_singer;
        song.media = fc.media;
        song.hasPitch = fc.hasPitch;
        song.score = fc.score;
        song.grade = fc.grade;
        song.cut_start_time = fc.cut_start_time;
        song.cut_end_time = fc.cut_end_time;
        song.is_private = fc.is_private;
        WeiBo weibo = getInviteWeibo();
        if (weibo != null) {
            song.is_invite = true;
            song.fcid = weibo.yq_id;
            // uid pairs the bzid copied from fc with the source's yq_id, for example "12_34". This
            // happens before bzid is replaced by the source's own value.
            song.uid = song.bzid + "_" + song.fcid;
            if (weibo.isDeleted()) {
                song.is_delete = true;
            }
            song.bzid = weibo.bzid;
            song.lyric_path = weibo.lyrc_url;
            // The picture and singer become the source poster's face and nickname, and userId
            // becomes their uid.
            song.singer_pic = weibo.face;
            song.name = weibo.song_name;
            song.singer = weibo.nickname;
            song.userId = weibo.uid;
        } else {
            song.is_invite = false;
            // Without a source, uid is just the bzid; either way, hash mirrors uid.
            song.uid = song.bzid;
        }
        song.hash = song.uid;
        return song;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on tid alone; every other field is ignored, and this post's tid must be
        // non-null.
        return o != null && o instanceof WeiBo && tid.equals(((WeiBo) o).tid);
    }

    public void setFace(String string) {
        face = string;
    }

    /**
     * Only for posts by the signed-in account, a stored "get_account_face_time" value is appended
     * as a query. For example, face "x.jpg" and time "99" give "x.jpg?99". An empty face gives "",
     * and other users' faces are returned unchanged.
     */
    public String getFace() {
        String ret = face;
        if (Session.getCurrentAccount().uid.equals(uid)) {
            String time = MiscPrefs.getNamedString(PlayerFacade.getApplication(), "get_account_face_time");
            if (TextUtils.isEmpty(face)) {
                ret = "";
            } else if (!TextUtils.isEmpty(time)) {
                ret = face + "?" + time;
            }
        }
        return ret;
    }

    /**
     * Serializable gift entry held in topgift; its toString lists all four string fields.
     */
    public static class TopGiftBean implements Serializable {
        public String uid = "", money = "", topgift = "", face = "";

        @Override
        public String toString() {
            return "TopGiftBean{" +
                    "uid='" + uid + '\'' +
                    ", money='" + money + '\'' +
                    ", topgift='" + topgift + '\'' +
                    ", face='" + face + '\'' +
                    '}';
        }
    }
}
