/*
 * Holds the carrier monthly data-pack settings for one phone number and uses them to send HTTP
 * traffic through the pack's HTTP proxy with signed headers. The single instance loads the last
 * saved JSON from AppPrefs when the class loads. applyConfig then takes a server config, which
 * wins over the cached one and is saved back. updateStatus reacts to status codes that requests
 * report. isProxyRequired, openConnection4, applyHeaders and getHeaderText share the status,
 * phone, proxy and sp fields, and get their headers from buildHeaders, which signs each request
 * with an MD5 token.
 */
package com.melnodex.child.story.data.config;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.core.util.DeviceUtils;
import com.melnodex.core.util.NetworkUtils;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.crypto.Md5Util;
import com.melnodex.child.story.download.DownloadTask;

/**
 * 运营商包月流量服务配置，需要包月用户的手机号
 *
 */
public class CarrierPackConfig {
    //是否开放给用户
    public static boolean IsOpenToUser = true;

    private static final String SP_KEY = "key_ctcc_sp_config";
    /**
     * Set once any config has been applied, so a cached config cannot overwrite one already taken
     * from the server. It is declared before INSTANCE, so its initializer runs first and does not
     * reset the change the constructor makes to it.
     */
    private static Boolean loaded = false;

    private static CarrierPackConfig INSTANCE = new CarrierPackConfig();

    private String spId = "your_sp_id";
    private String spKey = "your_sp_key";

    private String phone = "";

    private String proxyHost = "203.0.113.10";
    private int proxyPort = 80;

    private int status = 0;//包月服务状态码


    private CarrierPackConfig() {
        String cfg = AppPrefs.getString(SP_KEY, "");
        if (!StringUtils.isEmpty(cfg)) {
            try {
                JSONObject obj = new JSONObject(cfg);
                applyConfig(obj, true);
            } catch (Exception ignored) {
            }
        }
    }

    public void applyConfig(JSONObject obj, boolean isFromLocal) {
        // A local config is ignored once loaded is true, while a server config always passes this
        // check and replaces what came before.
        if (isFromLocal && loaded) {
            return;
        }

        loaded = true;

        if (obj == null) {
            status = 0;
            return;
        }

        IsOpenToUser = 1 == JsonUtils.getInt(obj, "enable", 1);
        status = JsonUtils.getInt(obj, "status", 0);
        phone = JsonUtils.getString(obj, "phone", "");
        // Without a phone no header can be signed, so the service is treated as off even if the
        // server sent an enabled status.
        if (StringUtils.isEmpty(phone)) {
            status = 0;
        }

        // Proxy and sp values are read only for an enabled status; otherwise the previous values
        // are kept. Example: status 0 leaves proxyHost at its last value.
        if (isServiceEnabled()) {
            proxyHost = JsonUtils.getString(obj, "proxy", "203.0.113.10");
            proxyPort = JsonUtils.getInt(obj, "proxyport", 80);

            spId = JsonUtils.getString(obj, "spid", spId);
            spKey = JsonUtils.getString(obj, "spkey", spKey);
        }

        // Only server configs are persisted, as raw JSON, so the next start restores them through
        // the constructor.
        if (!isFromLocal) {
            AppPrefs.putString(SP_KEY, obj.toString());
        }
    }

    /**
     * Rewrites the cached config with a new status from the current fields. The enable key is not
     * written, so when this JSON is reloaded, applyConfig reads its default of 1 for IsOpenToUser.
     */
    private void saveConfig(int newStatus) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("status", newStatus);
            obj.put("phone", phone);
            obj.put("proxy", proxyHost);
            obj.put("proxyport", proxyPort);
            obj.put("spid", spId);
            obj.put("spkey", spKey);

            AppPrefs.putString(SP_KEY, obj.toString());
        } catch (Exception ignored) {
        }
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 当前是否启用
     *
     * @return
     */
    public Boolean isServiceEnabled() {
        return status == 199 || status == 200 || status == 809;
    }

    public boolean isOverLimit() {
        return status == 809;
    }

    /**
     * Codes 801 to 806, 809 and 901 are reported to the server, shown to the user when the code
     * changes and stored in status, and the method returns false. Any other code is not stored,
     * and the result comes from isProxyRequired with the current status. Example: 200 while status
     * is 809 returns false.
     */
    public boolean updateStatus(int newStatus) {
        //错误码
        if (newStatus == 809 || newStatus == 901
                || (newStatus >= 801 && newStatus <= 806)) {
            //返回错误码
            ApiRequest req = ServerApi.reportFlowStatus(phone, newStatus);
            RequestManager.getInstance().send(req, null, null);

            if (status != newStatus) {
                //错误码有改变，提示用户
                if (newStatus == 809) {
                    ToastUtil.show("包月服务流量已达上限（6G），无法使用，请注意，继续使用流量将会按照正常费用由运营商收取");
                    // Only the limit code is persisted, so it survives a restart; other error
                    // codes live in memory only.
                    saveConfig(809);
                } else {
                    ToastUtil.show(String.format(Locale.getDefault(), "包月服务无法使用，错误码:%d，请注意，继续使用流量将会按照正常费用由运营商收取", newStatus));
                }
            }
            status = newStatus;
            return false;
        }

        return isProxyRequired();
    }

    /**
     * Unlike openConnection4, this sets the proxy and headers without checking isProxyRequired, so
     * the caller decides whether the pack applies.
     */
    public DownloadTask applyHeaders(DownloadTask task, String url) {
        //SP采用代理
        task.setProxy(CarrierPackConfig.getInstance().createProxy());

        String host = ServerApi.DOMAIN;
        try {
            URL urlptr = new URL(url);
            if (urlptr != null) {
                host = urlptr.getHost();
            }
        } catch (Exception ignored) {
        }

        HashMap<String, String> headers = CarrierPackConfig.getInstance().buildHeaders(host);
        if (null != headers) {
            for (String key : headers.keySet()) {
                task.addHeader(key, headers.get(key));
            }
        }
        return task;
    }

    /**
     * 打开连接，需要流量代理时走代理并附加鉴权头
     *
     * @param url url to request
     * @return HttpUrlConnection
     */
    public HttpURLConnection openConnection4(String url) {
        // Returns null when the URL cannot be opened in either branch. On the proxied path the
        // headers are set on a connection that is not yet connected, so the caller connects after
        // this returns.
        HttpURLConnection conn = null;
        if (!isProxyRequired()) {
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
            } catch (Exception ignored) {
            }
        } else {
            try {
                //通过流量包代理连接
                conn = (HttpURLConnection) (new URL(url).openConnection(createProxy()));
            } catch (Exception ignored) {
                return null;
            }

            String host = ServerApi.DOMAIN;
            try {
                URL urlptr = new URL(url);
                if (urlptr != null) {
                    host = urlptr.getHost();
                }
            } catch (Exception ignored) {
            }

            HashMap<String, String> headers = CarrierPackConfig.getInstance().buildHeaders(host);
            if (null != headers) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }
        }

        return conn;
    }

    /**
     * 是否需要流量路由
     *
     * @return
     */
    public boolean isProxyRequired() {
        // Needs both an active status (199 or 200, not the 809 limit code) and a mobile network;
        // on any other network traffic goes direct.
        return (status == 199 || status == 200)
                && NetworkUtils.isMobileNetwork();
    }

    public int getStatus() {
        return status;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    /**
     * 流量包模块对应的HTTP代理
     *
     * @return
     */
    public Proxy createProxy() {
        InetSocketAddress addr = new InetSocketAddress(proxyHost, proxyPort);
        return new Proxy(Proxy.Type.HTTP, addr);
    }

    /**
     * Formats the headers as "key: value" lines, each ending in CRLF, in HashMap iteration order,
     * which is not fixed. Returns an empty string when buildHeaders gives null.
     */
    public String getHeaderText(String host) {
        HashMap<String, String> headers = buildHeaders(host);
        if (null == headers) {
            return "";
        }

        StringBuilder headerText = new StringBuilder();

        for (String key : headers.keySet()) {
            headerText.append(key).append(": ").append(headers.get(key)).append("\r\n");
        }

        return headerText.toString();
    }

    public HashMap<String, String> buildHeaders(String host) {
        if (StringUtils.isEmpty(phone)) {
            return null;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("spid", spId);
        headers.put("host", host);//访问的目标站点域名
        headers.put("x-up-calling-line-id", phone);

        // Seconds since the epoch, left-padded with spaces to at least 10 characters. The same
        // string goes into the header and the token, so the two match.
        String timestamp = String.format(Locale.US, "%10d", System.currentTimeMillis() / 1000);
        headers.put("timestamp", timestamp);

        // The token is the MD5 of the fields joined in this fixed order; for spId a, spKey b, host
        // h, timestamp t and phone p it hashes abhtp.
        String rawToken = spId + spKey + host + timestamp + phone;
        String token = Md5Util.md5(rawToken);
        if (StringUtils.isEmpty(token)) {
            return null;
        }
        headers.put("token", token);
        headers.put("imsi", DeviceUtils.getImsi());

        String agent = System.getProperty("http.agent");
        headers.put("User-Agent", agent);
        Logger.log("sp_debug", "headers:" + headers.keySet().toString());
        return headers;
    }

    public static CarrierPackConfig getInstance() {
        return INSTANCE;
    }
}
