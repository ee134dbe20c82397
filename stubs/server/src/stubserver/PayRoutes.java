package stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Billing and carrier routes of the server stand-in: /baby/pay/pay.php (orders stay unpaid unless a
 * test marks them paid), /baby/pay/goods.php and /baby/flowpkg.php (flow-package order, activation,
 * usage). The SMS verification code of the flow package is the last six digits of the phone number.
 */
final class PayRoutes {
    private final StubServer srv;
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, String> flow = new HashMap<>();
    private final Map<String, Long> usage = new HashMap<>();
    private int nextOrder = 0;

    PayRoutes(StubServer srv) {
        this.srv = srv;
    }

    synchronized void markPaid(String tid) {
        paid.add(tid);
    }

    synchronized void addUsage(String phone, long bytes) {
        Long u = usage.get(phone);
        usage.put(phone, (u == null ? 0 : u) + bytes);
    }

    synchronized Object handle(StubServer.Req r) {
        if (r.path.endsWith("/goods.php")) return "getlist".equals(r.act()) ? StubServer.ok("list", srv.list("config", "goods")) : null;
        if (r.path.endsWith("/flowpkg.php")) return flow(r);
        Map<String, Object> d = r.data();
        switch (r.act()) {
            case "order": {
                Map<String, Object> goods = goods(StubServer.num(d.get("gid"), 0));
                if (goods == null) return StubServer.ok("retCode", 404, "errMsg", "no such goods");
                String tid = "T" + (++nextOrder);
                Map<String, Object> o = StubServer.ok("tid", tid, "cid", "C" + nextOrder, "price", goods.get("price"),
                        "gname", goods.get("name"), "channel", d.get("channel"), "retCode", 200);
                o.put("data", "ali".equals(d.get("channel"))
                        ? "out_trade_no=" + tid + "&subject=" + goods.get("name") + "&total_fee=" + goods.get("price")
                        : Json.write(StubServer.ok("prepayid", "P" + nextOrder, "noncestr", tid, "sign", "unsigned")));
                orders.put(tid, o);
                orders.put("C" + nextOrder, o);
                Map<String, Object> reply = new HashMap<>(o);
                o.put("uid", d.get("uid"));
                o.put("did", d.get("did"));
                o.put("days", goods.get("days"));
                return reply;
            }
            case "check":
                return status(String.valueOf(d.get("tid")));
            case "csign":
                return status(String.valueOf(d.get("cid")));
            case "verify":
                // the Alipay result's pairs: out_trade_no names the order
                return status(String.valueOf(d.containsKey("out_trade_no") ? d.get("out_trade_no") : d.get("tid")).replace("\"", ""));
            default:
                return null;
        }
    }

    /** 200 once paid, the buyer then holding the goods' VIP days; 0 (pending) otherwise, so the app keeps polling and then gives up. */
    private Map<String, Object> status(String id) {
        Map<String, Object> o = orders.get(id);
        if (o == null) return StubServer.ok("retCode", 404, "errMsg", "no such order");
        boolean done = paid.contains(o.get("tid"));
        if (done && o.containsKey("days")) {
            srv.user.grantVip(StubServer.num(o.get("uid"), 0), (String) o.get("did"), StubServer.num(o.remove("days"), 0));
        }
        return StubServer.ok("retCode", done ? 200 : 0, "tid", o.get("tid"), "cid", o.get("cid"));
    }

    private Map<String, Object> goods(long gid) {
        for (Map<String, Object> g : srv.list("config", "goods")) if (StubServer.num(g.get("id"), -1) == gid) return g;
        return null;
    }

    private Object flow(StubServer.Req r) {
        String phone = r.q("phone", "");
        String state = flow.get(phone);
        boolean codeOk = phone.length() >= 6 && phone.substring(phone.length() - 6).equals(r.q("randkey", ""));
        switch (r.act()) {
            case "order":
                return StubServer.ok("code", "subscribed".equals(state) ? 801 : 0, "resMessage", "subscribed".equals(state) ? "已订购" : "");
            case "activeorder":
                return "subscribed".equals(state) ? StubServer.ok("code", 0) : StubServer.ok("code", 809, "resMessage", "此号码没有订购包月服务");
            case "subscribe":
            case "active":
                if (!codeOk) return StubServer.ok("code", 802, "resMessage", "验证码错误");
                if ("active".equals(r.act()) && !"subscribed".equals(state)) return StubServer.ok("code", 809, "resMessage", "此号码没有订购包月服务");
                flow.put(phone, "subscribed");
                return StubServer.ok("code", 0, "flowpkg", StubServer.ok("enable", 1, "status", 200, "phone", phone,
                        "proxy", "127.0.0.1", "proxyport", srv.port));
            case "unsubscribe":
                if (!"subscribed".equals(state)) return StubServer.ok("code", 809, "resMessage", "此号码没有订购包月服务");
                flow.put(phone, "unsubscribed");
                return StubServer.ok("code", 0);
            case "flowquery": {
                if (!"subscribed".equals(state)) return StubServer.ok("code", 809, "resMessage", "此号码没有订购包月服务");
                Long u = usage.get(phone);
                return StubServer.ok("code", 0, "day", u == null ? 0 : u, "month", u == null ? 0 : u);
            }
            case "report":
                return StubServer.ok("code", 0, "status", r.qi("status", 0));
            case "rule":
                // the rules page PackageRuleListener opens in a browser
                return "<html><body><h3>" + r.path + "?act=rule</h3></body></html>";
            default:
                return null;
        }
    }

}
