/*
 * Declares the GET endpoints as a Retrofit interface that returns RxJava Observables. Each call
 * takes its full target URL at runtime through @Url and appends its own query parameters, and
 * ApiClient's Gson converter turns the JSON body into the matching RespBody type. For example,
 * searchSong(url, "abc", 2, 20) requests url with query=abc&pn=2&count=20 added after any query
 * the url already has.
 */
package com.gallavia.base.net;

import com.gallavia.base.net.resp.BaseResp;
import com.gallavia.base.net.resp.RespBody;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    @GET
    Observable<RespBody.HotAlbums> hotAlbums(@Url String url);

    @GET
    Observable<RespBody.UrlConfig> urlConfig(@Url String url, @Query("tag") String tag);

    @GET
    Observable<RespBody.SearchSong> searchSong(@Url String url, @Query("query") String query, @Query("pn") int page, @Query("count") int count);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> streamFile(@Url String url);

    @GET
    Observable<RespBody.HotSongs> hotSongs(@Url String url, @Query("page") int page, @Query("count") int count);

    @GET
    Observable<RespBody.HotAlbumsMore> hotAlbumsMore(@Url String url, @Query("page")int page, @Query("count") int count);

    @GET
    Observable<RespBody.AlbumDetail> albumDetail(@Url String url, @Query("mid") String mid);

    @GET
    Observable<RespBody.SearchBanZou> searchBanZou(@Url String url, @Query("query") String query, @Query("pn") int page, @Query("count") int count);

    @GET
    Observable<RespBody.HotBanZou> hotBanZou(@Url String url, @Query("page") int page, @Query("count") int count);

    @GET
    Observable<RespBody.SongBanZouDetial> songBanZouDetail(@Url String url,@Query("mid")String mid);

    @GET
    Observable<RespBody.SongDetial> songDetail(@Url String url, @Query("mid") String mid);

    @GET
    Observable<RespBody.BanZouDetial> banZouDetail(@Url String url, @Query("mid") String mid);

    @GET
    Observable<RespBody.SongSearchSuggestion> songSearchSuggestion(@Url String url, @Query("query") String query);

    /**
     * The parameter named type is sent as the mid query value.
     */
    @GET
    Observable<BaseResp> feedback(@Url String url, @Query("mid") String type);
}
