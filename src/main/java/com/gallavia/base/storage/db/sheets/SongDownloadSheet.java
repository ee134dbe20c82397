/*
 * Holds one downloaded song as a row: identifiers, the linked 半揍 mid, album and singer data,
 * remote and local paths, and a download status code. Numeric getters return 0 in place of null.
 * toKSong copies the row into a KSong bean through the inherited copyTo and then fixes its type.
 */
package com.gallavia.base.storage.db.sheets;

import com.gallavia.base.bean.CopiableBean;
import com.gallavia.base.bean.KSong;

public class SongDownloadSheet extends CopiableBean {
  private String       album_name    ;//专辑名
  private String       banzou_mid    ;//半揍mid
  private String       mid           ;//主键id
  private Long         createAt       ;//创建时间
  private String       singer        ;//歌手名
  private String       lrcpath       ;//歌词路径
  private String       name          ;//歌名
  private String       lrctype       ;//歌词类型
  private String       album_mid     ;//专辑id
  private String       path          ;//音频路径
  private Integer      haslrc        ;//是否有歌词
  private String       singerpic     ;//歌手头像
  private Long         size          ;//大小
  private String       localpath     ;//本地路径
  private String       album_cover   ;//专辑封面
  private Integer      downloadStatus;//下载状态

  /**
   * The parameter order is not the field order: mid, banzou_mid, album_name and album_cover come
   * first, and downloadStatus comes last. Positional callers must follow this order or values will
   * land in the wrong columns.
   */
  public SongDownloadSheet(String mid, String banzou_mid, String album_name,String album_cover,
                           Long createAt,
                           String singer, String lrcpath, String name, String lrctype,
                           String album_mid, String path, Integer haslrc, String singerpic,
                           Long size, String localpath,Integer downloadStatus) {
    this.mid = mid;
    this.banzou_mid = banzou_mid;
    this.album_name = album_name;
    this.album_cover = album_cover;
    this.createAt = createAt;
    this.singer = singer;
    this.lrcpath = lrcpath;
    this.name = name;
    this.lrctype = lrctype;
    this.album_mid = album_mid;
    this.path = path;
    this.haslrc = haslrc;
    this.singerpic = singerpic;
    this.size = size;
    this.localpath = localpath;
    this.downloadStatus = downloadStatus;
  }

  public String getAlbum_name() {
    return album_name;
  }

  public void setAlbum_name(String album_name) {
    this.album_name = album_name;
  }

  public String getBanzou_mid() {
    return banzou_mid;
  }

  public void setBanzou_mid(String banzou_mid) {
    this.banzou_mid = banzou_mid;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  /**
   * Returns 0 when createAt is null. getHaslrc, getSize and getDownloadStatus follow the same
   * rule, so the stored null is never seen through these getters.
   */
  public Long getCreateAt() {
    return createAt==null?0:createAt;
  }

  public void setCreateAt(Long createAt) {
    this.createAt = createAt;
  }

  public SongDownloadSheet() {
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

  public Integer getHaslrc() {
    return haslrc==null?0:haslrc;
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

  public String getLocalpath() {
    return localpath;
  }

  public void setLocalpath(String localpath) {
    this.localpath = localpath;
  }

  public String getAlbum_cover() {
    return album_cover;
  }

  public void setAlbum_cover(String album_cover) {
    this.album_cover = album_cover;
  }

  /**
   * A status that was never set reads as 0, so an unset row cannot be told apart from one whose
   * status was stored as 0.
   */
  public Integer getDownloadStatus() {
    return downloadStatus==null?0:downloadStatus;
  }

  public void setDownloadStatus(Integer downloadStatus) {
    this.downloadStatus = downloadStatus;
  }

  /**
   * Copies the fields through CopiableBean.copyTo and then calls setType(1). Because setType runs
   * after the copy, the result always has type 1, whatever the copy brought over. The local
   * variable is named kBanZou but holds a KSong.
   */
  public KSong toKSong(){
    KSong kBanZou = new KSong();
    this.copyTo(kBanZou);
    kBanZou.setType(1);
    return kBanZou;
  }
}
