package com.gallavia.base.net;

import com.gallavia.base.net.resp.BaseResp;
import com.gallavia.base.net.resp.RespBody;

import e.ba;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.bm;

public interface ApiService {
    @GET
    bm<RespBody.HotAlbums> hotAlbums(@Url String url);

    @GET
    bm<RespBody.UrlConfig> urlConfig(@Url String url, @Query("tag") String tag);

    @GET
    bm<RespBody.SearchSong> searchSong(@Url String url, @Query("query") String query, @Query("pn") int page, @Query("count") int count);

    @GET
    @Streaming
    bm<Response<ba>> streamFile(@Url String url);

    @GET
    bm<RespBody.HotSongs> hotSongs(@Url String url, @Query("page") int page, @Query("count") int count);

    @GET
    bm<RespBody.HotAlbumsMore> hotAlbumsMore(@Url String url, @Query("page")int page, @Query("count") int count);

    @GET
    bm<RespBody.AlbumDetail> albumDetail(@Url String url, @Query("mid") String mid);

    @GET
    bm<RespBody.SearchBanZou> searchBanZou(@Url String url, @Query("query") String query, @Query("pn") int page, @Query("count") int count);

    @GET
    bm<RespBody.HotBanZou> hotBanZou(@Url String url, @Query("page") int page, @Query("count") int count);

    @GET
    bm<RespBody.SongBanZouDetial> songBanZouDetail(@Url String url,@Query("mid")String mid);

    @GET
    bm<RespBody.SongDetial> songDetail(@Url String url, @Query("mid") String mid);

    @GET
    bm<RespBody.BanZouDetial> banZouDetail(@Url String url, @Query("mid") String mid);

    @GET
    bm<RespBody.SongSearchSuggestion> songSearchSuggestion(@Url String url, @Query("query") String query);

    @GET
    bm<BaseResp> feedback(@Url String url, @Query("mid") String type);
}
