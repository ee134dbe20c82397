/*
 * Holds a saved search entry, a query string and a Long creation time, which the two-argument
 * constructor sets at once or the setters set one by one after the empty constructor.
 */
package com.gallavia.base.storage.db.sheets;

/**
 * Stored search history record: one row per distinct query.
 */
public class SearchSongHistorySheet {
  private String       query         ;//搜索词
  private Long         createAt      ;//创建时间

  public SearchSongHistorySheet(String query, Long createAt) {
    this.query = query;
    this.createAt = createAt;
  }

  public SearchSongHistorySheet() {
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public Long getCreateAt() {
    return createAt;
  }

  public void setCreateAt(Long createAt) {
    this.createAt = createAt;
  }
}
