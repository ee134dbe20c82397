/*
 * Holds typed response shapes, one nested class per endpoint, all built on BaseResp so isError
 * works on each. The list and detail types fix Result's type parameter in their own declaration,
 * so the result field is typed as KSong, KBanZou or lists of them without naming a generic type at
 * each use.
 */
package com.gallavia.base.net.resp;

import com.gallavia.base.bean.KBanZou;
import com.gallavia.base.bean.KSong;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各接口的返回结构，result 为接口的数据
 */
public class RespBody {

    /**
     * Nothing in this class assigns result, so getResult returns whatever was filled in from
     * outside, or null.
     */
    public static class Result<T> extends BaseResp {
        private T result;

        public T getResult() {
            return result;
        }
    }

    public static class UrlConfig extends BaseResp {
        /**
         * Two-level map: each outer key leads to its own map of string keys to string values.
         */
        private Map<String, HashMap<String, String>> content;

        public Map<String, HashMap<String, String>> getContent() {
            return content;
        }
    }

    public static class HotSongs extends Result<List<KSong>> {
    }

    public static class SearchSong extends Result<List<KSong>> {
    }

    public static class HotBanZou extends Result<List<KBanZou>> {
    }

    public static class SearchBanZou extends Result<List<KBanZou>> {
    }

    public static class SongSearchSuggestion extends Result<List<KSong>> {
    }

    /**
     * HotAlbums, HotAlbumsMore and AlbumDetail declare no payload field, so errcode through
     * isError is all they carry here.
     */
    public static class HotAlbums extends BaseResp {
    }

    public static class HotAlbumsMore extends BaseResp {
    }

    public static class AlbumDetail extends BaseResp {
    }

    public static class SongDetial extends Result<KSong> {
    }

    public static class BanZouDetial extends Result<KBanZou> {
    }

    /**
     * The result pairs one song with one accompaniment; each getter returns only its own half.
     */
    public static class SongBanZouDetial extends Result<SongBanZouDetial.SongBanZou> {
        public static class SongBanZou {
            private KSong song;
            private KBanZou banzou;

            public KSong getSong() {
                return song;
            }

            public KBanZou getBanzou() {
                return banzou;
            }
        }
    }
}
