/*
 * Holds one entry of a play list as a row: an optional Long id, the song and 半揍 mids, album and
 * singer data, paths, and an isSelected flag that the constructor does not set. Numeric getters
 * and isSelected replace null with 0 or false, while getId returns the raw value. toKSong copies
 * the row into a KSong without setting a type.
 */
package com.gallavia.base.storage.db.sheets;

import com.gallavia.base.bean.CopiableBean;
import com.gallavia.base.bean.KSong;

public class SongPlaySheet extends CopiableBean {
  private Long             id            ;//id
  private String       album_name    ;//专辑名
  private String       banzou_mid    ;//半揍mid
  private String       mid           ;//主键id
  private Long         createAt        ;//创建时间
  private String       singer        ;//歌手名
  private String       lrcpath       ;//歌词路径
  private String       name          ;//歌名
  private String       lrctype       ;//歌词类型
  private String       album_mid     ;//专辑id
  private String       path          ;//音频路径
  private Integer      haslrc        ;//是否有歌词
  private String       singerpic     ;//歌手头像
  private Long         size          ;//大小
  private String       album_cover   ;//专辑封面
  /**
   * The full constructor takes no value for this flag, so every sheet starts with null here, which
   * isSelected() reports as false.
   */
  private Boolean      isSelected    ;//是否选中

  public SongPlaySheet(Long id, String mid, String banzou_mid, String album_name, String album_cover,
                       Long createAt,
                       String singer, String lrcpath, String name, String lrctype,
                       String album_mid, String path, Integer haslrc, String singerpic,
                       Long size) {
    this.id = id;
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
  }

  /**
   * Unlike the numeric getters below, this returns the raw field, so it is null when no id was
   * given.
   */
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getBanzou_mid() {
    return banzou_mid;
  }

  public void setBanzou_mid(String banzou_mid) {
    this.banzou_mid = banzou_mid;
  }

  public SongPlaySheet() {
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

  public String getAlbum_name() {
    return album_name;
  }

  public void setAlbum_name(String album_name) {
    this.album_name = album_name;
  }

  public Long getCreateAt() {
    return createAt==null?0:createAt;
  }

  public void setCreateAt(Long createAt) {
    this.createAt = createAt;
  }

  /**
   * A null flag reads as false, so only an explicit setSelected(true) makes this return true.
   */
  public Boolean isSelected() {
    return isSelected==null?false:isSelected;
  }

  public void setSelected(Boolean selected) {
    isSelected = selected;
  }

  public String getAlbum_cover() {
    return album_cover;
  }

  public void setAlbum_cover(String album_cover) {
    this.album_cover = album_cover;
  }

  /**
   * Unlike SongDownloadSheet and SongRecentPlaySheet, this does not call setType afterwards. The
   * KSong keeps whatever type copyTo and the KSong constructor leave it with.
   */
  public KSong toKSong(){
    KSong kBanZou = new KSong();
    this.copyTo(kBanZou);
    return kBanZou;
  }
}
