/*
 * Holds one locally saved 半揍 record as a database row and can refresh that row from the server.
 * checkAndUpdateSheet reads this record's mid and ts, fetches the current detail for that mid, and
 * writes a newer copy into the table through DatabaseManager only when the server's timestamp is
 * strictly larger. The instance itself is never changed by that refresh, so callers must reload
 * the row to see new values. toKBanZou and getSongpathWithCacheParam turn the stored fields into a
 * KBanZou bean and a request path.
 */
package com.gallavia.base.storage.db.sheets;

import android.text.TextUtils;

import com.gallavia.base.bean.CopiableBean;
import com.gallavia.base.bean.KBanZou;
import com.gallavia.base.net.ApiClient;
import com.gallavia.base.net.UrlConfigManager;
import com.gallavia.base.net.resp.RespBody;
import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.util.CacheParamUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BanZouDownloadSheet extends CopiableBean {
  private String       lctpath       ;//歌词路径
  private String       mid           ;//主键id
  private String       singer        ;//歌手名
  private String       lrcpath       ;//歌词路径
  private String       name          ;//歌名
  private String       lrctype       ;//歌词类型
  private String       album_mid     ;//专辑id
  private String       path          ;//音频路径
  private Integer      haslrc        ;//是否有歌词
  private String       singerpic     ;//歌手头像
  private Long         size          ;//大小
  private Long         ts            ;//时间戳
  private Integer      hassong       ;//是否有单轨
  private String       songpath      ;//单轨路径
  private Long         songsize      ;//单轨大小
  private String       localPath     ;//单轨本地保存路径
  private String       originLocalPath;//半揍本地保存路径
  private Long         createAt      ;//保存本地创建时间

  /**
   * Assigns each field directly from its argument with no defaults or checks. The parameter order
   * differs from the field order (mid comes first, lctpath comes after lrctype), so positional
   * callers must follow this signature.
   */
  public BanZouDownloadSheet(String mid, String singer,
                             String lrcpath, String name, String lrctype,
                             String lctpath, String album_mid, String path, Integer haslrc,
                             String singerpic, Long size, Long ts, Integer hassong, String songpath,
                             Long songsize,String localPath,String originLocalPath,Long createAt) {
    this.mid = mid;
    this.singer = singer;
    this.lrcpath = lrcpath;
    this.name = name;
    this.lrctype = lrctype;
    this.lctpath = lctpath;
    this.album_mid = album_mid;
    this.path = path;
    this.haslrc = haslrc;
    this.singerpic = singerpic;
    this.size = size;
    this.ts = ts;
    this.hassong = hassong;
    this.songpath = songpath;
    this.songsize = songsize;
    this.localPath = localPath;
    this.originLocalPath = originLocalPath;
    this.createAt = createAt;
  }

  public BanZouDownloadSheet() {
  }

  public String getLctpath() {
    return lctpath;
  }

  public void setLctpath(String lctpath) {
    this.lctpath = lctpath;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getSinger() {
    return singer;
  }

  public void setSinger(String singer) {
    this.singer = singer;
  }

  public String getLrcpath() {
    return lrcpath;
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

  public void setPath(String path) {
    this.path = path;
  }

  /**
   * Like the getters for size, ts, hassong, songsize and createAt, this maps a null field to zero,
   * while the field itself stays null. For example, a sheet built with the empty constructor
   * returns 0 here and 0L from getSize().
   */
  public Integer getHaslrc() {
    return haslrc==null ? 0:haslrc;
  }

  public void setHaslrc(Integer haslrc) {
    this.haslrc = haslrc;
  }

  public String getSingerpic() {
    return singerpic;
  }

  public void setSingerpic(String singerpic) {
    this.singerpic = singerpic;
  }

  public Long getSize() {
    return size==null?0:size;
  }

  public void setSize(Long size) {
    this.size = size;
  }

  public Long getTs() {
    return ts==null?0:ts;
  }

  public void setTs(Long ts) {
    this.ts = ts;
  }

  public Integer getHassong() {
    return hassong==null?0:hassong;
  }

  public void setHassong(Integer hassong) {
    this.hassong = hassong;
  }

  public String getSongpath() {
    return songpath;
  }

  public void setSongpath(String songpath) {
    this.songpath = songpath;
  }

  public Long getSongsize() {
    return songsize==null?0:songsize;
  }

  public void setSongsize(Long songsize) {
    this.songsize = songsize;
  }

  public String getLocalPath() {
    return localPath;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public String getOriginLocalPath() {
    return originLocalPath;
  }

  public void setOriginLocalPath(String originLocalPath) {
    this.originLocalPath = originLocalPath;
  }

  /**
   * Passes songpath together with ts to CacheParamUtils.addCacheParam. A null ts is passed as null
   * and not turned into 0, because this reads the field rather than getTs().
   */
  public String getSongpathWithCacheParam() {
    return CacheParamUtils.addCacheParam(songpath,ts);
  }

  public Long getCreateAt() {
    return createAt==null?0:createAt;
  }

  public void setCreateAt(Long createAt) {
    this.createAt = createAt;
  }

  /**
   * Starts an asynchronous check and returns at once, with no result and no callback to the
   * caller. The local row is replaced only when the server record's timestamp is strictly newer.
   * An empty detail, an error response or a request error leaves the table untouched.
   */
  public void checkAndUpdateSheet(){
    String url = UrlConfigManager.getInstance().getUrl("search_song_banzou");

    // If the "search_song_banzou" URL is missing or empty, no request is sent and the method does
    // nothing.
    if(!TextUtils.isEmpty(url)){
      // The request runs on the io scheduler and the callbacks are delivered on the Android main
      // thread, so the database write in onNext also runs on the main thread.
      ApiClient.getApi().songBanZouDetail(url,getMid())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Subscriber<RespBody.SongBanZouDetial>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RespBody.SongBanZouDetial data) {
              if(data!=null&&!data.isError()){
                if(data!=null&&data.getResult()!=null){
                  KBanZou kBanZou = data.getResult().getBanzou();
                  // getTs() turns a null local ts into 0, so any positive server ts wins. For
                  // example, local null against server 1500 writes the row, while local 1500
                  // against server 1500 writes nothing because the test is strictly greater.
                  if(kBanZou!=null&&kBanZou.getTs()> BanZouDownloadSheet.this.getTs()){
                    // 比源半揍的时间戳新，则更新
                    BanZouDownloadSheet sheet = kBanZou.toBanZouDownloadSheet();
                    try {
                      // Any exception thrown by the insert is caught here and not rethrown, so
                      // onNext always returns normally and no error reaches onError.
                      DatabaseManager.getInstance().getBanZouDownloadSheetDao().insertOrReplace(sheet);
                    }catch (Exception ex){}
                  }

                }
              }
            }
          });
    }
  }

  /**
   * Creates a fresh KBanZou and fills it through the inherited copyTo. Which fields carry over is
   * decided by CopiableBean, not by this method.
   */
  public KBanZou toKBanZou(){
    KBanZou kBanZou = new KBanZou();
    this.copyTo(kBanZou);
    return kBanZou;
  }
}
