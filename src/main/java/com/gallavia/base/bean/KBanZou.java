/*
 * Bean for one accompaniment record: remote paths for the track, its lyrics, the original song and
 * the lct file, their sizes, and a timestamp ts. Each remote-path getter has a WithCacheParam
 * variant that hands the path and ts to CacheParamUtils.appendCacheParam. toBanZouDownloadSheet
 * turns the bean into a download-table row by copying its getter values through CopiableBean.
 */
package com.gallavia.base.bean;

import com.gallavia.base.util.CacheParamUtils;
import com.gallavia.base.storage.db.sheets.BanZouDownloadSheet;

/**
 * 伴奏
 *
 */
public class KBanZou extends CopiableBean {

    private String singer;
    private String lrcpath;
    private String name;
    private String mid;
    private String album_mid;
    private String lrctype;
    /**
     * 1 means lyrics exist; getHaslrcBool treats every other value as false.
     */
    private int haslrc;
    private String singerpic;
    private String path;
    private long size;
    /**
     * Marked transient, so Java serialization leaves this local path out, as it does
     * originLocalPath.
     */
    private transient String localPath;
    private String songpath;
    private long songsize;
    private transient String originLocalPath;
    private int haslct;
    private String lctpath;
    /**
     * Paired with lrcpath, path, songpath and lctpath by the cache-parameter getters.
     */
    private long ts;
    /**是否有可下载的歌曲**/
    private int hassong;

    /**
     * 歌手名称
     * @return
     */
    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * 歌词网络路径
     * @return
     */
    public String getLrcpath() {
        return lrcpath;
    }
    /**
     * Delegates to CacheParamUtils with lrcpath and ts; the path, songpath and lctpath variants
     * below work the same way.
     */
    public  String getLrcpathWithCacheParam(){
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

    /**
     * 获取伴奏文件在网络上的路径
     * @return
     */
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

    /**
     * Only exactly 1 counts as true: 0, 2 or -1 all give false.
     */
    public boolean getHaslrcBool(){
        return haslrc == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so getHaslrcBool reads back the same value.
     */
    public void setHaslrcBool(boolean  haslrc) {
        this.haslrc = haslrc? 1:0;
    }

    public void setHaslrc(int haslrc) {
        this.haslrc = haslrc;
    }

    /**
     * 歌手头像地址
     * @return
     */
    public String getSingerpic() {
        return singerpic;
    }

    public void setSingerpic(String singerpic) {
        this.singerpic = singerpic;
    }

    /**
     * 伴奏文件的大小
     * @return
     */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 伴奏文件在本地的路径
     * @return
     */
    public String getLocalPath() {
        return localPath;
    }

    /**
     * 歌曲的网络路径
     * @return
     */
    public String getSongpath() {
        return songpath;
    }

    public  String getSongpathWithCacheParam(){
        return CacheParamUtils.appendCacheParam(songpath , ts);
    }
    public void setSongpath(String songpath) {
        this.songpath = songpath;
    }

    /**
     * 本地歌曲路径
     * @return
     */
    public String getOriginLocalPath() {
        return originLocalPath;
    }

    public void setOriginLocalPath(String originLocalPath) {
        this.originLocalPath = originLocalPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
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

    public String getLctpathWithCacheParam(){
        return CacheParamUtils.appendCacheParam(lctpath , ts);
    }

    public void setLctpath(String lctpath) {
        this.lctpath = lctpath;
    }

    /**
     * 返回本条伴奏的时间戳
     * @return
     */
    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * 返回是否有可下载的文件
     * @return
     */
    public int getHassong() {
        return hassong;
    }

    public void setHassong(int hassong) {
        this.hassong = hassong;
    }

    /**
     * 歌曲文件的大小
     * @return
     */
    public long getSongsize() {
        return songsize;
    }

    public void setSongsize(long songsize) {
        this.songsize = songsize;
    }

    /**
     * copyTo runs BeanCopier from this bean into a new row; because copy errors are swallowed, the
     * row can come back with fields unset instead of raising an exception.
     */
    public BanZouDownloadSheet toBanZouDownloadSheet() {
        BanZouDownloadSheet banZouDownloadSheet = new BanZouDownloadSheet();
        copyTo(banZouDownloadSheet);
        return banZouDownloadSheet;
    }
}
