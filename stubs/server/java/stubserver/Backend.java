// Backend stand-in: the in-memory state of the app's server (users, SMS codes, coins, red packets, ...).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;

/** State and rules; calls and tests use the same public methods. Callers lock on the instance. */
public class Backend {

    public static class User {
        public long id;
        public String phone, password, inviteCode;       // password: lower-case hex MD5
        public String nickname = "", head = "", birth = "", city = "", cardId = "", intro = "",
                carNum = "", drivingCard = "", drivingLicense = "";
        public int gender = 1;                            // 0 女, 1 男
        public Long master;                               // inviter's id
        public LocalDate registered;
    }

    public static class Entry {
        public long userId;
        public int cash;                                  // > 0 credit, < 0 debit
        public String describe;
        public LocalDateTime time;
    }

    public static class Message {
        public long id, userId;
        public String subject, text;
        public LocalDateTime time;
        public int status;                                // 0 unread, 1 read
    }

    public static class RedPacket {
        public long id, senderId;
        public int shares, perShare;
        public List<String> phones = new ArrayList<>();   // empty: open to everyone
        public Map<Long, Integer> grabs = new LinkedHashMap<>();
        public LocalDateTime time;
        public int left() { return shares - grabs.size(); }
    }

    public static class Exchange {
        public long id, userId;
        public String phone, carrier, flow;
        public int price, status;                         // 0 处理中, 1 兑换成功, 2 兑换失败, 3 已到账
        public LocalDateTime time;
    }

    public static class Account {
        public String name, number, photo;
        public int award;
        public Set<Long> claimedBy = new HashSet<>();
    }

    public static class Feedback {
        public Long userId;
        public String content;
        public LocalDateTime time;
    }

    public static class Carrier {
        public int id;
        public String name;
        public List<String> prefixes;
        public Map<String, Integer> packages = new LinkedHashMap<>();   // volume -> price in coins
    }

    public static final String[] EXCHANGE_STATUS = {"处理中", "兑换成功", "兑换失败", "已到账"};

    // settable by tests
    public String serial = "1.0.0";
    public String upgradeContent = "修复已知问题;优化流量兑换;新增抢红包";
    public byte[] apk = "stand-in APK file".getBytes(StandardCharsets.UTF_8);
    public boolean apkChunked;   // the APK download then has no Content-Length; with apk null it is 404
    public int signInReward = 10;
    public String hotspotDriverId = "1001", hotspotId = "c4:6e:1f:30:00:02";   // the portal's one hotspot
    public Clock clock = Clock.systemDefaultZone();

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, String> codes = new HashMap<>();             // phone -> last SMS code
    public final List<Entry> ledger = new ArrayList<>();
    public final Map<Long, TreeSet<LocalDate>> signIns = new HashMap<>();
    public final List<Exchange> exchanges = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<RedPacket> redPackets = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final Set<String> likes = new HashSet<>();                     // userId|driverId|apMac|date
    public final List<Account> accounts = new ArrayList<>();
    public final List<Carrier> carriers = new ArrayList<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();       // image host: path -> bytes
    private final Random random = new Random();
    private long nextId = 10001, nextOther = 1;

    public Backend() {
        carrier(1, "中国移动", "134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188",
                "10M", 300, "30M", 500, "70M", 1000, "150M", 2000, "500M", 3000);
        carrier(2, "中国联通", "130 131 132 145 155 156 176 185 186",
                "20M", 300, "50M", 600, "100M", 1000, "200M", 1500, "500M", 3000);
        carrier(3, "中国电信", "133 153 177 180 181 189",
                "5M", 100, "10M", 200, "30M", 500, "50M", 700, "100M", 1000);
        // other users with a few open red packets
        String[][] seed = {{"13900000001", "小明"}, {"13900000002", "小红"}, {"13900000003", "阿强"}};
        int[][] packets = {{5, 20}, {3, 50}, {10, 10}};
        for (int i = 0; i < seed.length; i++) {
            User u = addUser(seed[i][0], "123456", seed[i][1]);
            credit(u.id, 1000, "系统赠送");
            sendRed(u.id, Collections.emptyList(), packets[i][0], packets[i][1]);
        }
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNg+M8AAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        String[][] acc = {{"省流量小助手", "shengliuliang01"}, {"每日流量资讯", "liuliangzixun"}, {"免费WiFi地图", "wifiditu"}};
        for (int i = 0; i < acc.length; i++) {
            Account a = new Account();
            a.name = acc[i][0];
            a.number = acc[i][1];
            a.photo = "http://examplebucket.files.example/wechat/" + (i + 1) + ".png";
            a.award = 100;
            files.put("/wechat/" + (i + 1) + ".png", png);
            accounts.add(a);
        }
    }

    private void carrier(int id, String name, String prefixes, Object... packages) {
        Carrier c = new Carrier();
        c.id = id;
        c.name = name;
        c.prefixes = Arrays.asList(prefixes.split(" "));
        for (int i = 0; i < packages.length; i += 2) c.packages.put((String) packages[i], (Integer) packages[i + 1]);
        carriers.add(c);
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public LocalDateTime now() { return LocalDateTime.now(clock); }

    public LocalDate today() { return LocalDate.now(clock); }

    // ---- users ----

    /** Registers a user directly (plain password); master may be null. */
    public synchronized User addUser(String phone, String password, String nickname, Long master) {
        User u = register(phone, md5(password), master);
        if (nickname != null) u.nickname = nickname;
        return u;
    }

    public User addUser(String phone, String password, String nickname) { return addUser(phone, password, nickname, null); }

    synchronized User register(String phone, String md5Password, Long master) {
        if (userByPhone(phone) != null) throw new Calls.Refused(400, "该手机号已注册");
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.password = md5Password.toLowerCase();
        u.inviteCode = phone;                             // the app shows no code: a friend gives their phone
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.master = master;
        u.registered = today();
        users.put(u.id, u);
        addMessage(u.id, "注册成功", "欢迎注册！每天签到、收徒弟、抢红包都能赚流量币，100流量币可兑换1元流量。");
        if (master != null) addMessage(master, "新徒弟", u.nickname + " 用你的邀请码注册成为你的徒弟。");
        return u;
    }

    public synchronized User user(long id) { return users.get(id); }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized User userByInviteCode(String code) {
        for (User u : users.values()) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    /** The users whose master is this user (generation 1), their apprentices (2), and theirs (3). */
    public synchronized List<List<User>> apprentices(long id) {
        List<List<User>> gens = new ArrayList<>();
        Set<Long> level = Collections.singleton(id);
        for (int g = 0; g < 3; g++) {
            List<User> next = new ArrayList<>();
            for (User u : users.values()) if (u.master != null && level.contains(u.master)) next.add(u);
            gens.add(next);
            Set<Long> ids = new HashSet<>();
            for (User u : next) ids.add(u.id);
            level = ids;
        }
        return gens;
    }

    // ---- SMS codes ----

    public synchronized String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[stub SMS] " + phone + " 验证码 " + code);
        return code;
    }

    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** True when code is the phone's last code; a matched code is used up. */
    synchronized boolean takeCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    // ---- coins ----

    public synchronized Entry credit(long userId, int cash, String describe, LocalDateTime time) {
        Entry e = new Entry();
        e.userId = userId;
        e.cash = cash;
        e.describe = describe;
        e.time = time;
        ledger.add(e);
        return e;
    }

    public Entry credit(long userId, int cash, String describe) { return credit(userId, cash, describe, now()); }

    /** Debits cash, refused beyond the balance. */
    synchronized void debit(long userId, int cash, String describe) {
        if (cash > balance(userId)) throw new Calls.Refused(400, "流量币不足");
        credit(userId, -cash, describe);
    }

    public synchronized List<Entry> entries(long userId) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : ledger) if (e.userId == userId) list.add(e);
        return list;
    }

    public synchronized int balance(long userId) {
        int sum = 0;
        for (Entry e : entries(userId)) sum += e.cash;
        return sum;
    }

    /** Credits of the user dated in [from, to). */
    public synchronized int credits(long userId, LocalDate from, LocalDate to) {
        int sum = 0;
        for (Entry e : entries(userId)) {
            LocalDate d = e.time.toLocalDate();
            if (e.cash > 0 && !d.isBefore(from) && d.isBefore(to)) sum += e.cash;
        }
        return sum;
    }

    // ---- sign-ins ----

    public synchronized boolean signedToday(long userId) {
        return signIns.getOrDefault(userId, new TreeSet<>()).contains(today());
    }

    /** Consecutive days up to today (or yesterday when not yet signed today). */
    public synchronized int streak(long userId) {
        TreeSet<LocalDate> days = signIns.getOrDefault(userId, new TreeSet<>());
        LocalDate d = days.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    public synchronized void addSignIn(long userId, LocalDate day) {
        signIns.computeIfAbsent(userId, k -> new TreeSet<>()).add(day);
    }

    /** Today's sign-in: credits the reward and returns it; a second one the same day is refused. */
    public synchronized int signIn(long userId) {
        if (signedToday(userId)) throw new Calls.Refused(400, "今天已经签过到了");
        addSignIn(userId, today());
        credit(userId, signInReward, "每日签到");
        return signInReward;
    }

    // ---- messages ----

    public synchronized Message addMessage(long userId, String subject, String text) {
        Message m = new Message();
        m.id = nextOther++;
        m.userId = userId;
        m.subject = subject;
        m.text = text;
        m.time = now();
        messages.add(m);
        return m;
    }

    /** The user's messages, newest first. */
    public synchronized List<Message> messages(long userId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) if (m.userId == userId) list.add(0, m);
        return list;
    }

    public synchronized int unread(long userId) {
        int n = 0;
        for (Message m : messages(userId)) if (m.status == 0) n++;
        return n;
    }

    // ---- exchanges ----

    public synchronized Carrier carrierOf(String phone) {
        if (phone == null || phone.length() != 11) return null;
        for (Carrier c : carriers) if (c.prefixes.contains(phone.substring(0, 3))) return c;
        return null;
    }

    public synchronized List<Exchange> exchanges(long userId) {
        List<Exchange> list = new ArrayList<>();
        for (Exchange x : exchanges) if (x.userId == userId) list.add(0, x);
        return list;
    }

    public synchronized void setExchangeStatus(long exchangeId, int status) {
        for (Exchange x : exchanges) if (x.id == exchangeId) x.status = status;
    }

    // ---- red packets ----

    /** Creates a packet of shares x perShare coins from the sender, debited from the ledger. */
    public synchronized RedPacket sendRed(long senderId, List<String> phones, int shares, int perShare) {
        if (shares < 1 || perShare < 1) throw new Calls.Refused(400, "红包个数和金额须大于0");
        debit(senderId, shares * perShare, "发红包");
        RedPacket r = new RedPacket();
        r.id = nextOther++;
        r.senderId = senderId;
        r.shares = shares;
        r.perShare = perShare;
        r.phones.addAll(phones);
        r.time = now();
        redPackets.add(r);
        for (String p : phones) {
            User to = userByPhone(p);
            if (to != null) addMessage(to.id, "收到红包", users.get(senderId).nickname + " 给你发了红包，快去抢吧。");
        }
        return r;
    }

    public synchronized boolean openTo(RedPacket r, User u) {
        return r.senderId != u.id && (r.phones.isEmpty() || r.phones.contains(u.phone));
    }

    /** The user grabs one share once; credited to the ledger. */
    public synchronized int seizeRed(long userId, long redId) {
        RedPacket r = null;
        for (RedPacket p : redPackets) if (p.id == redId) r = p;
        if (r == null || !openTo(r, users.get(userId))) throw new Calls.Refused(400, "红包不存在");
        if (r.grabs.containsKey(userId)) throw new Calls.Refused(400, "你已经抢过这个红包了");
        if (r.left() <= 0) throw new Calls.Refused(400, "红包已经抢完了");
        r.grabs.put(userId, r.perShare);
        credit(userId, r.perShare, "抢红包");
        return r.perShare;
    }

    // ---- WeChat accounts ----

    /** Marks an account claimed by the user and credits its award. */
    public synchronized void claimAccount(long userId, String number) {
        for (Account a : accounts)
            if (a.number.equals(number) && a.claimedBy.add(userId)) credit(userId, a.award, "关注公众号");
    }

    // ---- image host ----

    public synchronized byte[] file(String path) { return files.get(path); }
}
