package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Karaoke API routes of the server stand-in (api.songservice.example, api.songconfig.example, the URLs
 * of DefaultUrlMap / UrlConfigManager used by ApiService). Answers follow the RespBody beans:
 * {"errcode":0,"result":...}, a list answering with one page as the result array. Songs, accompaniments and albums come from data/karaoke.json.
 */
final class KaraokeRoutes {
    private final StubServer srv;

    KaraokeRoutes(StubServer srv) {
        this.srv = srv;
    }

    Object handle(StubServer.Req r) {
        String p = r.path;
        if (p.endsWith("/getconfig.php")) {
            Map<String, Object> m = StubServer.ok("errcode", 0);
            m.put("content", srv.map("karaoke", "urls"));
            return m;
        }
        if (p.contains("feedback")) return StubServer.ok("errcode", 0, "errmsg", "ok");
        if (p.endsWith("/share/play.php")) return "<html><body>" + r.q("mid", "") + "</body></html>";
        String type = r.q("type", "song");
        List<Map<String, Object>> pool = srv.list("karaoke", "banzou".equals(type) ? "banzous" : "songs");
        if (p.endsWith("/hot_songs.php")) return result(paged(srv.list("karaoke", "songs"), r, "page"));
        if (p.endsWith("/hot_banzou.php")) return result(paged(srv.list("karaoke", "banzous"), r, "page"));
        if (p.endsWith("/hot_albums.php") || p.endsWith("/more_albums.php")) return result(paged(srv.list("karaoke", "albums"), r, "page"));
        if (p.endsWith("/search.php") || p.endsWith("/suggestion.php")) {
            String q = r.q("query", "").toLowerCase();
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> s : pool) {
                Object field = "singer".equals(r.q("op", "all")) ? s.get("singer") : s.get("name") + " " + s.get("singer");
                if (!q.isEmpty() && String.valueOf(field).toLowerCase().contains(q)) hits.add(s);
            }
            return result(paged(hits, r, "pn"));
        }
        if (p.endsWith("/detail.php")) {
            String mid = r.q("mid", "");
            if ("album".equals(type)) {
                for (Map<String, Object> a : srv.list("karaoke", "albums")) {
                    if (mid.equals(a.get("mid"))) {
                        Map<String, Object> m = new LinkedHashMap<>(a);
                        List<Map<String, Object>> songs = new ArrayList<>();
                        for (Map<String, Object> s : srv.list("karaoke", "songs")) if (mid.equals(s.get("album_mid"))) songs.add(s);
                        m.put("songs", songs);
                        return result(m);
                    }
                }
                return StubServer.ok("errcode", 404, "errmsg", "no such album");
            }
            if ("all".equals(type)) {
                // SongBanZouDetial: the song of the mid (or of the accompaniment) and its accompaniment
                Map<String, Object> song = find("songs", mid);
                Map<String, Object> banzou = song != null ? find("banzous", String.valueOf(song.get("banzou_mid"))) : find("banzous", mid);
                if (song == null && banzou == null) return StubServer.ok("errcode", 404, "errmsg", "no such song");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("song", song);
                m.put("banzou", banzou);
                return result(m);
            }
            Map<String, Object> found = find("banzou".equals(type) ? "banzous" : "songs", mid);
            if (found == null) return StubServer.ok("errcode", 404, "errmsg", "no such song");
            return result(found);
        }
        return null;
    }

    private Map<String, Object> find(String pool, String mid) {
        for (Map<String, Object> s : srv.list("karaoke", pool)) if (mid.equals(s.get("mid"))) return s;
        return null;
    }

    /** One page of the list, as the list beans (HotSongs, SearchSong, ...) take it in result. */
    private static List<Object> paged(List<Map<String, Object>> all, StubServer.Req r, String pageKey) {
        int count = Math.max(1, r.qi("count", 20));
        int from = Math.max(0, r.qi(pageKey, 0)) * count;
        List<Object> items = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + count); i++) items.add(all.get(i));
        return items;
    }

    private static Map<String, Object> result(Object result) {
        return StubServer.ok("errcode", 0, "errmsg", "ok", "result", result);
    }
}
