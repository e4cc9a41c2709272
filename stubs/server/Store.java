// Stand-in for the agent backend: the in-memory data of the stand-in server, seeded from the class-path
// resource /server/seed.json (see its "_about" for the time notation and the generated houses).
// Tests read and change it through the methods below and the entities' public fields; the server
// holds the store's lock while it answers a request.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Store {
    public static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    public static class Person { public long userId; public String name; public int gender; public String phone; }
    public static class Section { public long sectionId; public String sectionName; }
    public static class District { public long districtId; public String districtName; public List<Section> sections = new ArrayList<>(); }
    public static class City { public long cityId; public String cityName; public List<District> districts = new ArrayList<>(); }
    public static class Cell { public long id, cityId, districtId, sectionId; public String cellName, cellAddress; public double averagePrice, lat, lng; }
    public static class Shop { public long id; public String name, address = ""; }
    public static class Company { public long id, cityId; public String name; public List<Shop> stores = new ArrayList<>(); }
    public static class Image { public String uri, descripe = ""; public boolean isIndexPage; public int imageType; }
    public static class PriceChange { public long changeTime; public String price, beforePrice, durPrice; public int upOrDown; }
    public static class Follow { public String follow; public double price; public long updateTime; }
    public static class Comment { public long id, createTime; public int star; public String comment; public List<String> tags = new ArrayList<>(); }
    public static class Page { public String name, title, text; }
    public static class AppVersion { public String version, updateLog, file; public int versionCode; }
    public static class Code { public String code; public long expires; public boolean used; }
    /** A call the platform was asked to put through (POST callRecords/call). */
    public static class Call { public long agentId, targetId, houseId, time; }
    /** A report of a house (POST house/report_sold). */
    public static class Report { public long agentId, houseId, time; public int reportReason; public String remark; }

    public static class Agent {
        public long userId, cityId, intermediaryId, storeId;
        public String phone, password, name = "", photo = "", brokerage = "", idCardNum = "", idCard = "", nameCard = "",
                intermediaryName = "", menDianName = "", storeAddress = "", rejectReason = "", rejectOtherReason = "";
        public int auth, agentLevel, isIntegrity, districtId, sectionId, remainReserCount;
        /** Session token of the last login; device bound through POST devices. */
        public String token, deviceToken;
        public int regionCode;
        /** Collected house ids, oldest first. */
        public Set<Long> collected = new LinkedHashSet<>();
    }

    public static class House {
        /** agentId 0: listed by its owner; property 1 = owner online, 2 = phone listing. */
        public long houseId, agentId, ownerId, cellId;
        public String buildingNum = "", roomNum = "", face = "南", fangxing = "普通住宅", ownerDescribe = "", auditRejectReason = "", linkman, linkmanPhone;
        public int property = 1, shi, ting, wei, onFloor, totalFloor, houseFiveYears, propertyRightYear = 70, buildYear, callCount, totalViews, pics = 3;
        /** autoPass 1: the owner takes bookings without answering them. */
        public int autoPass;
        /** auditType: 1 = (changes) under audit, 2 = none, 3 = rejected; auditedBefore: passed its first audit. */
        public int auditType = 2, version = 1;
        public double area, price;
        public boolean onShelf = true, auditedBefore = true, deleted, south = true, onlyHouse, haveLoan;
        public long onSaleTime, followDeadline, lastFollowUpTime;
        public List<String> tags = new ArrayList<>();
        public List<Image> images = new ArrayList<>(), proxyPics = new ArrayList<>();
        public List<PriceChange> priceHistory = new ArrayList<>();
        /** Newest first. */
        public List<Follow> follows = new ArrayList<>();
    }

    /** An agent's request to view an owner's house; subscribeState 1 = pending, 2 = agreed, 3 = refused. */
    public static class Subscribe {
        public long subscribeId, agentId, houseId, ownerId, custId, custSubscribeId, subscribeTime, createTime;
        public int subscribeState = 1, withCust;
        public String rejectReason = "";
        public Comment ownerComment;
    }

    /** A customer's booking of an agent's house; its fields are the JSON keys of Appointment. appointStatus 2 = cancelled. */
    public static class Reception {
        public long id, houseId, agentId, custId, lastActionTime, createTime, updateTime, appointTimeStart, appointTimeEnd;
        public int receptionType = 1, appointStatus = 1, appointTimeType = 1;
        public String brokerage = "";
    }

    /** Its fields are the JSON keys of PushMessage. */
    public static class Message {
        public long id, userId, pushId, redirectId, createTime, updateTime;
        public int pushType, isRead, isDeleted;
        public String title = "", content = "";
    }

    static class Generate { long cityId; int count; long firstId; }
    static class Template { List<String> faces, fangxing, tags, rooms, descs; }
    static class Seed {
        String serviceTel; AppVersion app; List<Page> pages; List<City> cities; List<Cell> cells; List<Company> companies;
        List<Agent> agents; List<Person> owners, customers; List<House> houses; List<Generate> generate; Template template;
        List<Subscribe> subscribes; List<Reception> receptions; List<Message> messages;
    }

    private static final int[] COLORS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0xA1887F};

    final String base;
    final long now = System.currentTimeMillis(), midnight;
    String serviceTel;
    AppVersion app;
    byte[] appPackage;
    final Map<String, Page> pages = new HashMap<>();
    final List<City> cities;
    final List<Cell> cells;
    final List<Company> companies;
    final List<Person> owners, customers;
    final Map<Long, Agent> agents = new LinkedHashMap<>();
    final Map<Long, House> houses = new LinkedHashMap<>();
    final List<Subscribe> subscribes;
    final List<Reception> receptions;
    final List<Message> messages;
    final List<Call> calls = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<JsonObject> attests = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();

    Store(String base) throws IOException {
        this.base = base;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        midnight = c.getTimeInMillis();
        Seed s;
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(in, Seed.class);
        }
        serviceTel = s.serviceTel;
        for (Page p : s.pages) pages.put(p.name, p);
        cities = s.cities;
        cells = s.cells;
        companies = s.companies;
        owners = s.owners;
        customers = s.customers;
        for (Agent a : s.agents) {
            a.photo = a.photo.isEmpty() ? "" : picture(a.photo, (int) a.userId);
            a.idCard = a.idCard.isEmpty() ? "" : picture(a.idCard, 2);
            a.nameCard = a.nameCard.isEmpty() ? "" : picture(a.nameCard, 5);
            agents.put(a.userId, a);
        }
        for (House h : s.houses) addHouse(h, s.template);
        for (Generate g : s.generate) generate(g, s.template);
        subscribes = s.subscribes;
        for (Subscribe b : subscribes) {
            b.ownerId = houses.get(b.houseId).ownerId;
            b.subscribeTime = t(b.subscribeTime);
            b.createTime = t(b.createTime);
            if (b.ownerComment != null) b.ownerComment.createTime = t(b.ownerComment.createTime);
        }
        receptions = s.receptions;
        for (Reception r : receptions) {
            r.agentId = houses.get(r.houseId).agentId;
            r.createTime = t(r.createTime);
            r.updateTime = r.lastActionTime = r.createTime;
            r.appointTimeStart = t(r.appointTimeStart);
            r.appointTimeEnd = t(r.appointTimeEnd);
        }
        messages = s.messages;
        for (Message m : messages) {
            m.createTime = m.updateTime = t(m.createTime);
            m.pushId = m.id;
        }
        setAppVersion(s.app.version, s.app.versionCode, s.app.updateLog);
    }

    // ---- for tests ----

    public synchronized Agent agent(long userId) { return agents.get(userId); }

    public synchronized Agent agentByPhone(String phone) {
        for (Agent a : agents.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    public synchronized House house(long houseId) { return houses.get(houseId); }

    public synchronized List<House> houses() { return new ArrayList<>(houses.values()); }

    /** The agent's messages, newest first. */
    public synchronized List<Message> messages(long agentId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) if (m.userId == agentId && m.isDeleted == 0) list.add(m);
        list.sort(Comparator.comparingLong((Message m) -> m.createTime).reversed());
        return list;
    }

    /** Adds an unread message, created now. */
    public synchronized Message addMessage(long agentId, int pushType, long redirectId, String title, String content) {
        Message m = new Message();
        for (Message o : messages) m.id = Math.max(m.id, o.id);
        m.id++;
        m.pushId = m.id;
        m.userId = agentId;
        m.pushType = pushType;
        m.redirectId = redirectId;
        m.title = title;
        m.content = content;
        m.createTime = m.updateTime = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    /** The agent's viewing requests to owners, newest first. */
    public synchronized List<Subscribe> subscribes(long agentId) {
        List<Subscribe> list = new ArrayList<>();
        for (Subscribe b : subscribes) if (b.agentId == agentId) list.add(b);
        list.sort(Comparator.comparingLong((Subscribe b) -> b.createTime).reversed());
        return list;
    }

    /** Customers' bookings of the agent's houses, newest first. */
    public synchronized List<Reception> receptions(long agentId) {
        List<Reception> list = new ArrayList<>();
        for (Reception r : receptions) if (r.agentId == agentId) list.add(r);
        list.sort(Comparator.comparingLong((Reception r) -> r.createTime).reversed());
        return list;
    }

    public synchronized List<Call> calls() { return new ArrayList<>(calls); }

    public synchronized List<Report> reports() { return new ArrayList<>(reports); }

    /** Bodies of the identity-authentication applications received (POST attest/add). */
    public synchronized List<JsonObject> attests() { return new ArrayList<>(attests); }

    public synchronized AppVersion appVersion() { return app; }

    /** Sets the newest version that GET /app/update announces; its package is made anew. */
    public synchronized void setAppVersion(String version, int versionCode, String updateLog) {
        // The package built here is a zip holding only version.txt, with the version, code and
        // update log. A real Android APK also carries the app's manifest and compiled code.
        app = new AppVersion();
        app.version = version;
        app.versionCode = versionCode;
        app.updateLog = updateLog;
        app.file = "agent-" + version + ".apk";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((version + " (" + versionCode + ")\n" + updateLog + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        appPackage = bytes.toByteArray();
    }

    /** Lets the phone's last code run out, as if its five minutes had passed. */
    public synchronized void expireCode(String phone) {
        Code c = codes.get(phone);
        if (c != null) c.expires = 0;
    }

    // ---- seeding ----

    /** Seed time: negative = hours ago; D*100+H = day D from today at H o'clock; 0 stays 0. */
    long t(long v) {
        return v < 0 ? now + v * HOUR : v >= 100 ? midnight + v / 100 * DAY + v % 100 * HOUR : v;
    }

    void addHouse(House h, Template tp) {
        h.onSaleTime = t(h.onSaleTime);
        h.followDeadline = h.followDeadline != 0 ? t(h.followDeadline) : h.onSaleTime + 7 * DAY;
        for (PriceChange p : h.priceHistory) {
            p.changeTime = t(p.changeTime);
            fillChange(p);
        }
        for (Follow f : h.follows) f.updateTime = t(f.updateTime);
        if (!h.follows.isEmpty()) h.lastFollowUpTime = h.follows.get(0).updateTime;
        for (int n = 0; n < h.pics; n++) {
            Image im = new Image();
            im.uri = picture("h" + h.houseId + "-" + (n + 1) + ".png", (int) h.houseId + n);
            im.descripe = tp.rooms.get(n % tp.rooms.size());
            im.isIndexPage = n == 0;
            im.imageType = n % tp.rooms.size() + 1;
            h.images.add(im);
        }
        houses.put(h.houseId, h);
    }

    static void fillChange(PriceChange p) {
        double d = Double.parseDouble(p.price) - Double.parseDouble(p.beforePrice);
        p.durPrice = StandInServer.num(Math.abs(d));
        p.upOrDown = d > 0 ? 1 : 2;
    }

    /** Owner-listed houses of one city, made from the template: cells of the city and owners in turn. */
    void generate(Generate g, Template tp) {
        List<Cell> inCity = new ArrayList<>();
        for (Cell c : cells) if (c.cityId == g.cityId) inCity.add(c);
        for (int i = 0; i < g.count; i++) {
            Cell c = inCity.get(i % inCity.size());
            House h = new House();
            h.houseId = g.firstId + i;
            h.cellId = c.id;
            h.ownerId = owners.get(i % owners.size()).userId;
            h.property = i % 4 == 3 ? 2 : 1;
            h.shi = 1 + i * 7 % 6;
            h.ting = 1 + i % 2;
            h.wei = h.shi > 2 ? 2 : 1;
            h.area = 30 + (h.shi - 1) * 25 + i * 13 % 20;
            h.price = Math.round(h.area * c.averagePrice * (0.9 + i % 5 * 0.05));
            h.totalFloor = 6 + i * 3 % 24;
            h.onFloor = 1 + i * 5 % h.totalFloor;
            h.buildingNum = String.valueOf(20 + i % 10);
            h.roomNum = String.valueOf(h.onFloor * 100 + 1 + i % 4);
            h.face = tp.faces.get(i % tp.faces.size());
            h.south = h.face.contains("南");
            h.fangxing = tp.fangxing.get(i % tp.fangxing.size());
            h.tags.add(tp.tags.get(i % tp.tags.size()));
            if (i % 3 == 0) h.tags.add(tp.tags.get((i + 2) % tp.tags.size()));
            h.houseFiveYears = i % 2;
            h.onlyHouse = i % 3 == 0;
            h.haveLoan = i % 4 == 1;
            h.buildYear = 1995 + i * 3 % 25;
            h.ownerDescribe = tp.descs.get(i % tp.descs.size());
            h.callCount = i % 9;
            h.totalViews = 10 + i * 3;
            h.onSaleTime = -(i * 29L + 5);
            if (i % 3 == 0) {
                PriceChange p = new PriceChange();
                p.changeTime = -(i + 1) * 2L;
                p.price = StandInServer.num(h.price);
                p.beforePrice = StandInServer.num(h.price + 20);
                h.priceHistory.add(p);
            }
            addHouse(h, tp);
        }
    }

    /** Registers a small generated PNG under /image/name and answers its URL. */
    String picture(String name, int color) {
        images.put(name, png(160, 120, COLORS[Math.floorMod(color, COLORS.length)]));
        return base + "/image/" + name;
    }

    /** A solid-colour PNG whose lower half is darker. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    int c = y < h / 2 ? rgb : (rgb >> 1) & 0x7F7F7F;
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(head);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", head.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
