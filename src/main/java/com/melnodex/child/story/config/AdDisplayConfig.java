/*
 * Holds the ad display settings read from a JSON config object and answers whether splash and
 * banner ads may show for a given video source and channel. parse fills every field from the
 * object, with fallbacks for absent keys, and the two should-show methods combine those fields
 * with the play count stored in AppPrefs. The field initialisers apply only until parse runs.
 * After that the parse fallbacks apply instead: with no keys present, ddSplash becomes true and
 * bannerSkipAd becomes 1000.
 */
package com.melnodex.child.story.config;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.ad.model.AdSource;
import com.melnodex.child.story.data.ResType;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdDisplayConfig extends BaseConfig {

    // -----广告按钮样式
    private int buttonType = 1;
    // -----广告展示次数
    private int showTimes = 1000000;
    // -----缓冲大小
    private int bufferSize;

    private boolean closeable = true;

    private boolean ddBanner = false;
    private boolean ykBanner = false;
    private boolean iqyBanner = false;

    private boolean ddSplash = false;
    private boolean ykSplash = false;
    private boolean iqySplash = false;

    private int skipCounter = 0;
    /**
     * banner广告类型
     */
    private AdSource bannerType = AdSource.NULL;

    /**
     * 跳过时长
     */
    private int skipDuration = 0;
    
    // -----启动广告跳过控制
    private int splashSkipAd = 0;
    // -----Banner广告跳过控制
    private int bannerSkipAd = 0;

    private int shortDuration = 3;
    private int longDuration = 5;

    private HashSet<Integer> bannerWhiteList = new HashSet<Integer>();
    private HashSet<Integer> bannerBlackList = new HashSet<Integer>();

    public AdDisplayConfig() {
    }

    @Override
    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        super.parse(root);

        buttonType = JsonUtils.getInt(root, "btntype", 0);
        bufferSize = JsonUtils.getInt(root, "bufsize", 0);
        showTimes = JsonUtils.getInt(root, "showtimes", 1000000);

        // Each ad flag is true only when its value is exactly 1, so 2 or -1 counts as off.
        ddSplash = JsonUtils.getInt(root, "ddsplash", 1) == 1;
        ykSplash = JsonUtils.getInt(root, "yksplash", 0) == 1;
        iqySplash = JsonUtils.getInt(root, "iqysplash", 0) == 1;

        ddBanner = JsonUtils.getInt(root, "ddbanner", 0) == 1;
        ykBanner = JsonUtils.getInt(root, "ykbanner", 0) == 1;
        iqyBanner = JsonUtils.getInt(root, "iqybanner", 0) == 1;

        // The numeric id goes to AdSource.fromId, and 2 is used when "bannertype" is absent.
        int bitValue = JsonUtils.getInt(root, "bannertype", 2);
        bannerType = AdSource.fromId(bitValue);
        skipDuration = JsonUtils.getInt(root, "skipdur", 0);
        closeable = JsonUtils.getInt(root, "closeable", 1) == 1;

        splashSkipAd = JsonUtils.getInt(root, "splashskipad", 0);
        bannerSkipAd = JsonUtils.getInt(root, "bannerskipad", 1000);

        shortDuration = JsonUtils.getInt(root, "shortdur", 3);
        longDuration = JsonUtils.getInt(root, "longdur", 5);

        // Both channel id sets feed shouldShowBanner, where the white list takes precedence over
        // the black list.
        parseIdList(root, "bannerwlist", bannerWhiteList);
        parseIdList(root, "bannerblist", bannerBlackList);
    }

    /**
     * Reads an int array under key into the given set; an absent array leaves the set unchanged,
     * and an entry that getInt rejects is skipped without stopping the loop.
     */
    private void parseIdList(JSONObject root, String key, HashSet<Integer> list) {
        JSONArray array = JsonUtils.getArray(root, key);
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                try {
                    int id = array.getInt(i);
                    list.add(id);
                } catch (Exception ignore) {

                }
            }
        }
    }

    public int getShortDuration() {
        return shortDuration;
    }

    public int getLongDuration() {
        return longDuration;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    public int getShowTimes() {
        return showTimes;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Hides the banner until the stored play count reaches bannerSkipAd, e.g. 999 plays against
     * 1000 gives false. Past that gate, a white-listed channel always gets the banner whatever the
     * source flag says. A black-listed channel never gets it, and any other channel follows the
     * flag for its source. Youku and Iqiyi have their own flags, and every other ResType uses
     * ddBanner.
     */
    public boolean shouldShowBanner(ResType fromType, int channelId) {
        // 播放次数未达到要求时不展示
        boolean isOkSkip = AppPrefs.getInt("key_video_play_times", 0) >= bannerSkipAd;

        if (!isOkSkip) {
            return false;
        }

        if (!bannerWhiteList.contains(channelId)) {
            if (bannerBlackList.contains(channelId)) {
                return false;
            } else {
                return fromType == ResType.Youku ? ykBanner
                        : fromType == ResType.Iqiyi ? iqyBanner : ddBanner;
            }
        }
        return true;
    }

    public boolean isCloseable() {
        return closeable;
    }

    /**
     * Uses the same play-count gate against splashSkipAd, then picks the flag for the source in
     * the same way as shouldShowBanner, but without channel lists.
     */
    public boolean shouldShowSplash(ResType fromType) {
        boolean isOkSkip = AppPrefs.getInt("key_video_play_times", 0) >= splashSkipAd;
        if (!isOkSkip) {
            return false;
        }

        return fromType == ResType.Youku ? ykSplash
                : fromType == ResType.Iqiyi ? iqySplash : ddSplash;
    }


    public AdSource getBannerType() {
        return bannerType;
    }

    public int getSkipDuration() {
        return skipDuration;
    }
}
