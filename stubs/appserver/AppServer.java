// Stand-in for the app's backend server, which can't be had: a small loopback HTTP server with the
// endpoints of ApiService and OAuthApiService, state in memory, seeded from /appserver/seed.json.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AppServer implements HttpHandler {
    /** UserInfo.data fields, all kept as strings (id is separate). */
    static final String[] FIELDS = {"nickname", "photo", "mobile", "sex", "age", "city", "province", "county",
            "education", "residence", "tature", "number", "realname", "purpose", "opt_age_min", "opt_age_max",
            "opt_tature_min", "opt_tature_man", "opt_realname", "opt_province", "opt_city", "opt_county",
            "opt_education", "opt_residence", "opt_purpose"};
    static final String[] HOME_FIELDS = {"nickname", "photo", "age", "city", "education", "residence", "tature",
            "opt_age_min", "opt_age_max", "opt_tature_min", "opt_tature_man", "opt_realname", "opt_city",
            "opt_education", "opt_residence"};
    /** Fields the server owns: editUser_post_json leaves them alone. */
    static final List<String> LOCKED = Arrays.asList("mobile", "number", "realname");
    static final Set<String> OPEN = new HashSet<String>(Arrays.asList("sms/sendSms253", "base/register_one",
            "base/register_two", "base/login_post_json", "base/forget_passwrod", "base/version",
            "/tymics_sale/connect/token", "/tymics_sale/connect/getSystem", "alipay/notify",
            "article/page_get_json"));

    static class User {
        int id;
        String password;
        Map<String, String> profile = new LinkedHashMap<String, String>();
    }

    static class FriendRequest {
        int from, to;
        boolean accepted;
    }

    static class Photo {
        int id, uid;
        String url;
    }

    static class Order {
        int id, uid, num;
        String no, title, money;
        boolean paid;
        long time;
    }

    static class FriendOrder {
        int id, uid, fid;
        long time;
    }

    static class Reply {
        int status;
        String body, type;
        byte[] raw;

        Reply(int status, String body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Random rnd = new Random();
    private HttpServer server;
    private String url;
    private int nextId = 1;
    private int nextUid = 1001;
    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<String, String> pending = new HashMap<String, String>();
    private final Map<String, String> sms = new HashMap<String, String>();
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();
    private final Map<String, String> refresh = new HashMap<String, String>();
    private final Set<String> expired = new HashSet<String>();
    private final Set<Integer> kicked = new HashSet<Integer>();
    private final List<FriendRequest> friendRequests = new ArrayList<FriendRequest>();
    private final List<Photo> photos = new ArrayList<Photo>();
    private final List<byte[]> uploads = new ArrayList<byte[]>();
    private final List<Order> orders = new ArrayList<Order>();
    private final List<FriendOrder> friendOrders = new ArrayList<FriendOrder>();
    private final Set<String> read = new HashSet<String>();
    private final List<JsonObject> messages = new ArrayList<JsonObject>();
    private final List<JsonObject> articles = new ArrayList<JsonObject>();
    private JsonObject seed;
    private String versionCode = "1", versionUrl = "", isUpdate = "0", description = "";
    private String brokenKey;
    private int brokenStatus;

    public static AppServer start() {
        try {
            AppServer s = new AppServer();
            s.load();
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.server.createContext("/", s);
            s.server.start();
            s.url = "http://127.0.0.1:" + s.server.getAddress().getPort();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- test hooks ----

    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    public synchronized void expireToken(String token) {
        expired.add(token);
    }

    public synchronized void kick(int uid) {
        kicked.add(uid);
    }

    public synchronized void setVersion(String versionCode, String url) {
        this.versionCode = versionCode;
        this.versionUrl = url;
        isUpdate = "1";
        description = "发现新版本，请更新";
    }

    /** From now on the path (below /api/v1/) answers this HTTP status; null for none. */
    public synchronized void breakPath(String key, int status) {
        brokenKey = key;
        brokenStatus = status;
    }

    public synchronized int userId(String mobile) {
        User u = byMobile(mobile);
        return u == null ? -1 : u.id;
    }

    public synchronized String field(int uid, String key) {
        User u = users.get(uid);
        return u == null ? null : u.profile.get(key);
    }

    /** Logs in as the app does; returns token, refresh token and uid, or null. */
    public synchronized String[] login(String mobile, String password) {
        User u = byMobile(mobile);
        if (u == null || !u.password.equals(password)) return null;
        String[] pair = issue(u.id);
        return new String[]{pair[0], pair[1], u.id + ""};
    }

    public synchronized boolean orderPaid(String orderNo) {
        Order o = order(orderNo);
        return o != null && o.paid;
    }

    // ---- seed ----

    private void load() throws IOException {
        InputStream in = AppServer.class.getResourceAsStream("/appserver/seed.json");
        try {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } finally {
            in.close();
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            User u = newUser(s(m, "mobile"), s(m, "password"));
            for (String k : FIELDS) {
                if (m.has(k)) u.profile.put(k, s(m, k));
            }
            if (m.has("photos")) {
                for (JsonElement ph : m.getAsJsonArray("photos")) addPhoto(u.id, ph.getAsString());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("id", articles.size() + 1);
            articles.add(a);
        }
        for (String type : new String[]{"news", "system"}) {
            for (JsonElement e : seed.getAsJsonArray(type)) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("id", messages.size() + 1);
                m.addProperty("type", type);
                messages.add(m);
            }
        }
    }

    private User newUser(String mobile, String password) {
        User u = new User();
        u.id = nextUid++;
        u.password = password;
        for (String k : FIELDS) u.profile.put(k, "");
        u.profile.put("mobile", mobile);
        u.profile.put("number", "0");
        u.profile.put("realname", "0");
        users.put(u.id, u);
        // The backend opens each account's chat account on the chat server, as its REST API does.
        try {
            com.hyphenate.chat.EMClient.getInstance().createAccount(u.id + "", "chat" + u.id);
        } catch (com.hyphenate.exceptions.HyphenateException e) {
            // Already opened by an earlier server in this JVM.
        }
        return u;
    }

    // ---- HTTP ----

    public void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.startsWith("/uploads/")) {
                    r = upload(path);
                } else {
                    String key = path.startsWith("/api/v1/") ? path.substring(8) : path;
                    r = route(key, body, ex.getRequestHeaders());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, "{\"message\":\"服务器内部错误\"}", "application/json");
        }
        byte[] out = r.raw != null ? r.raw : r.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type + (r.raw != null ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(r.status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private Reply upload(String path) {
        String n = path.substring(9).replace(".jpg", "");
        int i = n.matches("\\d+") ? Integer.parseInt(n) : -1;
        if (i < 0 || i >= uploads.size()) return new Reply(404, "{\"message\":\"not found\"}", "application/json");
        Reply r = new Reply(200, "", "image/jpeg");
        r.raw = uploads.get(i);
        return r;
    }

    private Reply route(String key, byte[] body, Headers h) {
        Map<String, String> f = key.endsWith("uploadHeadImg") ? new HashMap<String, String>() : form(body);
        int me = 0;
        if (key.equals(brokenKey)) return err(brokenStatus, "服务器内部错误");
        if (!OPEN.contains(key)) {
            String token = h.getFirst("token");
            if (token != null && expired.contains(token)) return err(401, "登录已过期");
            Integer uid = token == null ? null : tokens.get(token);
            if (uid == null || !users.containsKey(uid)) return fail("登录已失效");
            if (kicked.contains(uid)) return err(402, "账号已在其他设备登录");
            me = uid;
        }
        User u = users.get(me);
        switch (key) {
            case "sms/sendSms253": {
                String mobile = v(f, "mobile");
                if (mobile.isEmpty()) return fail("手机号不能为空");
                String code = String.valueOf(100000 + rnd.nextInt(900000));
                sms.put(mobile, code);
                System.out.println("[appserver] SMS to " + mobile + ": " + code);
                return ok(null, "验证码已发送");
            }
            case "base/register_one": {
                String mobile = v(f, "mobile");
                if (!sms.containsKey(mobile) || !sms.get(mobile).equals(v(f, "code"))) return fail("验证码错误");
                if (byMobile(mobile) != null) return fail("该手机号已注册");
                if (v(f, "password").isEmpty()) return fail("密码不能为空");
                sms.remove(mobile);
                pending.put(mobile, v(f, "password"));
                return ok(null, "验证成功");
            }
            case "base/register_two": {
                String mobile = v(f, "mobile");
                if (!v(f, "password").equals(pending.get(mobile))) return fail("请先验证手机号");
                if (byMobile(mobile) != null) return fail("该手机号已注册");
                pending.remove(mobile);
                User n = newUser(mobile, v(f, "password"));
                n.profile.put("nickname", v(f, "nickname"));
                n.profile.put("sex", v(f, "sex"));
                n.profile.put("age", v(f, "age"));
                for (String k : new String[]{"province", "city", "county"}) n.profile.put(k, v(f, k));
                return ok(null, "注册成功");
            }
            case "base/login_post_json": {
                User l = byMobile(v(f, "username"));
                if (l == null || !l.password.equals(v(f, "password"))) return fail("用户名或密码错误");
                kicked.remove(l.id);
                String[] pair = issue(l.id);
                JsonObject d = new JsonObject();
                d.addProperty("token", pair[0]);
                d.addProperty("uid", l.id);
                d.addProperty("password", "chat" + l.id);
                d.addProperty("refresh_token", pair[1]);
                return ok(d, "登录成功");
            }
            case "base/forget_passwrod": {
                String mobile = v(f, "mobile");
                if (!sms.containsKey(mobile) || !sms.get(mobile).equals(v(f, "code"))) return fail("验证码错误");
                User l = byMobile(mobile);
                if (l == null) return fail("该手机号未注册");
                if (v(f, "password").isEmpty()) return fail("密码不能为空");
                sms.remove(mobile);
                l.password = v(f, "password");
                return ok(null, "密码重置成功");
            }
            case "base/version": {
                JsonObject d = new JsonObject();
                d.addProperty("versionCode", versionCode);
                d.addProperty("is_update", isUpdate);
                d.addProperty("description", description);
                d.addProperty("url", versionUrl);
                return ok(d, "ok");
            }
            case "/tymics_sale/connect/token": {
                String[] pair = null;
                if ("refresh_token".equals(f.get("grant_type")) && refresh.containsKey(v(f, "refresh_token"))) {
                    String old = refresh.remove(v(f, "refresh_token"));
                    int uid = tokens.remove(old);
                    expired.remove(old);
                    pair = issue(uid);
                } else if ("password".equals(f.get("grant_type"))) {
                    User l = byMobile(v(f, "username"));
                    if (l != null && l.password.equals(v(f, "password"))) pair = issue(l.id);
                }
                if (pair == null) return err(400, "refresh_token无效");
                JsonObject d = new JsonObject();
                d.addProperty("access_token", pair[0]);
                d.addProperty("refresh_token", pair[1]);
                return json(200, d);
            }
            case "/tymics_sale/connect/getSystem":
                return ok(null, "ok");
            case "/tymics_sale/home/uploadHeadImg": {
                byte[] img = multipartFile(body, h.getFirst("Content-Type"));
                if (img == null) return fail("上传失败");
                uploads.add(img);
                u.profile.put("photo", url + "/uploads/" + (uploads.size() - 1) + ".jpg");
                return ok(null, "上传成功");
            }
            case "user/logout_post_json":
                dropTokens(me, h.getFirst("token"));
                return ok(null, "退出成功");
            case "user/user_delete_json": {
                dropTokens(me, null);
                users.remove(me);
                for (Iterator<FriendRequest> it = friendRequests.iterator(); it.hasNext(); ) {
                    FriendRequest q = it.next();
                    if (q.from == me || q.to == me) it.remove();
                }
                for (Iterator<Photo> it = photos.iterator(); it.hasNext(); ) {
                    if (it.next().uid == me) it.remove();
                }
                return ok(null, "账号已注销");
            }
            case "user/userCenter_get_json":
                return ok(profile(u), "ok");
            case "user/editPassword_post_json": {
                if (!u.password.equals(v(f, "password"))) return fail("原密码错误");
                if (v(f, "newpassword").isEmpty()) return fail("新密码不能为空");
                if (!v(f, "newpassword").equals(v(f, "repassword"))) return fail("两次输入的密码不一致");
                u.password = v(f, "newpassword");
                return ok(null, "修改成功");
            }
            case "user/editUser_post_json":
                for (String k : FIELDS) {
                    if (f.containsKey(k) && !LOCKED.contains(k)) u.profile.put(k, f.get(k));
                }
                return ok(null, "保存成功");
            case "user/Idcard_post":
                if (v(f, "photo").isEmpty()) return fail("请上传身份证照片");
                if ("1".equals(u.profile.get("realname"))) return fail("已实名认证");
                u.profile.put("realname", "2");
                return ok(null, "提交成功，请等待审核");
            case "Upload/uploadPicture_base": {
                byte[] img;
                try {
                    img = Base64.getDecoder().decode(v(f, "images").replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                JsonObject d = new JsonObject();
                d.addProperty("code", img.length > 0 ? 1 : 0);
                if (img.length > 0) {
                    uploads.add(img);
                    d.addProperty("path", url + "/uploads/" + (uploads.size() - 1) + ".jpg");
                }
                d.addProperty("message", img.length > 0 ? "上传成功" : "上传失败");
                return json(200, d);
            }
            case "user/setmeal_get_json":
                return ok(seed.getAsJsonArray("packages"), "ok");
            case "friends/lists_user_all":
            case "friends/lists_user_city":
            case "friends/lists_user_search": {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (User o : users.values()) {
                    if (o.id == me) continue;
                    if (key.endsWith("city") && (u.profile.get("city").isEmpty() || !u.profile.get("city").equals(o.profile.get("city"))))
                        continue;
                    if (key.endsWith("search") && !matches(o, f)) continue;
                    l.add(member(o));
                }
                return ok(arr(page(l, f)), "ok");
            }
            case "friends/user_home_json": {
                User o = users.get(num(f.get("fid")));
                if (o == null) return fail("用户不存在");
                JsonObject info = new JsonObject();
                info.addProperty("id", o.id);
                info.addProperty("realname", num(o.profile.get("realname")));
                for (String k : HOME_FIELDS) info.addProperty(k, o.profile.get(k));
                JsonObject d = new JsonObject();
                d.add("userinfo", info);
                d.add("photos", arr(photosOf(o.id)));
                return ok(d, "ok");
            }
            case "friends/lists_user_my":
            case "friends/list_apply_friends": {
                List<JsonObject> l = new ArrayList<JsonObject>();
                boolean mine = key.endsWith("my");
                for (FriendRequest q : friendRequests) {
                    int other = q.from == me ? q.to : q.from;
                    if (mine ? q.accepted && (q.from == me || q.to == me) : !q.accepted && q.to == me) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", other);
                        c.addProperty("nickname", profileField(other, "nickname"));
                        c.addProperty("photo", profileField(other, "photo"));
                        l.add(c);
                    }
                }
                return ok(arr(page(l, f)), "ok");
            }
            case "friends/Add_post_friends": {
                int fid = num(f.get("fid"));
                if (fid == me) return fail("不能添加自己为好友");
                if (!users.containsKey(fid)) return fail("用户不存在");
                if (friendRequest(me, fid) != null || friendRequest(fid, me) != null) return fail("已申请或已是好友");
                FriendRequest q = new FriendRequest();
                q.from = me;
                q.to = fid;
                friendRequests.add(q);
                FriendOrder o = new FriendOrder();
                o.id = nextId++;
                o.uid = me;
                o.fid = fid;
                o.time = now();
                friendOrders.add(o);
                return ok(null, "好友申请已发送");
            }
            case "friends/adopt_post_friends":
            case "friends/refuse_post_friends": {
                FriendRequest q = friendRequest(num(f.get("fid")), me);
                if (q == null || q.accepted) return fail("没有该好友申请");
                if (key.startsWith("friends/adopt")) q.accepted = true;
                else friendRequests.remove(q);
                return ok(null, "操作成功");
            }
            case "friends/delte_post_friends": {
                int fid = num(f.get("fid"));
                FriendRequest q = friendRequest(me, fid) != null ? friendRequest(me, fid) : friendRequest(fid, me);
                if (q == null || !q.accepted) return fail("不是好友");
                friendRequests.remove(q);
                return ok(null, "删除成功");
            }
            case "friends/koukuan_post_friends":
                return ok(null, "ok");
            case "photo/index_post_json":
                return ok(arr(page(photosOf(me), f)), "ok");
            case "photo/add_post_json":
                if (v(f, "url").isEmpty()) return fail("图片地址不能为空");
                addPhoto(me, v(f, "url"));
                return ok(null, "添加成功");
            case "photo/del_photo_json":
                for (Photo p : photos) {
                    if (p.uid == me && p.id == num(f.get("id"))) {
                        photos.remove(p);
                        return ok(null, "删除成功");
                    }
                }
                return fail("照片不存在");
            case "article/lists_cate_json":
                return ok(seed.getAsJsonArray("categories"), "ok");
            case "article/lists_get_hot": {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject a : articles) {
                    if (a.get("cid").getAsInt() != num(f.get("cid"))) continue;
                    JsonObject c = new JsonObject();
                    for (String k : new String[]{"id", "title", "description", "createtime"}) c.add(k, a.get(k));
                    l.add(c);
                }
                return ok(arr(page(l, f)), "ok");
            }
            case "article/detail_get_json":
                for (JsonObject a : articles) {
                    if (a.get("id").getAsInt() == num(f.get("id"))) {
                        JsonObject c = new JsonObject();
                        for (String k : new String[]{"id", "title", "content"}) c.add(k, a.get(k));
                        return ok(c, "ok");
                    }
                }
                return fail("文章不存在");
            case "article/page_get_json": {
                JsonObject pages = seed.getAsJsonObject("pages");
                if (!pages.has(v(f, "single"))) return fail("页面不存在");
                return ok(pages.get(v(f, "single")), "ok");
            }
            case "user/lists_msg_news":
            case "user/lists_msg_system": {
                String type = key.endsWith("news") ? "news" : "system";
                int unread = 0;
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject m : messages) {
                    if (!type.equals(m.get("type").getAsString())) continue;
                    boolean isRead = read.contains(me + ":" + m.get("id"));
                    if (!isRead) unread++;
                    JsonObject c = new JsonObject();
                    for (String k : new String[]{"id", "content", "createtime"}) c.add(k, m.get(k));
                    c.addProperty("status", isRead ? 1 : 0);
                    l.add(c);
                }
                JsonObject d = new JsonObject();
                d.addProperty("count", unread);
                d.add("list", arr(page(l, f)));
                return ok(d, "ok");
            }
            case "user/msg_status":
                for (JsonObject m : messages) {
                    if (m.get("id").getAsInt() == num(f.get("id"))) {
                        read.add(me + ":" + m.get("id"));
                        return ok(null, "ok");
                    }
                }
                return fail("消息不存在");
            case "user/msg_count":
                return ok(null, "ok");
            case "order/postOrder_post_json":
                for (JsonElement e : seed.getAsJsonArray("packages")) {
                    JsonObject pk = e.getAsJsonObject();
                    if (pk.get("id").getAsInt() != num(f.get("setmeal_id"))) continue;
                    Order o = new Order();
                    o.id = nextId++;
                    o.uid = me;
                    o.no = "ABJS" + System.currentTimeMillis() + o.id;
                    o.title = s(pk, "title");
                    o.money = s(pk, "money");
                    o.num = pk.get("num").getAsInt();
                    o.time = now();
                    orders.add(o);
                    JsonObject d = new JsonObject();
                    d.addProperty("order_no", o.no);
                    return ok(d, "下单成功");
                }
                return fail("套餐不存在");
            case "alipay/aliPay": {
                Order o = order(v(f, "order_no"));
                if (o == null || o.uid != me) return err(400, "订单不存在");
                // This order string is not what Alipay's alipay.trade.app.pay expects: sign is the
                // fixed text "stub" rather than an RSA2 signature over the other parameters;
                // out_trade_no, total_amount and subject sit as top-level parameters instead of
                // inside a biz_content JSON value; and timestamp is epoch seconds, whereas Alipay
                // takes a "yyyy-MM-dd HH:mm:ss" time.
                String info = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.no
                        + "&total_amount=" + o.money + "&subject=" + enc(o.title) + "&notify_url="
                        + enc(url + "/api/v1/alipay/notify") + "&timestamp=" + now() + "&sign_type=RSA2&sign=stub";
                return new Reply(200, info, "text/plain");
            }
            case "alipay/notify": {
                Order o = order(v(f, "out_trade_no"));
                if (o == null || !"TRADE_SUCCESS".equals(f.get("trade_status"))) return new Reply(200, "fail", "text/plain");
                if (!o.paid && users.containsKey(o.uid)) {
                    o.paid = true;
                    Map<String, String> p = users.get(o.uid).profile;
                    p.put("number", String.valueOf(num(p.get("number")) + o.num));
                }
                return new Reply(200, "success", "text/plain");
            }
            case "alipay/alipay_trade_query":
            case "wxpay/orderquery": {
                Order o = order(v(f, "order_no"));
                if (o == null || o.uid != me) return fail("订单不存在");
                if (!o.paid) return fail("订单未支付");
                JsonObject d = new JsonObject();
                d.addProperty("amount", o.money);
                d.addProperty("order_no", o.no);
                return ok(d, "支付成功");
            }
            case "wxpay/pay": {
                Order o = order(v(f, "order_no"));
                if (o == null || o.uid != me) return fail("订单不存在");
                JsonObject d = new JsonObject();
                d.addProperty("appid", "wx0000000000000000");
                d.addProperty("partnerid", "1900000000");
                d.addProperty("prepayid", "wx" + o.no);
                d.addProperty("package", "Sign=WXPay");
                d.addProperty("noncestr", Long.toHexString(rnd.nextLong()));
                d.addProperty("timestamp", String.valueOf(now()));
                // The sign here is the fixed text "stub", unlike WeChat Pay, where an app payment
                // request carries a signature computed over the other fields with the merchant
                // key.
                d.addProperty("sign", "stub");
                return ok(d, "ok");
            }
            case "order/userLists_order_pay":
            case "order/userLists_order_friends": {
                List<JsonObject> l = new ArrayList<JsonObject>();
                if (key.endsWith("pay")) {
                    for (Order o : orders) {
                        if (o.uid != me) continue;
                        JsonObject c = new JsonObject();
                        c.addProperty("id", o.id);
                        c.addProperty("order_no", o.no);
                        c.addProperty("title", o.title);
                        c.addProperty("money", o.money);
                        c.addProperty("num", o.num);
                        c.addProperty("status", o.paid ? 1 : 0);
                        c.addProperty("createtime", o.time);
                        l.add(0, c);
                    }
                } else {
                    for (FriendOrder o : friendOrders) {
                        if (o.uid != me) continue;
                        JsonObject c = new JsonObject();
                        c.addProperty("id", o.id);
                        c.addProperty("fid", o.fid);
                        c.addProperty("nickname", profileField(o.fid, "nickname"));
                        c.addProperty("photo", profileField(o.fid, "photo"));
                        c.addProperty("createtime", o.time);
                        l.add(0, c);
                    }
                }
                l = page(l, f);
                if (l.isEmpty()) {
                    JsonObject d = envelope(0, "暂无数据");
                    d.add("data", new JsonArray());
                    return json(200, d);
                }
                return ok(arr(l), "ok");
            }
            default:
                return err(404, "接口不存在");
        }
    }

    // ---- helpers ----

    private boolean matches(User o, Map<String, String> f) {
        Map<String, String> p = o.profile;
        String sex = v(f, "sex");
        if (sex.equals("1") && !"男".equals(p.get("sex")) || sex.equals("0") && !"女".equals(p.get("sex"))) return false;
        int age = age(p.get("age")), tature = num(p.get("tature"));
        if (num(f.get("agemix")) > 0 && age < num(f.get("agemix"))) return false;
        if (num(f.get("agemax")) > 0 && age > num(f.get("agemax"))) return false;
        if (num(f.get("taturemix")) > 0 && tature < num(f.get("taturemix"))) return false;
        if (num(f.get("taturemax")) > 0 && tature > num(f.get("taturemax"))) return false;
        if (num(f.get("education")) > 0 && num(p.get("education")) < num(f.get("education"))) return false;
        // realname 1 / 0 and purpose 0 / 1 filter; -1 or nothing is no limit.
        if (v(f, "realname").matches("[01]") && v(f, "realname").equals("1") != "1".equals(p.get("realname"))) return false;
        if (v(f, "purpose").matches("\\d+") && num(f.get("purpose")) != num(p.get("purpose"))) return false;
        for (String k : new String[]{"province", "city", "county", "residence"}) {
            if (!v(f, k).isEmpty() && !v(f, k).equals(p.get(k))) return false;
        }
        return true;
    }

    /** Age from "28" or from a birthday such as "1990-05-01". */
    private static int age(String s) {
        if (s.matches("\\d{4}\\D.*")) return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - num(s.substring(0, 4));
        return num(s);
    }

    private JsonObject profile(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        for (Map.Entry<String, String> e : u.profile.entrySet()) d.addProperty(e.getKey(), e.getValue());
        return d;
    }

    private static JsonObject member(User o) {
        JsonObject c = new JsonObject();
        c.addProperty("id", o.id);
        for (String k : new String[]{"nickname", "photo", "city", "sex"}) c.addProperty(k, o.profile.get(k));
        c.addProperty("realname", num(o.profile.get("realname")));
        return c;
    }

    private List<JsonObject> photosOf(int uid) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (Photo p : photos) {
            if (p.uid != uid) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", p.id);
            c.addProperty("url", p.url);
            l.add(c);
        }
        return l;
    }

    private void addPhoto(int uid, String url) {
        Photo p = new Photo();
        p.id = nextId++;
        p.uid = uid;
        p.url = url;
        photos.add(p);
    }

    private String[] issue(int uid) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        String r = "r" + Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(t, uid);
        refresh.put(r, t);
        return new String[]{t, r};
    }

    /** Drops one token, or all of the user's tokens when token is null, with their refresh tokens. */
    private void dropTokens(int uid, String token) {
        for (Iterator<Map.Entry<String, Integer>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> e = it.next();
            if (e.getValue() == uid && (token == null || token.equals(e.getKey()))) it.remove();
        }
        refresh.values().retainAll(tokens.keySet());
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.profile.get("mobile").equals(mobile)) return u;
        }
        return null;
    }

    private FriendRequest friendRequest(int from, int to) {
        for (FriendRequest q : friendRequests) {
            if (q.from == from && q.to == to) return q;
        }
        return null;
    }

    private Order order(String no) {
        for (Order o : orders) {
            if (o.no.equals(no)) return o;
        }
        return null;
    }

    private String profileField(int uid, String k) {
        User u = users.get(uid);
        return u == null ? "" : u.profile.get(k);
    }

    private static <T> List<T> page(List<T> l, Map<String, String> f) {
        if (!f.containsKey("page")) return l;
        int n = f.containsKey("num") ? num(f.get("num")) : 10;
        int from = Math.min(l.size(), (Math.max(1, num(f.get("page"))) - 1) * n);
        return l.subList(from, Math.min(l.size(), from + n));
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Reply ok(JsonElement data, String msg) {
        JsonObject o = envelope(1, msg);
        if (data != null) o.add("data", data);
        return json(200, o);
    }

    private static Reply fail(String msg) {
        return json(200, envelope(0, msg));
    }

    private static Reply err(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(status, o);
    }

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, GSON.toJson(o), "application/json");
    }

    private static String s(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    private static String v(Map<String, String> f, String k) {
        return f.containsKey(k) ? f.get(k) : "";
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> f = new HashMap<String, String>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return f;
    }

    /** The bytes of the first part that carries a filename, or null. */
    private static byte[] multipartFile(byte[] body, String type) {
        if (type == null || !type.contains("boundary=")) return null;
        String b = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(java.util.regex.Pattern.quote(b))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.isEmpty() ? null : data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
