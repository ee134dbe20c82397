package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Content routes of the server stand-in: /baby/bb.php, /baby/v1/bb.php and /baby/bbhd.php (config,
 * category and album lists, videos, picture books, games, search, hot keywords, lyrics, quit ads, play records
 * and statistics).
 * Items come from data/content.json; each node names its parents in "pid".
 */
final class BbRoutes {
    private final StubServer srv;
    /** Play records by rid and statistics by act, counted as they come in. */
    private final Map<String, Long> reports = new ConcurrentHashMap<>();

    BbRoutes(StubServer srv) {
        this.srv = srv;
    }

    Object handle(StubServer.Req r) {
        if (r.path.endsWith("/bbhd.php")) {
            String act = r.q("act", "");
            if ("getvideo".equals(act)) {
                // a bare array: the tablet's video collections
                return items(children((int) StubServer.num(srv.map("config", "tablet").get("videoroot"), 0), r, false));
            }
            // a bare array too: the tablet's song (5) and story (6) categories
            if ("getnav".equals(act)) return items(kinds(children(r.qi("parentType", 0), r, false), false));
            if ("record".equals(act)) return report("record", r.q("rid", ""));
            if ("search".equals(act)) {
                Map<String, Object> m = search(r, "page", "pagesize");
                // the tablet's result header: the video collections whose name matches
                if (m.containsKey("nav")) m.put("nav", collections(r.q("keyword", "").toLowerCase()));
                return m;
            }
            return null;
        }
        String type = r.q("type", "");
        int ver = r.qi("interver", 0);
        if (ver == 5 || ver == 6 || ver == 7 || "show".equals(r.q("act", ""))) {
            // the content, song search, game and show lists count pages, not items
            r.query.put("page", String.valueOf(r.qi("page", 0) * r.qi("pagesize", 20)));
        }
        switch (type) {
            case "getconf":
                return config();
            case "appupdate":
                return new LinkedHashMap<>(srv.map("config", "update"));
            case "quitad":
                return new LinkedHashMap<>(srv.map("config", "quitadlist"));
            case "getlyric": {
                Map<String, Object> n = node(r.qi("rid", 0));
                Object lrc = n == null ? null : n.get("lyric");
                return lrc == null ? new StubServer.Status(404, null) : lrc.toString();
            }
            case "geturl":
                // ByteCodec is the identity, so oriurl is the media URL itself
                return new StubServer.Status(302, r.q("oriurl", ""));
            case "gethotkey": {
                List<Object> keys = new ArrayList<>();
                for (Object k : (List<?>) srv.map("config", "hot").get("keywords")) keys.add(StubServer.ok("id", keys.size() + 1, "method", 29, "name", k, "searchKey", k));
                return StubServer.ok("list", keys, "total", keys.size(), "hasmore", 0);
            }
            case "searchv2":
                return search(r, "page", "pagesize");
            case "storybz":
                return StubServer.page(items(children((int) StubServer.num(srv.map("config", "record").get("banzouroot"), 0), r, false)), r, "pg", "ps");
            case "recalbum": {
                Map<String, Object> n = node(r.qi("id", 0));
                List<Map<String, Object>> rec = new ArrayList<>();
                if (n != null) {
                    for (Map<String, Object> o : srv.list("content", "nodes")) {
                        if (o != n && o.get("method").equals(n.get("method")) && sharesParent(o, n)) rec.add(item(o));
                    }
                }
                return StubServer.ok("list", rec);
            }
            case "getlist":
                if ("1".equals(r.q("collection", ""))) {
                    List<Map<String, Object>> tagged = new ArrayList<>();
                    for (Map<String, Object> o : srv.list("content", "nodes")) {
                        if (r.q("sort", "").equals(o.get("tag")) && gradeOk(o, r)) tagged.add(item(o));
                    }
                    return StubServer.page(tagged, r, "page", "pagesize");
                }
                // a list's tracks: its id may also be a tablet category root (5, 6)
                return container(r.qi("listid", 0), r, true);
            case "getcate":
                return container(r.qi("cateid", 0), r);
            case "getvideos":
            case "getpicturelist":
                return container(r.qi("collectid", 0), r);
            case "getpicturestory":
                return container(r.qi("rid", 0), r);
            case "getnav":
                return container(r.qi("parentType", 0), r);
            case "getlistv2":
            case "getgames":
                return container(r.qi("pid", 0), r);
            case "record":
                return report("record", r.q("rid", ""));
            case "stat":
                return report("stat", r.q("act", ""));
            default:
                return null;
        }
    }

    private Map<String, Object> report(String kind, String key) {
        return StubServer.ok("count", reports.merge(kind + ":" + key, 1L, Long::sum));
    }

    private Map<String, Object> config() {
        Map<String, Object> conf = new LinkedHashMap<>(srv.map("config", "conf"));
        // the carrier flow package proxies through the stand-in itself
        Map<String, Object> carrier = new LinkedHashMap<>(srv.map("config", "carrier"));
        carrier.put("proxy", "127.0.0.1");
        carrier.put("proxyport", srv.port);
        conf.put("carrier", carrier);
        return conf;
    }

    /** One page of a node's children under "list"; the first page also carries its "nav" header items. */
    Map<String, Object> container(int id, StubServer.Req r) {
        return container(id, r, false);
    }

    private Map<String, Object> container(int id, StubServer.Req r, boolean tracks) {
        List<Map<String, Object>> list = children(id, r, false);
        Map<String, Object> m = StubServer.page(items(tracks ? kinds(list, true) : list), r, "page", "pagesize");
        Map<String, Object> n = node(id);
        if (n != null) m.put("title", n.get("name"));
        if (r.qi("page", 0) == 0) {
            List<Map<String, Object>> nav = items(children(id, r, true));
            if (!nav.isEmpty()) m.put("nav", nav);
        }
        return m;
    }

    private Map<String, Object> search(StubServer.Req r, String offKey, String sizeKey) {
        String kw = r.q("keyword", "").toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> o : srv.list("content", "nodes")) {
            long method = StubServer.num(o.get("method"), 0);
            if ((method == 4 || method == 16 || method == 19) && matches(o, kw) && gradeOk(o, r)) hits.add(item(o));
        }
        Map<String, Object> m = StubServer.page(hits, r, offKey, sizeKey);
        if (r.qi(offKey, 0) == 0) {
            m.put("nav", srv.user.searchUsers(kw));
            m.put("story", srv.user.searchWorks(kw));
        }
        return m;
    }

    private List<Map<String, Object>> collections(String kw) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : srv.list("content", "nodes")) {
            if (StubServer.num(o.get("method"), 0) == 15 && matches(o, kw)) out.add(item(o));
        }
        return out;
    }

    static boolean matches(Map<String, Object> o, String kw) {
        if (kw.isEmpty()) return false;
        for (String k : new String[]{"name", "artist", "searchKey", "album"}) {
            Object v = o.get(k);
            if (v != null && v.toString().toLowerCase().contains(kw)) return true;
        }
        return false;
    }

    Map<String, Object> node(int id) {
        for (Map<String, Object> o : srv.list("content", "nodes")) {
            if (StubServer.num(o.get("id"), -1) == id) return o;
        }
        return null;
    }

    /**
     * The children of a node in file order: its header (nav) entries or its list entries, grade-filtered;
     * with isgame=1 the node is a game and only its videos are asked for.
     */
    List<Map<String, Object>> children(int id, StubServer.Req r, boolean nav) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean videos = r.qi("isgame", 0) == 1;
        for (Map<String, Object> o : srv.list("content", "nodes")) {
            if (parents(o).contains((long) id) && (StubServer.num(o.get("nav"), 0) == 1) == nav && gradeOk(o, r)
                    && (!videos || StubServer.num(o.get("method"), 0) == 16)) out.add(o);
        }
        return out;
    }

    /** The audio tracks (method 4) of nodes, or all but them. */
    private static List<Map<String, Object>> kinds(List<Map<String, Object>> nodes, boolean tracks) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : nodes) if ((StubServer.num(o.get("method"), 0) == 4) == tracks) out.add(o);
        return out;
    }

    private static List<Long> parents(Map<String, Object> o) {
        List<Long> ids = new ArrayList<>();
        Object p = o.get("pid");
        if (p instanceof List) {
            for (Object x : (List<?>) p) ids.add(StubServer.num(x, -1));
        } else if (p != null) {
            ids.add(StubServer.num(p, -1));
        }
        return ids;
    }

    private static boolean sharesParent(Map<String, Object> a, Map<String, Object> b) {
        for (Long id : parents(a)) if (parents(b).contains(id)) return true;
        return false;
    }

    /** grade=<sex>_<grade>: a node listing "grades" is shown only for one of them (-1 = any). */
    static boolean gradeOk(Map<String, Object> o, StubServer.Req r) {
        String g = r.q("grade", "-1");
        int grade = (int) StubServer.num(g.substring(g.lastIndexOf('_') + 1), -1);
        Object grades = o.get("grades");
        if (grade < 0 || !(grades instanceof List)) return true;
        for (Object x : (List<?>) grades) if (StubServer.num(x, -2) == grade) return true;
        return false;
    }

    /** A node as a list item: the stand-in's own keys (pid, nav, grades, lyric) left out. */
    static Map<String, Object> item(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.remove("pid");
        m.remove("nav");
        m.remove("grades");
        m.remove("lyric");
        return m;
    }

    static List<Map<String, Object>> items(List<Map<String, Object>> nodes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : nodes) out.add(item(o));
        return out;
    }
}
