// Backend stand-in: home and "me" calls (counters, sign-in, apprentices, messages, WeChat accounts, update, feedback).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeCalls extends Calls {
    HomeCalls(Backend b) { super(b); }

    @Override
    void addTo(Map<String, Call> c) {
        c.put("userServer/homeInfo", this::homeInfo);
        c.put("userServer/userCheckIn", this::userCheckIn);
        c.put("userServer/myHomeInfo", this::myHomeInfo);
        c.put("userServer/myApprentice", this::myApprentice);
        c.put("commonServer/messages", this::messages);
        c.put("commonServer/messageDetail", this::messageDetail);
        c.put("commonServer/getUserAttention", this::getUserAttention);
        c.put("commonServer/softwareInfo", this::softwareInfo);
        c.put("commonServer/feedBack", this::feedBack);
    }

    Object homeInfo(Map<String, String> p) {
        Backend.User u = user(p);
        int yesterdayApprentices = 0;
        for (Backend.User a : b.apprentices(u.id).get(0))
            if (a.registered.equals(b.today().minusDays(1))) yesterdayApprentices++;
        return ok(map("userId", u.id, "flowgoldbalance", b.balance(u.id),
                "yestodayFlowgoldCount", b.credits(u.id, b.today().minusDays(1), b.today()),
                "todayFlowgoldCount", b.credits(u.id, b.today(), b.today().plusDays(1)),
                "yestodayApprentice", yesterdayApprentices, "isResign", b.signedToday(u.id) ? 1 : 0));
    }

    Object userCheckIn(Map<String, String> p) {
        Backend.User u = user(p);
        int reward = b.signIn(u.id);
        return reply(200, "签到成功", map("reward", reward, "consequentday", b.streak(u.id)));
    }

    Object myHomeInfo(Map<String, String> p) {
        Backend.User u = user(p);
        return ok(map("userId", u.id, "head", u.head, "nickname", u.nickname, "intro", u.intro,
                "informationnum", b.unread(u.id), "surplusflow", b.balance(u.id), "consequentday", b.streak(u.id),
                "apprenticecount", b.apprentices(u.id).get(0).size(), "isresign", b.signedToday(u.id) ? 1 : 0));
    }

    /** Three generations: type 1 direct apprentices, 2 and 3 the next ones. */
    Object myApprentice(Map<String, String> p) {
        Backend.User u = user(p);
        List<Object> list = new ArrayList<>();
        List<List<Backend.User>> gens = b.apprentices(u.id);
        for (int g = 0; g < gens.size(); g++)
            for (Backend.User a : gens.get(g))
                list.add(map("userId", a.id, "nickName", a.nickname, "intro", a.intro, "head", a.head, "type", g + 1));
        return ok(list);
    }

    Object messages(Map<String, String> p) {
        Backend.User u = user(p);
        List<Object> list = new ArrayList<>();
        for (Backend.Message m : b.messages(u.id)) list.add(message(m));
        return ok(list);
    }

    /** One message of the user; it is read from then on. */
    Object messageDetail(Map<String, String> p) {
        Backend.User u = user(p);
        for (Backend.Message m : b.messages(u.id))
            if ((m.id + "").equals(s(p, "mid"))) {
                m.status = 1;
                return ok(message(m));
            }
        throw refuse("消息不存在");
    }

    private static Map<String, Object> message(Backend.Message m) {
        return map("id", m.id, "subject", m.subject, "message", m.text, "createTime", m.time.format(MINUTE), "status", m.status);
    }

    Object getUserAttention(Map<String, String> p) {
        Backend.User u = user(p);
        List<Object> list = new ArrayList<>();
        for (Backend.Account a : b.accounts)
            list.add(map("name", a.name, "number", a.number, "photo", a.photo, "awardAccount", a.award,
                    "isAttention", a.claimedBy.contains(u.id) ? 1 : 0));
        return ok(list);
    }

    Object softwareInfo(Map<String, String> p) {
        return ok(map("serial", b.serial, "upgradeContent", b.upgradeContent, "url", "http://api.example/download/app.apk"));
    }

    /** Kept with its user; an empty userId is an anonymous one. */
    Object feedBack(Map<String, String> p) {
        Backend.Feedback f = new Backend.Feedback();
        f.userId = s(p, "userId").isEmpty() || s(p, "userId").equals("null") ? null : user(p).id;
        f.content = s(p, "content");
        if (f.content.isEmpty()) throw refuse("反馈内容不能为空");
        f.time = b.now();
        b.feedback.add(f);
        return reply(200, "感谢您的反馈", null);
    }
}
