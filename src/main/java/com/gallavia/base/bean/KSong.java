/*
 * Bean for one song as returned by the server or held locally, with remote paths, size, a
 * timestamp ts, a lyric type string and transient local state. getLyricType turns the lrctype
 * string into a LyricType value. checkAndUpdateRecentPlaySheet and queryBanZou call server
 * endpoints whose URLs come from UrlConfigManager, run them on the IO scheduler and handle results
 * on the Android main thread. The conversion methods at the end copy the bean's getter values into
 * new database rows through CopiableBean.copyTo.
 */
package com.gallavia.base.bean;

import android.text.TextUtils;

import com.gallavia.base.bean.enums.LyricType;
import com.gallavia.base.net.ApiClient;
import com.gallavia.base.net.UrlConfigManager;
import com.gallavia.base.net.resp.RespBody;
import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.sheets.SongDownloadSheet;
import com.gallavia.base.storage.db.sheets.SongPlaySheet;
import com.gallavia.base.storage.db.sheets.SongRecentPlaySheet;
import com.gallavia.base.util.CacheParamUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 歌曲信息
 *
 */

public class KSong extends CopiableBean {

    /**
     * Values for type; a song counts as TYPE_NETWORK unless setType says otherwise.
     */
    public static final transient int TYPE_LOCAL = 1 ;
    public static final transient int TYPE_NETWORK = 2;

    private String album_cover;
    private String singer;
    private String lrcpath;
    private String name;
    private String mid;
    private String banzou_mid;
    private String album_mid;
    private String album_name;
    private String lrctype;
    private int haslrc;
    private String singerpic;
    private String path;
    private long size;
    /**
     * Transient fields such as this one are skipped by Java serialization; type starts as
     * TYPE_NETWORK.
     */
    private transient int type = TYPE_NETWORK;
    private transient String localpath;
    private int haslct;
    private String lctpath;
    private long ts;
    /**
     * Gate for checkAndUpdateRecentPlaySheet; only a valid detail response clears it.
     */
    private transient boolean isNeedUpdateRecentPlaySheet;

    /**
     * 歌手的名字
     * @return
     */
    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * 歌词的网络地址
     * @return
     */
    public String getLrcpath() {
        return lrcpath;
    }
    /**
     * Delegates to CacheParamUtils with lrcpath and ts; getPathWithCacheParam and
     * getLctpathWithCacheParam do the same for their own paths.
     */
    public String getLrcpathWithCacheParam(){
        return CacheParamUtils.appendCacheParam(lrcpath , ts);
    }
    public void setLrcpath(String lrcpath) {
        this.lrcpath = lrcpath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * 歌词的类型 有三种  lrc  lrcx txt
     * @return
     */
    public String getLrctype() {
        return lrctype;
    }

    public void setLrctype(String lrctype) {
        this.lrctype = lrctype;
    }

    public String getAlbum_mid() {
        return album_mid;
    }

    public void setAlbum_mid(String album_mid) {
        this.album_mid = album_mid;
    }

    public String getPath() {
        return path;
    }

    public  String getPathWithCacheParam(){
        return CacheParamUtils.appendCacheParam(path , ts);
    }
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 是否含有歌词
     * @return
     */
    public int getHaslrc() {
        return haslrc;
    }

    public void setHaslrc(int haslrc) {
        this.haslrc = haslrc;
    }

    /**
     * 歌手的头像地址
     * @return
     */
    public String getSingerpic() {
        return singerpic;
    }

    public void setSingerpic(String singerpic) {
        this.singerpic = singerpic;
    }

    /**
     * 获取该歌曲的大小
     * @return
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 获取歌曲的类型，该歌曲是在线歌曲还是本地歌曲
     * @return
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取歌曲的本地路径，如果存在的话
     * @return
     */
    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    /**
     * 获取该歌曲的封面地址
     * @return
     */
    public String getAlbum_cover() {
        return album_cover;
    }

    public void setAlbum_cover(String album_cover) {
        this.album_cover = album_cover;
    }

    public int getHaslct() {
        return haslct;
    }

    public void setHaslct(int haslct) {
        this.haslct = haslct;
    }

    public String getLctpath() {
        return lctpath;
    }

    public void setLctpath(String lctpath) {
        this.lctpath = lctpath;
    }

    /**
     * 获取对应的伴奏的id
     * @return
     */
    public String getBanzou_mid() {
        return banzou_mid;
    }

    public void setBanzou_mid(String banzou_mid) {
        this.banzou_mid = banzou_mid;
    }

    /**
     * 获取该歌曲的 专辑  名称
     * @return
     */
    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getLctpathWithCacheParam(){
        return CacheParamUtils.appendCacheParam(lctpath , ts);
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * 获取该歌曲是否需要更新最近播放记录
     * @return
     */
    public boolean isNeedUpdateRecentPlaySheet() {
        return isNeedUpdateRecentPlaySheet;
    }

    public void setNeedUpdateRecentPlaySheet(boolean needUpdateRecentPlaySheet) {
        isNeedUpdateRecentPlaySheet = needUpdateRecentPlaySheet;
    }

    /**
     * 获取歌词 的 type，lrc  lrcx txt 等类型
     * @return
     */
    public LyricType getLyricType() {
        LyricType result = LyricType.NONE;
        // TextUtils.isEmpty catches both null and "", so toLowerCase below never runs on null.
        if( TextUtils.isEmpty(getLrctype())) {
            result = LyricType.NONE;
        } else {
            // Matching is case-insensitive: "LRC" gives LRC and "Lrcx" gives LRCX, while an
            // unknown value such as "ass" falls to NONE.
            switch (getLrctype().toLowerCase()) {
                case "txt":
                    result = LyricType.TXT;
                    break;
                case "lrc":
                    result = LyricType.LRC;
                    break;
                case "lrcx":
                    result = LyricType.LRCX;
                    break;
                default:
                    result = LyricType.NONE;
                    break;
            }
        }
        return  result;
    }

    /**
     * Result callback for queryBanZou; onError can receive an empty string or a null exception
     * message.
     */
    public interface OnBanZouQueryFinishListener {
        /**
         * 接口的方法执行成功后的回调
         * @param banZou
         *      伴奏的数据结构
         */
        void onFinish(KBanZou banZou);

        /**
         * 接口的方法执行失败后的回调
         * @param message
         *      失败的提示
         */
        void onError(String message);
    }

    /**
     * 检测该歌曲的更新状态，完成更新
     */
    public void checkAndUpdateRecentPlaySheet() {
        // Without the flag set the call does nothing and sends no request.
        if(isNeedUpdateRecentPlaySheet){
            String serviceUrl = UrlConfigManager
                    .getInstance()
                    .getUrl("search_song_detail");
            // With no configured detail URL no request is made and the flag stays set, so a later
            // call can try again.
            if (!TextUtils.isEmpty(serviceUrl)) {
                // The request is keyed by this song's mid; a failed request is ignored in onError
                // and also leaves the flag set.
                ApiClient.getApi()
                        .songDetail(serviceUrl, getMid())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<RespBody.SongDetial>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(RespBody.SongDetial songDetial) {
                                // A null body, an error response or a missing result writes
                                // nothing and leaves the flag set.
                                if (songDetial != null && !songDetial.isError() && songDetial.getResult() != null){
                                    KSong newKSong = songDetial.getResult();
                                    if(newKSong != null){
                                        // Only a strictly newer server timestamp rewrites the row:
                                        // server ts 200 against local 150 writes, an equal 150
                                        // does not.
                                        if(newKSong.getTs() > getTs()){
                                            // The row is built from the fetched song, not this
                                            // one, and toSongRecentPlaySheet stamps it with the
                                            // current time.
                                            SongRecentPlaySheet songRecentPlaySheet = newKSong.toSongRecentPlaySheet();
                                            try{
                                                // Database failures are swallowed; the flag below is
                                                // cleared anyway.
                                                DatabaseManager.getInstance().getSongRecentPlaySheetDao().insertOrReplace(songRecentPlaySheet);
                                            }catch (Exception e){
                                            }
                                        }
                                    }
                                    // Cleared on every valid response, newer or not, so later
                                    // calls do nothing until the flag is set again.
                                    setNeedUpdateRecentPlaySheet(false);
                                }
                            }
                        });
            }
        }


    }

    /**
     * Fetches the accompaniment for banzou_mid, not mid; a null listener means no request at all.
     */
    public void queryBanZou(final OnBanZouQueryFinishListener listener) {
        if (listener != null) {
            String serviceUrl = UrlConfigManager.getInstance().getUrl("search_banzou_detail");
            if (TextUtils.isEmpty(serviceUrl)) {
                // A missing URL is reported at once on the caller's thread with an empty message,
                // while network results arrive on the main thread.
                listener.onError("");
            } else {
                ApiClient.getApi()
                        .banZouDetail(serviceUrl , getBanzou_mid())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<RespBody.BanZouDetial>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // getMessage can be null, so listeners must not assume text.
                                listener.onError(e.getMessage());
                            }

                            @Override
                            public void onNext(RespBody.BanZouDetial result) {
                                // A null body or result is reported as onError("") rather than
                                // onFinish(null).
                                if (result != null && result.getResult() != null ) {
                                    listener.onFinish(result.getResult());
                                }else{
                                    listener.onError("");
                                }
                            }
                        });
            }
        }
    }

    /**
     * 转换为播放歌单数据结构
     * @return
     */
    public SongPlaySheet toSongPlaySheet() {
        // Copies getter values only; unlike the other two converters it sets no creation time.
        SongPlaySheet songPlaySheet = new SongPlaySheet();
        copyTo(songPlaySheet);
        return songPlaySheet;
    }

    /**
     * 转换为下载歌单数据结构
     * @return
     */
    public SongDownloadSheet toSongDownloadSheet(int downloadStatus) {
        // createAt and downloadStatus are set after copyTo, so they keep these values whatever the
        // copy does.
        SongDownloadSheet songDownloadSheet = new SongDownloadSheet();
        copyTo(songDownloadSheet);
        // Wall-clock milliseconds at conversion time, not the song's ts.
        songDownloadSheet.setCreateAt(System.currentTimeMillis());
        songDownloadSheet.setDownloadStatus(downloadStatus);
        return songDownloadSheet;
    }

    /**
     * 转换为最近播放记录歌单数据结构
     * @return
     */
    public SongRecentPlaySheet toSongRecentPlaySheet() {
        SongRecentPlaySheet songRecentPlaySheet = new SongRecentPlaySheet();
        copyTo(songRecentPlaySheet);
        // Same rule as the download row: current time in milliseconds, set after the copy.
        songRecentPlaySheet.setCreateAt(System.currentTimeMillis());
        return songRecentPlaySheet;
    }
}
