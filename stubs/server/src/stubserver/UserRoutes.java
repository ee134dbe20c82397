package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * User routes of the server stand-in: /baby/usr/userv2.php (device, register, login, profile, follows,
 * works, albums, ranks), /baby/sharevip.php (share config, score) and the VIP web pages. Users, works
 * and albums start from data/users.json; what the app creates is kept in memory.
 */
final class UserRoutes {
    private final StubServer srv;
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final List<Map<String, Object>> works = new ArrayList<>();
    private final List<Map<String, Object>> albums = new ArrayList<>();
    private final Map<String, Long> scores = new HashMap<>();
    /** The keys a profile edit may set; VIP comes from paid orders, consumed points and bindvip only. */
    private static final List<String> PROFILE = Arrays.asList("name", "nickname", "icon", "gender", "bbgender", "bbirth", "intro", "bgimg");
    private long nextId = 90000;

    UserRoutes(StubServer srv) {
        this.srv = srv;
        for (Map<String, Object> u : srv.list("users", "users")) {
            users.put(StubServer.num(u.get("uid"), 0), new LinkedHashMap<>(u));
            Set<Long> f = new LinkedHashSet<>();
            if (u.get("followlist") instanceof List) for (Object o : (List<?>) u.get("followlist")) f.add(StubServer.num(o, 0));
            follows.put(StubServer.num(u.get("uid"), 0), f);
        }
        for (Map<String, Object> w : srv.list("users", "works")) works.add(new LinkedHashMap<>(w));
        for (Map<String, Object> a : srv.list("users", "albums")) albums.add(new LinkedHashMap<>(a));
    }

    synchronized Object handle(StubServer.Req r) {
        if (r.path.endsWith("/sharevip.php")) return share(r);
        if (!r.path.endsWith("/userv2.php")) {
            return "<html><body><h3>" + r.path + "</h3><p>did=" + r.q("did", "") + "</p></body></html>";
        }
        Map<String, Object> d = r.data();
        long uid = StubServer.num(d.containsKey("uid") ? d.get("uid") : r.q("uid", "0"), 0);
        switch (r.act()) {
            case "dev":
                return user(device(String.valueOf(d.get("did"))));
            case "reg": {
                String openId = String.valueOf(d.get("openId"));
                for (Map<String, Object> u : users.values()) if (openId.equals(u.get("openId"))) return user(u);
                Map<String, Object> u = create(String.valueOf(d.get("name")), String.valueOf(d.get("did")), openId);
                u.put("icon", d.get("icon"));
                u.put("platform", d.get("platform"));
                u.put("key_unionid", d.get("unionId"));
                u.put("umid", d.get("umid"));
                return user(u);
            }
            case "login":
            case "getinfo":
                return users.containsKey(uid) ? user(users.get(uid)) : StubServer.ok("retCode", 404, "errMsg", "no such user");
            case "upinfo":
            case "bind":
            case "bindvip": {
                Map<String, Object> u = users.get(uid);
                if (u == null) return StubServer.ok("retCode", 404, "errMsg", "no such user");
                for (String k : PROFILE) if (d.containsKey(k)) u.put(k, d.get(k));
                if ("bindvip".equals(r.act())) moveVip(device(String.valueOf(d.get("did"))), u);
                return user(u);
            }
            case "follow": {
                long from = StubServer.num(d.get("fuid"), 0), to = StubServer.num(d.get("tuid"), 0);
                if (!users.containsKey(from) || !users.containsKey(to)) return StubServer.ok("retCode", 404);
                boolean changed = StubServer.num(d.get("isfollow"), 0) == 1 ? following(from).add(to) : following(from).remove(to);
                return StubServer.ok("retCode", changed ? 200 : 201);
            }
            case "upload": {
                Map<String, Object> w = StubServer.ok("id", ++nextId, "method", 4, "name", d.get("name"), "img", d.get("cover"),
                        "url", d.get("bos"), "uid", uid, "uname", d.get("uname"), "episodes", StubServer.num(d.get("albumid"), 0),
                        "album", albumName(StubServer.num(d.get("albumid"), 0)), "playcount", 0);
                works.add(0, w);
                return new LinkedHashMap<>(w);
            }
            case "mkalbum": {
                Map<String, Object> a = StubServer.ok("id", ++nextId, "method", 1, "name", d.get("name"), "img", d.get("cover"),
                        "uid", uid, "uname", d.get("uname"));
                albums.add(0, a);
                return new LinkedHashMap<>(a);
            }
            case "delworks": {
                long rid = StubServer.num(d.get("rid"), 0);
                for (Map<String, Object> w : works) {
                    if (StubServer.num(w.get("id"), -1) == rid && StubServer.num(w.get("uid"), -1) == uid) {
                        works.remove(w);
                        return StubServer.ok();
                    }
                }
                return StubServer.ok("retCode", 404, "errMsg", "no such work");
            }
            case "gethomelist": {
                // a catalogue node (a study list): its items; otherwise the user's works and albums
                if (srv.bb.node((int) uid) != null) return StubServer.page(BbRoutes.items(srv.bb.children((int) uid, r, false)), r, "pg", "ps");
                Map<String, Object> m = StubServer.page(worksOf(uid, -1), r, "pg", "ps");
                if (r.qi("pg", 0) == 0) m.put("albumlist", albumsOf(uid));
                if (users.containsKey(uid)) m.put("user", user(users.get(uid)));
                return m;
            }
            case "getslist":
                return StubServer.page(worksOf(-1, r.qi("albumid", 0)), r, "pg", "ps");
            case "getalist": {
                // a catalogue album: its detail at the root and its episodes; otherwise the user's albums
                Map<String, Object> n = srv.bb.node((int) uid);
                if (n == null) return StubServer.page(albumsOf(uid), r, "pg", "ps");
                Map<String, Object> m = BbRoutes.item(n);
                m.putAll(StubServer.page(BbRoutes.items(srv.bb.children((int) uid, r, false)), r, "pg", "ps"));
                return m;
            }
            case "gethotlist":
            case "getnewlist": {
                List<Map<String, Object>> sorted = new ArrayList<>(works);
                final boolean hot = "gethotlist".equals(r.act());
                Collections.sort(sorted, (a, b) -> Long.compare(StubServer.num(b.get(hot ? "playcount" : "id"), 0),
                        StubServer.num(a.get(hot ? "playcount" : "id"), 0)));
                return StubServer.page(sorted, r, "pg", "ps");
            }
            case "getstaruser": {
                List<Map<String, Object>> ranked = new ArrayList<>();
                for (Map<String, Object> u : users.values()) ranked.add(user(u));
                Collections.sort(ranked, (a, b) -> Long.compare(StubServer.num(b.get("fans"), 0), StubServer.num(a.get("fans"), 0)));
                return StubServer.page(ranked, r, "pg", "ps");
            }
            case "fanslist":
            case "followlist": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> u : users.values()) {
                    long id = StubServer.num(u.get("uid"), 0);
                    if ("fanslist".equals(r.act()) ? following(id).contains(uid) : following(uid).contains(id)) out.add(user(u));
                }
                return StubServer.page(out, r, "pg", "ps");
            }
            default:
                return null;
        }
    }

    private Object share(StubServer.Req r) {
        String did = r.q("did", "");
        switch (r.act()) {
            case "customshare":
            case "customwxapp":
                return new LinkedHashMap<>(srv.map("config", "share"));
            case "score":
                return StubServer.ok("score", score(did));
            case "active":
                scores.put(did, score(did) + 10);
                return StubServer.ok("score", score(did));
            case "consume": {
                // 100 points buy 30 VIP days, at most 3 times a device
                Long n = scores.get(did + "#exchanges");
                if (n != null && n >= 3) return StubServer.ok("retCode", 1001, "score", score(did));
                if (score(did) < 100) return StubServer.ok("retCode", 400, "score", score(did), "errMsg", "score too low");
                scores.put(did, score(did) - 100);
                scores.put(did + "#exchanges", n == null ? 1 : n + 1);
                grantVip(0, did, 30);
                return StubServer.ok("score", score(did), "viptime", device(did).get("viptime"));
            }
            default:
                return null;
        }
    }

    /**
     * A paid order or consumed points: the user (or, without a uid, the device) becomes VIP, the days
     * added to a running VIP time or counted from today.
     */
    synchronized void grantVip(long uid, String did, long days) {
        Map<String, Object> u = uid > 0 ? users.get(uid) : did == null ? null : device(did);
        if (u == null) return;
        String time = String.valueOf(u.get("viptime"));
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate from = StubServer.num(u.get("vip"), 0) > 0 && time.compareTo(today.toString()) > 0
                ? java.time.LocalDate.parse(time) : today;
        u.put("vip", 1);
        u.put("viptime", from.plusDays(days).toString());
    }

    /** The device's own user, registered on its first dev (an account signed up on the device is another). */
    private Map<String, Object> device(String did) {
        for (Map<String, Object> u : users.values()) if (did.equals(u.get("did")) && "".equals(u.get("openId"))) return u;
        return create("宝宝" + (nextId + 1), did, "");
    }

    /** bindvip: the device's own VIP moves onto the account, which keeps the later expiry. */
    private static void moveVip(Map<String, Object> device, Map<String, Object> u) {
        if (device == u || StubServer.num(device.get("vip"), 0) <= 0) return;
        if (StubServer.num(u.get("vip"), 0) <= 0 || String.valueOf(device.get("viptime")).compareTo(String.valueOf(u.get("viptime"))) > 0) {
            u.put("viptime", device.get("viptime"));
        }
        u.put("vip", 1);
        device.put("vip", 0);
        device.put("viptime", "");
    }

    private long score(String did) {
        Long s = scores.get(did);
        return s == null ? 0 : s;
    }

    private Map<String, Object> create(String name, String did, String openId) {
        Map<String, Object> u = StubServer.ok("uid", ++nextId, "name", name, "did", did, "openId", openId, "icon", "",
                "vip", 0, "viptime", "", "intro", "");
        users.put(nextId, u);
        follows.put(nextId, new LinkedHashSet<Long>());
        return u;
    }

    private Set<Long> following(long uid) {
        Set<Long> s = follows.get(uid);
        if (s == null) follows.put(uid, s = new LinkedHashSet<>());
        return s;
    }

    /** A user with the counts and follow list computed from the current state (DuoUser's JSON keys). */
    private Map<String, Object> user(Map<String, Object> u) {
        long uid = StubServer.num(u.get("uid"), 0);
        Map<String, Object> m = new LinkedHashMap<>(u);
        StringBuilder fl = new StringBuilder();
        for (Long id : following(uid)) fl.append('|').append(id);
        int fans = 0;
        for (Set<Long> s : follows.values()) if (s.contains(uid)) fans++;
        m.put("followlist", fl.toString());
        m.put("follows", following(uid).size());
        m.put("fans", fans);
        m.put("works", worksOf(uid, -1).size());
        m.remove("did");
        m.values().removeIf(v -> v == null);
        return m;
    }

    private List<Map<String, Object>> worksOf(long uid, long albumId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : works) {
            if ((uid < 0 || StubServer.num(w.get("uid"), -1) == uid)
                    && (albumId < 0 || StubServer.num(w.get("episodes"), -1) == albumId)) out.add(w);
        }
        return out;
    }

    private List<Map<String, Object>> albumsOf(long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : albums) {
            if (StubServer.num(a.get("uid"), -1) == uid) {
                Map<String, Object> m = new LinkedHashMap<>(a);
                m.put("count", worksOf(-1, StubServer.num(a.get("id"), 0)).size());
                out.add(m);
            }
        }
        return out;
    }

    private Object albumName(long id) {
        for (Map<String, Object> a : albums) if (StubServer.num(a.get("id"), -1) == id) return a.get("name");
        return "";
    }

    synchronized List<Map<String, Object>> searchUsers(String kw) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : users.values()) {
            if (!kw.isEmpty() && String.valueOf(u.get("name")).toLowerCase().contains(kw)) {
                out.add(StubServer.ok("id", u.get("uid"), "name", u.get("name"), "img", u.get("icon"), "uid", u.get("uid"), "uname", u.get("name")));
            }
        }
        return out;
    }

    synchronized List<Map<String, Object>> searchWorks(String kw) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : works) if (BbRoutes.matches(w, kw)) out.add(w);
        return out;
    }
}
