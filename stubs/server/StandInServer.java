// Stand-in for the agent backend: a small HTTP server on 127.0.0.1 that answers the app's JSON
// endpoints with the envelope {"code","msg","data"} ("200" = success, any other code = refusal with a
// Chinese msg, "20151" = unknown session token), computed from an in-memory Store seeded from the
// class-path resource /server/seed.json. It also stores uploaded JPEGs (POST /put_file.php), serves
// pictures (GET /image/<name>), the newest app version (GET /app/update, /app/download/<file>) and
// web pages (GET /web/<name>.html). Request fields come from the JSON body or from ?data=<json>.
//
// Start:  java -cp <classes>:<gson.jar> server.StandInServer [port]   (default 8899, runs until killed)
// Tests:  StandInServer server = new StandInServer(0);   binds 127.0.0.1 (0 = any free port)
//         start(), stop()       start() also sets the system property "standin.server" to baseUrl()
//         port(), baseUrl()     "http://127.0.0.1:<port>"
//         lastCode(phone)       the last SMS/voice code made for the phone, or null
//         requests()            every request so far: method, path and its body fields
//         store()               the data: agent(id), agentByPhone(phone), house(id), houses(), messages(agentId),
//                               addMessage(agentId, pushType, redirectId, title, content), subscribes(agentId),
//                               receptions(agentId), calls(), reports(), attests(), appVersion(),
//                               setAppVersion(version, versionCode, updateLog), expireCode(phone); its
//                               entities' public fields may be read and set between requests.
// Seeded agents (password 123456 each): 1 张伟 13800000001 verified (auth 3) cooperating agent
// (isIntegrity 1, agentLevel 1) with commission "2%"; 2 李强 13800000002 unverified (auth 0), no commission;
// 3 王芳 13800000003 verified cooperating agent without commission and without viewings left;
// 4 赵磊 13800000004 authentication rejected (auth 2).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class StandInServer {

    /** One request as the server received it. */
    public static class Request {
        public final String method, path;
        public final JsonObject body;

        Request(String method, String path, JsonObject body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    /** A refusal: answered as the envelope with this code and msg. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** A non-JSON answer (picture, package, page, not found). */
    static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Raw NOT_FOUND = new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final List<Request> requests = new ArrayList<>();
    private final Random random = new Random();
    private int uploads;

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        store = new Store(baseUrl());
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
        server.start();
        System.out.println("[stand-in] agent backend at " + server.baseUrl());
    }

    public void start() {
        http.start();
        System.setProperty("standin.server", baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public String lastCode(String phone) {
        synchronized (store) {
            Store.Code c = store.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    public List<Request> requests() {
        synchronized (store) {
            return new ArrayList<>(requests);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        boolean upload = path.equals("/put_file.php");
        JsonObject body = new JsonObject();
        Raw reply;
        String result;
        try {
            if (!upload) body = fields(ex.getRequestURI().getRawQuery(), in);
            Object data;
            synchronized (store) {
                requests.add(new Request(method, path, body));
                data = route(method, segments(ex.getRequestURI().getRawPath()), body, in);
            }
            reply = data instanceof Raw ? (Raw) data : envelope("200", "成功", data);
            result = data instanceof Raw ? "HTTP " + reply.status : "200";
        } catch (Refusal r) {
            reply = envelope(r.code, r.getMessage(), null);
            result = r.code + " " + r.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope("500", "服务器内部错误", null);
            result = "500 " + e;
        }
        String shown = upload ? "(" + in.length + " bytes)" : body.size() > 0 ? body.toString() : "";
        if (shown.length() > 300) shown = shown.substring(0, 300) + "…";
        System.out.println("[stand-in] " + method + " " + path + " " + shown + " -> " + result);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static Raw envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** The JSON object of the body and of ?data=, merged. */
    private static JsonObject fields(String rawQuery, byte[] in) {
        JsonObject b = new JsonObject();
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) merge(b, text);
        if (rawQuery != null) {
            for (String p : rawQuery.split("&")) {
                if (p.startsWith("data=")) merge(b, decode(p.substring(5)));
            }
        }
        return b;
    }

    private static void merge(JsonObject b, String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) b.add(f.getKey(), f.getValue());
            }
        } catch (JsonParseException e) {
            throw no("400", "请求数据格式错误");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw no("400", "请求地址格式错误");
        }
    }

    /** Path segments after the leading slash, each URL-decoded; a trailing slash adds none. */
    private static String[] segments(String rawPath) {
        String p = rawPath.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        String[] s = p.split("/", -1);
        for (int i = 0; i < s.length; i++) s[i] = decode(s[i]);
        return s;
    }

    private Object route(String m, String[] s, JsonObject b, byte[] in) {
        String first = s[0];
        if (first.equals("put_file.php") && m.equals("POST")) return upload(in);
        if (first.equals("image") && s.length == 2) {
            byte[] bytes = store.images.get(s[1]);
            return bytes == null ? NOT_FOUND : new Raw(200, s[1].endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
        if (first.equals("app") && s.length == 2 && s[1].equals("update")) {
            Store.AppVersion v = store.app;
            return o("version", v.version, "versionCode", v.versionCode, "updateLog", v.updateLog,
                    "path", store.base + "/app/download/" + v.file, "size", store.appPackage.length);
        }
        if (first.equals("app") && s.length == 3 && s[1].equals("download")) {
            return s[2].equals(store.app.file) ? new Raw(200, "application/vnd.android.package-archive", store.appPackage) : NOT_FOUND;
        }
        if (first.equals("web") && s.length == 2 && s[1].endsWith(".html")) return page(s[1].substring(0, s[1].length() - 5));
        if (first.equals("agent") && s.length == 2 && m.equals("POST")) {
            switch (s[1]) {
                case "login": return login(b);
                case "auth_code":
                case "voice_auth_code": return makeCode(text(b, "cellphone"));
                case "set_pwd": return setPassword(b);
                case "verify_auth_code":
                    checkCode(text(b, "cellphone"), text(b, "authcode"));
                    return "true";
                default: return NOT_FOUND;
            }
        }
        if (first.equals("agent") && s.length == 3 && s[1].equals("city") && m.equals("GET")) return city(parseId(s[2]));
        if (first.equals("agent") && s.length >= 3) return agentRoute(m, s, b, agentOf(s[1]));
        return NOT_FOUND;
    }

    private Object agentRoute(String m, String[] s, JsonObject b, Store.Agent a) {
        String what = m + " " + s[2] + (s.length > 3 ? "/" + s[3] : "");
        int n = s.length;
        if (m.equals("GET") && s[2].equals("cell") && n == 6) return cells(parseId(s[3]), s[4], parseId(s[5]));
        if (m.equals("GET") && s[2].equals("intermediary") && n == 5) return companies(parseId(s[3]), s[4]);
        // A company search for an empty name ends in "/" and carries no companyId.
        if (m.equals("GET") && s[2].equals("intermediary") && n == 4 && !b.has("companyId")) return companies(parseId(s[3]), "");
        if (m.equals("GET") && s[2].equals("intermediary") && n == 4) return stores(longOf(b, "companyId", parseId(s[3])), text(b, "storeName"));
        switch (what) {
            case "PUT editphone": return editPhone(a, b);
            case "GET myInfo": return detail(a);
            case "GET reddot": return o("yuyueCount", activeReceptions(a.userId, 0), "unReadMesCount", unread(a));
            case "GET messages": return page(store.messages(a.userId), b, GSON::toJsonTree);
            case "POST devices": return bindDevice(a, b);
            case "GET remain_cnt": return a.remainReserCount;
            case "GET receptions": return receptions(a, b);
            case "GET my_house/list": return myHouses(a, b);
            case "GET owner/subscribes": return page(store.subscribes(a.userId), b, x -> subscribeInfo(a, x));
            case "PUT owner/subscribes": return subscribe(a, b);
            case "POST attest/add": return attest(a, b);
            case "GET house/list": return houseList(a, b);
            case "GET house/collect": if (n == 4) return collected(a, b); break;
            case "PUT house/collect": if (n == 6) return collect(a, parseId(s[4]), parseId(s[5])); break;
            case "POST house/report_sold": return report(a, b);
            case "POST house/pre_condition": return preCondition(b);
            case "POST house": if (n == 3) return publish(a, b); break;
            case "PUT house": if (n == 3) return edit(a, b); break;
            case "POST callRecords/call": if (n == 5) return call(a, parseId(s[4]), b); break;
            case "PUT gold/agent_info": if (n == 5) return goldInfo(a, parseId(s[4]), b); break;
            default:
                if (!s[2].equals("house") || n < 4) break;
                long houseId = parseId(s[3]);
                if (n == 4 && m.equals("DELETE")) return delete(a, houseId);
                String action = n > 4 ? m + " " + s[4] : "";
                if (n == 6 && action.equals("GET info")) return houseInfo(a, houseId, parseId(s[5]));
                if (n == 5 && action.equals("POST follow_up")) return followUp(a, houseId, b);
                if (n == 6 && action.equals("PUT onoff")) return onOff(a, houseId, parseId(s[5]));
        }
        return NOT_FOUND;
    }

    // ---- account ----

    private Object login(JsonObject b) {
        String phone = text(b, "username"), code = text(b, "authcode");
        Store.Agent a = store.agentByPhone(phone);
        if (a == null) throw no("404", "该手机号尚未注册");
        if (!empty(code)) {
            checkCode(phone, code);
        } else if (!a.password.equals(text(b, "password"))) {
            throw no("401", "密码错误");
        }
        a.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        return o("agent", detail(a), "needSetpwd", a.password.isEmpty() ? "1" : "0", "token", a.token);
    }

    private Object makeCode(String phone) {
        requirePhone(phone);
        Store.Code c = new Store.Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expires = System.currentTimeMillis() + 5 * 60_000L;
        store.codes.put(phone, c);
        System.out.println("[SMS] " + phone + " " + c.code);
        return "true";
    }

    /** A code is good once, for five minutes, for the phone it was made for. */
    private void checkCode(String phone, String code) {
        Store.Code c = phone == null ? null : store.codes.get(phone);
        if (empty(code)) throw no("400", "请输入验证码");
        if (c == null || c.used || !c.code.equals(code.trim())) throw no("410", "验证码错误");
        if (c.expires < System.currentTimeMillis()) throw no("410", "验证码已过期，请重新获取");
        c.used = true;
    }

    private static void requirePhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw no("400", "请输入正确的手机号");
    }

    private Object setPassword(JsonObject b) {
        String phone = text(b, "username"), password = text(b, "password");
        long type = longOf(b, "type", 0);
        requirePhone(phone);
        if (type != 1 && type != 2) throw no("400", "操作类型错误");
        if (password == null || password.length() < 6 || password.length() > 20) throw no("400", "密码须为6-20位");
        Store.Agent a = store.agentByPhone(phone);
        if (type == 1 && a != null) throw no("409", "该手机号已注册，请直接登录");
        if (type == 2 && a == null) throw no("404", "该手机号尚未注册");
        checkCode(phone, text(b, "authcode"));
        if (a == null) {
            a = new Store.Agent();
            for (long id : store.agents.keySet()) a.userId = Math.max(a.userId, id);
            a.userId++;
            a.phone = phone;
            a.cityId = store.cities.get(0).cityId;
            a.remainReserCount = 3;
            store.agents.put(a.userId, a);
        }
        a.password = password;
        return "true";
    }

    private Object editPhone(Store.Agent a, JsonObject b) {
        String token = text(b, "token");
        Store.Agent holder = null;
        for (Store.Agent x : store.agents.values()) if (x.token != null && x.token.equals(token)) holder = x;
        if (holder == null) throw no("20151", "登录已过期，请重新登录");
        if (holder != a) throw no("403", "无权修改该账号");
        String phone = text(b, "agentPhone");
        requirePhone(phone);
        Store.Agent other = store.agentByPhone(phone);
        if (other == a) throw no("400", "新手机号与原手机号相同");
        if (other != null) throw no("409", "该手机号已被其他账号使用");
        checkCode(phone, text(b, "authCode"));
        a.phone = phone;
        return "true";
    }

    /** AgentDetail: the agent's fields under the model's keys, without password and session. */
    private JsonObject detail(Store.Agent a) {
        JsonObject o = GSON.toJsonTree(a).getAsJsonObject();
        for (String k : new String[]{"password", "token", "deviceToken", "regionCode", "collected", "remainReserCount"}) o.remove(k);
        o.addProperty("phone400", store.serviceTel);
        return o;
    }

    private Object city(long cityId) {
        if (cityId == 0) return store.cities;
        for (Store.City c : store.cities) if (c.cityId == cityId) return Collections.singletonList(c);
        throw no("404", "城市不存在");
    }

    private Object bindDevice(Store.Agent a, JsonObject b) {
        String token = text(b, "deviceToken");
        if (empty(token)) throw no("400", "设备标识不能为空");
        a.deviceToken = token;
        a.regionCode = (int) longOf(b, "regionCode", 0);
        return "true";
    }

    private int unread(Store.Agent a) {
        int n = 0;
        for (Store.Message m : store.messages(a.userId)) if (m.isRead == 0) n++;
        return n;
    }

    private Object goldInfo(Store.Agent a, long infoType, JsonObject b) {
        if (infoType != 2) throw no("400", "不支持的信息类型");
        String v = text(b, "brokerage");
        boolean amount = v != null && v.matches("[1-9]\\d{0,5}");
        boolean percent = v != null && v.matches("(0|[1-9]\\d?)(\\.\\d)?%") && Double.parseDouble(v.substring(0, v.length() - 1)) > 0;
        if (!amount && !percent) throw no("400", "佣金格式不正确");
        a.brokerage = v;
        return "true";
    }

    private Object attest(Store.Agent a, JsonObject b) {
        if (a.auth == 3) throw no("409", "您已通过认证，无需重复提交");
        if (a.auth == 1) throw no("409", "您的认证正在审核中，请耐心等待");
        String idNo = text(b, "idCardNum"), name = text(b, "truename"), portrait = text(b, "portrait");
        if (idNo == null || !idNo.matches("\\d{17}[\\dxX]")) throw no("400", "请输入正确的身份证号");
        if (empty(name)) throw no("400", "请输入真实姓名");
        if (empty(text(b, "idCard"))) throw no("400", "请上传身份证照片");
        if (empty(text(b, "nameCard"))) throw no("400", "请上传名片照片");
        if (empty(portrait)) throw no("400", "请上传职业头像");
        long cityId = longOf(b, "cityId", 0);
        boolean known = false;
        for (Store.City c : store.cities) known |= c.cityId == cityId;
        if (!known) throw no("400", "请选择所在城市");
        long companyId = longOf(b, "intermediaryId", 0), storeId = longOf(b, "menDianId", 0);
        String companyName = text(b, "intermediaryName"), storeName = text(b, "mendianName");
        Store.Company company = null;
        for (Store.Company c : store.companies) {
            if (companyId > 0 ? c.id == companyId : c.cityId == cityId && c.name.equals(companyName)) company = c;
        }
        if (company == null && companyId > 0) throw no("404", "所选公司不存在");
        if (company == null) {
            if (empty(companyName)) throw no("400", "请选择所属公司");
            company = new Store.Company();
            for (Store.Company c : store.companies) company.id = Math.max(company.id, c.id);
            company.id++;
            company.cityId = cityId;
            company.name = companyName.trim();
            store.companies.add(company);
        }
        Store.Shop shop = null;
        for (Store.Shop x : company.stores) if (storeId > 0 ? x.id == storeId : x.name.equals(storeName)) shop = x;
        if (shop == null && storeId > 0) throw no("404", "所选门店不存在");
        if (shop == null) {
            if (empty(storeName)) throw no("400", "请选择所属门店");
            shop = new Store.Shop();
            shop.id = company.id * 10 + company.stores.size() + 1;
            shop.name = storeName.trim();
            company.stores.add(shop);
        }
        a.name = name.trim();
        a.idCardNum = idNo;
        a.idCard = text(b, "idCard");
        a.nameCard = text(b, "nameCard");
        a.photo = portrait.startsWith("http") ? portrait : store.base + "/image" + portrait;
        a.cityId = cityId;
        a.districtId = (int) longOf(b, "areaId", 0);
        a.sectionId = (int) longOf(b, "sectionId", 0);
        a.intermediaryId = company.id;
        a.intermediaryName = company.name;
        a.storeId = shop.id;
        a.menDianName = shop.name;
        a.storeAddress = shop.address;
        a.auth = 1;
        a.rejectReason = a.rejectOtherReason = "";
        store.attests.add(b.deepCopy());
        return "true";
    }

    private Object companies(long cityId, String keyword) {
        JsonArray list = new JsonArray();
        if (empty(keyword)) return list;
        for (Store.Company c : store.companies) {
            if ((cityId <= 0 || c.cityId == cityId) && c.name.contains(keyword.trim())) {
                list.add(o("intermediaryId", c.id, "intermediaryName", c.name));
            }
        }
        return list;
    }

    private Object stores(long companyId, String storeName) {
        String name = storeName == null ? "" : decode(storeName).trim();
        for (Store.Company c : store.companies) {
            if (c.id != companyId) continue;
            JsonArray list = new JsonArray();
            for (Store.Shop s : c.stores) {
                if (s.name.contains(name)) list.add(o("intermediaryId", s.id, "intermediaryName", s.name, "intermediaryAddress", s.address));
            }
            return list;
        }
        throw no("404", "公司不存在");
    }

    private Raw page(String name) {
        Store.Page p = store.pages.get(name);
        if (p == null) return NOT_FOUND;
        List<String> names = new ArrayList<>(store.pages.keySet());
        Collections.sort(names);
        Store.Page next = store.pages.get(names.get((names.indexOf(name) + 1) % names.size()));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head><body><h1>"
                + p.title + "</h1><p>" + p.text + "</p><p><a href=\"" + next.name + ".html\">" + next.title + "</a></p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object upload(byte[] in) {
        if (in.length == 0) throw no("400", "上传的图片为空");
        String name = "u" + (++uploads) + "-" + Long.toString(System.currentTimeMillis() % 1_000_000, 36) + ".jpg";
        store.images.put(name, in);
        return store.base + "/image/" + name;
    }

    // ---- houses ----

    private Store.Agent agentOf(String id) {
        Store.Agent a = store.agents.get(parseId(id));
        if (a == null) throw no("404", "经纪人不存在");
        return a;
    }

    private Store.House house(long id) {
        Store.House h = store.houses.get(id);
        if (h == null || h.deleted) throw no("404", "房源不存在或已删除");
        return h;
    }

    private Store.House own(Store.Agent a, long id) {
        Store.House h = house(id);
        if (h.agentId != a.userId) throw no("403", "这不是您的房源");
        return h;
    }

    private Store.Cell cell(long id) {
        for (Store.Cell c : store.cells) if (c.id == id) return c;
        return null;
    }

    /** City, district and section names of a community. */
    private String[] region(Store.Cell c) {
        for (Store.City city : store.cities) {
            for (Store.District d : city.districts) {
                for (Store.Section s : d.sections) {
                    if (s.sectionId == c.sectionId) return new String[]{city.cityName, d.districtName, s.sectionName};
                }
            }
        }
        return new String[]{"", "", ""};
    }

    private static boolean listed(Store.House h) {
        return !h.deleted && h.onShelf && h.auditedBefore;
    }

    private int activeReceptions(long agentId, long houseId) {
        int n = 0;
        for (Store.Reception r : store.receptions) {
            if (r.appointStatus != 2 && (houseId > 0 ? r.houseId == houseId : r.agentId == agentId)) n++;
        }
        return n;
    }

    private int subscribeCount(Store.House h) {
        int n = activeReceptions(0, h.houseId);
        for (Store.Subscribe s : store.subscribes) if (s.houseId == h.houseId) n++;
        return n;
    }

    private static String cover(Store.House h) {
        for (Store.Image i : h.images) if (i.isIndexPage) return i.uri;
        return h.images.isEmpty() ? "" : h.images.get(0).uri;
    }

    /** HouseSummary; own adds what the agent's own list shows. */
    private JsonObject summary(Store.House h, Store.Agent viewer, boolean own) {
        Store.Cell c = cell(h.cellId);
        String[] r = region(c);
        JsonObject o = o("houseId", h.houseId, "type", h.agentId == viewer.userId ? 3 : 1, "cellId", c.id, "cellName", c.cellName,
                "cityId", c.cityId, "cityName", r[0], "sectionId", c.districtId, "sectionName", r[1], "blockId", c.sectionId, "blockName", r[2],
                "image", cover(h), "price", h.price, "area", h.area, "bedRoomCnt", h.shi, "livingRoomCnt", h.ting, "toiletCnt", h.wei,
                "tags", h.tags, "subscribeCnt", subscribeCount(h), "callCnt", h.callCount,
                "trueHouseStatus", listed(h) ? 1 : 0, "autoPass", h.autoPass, "version", h.version, "lastFollowUpTime", h.lastFollowUpTime);
        if (own) {
            String tips = listed(h) ? "请在" + new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(h.followDeadline)) + "前跟进房源"
                    : !h.auditedBefore && h.auditType == 1 ? "房源审核中" : "";
            put(o, "buildingNum", h.buildingNum, "roomNum", h.roomNum, "floor", h.onFloor, "totalFloor", h.totalFloor,
                    "auditedBefore", h.auditedBefore, "auditType", h.auditType, "auditRejectReason", h.auditRejectReason,
                    "saleStatus", h.onShelf ? 3 : 4, "serverTel", store.serviceTel, "tips", tips);
        }
        return o;
    }

    private Object houseList(Store.Agent a, JsonObject b) {
        long cityId = longOf(b, "cityId", 0), property = longOf(b, "property", 0), district = longOf(b, "districtId", 0),
                section = longOf(b, "sectionId", 0), rooms = longOf(b, "houseModel", 0);
        double beginPrice = doubleOf(b, "beginPrice", 0), endPrice = doubleOf(b, "endPrice", 0),
                beginArea = doubleOf(b, "beginArea", 0), endArea = doubleOf(b, "endArea", 0);
        String keyword = text(b, "keyWord");
        List<Store.House> found = new ArrayList<>();
        for (Store.House h : store.houses.values()) {
            Store.Cell c = cell(h.cellId);
            if (!listed(h) || cityId > 0 && c.cityId != cityId || property > 0 && h.property != property) continue;
            if (district > 0 && c.districtId != district || section > 0 && c.sectionId != section) continue;
            if (beginPrice > 0 && h.price < beginPrice || endPrice > 0 && h.price > endPrice) continue;
            if (beginArea > 0 && h.area < beginArea || endArea > 0 && h.area > endArea) continue;
            if (rooms > 0 && (rooms >= 6 ? h.shi < 6 : h.shi != rooms)) continue;
            if (!empty(keyword) && !c.cellName.contains(keyword.trim()) && !c.cellAddress.contains(keyword.trim())) continue;
            found.add(h);
        }
        Comparator<Store.House> order = Comparator.comparingInt((Store.House h) -> -(subscribeCount(h) + h.callCount))
                .thenComparingLong(h -> h.houseId);
        switch ((int) longOf(b, "orderCondition", 1)) {
            case 2: order = Comparator.comparingLong((Store.House h) -> -h.onSaleTime); break;
            case 3:
                double lat = doubleOf(b, "lat", Double.NaN), lng = doubleOf(b, "lng", Double.NaN);
                if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                    order = Comparator.comparingDouble(h -> Math.hypot(cell(h.cellId).lat - lat, cell(h.cellId).lng - lng));
                }
                break;
            case 4: order = Comparator.comparingDouble((Store.House h) -> -h.area); break;
            case 5: order = Comparator.comparingDouble((Store.House h) -> h.area); break;
            default: break;
        }
        found.sort(order);
        JsonObject data = new JsonObject();
        data.add("houseList", page(found, b, h -> summary(h, a, false)));
        return data.toString();
    }

    private Object houseInfo(Store.Agent a, long houseId, long v) {
        Store.House h = house(houseId);
        boolean own = h.agentId == a.userId;
        if (v == 0 && !own) throw no("403", "这不是您的房源");
        if (v != 0 && !own && !listed(h)) throw no("404", "该房源已下架");
        if (v != 0) h.totalViews++;
        Store.Cell c = cell(h.cellId);
        String[] r = region(c);
        JsonObject o = o("houseId", h.houseId, "cellId", c.id, "cellName", c.cellName, "ownerId", h.ownerId,
                "houseImages", h.images, "district", r[1], "section", r[2], "shi", h.shi, "ting", h.ting, "wei", h.wei,
                "area", h.area, "totalPrice", h.price, "onFloor", h.onFloor, "totalFloor", h.totalFloor, "face", h.face,
                "isCollected", a.collected.contains(h.houseId) ? 1 : 0, "unitPrice", new BigDecimal(h.price / h.area).setScale(4, RoundingMode.HALF_UP),
                "tags", h.tags, "subscribeCount", subscribeCount(h), "callCount", h.callCount, "ownerDescribe", h.ownerDescribe,
                "buildYearTime", yearStart(h.buildYear), "propertyRightYear", h.propertyRightYear, "fangxing", h.fangxing,
                "address", c.cellAddress + (v == 0 ? h.buildingNum + "号" + h.roomNum + "室" : ""), "lng", String.valueOf(c.lng),
                "lat", String.valueOf(c.lat), "totalViews", h.totalViews, "onlyHouse", h.onlyHouse, "haveLoan", h.haveLoan,
                "south", h.south, "houseFiveYears", h.houseFiveYears, "onSaleTime", h.onSaleTime, "priceChangeHistory", h.priceHistory,
                "version", h.version);
        if (v == 0) {
            JsonArray customers = new JsonArray();
            for (Store.Reception rc : store.receptions) {
                if (rc.houseId != h.houseId || rc.appointStatus == 2) continue;
                Store.Person p = person(store.customers, rc.custId);
                customers.add(o("customerId", p.userId, "customerName", p.name, "customerNum", p.phone,
                        "appointTimeStart", rc.appointTimeStart, "appointTimeEnd", rc.appointTimeEnd));
            }
            int shelf = h.onShelf ? 2 : 3;
            put(o, "loudong", h.buildingNum, "fanghao", h.roomNum, "houseStatus", shelf, "houseState", shelf, "auditType", h.auditType,
                    "auditedBefore", h.auditedBefore, "houseFollowDeadLine", h.followDeadline, "consultingCnt", h.callCount,
                    "appointCnt", customers.size(), "houseCustomerList", customers, "houseFollowRecordList", h.follows);
        }
        return o;
    }

    private static long yearStart(int year) {
        if (year <= 0) return -1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c.getTimeInMillis();
    }

    private Object collect(Store.Agent a, long houseId, long act) {
        Store.House h = house(houseId);
        if (act == 0) {
            if (!listed(h)) throw no("403", "该房源已下架，不能关注");
            a.collected.remove(houseId);
            a.collected.add(houseId);
        } else if (act == 1) {
            a.collected.remove(houseId);
        } else {
            throw no("400", "操作类型错误");
        }
        return "true";
    }

    private Object collected(Store.Agent a, JsonObject b) {
        List<Store.House> list = new ArrayList<>();
        for (long id : a.collected) {
            Store.House h = store.houses.get(id);
            if (!h.deleted) list.add(0, h);
        }
        return page(list, b, h -> summary(h, a, false));
    }

    private Object report(Store.Agent a, JsonObject b) {
        Store.House h = house(longOf(b, "houseId", 0));
        int reason = (int) longOf(b, "reportReason", -1);
        String remark = text(b, "remark");
        if (reason < 0) throw no("400", "请选择举报原因");
        if (reason == 8 && empty(remark)) throw no("400", "请填写举报原因");
        for (Store.Report r : store.reports) {
            if (r.agentId == a.userId && r.houseId == h.houseId) throw no("409", "您已举报过该房源");
        }
        Store.Report r = new Store.Report();
        r.agentId = a.userId;
        r.houseId = h.houseId;
        r.reportReason = reason;
        r.remark = remark == null ? "" : remark;
        r.time = System.currentTimeMillis();
        store.reports.add(r);
        return "true";
    }

    private Object myHouses(Store.Agent a, JsonObject b) {
        long cityId = longOf(b, "cityId", 0);
        List<Store.House> list = new ArrayList<>();
        for (Store.House h : store.houses.values()) {
            if (h.agentId == a.userId && !h.deleted && (cityId <= 0 || cell(h.cellId).cityId == cityId)) list.add(0, h);
        }
        return page(list, b, h -> summary(h, a, true));
    }

    private Object delete(Store.Agent a, long houseId) {
        own(a, houseId).deleted = true;
        return "true";
    }

    private static void checkVersion(Store.House h, JsonObject b) {
        if (b.has("version") && longOf(b, "version", -1) != h.version) throw no("409", "房源信息已更新，请刷新后重试");
    }

    private Object edit(Store.Agent a, JsonObject b) {
        Store.House h = own(a, longOf(b, "houseId", 0));
        checkVersion(h, b);
        if (b.has("area")) {
            double area = doubleOf(b, "area", 0);
            if (area <= 0 || area >= 10000) throw no("400", "请输入正确的面积");
            h.area = area;
        }
        if (!empty(text(b, "heading"))) h.face = text(b, "heading");
        if (b.has("houseFiveYears")) h.houseFiveYears = (int) longOf(b, "houseFiveYears", 0);
        if (b.has("isSouth")) h.south = boolOf(b, "isSouth");
        if (b.has("isHaveLoan")) h.haveLoan = boolOf(b, "isHaveLoan");
        if (b.has("isOnlyHouse")) h.onlyHouse = boolOf(b, "isOnlyHouse");
        if (b.has("houseDescribe")) h.ownerDescribe = text(b, "houseDescribe");
        h.version++;
        h.auditType = 1;
        return "true";
    }

    private Object followUp(Store.Agent a, long houseId, JsonObject b) {
        Store.House h = own(a, houseId);
        if (!listed(h)) throw no("403", "已上架房源才需进行跟进");
        String content = text(b, "content");
        if (empty(content)) throw no("400", "请填写跟进内容");
        if (content.length() > 200) throw no("400", "跟进内容不能超过200字");
        checkVersion(h, b);
        long now = System.currentTimeMillis();
        if (b.has("price")) {
            double price = doubleOf(b, "price", 0);
            if (price <= 0) throw no("400", "请输入正确的价格");
            if (Math.abs(price - h.price) >= 0.0001) {
                Store.PriceChange p = new Store.PriceChange();
                p.changeTime = now;
                p.price = num(price);
                p.beforePrice = num(h.price);
                Store.fillChange(p);
                h.priceHistory.add(0, p);
                h.price = price;
                h.version++;
            }
        }
        Store.Follow f = new Store.Follow();
        f.follow = content.trim();
        f.price = h.price;
        f.updateTime = h.lastFollowUpTime = now;
        h.follows.add(0, f);
        h.followDeadline = now + 7 * Store.DAY;
        return "true";
    }

    /** True when another house at that address is listed or awaiting its first audit. */
    private boolean taken(long cellId, String building, String room) {
        for (Store.House h : store.houses.values()) {
            if (!h.deleted && h.cellId == cellId && h.buildingNum.equals(building.trim()) && h.roomNum.equals(room.trim())
                    && (h.onShelf || !h.auditedBefore && h.auditType != 3)) return true;
        }
        return false;
    }

    private Store.Cell cellOf(JsonObject b) {
        long cellId = longOf(b, "cellId", 0);
        String name = text(b, "cellName");
        if (cellId <= 0 && empty(name) || empty(text(b, "buildingNum")) || empty(text(b, "roomNum"))) {
            throw no("400", "请填写小区、楼栋号和房号");
        }
        for (Store.Cell c : store.cells) if (cellId > 0 ? c.id == cellId : c.cellName.equals(name.trim())) return c;
        throw no("404", "小区不存在");
    }

    private Object preCondition(JsonObject b) {
        Store.Cell c = cellOf(b);
        if (taken(c.id, text(b, "buildingNum"), text(b, "roomNum"))) throw no("409", "该房源已在平台发布，不能重复发布");
        return "true";
    }

    private Object publish(Store.Agent a, JsonObject b) {
        if (a.auth != 3) throw no("403", "认证通过后才能发布房源");
        if (empty(a.brokerage)) throw no("403", "发布房源前请先设置佣金");
        Store.Cell c = cellOf(b);
        String building = text(b, "buildingNum").trim(), room = text(b, "roomNum").trim();
        if (taken(c.id, building, room)) throw no("409", "该房源已在平台发布，不能重复发布");
        String linkman = text(b, "linkman"), phone = text(b, "linkmanPhone");
        if (empty(linkman)) throw no("400", "请填写业主姓名");
        requirePhone(phone);
        Store.House h = new Store.House();
        h.shi = (int) longOf(b, "shiCount", 0);
        h.ting = (int) longOf(b, "tingCount", 0);
        h.wei = (int) longOf(b, "weiCount", 0);
        h.area = doubleOf(b, "area", 0);
        h.price = doubleOf(b, "price", 0);
        h.onFloor = (int) longOf(b, "floor", 0);
        h.totalFloor = (int) longOf(b, "totalFloor", 0);
        if (h.shi <= 0) throw no("400", "请填写户型");
        if (h.area <= 0 || h.area >= 10000) throw no("400", "请输入正确的面积");
        if (h.price <= 0) throw no("400", "请输入正确的价格");
        if (h.totalFloor <= 0 || h.onFloor == 0 || h.onFloor > h.totalFloor) throw no("400", "请输入正确的楼层");
        Store.Person owner = null;
        for (Store.Person p : store.owners) if (p.phone.equals(phone)) owner = p;
        if (owner == null) {
            owner = new Store.Person();
            for (Store.Person p : store.owners) owner.userId = Math.max(owner.userId, p.userId);
            owner.userId++;
            owner.name = linkman.trim();
            owner.phone = phone;
            store.owners.add(owner);
        }
        for (long id : store.houses.keySet()) h.houseId = Math.max(h.houseId, id);
        h.houseId++;
        h.agentId = a.userId;
        h.ownerId = owner.userId;
        h.cellId = c.id;
        h.buildingNum = building;
        h.roomNum = room;
        h.property = 2;
        h.linkman = linkman.trim();
        h.linkmanPhone = phone;
        if (!empty(text(b, "heading"))) h.face = text(b, "heading");
        h.houseFiveYears = (int) Math.max(0, longOf(b, "houseFiveYears", 0));
        h.south = boolOf(b, "isSouth");
        h.haveLoan = boolOf(b, "isHaveLoan");
        h.onlyHouse = boolOf(b, "isOnlyHouse");
        h.ownerDescribe = text(b, "houseDescribe") == null ? "" : text(b, "houseDescribe");
        h.images = images(b, "housePic");
        h.proxyPics = images(b, "proxyPicUrl");
        h.onShelf = false;
        h.auditedBefore = false;
        h.auditType = 1;
        h.onSaleTime = System.currentTimeMillis();
        h.followDeadline = h.onSaleTime + 7 * Store.DAY;
        store.houses.put(h.houseId, h);
        return o("serverTel", store.serviceTel);
    }

    private static List<Store.Image> images(JsonObject b, String key) {
        List<Store.Image> list = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                Store.Image im = GSON.fromJson(i, Store.Image.class);
                if (im != null && !empty(im.uri)) list.add(im);
            }
        }
        return list;
    }

    /** action 1 takes the house down, 0 puts it up. */
    private Object onOff(Store.Agent a, long houseId, long action) {
        Store.House h = own(a, houseId);
        if (!h.auditedBefore) throw no("403", "待审核房源不能上下架");
        if (action == 1) {
            if (!h.onShelf) throw no("409", "该房源已下架");
            h.onShelf = false;
        } else if (action == 0) {
            if (h.onShelf) throw no("409", "该房源已上架");
            h.onShelf = true;
            h.followDeadline = System.currentTimeMillis() + 7 * Store.DAY;
        } else {
            throw no("400", "操作类型错误");
        }
        return "true";
    }

    // ---- calls and viewings ----

    private static Store.Person person(List<Store.Person> list, long id) {
        for (Store.Person p : list) if (p.userId == id) return p;
        return null;
    }

    private static JsonObject personJson(Store.Person p) {
        return GSON.toJsonTree(p).getAsJsonObject();
    }

    private Object call(Store.Agent a, long targetId, JsonObject b) {
        if (person(store.owners, targetId) == null && person(store.customers, targetId) == null) throw no("404", "通话对象不存在");
        long houseId = longOf(b, "idRequest", 0);
        if (houseId > 0) house(houseId).callCount++;
        Store.Call c = new Store.Call();
        c.agentId = a.userId;
        c.targetId = targetId;
        c.houseId = houseId;
        c.time = System.currentTimeMillis();
        store.calls.add(c);
        return "true";
    }

    private JsonObject subscribeInfo(Store.Agent a, Store.Subscribe s) {
        JsonObject house = summary(store.houses.get(s.houseId), a, false);
        if (s.subscribeState == 2) put(house, "buildingNum", store.houses.get(s.houseId).buildingNum, "roomNum", store.houses.get(s.houseId).roomNum);
        return o("subscribeId", s.subscribeId, "subscribeState", s.subscribeState, "subscribeTime", s.subscribeTime, "withCust", s.withCust,
                "rejectReason", s.rejectReason, "owner", personJson(person(store.owners, s.ownerId)),
                "house", house, "ownerComment", s.ownerComment);
    }

    private Object subscribe(Store.Agent a, JsonObject b) {
        Store.House h = house(longOf(b, "houseId", 0));
        long time = longOf(b, "time", 0);
        if (!listed(h)) throw no("403", "该房源已下架");
        if (h.agentId == a.userId) throw no("403", "不能预约自己的房源");
        if (longOf(b, "ownerId", 0) != h.ownerId) throw no("400", "业主信息不符");
        if (time < System.currentTimeMillis()) throw no("400", "请选择有效的预约时间");
        if (a.remainReserCount <= 0) throw no("429", "您的约看次数已用完");
        for (Store.Subscribe s : store.subscribes) {
            if (s.agentId == a.userId && s.houseId == h.houseId && s.subscribeState == 1) throw no("409", "您已预约该房源，请等待业主确认");
        }
        Store.Subscribe s = new Store.Subscribe();
        for (Store.Subscribe x : store.subscribes) s.subscribeId = Math.max(s.subscribeId, x.subscribeId);
        s.subscribeId++;
        s.agentId = a.userId;
        s.houseId = h.houseId;
        s.ownerId = h.ownerId;
        s.subscribeTime = time;
        s.withCust = boolOf(b, "withCust") ? 1 : 0;
        s.custId = longOf(b, "custId", 0);
        s.custSubscribeId = longOf(b, "custSubscribeId", 0);
        s.createTime = System.currentTimeMillis();
        store.subscribes.add(s);
        a.remainReserCount--;
        return o("remainReserCount", a.remainReserCount, "owner", personJson(person(store.owners, h.ownerId)), "authStatus", a.auth);
    }

    private Object receptions(Store.Agent a, JsonObject b) {
        return page(store.receptions(a.userId), b, r -> o("house", summary(store.houses.get(r.houseId), a, false),
                "customer", personJson(person(store.customers, r.custId)), "receptionCustomer", r));
    }

    private Object cells(long cityId, String keyword, long type) {
        List<Store.Cell> found = new ArrayList<>();
        for (Store.Cell c : store.cells) {
            if ((cityId <= 0 || c.cityId == cityId) && (keyword.isEmpty() || c.cellName.contains(keyword) || c.cellAddress.contains(keyword))) {
                found.add(c);
            }
        }
        JsonObject paging = o("pageNo", Math.max(1, type), "pageSize", 20);
        return page(found, paging, c -> {
            int count = 0;
            for (Store.House h : store.houses.values()) if (h.cellId == c.id && listed(h)) count++;
            return o("id", c.id, "cellName", c.cellName, "cellAddress", c.cellAddress, "averagePrice", c.averagePrice, "garrisonCount", count);
        });
    }

    // ---- helpers ----

    private static Refusal no(String code, String msg) {
        return new Refusal(code, msg);
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw no("400", "参数错误：" + s);
        }
    }

    /** One page by the body's pageNo (from 1) and pageSize (default 20). */
    private static <T> JsonArray page(List<T> all, JsonObject b, Function<T, JsonElement> f) {
        long no = Math.max(1, longOf(b, "pageNo", 1)), size = Math.min(100, Math.max(1, longOf(b, "pageSize", 20)));
        JsonArray list = new JsonArray();
        for (long i = (no - 1) * size; i < all.size() && i < no * size; i++) list.add(f.apply(all.get((int) i)));
        return list;
    }

    private static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String text(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long longOf(JsonObject b, String key, long def) {
        double d = doubleOf(b, key, Double.NaN);
        return Double.isNaN(d) ? def : (long) d;
    }

    private static double doubleOf(JsonObject b, String key, double def) {
        String v = text(b, key);
        try {
            return empty(v) ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean boolOf(JsonObject b, String key) {
        String v = text(b, key);
        return "true".equals(v) || "1".equals(v);
    }

    /** A number without trailing zeros, e.g. 1280.0 → "1280", 3.50 → "3.5". */
    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
