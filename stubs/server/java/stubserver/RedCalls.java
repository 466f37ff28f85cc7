// Backend stand-in: red packet calls (open packets, grab, friends, ask, send).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RedCalls extends Calls {
    RedCalls(Backend b) { super(b); }

    @Override
    void addTo(Map<String, Call> c) {
        c.put("redServer/seizeRedIndex", this::seizeRedIndex);
        c.put("redServer/seizeRed", this::seizeRed);
        c.put("redServer/myFriends", this::myFriends);
        c.put("redServer/askForRed", this::askForRed);
        c.put("redServer/sendRed", this::sendRed);
    }

    /** Packets open to the user, newest first; status 1 once the user grabbed one. */
    Object seizeRedIndex(Map<String, String> p) {
        Backend.User u = user(p);
        List<Object> list = new ArrayList<>();
        for (Backend.RedPacket r : b.redPackets)
            if (b.openTo(r, u))
                list.add(0, map("luckId", r.id, "userName", b.user(r.senderId).nickname, "total", r.shares,
                        "count", r.left(), "status", r.grabs.containsKey(u.id) ? 1 : 0));
        return ok(list);
    }

    Object seizeRed(Map<String, String> p) {
        Backend.User u = user(p);
        long redId;
        try {
            redId = Long.parseLong(s(p, "redId"));
        } catch (NumberFormatException e) {
            throw refuse("红包不存在");
        }
        int cash = b.seizeRed(u.id, redId);
        return reply(200, "抢到" + cash + "流量币", map("redId", redId, "cash", cash, "balance", b.balance(u.id)));
    }

    /** The user's master and direct apprentices. */
    Object myFriends(Map<String, String> p) {
        Backend.User u = user(p);
        List<Backend.User> friends = new ArrayList<>();
        if (u.master != null) friends.add(b.user(u.master));
        friends.addAll(b.apprentices(u.id).get(0));
        List<Object> list = new ArrayList<>();
        for (Backend.User f : friends) list.add(map("userId", f.id, "nickName", f.nickname, "phone", f.phone));
        return ok(list);
    }

    /** A message to each registered phone of toUserList ("p1,p2,"). */
    Object askForRed(Map<String, String> p) {
        Backend.User u = user(p);
        int reached = 0;
        for (String phone : phones(p)) {
            Backend.User to = b.userByPhone(phone);
            if (to == null || to.id == u.id) continue;
            b.addMessage(to.id, "讨红包", u.nickname + "（" + u.phone + "）向你讨红包，快给TA发一个吧。");
            reached++;
        }
        if (reached == 0) throw refuse("好友还没有注册，无法收到请求");
        return reply(200, "已向" + reached + "位好友讨红包", null);
    }

    /** num people x money coins each, debited from the sender. */
    Object sendRed(Map<String, String> p) {
        Backend.User u = user(p);
        List<String> phones = phones(p);
        if (phones.isEmpty()) throw refuse("请选择好友");
        Backend.RedPacket r = b.sendRed(u.id, phones, num(p, "num"), num(p, "money"));
        return reply(200, "红包已发出", map("luckId", r.id, "balance", b.balance(u.id)));
    }

    private static List<String> phones(Map<String, String> p) {
        List<String> list = new ArrayList<>();
        for (String s : s(p, "toUserList").split(",")) if (!s.trim().isEmpty()) list.add(s.trim());
        return list;
    }
}
