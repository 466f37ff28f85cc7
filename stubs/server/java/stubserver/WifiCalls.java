// Backend stand-in: the Wi-Fi portal (portal.example/auth/access) and the hotspot like (userServer/top).
package stubserver;

import java.util.Map;

class WifiCalls extends Calls {
    WifiCalls(Backend b) { super(b); }

    @Override
    void addTo(Map<String, Call> c) {
        c.put("userServer/top", this::top);
    }

    /** Lets in a registered user whose phone (username) and id match. */
    Object access(Map<String, String> p) {
        Backend.User u = b.userByPhone(s(p, "username"));
        boolean in = u != null && s(p, "userId").equals(u.id + "");
        if (!in) return reply(200, "用户验证失败", map("login", "false", "driverId", "", "identifying", ""));
        return reply(200, "认证成功", map("login", "true", "driverId", b.hotspotDriverId, "identifying", b.hotspotId));
    }

    /** One like per user per hotspot per day. */
    Object top(Map<String, String> p) {
        Backend.User u = user(p);
        if (!s(p, "driverId").equals(b.hotspotDriverId) || !s(p, "apMac").equals(b.hotspotId))
            throw refuse("热点不存在");
        if (!b.likes.add(u.id + "|" + s(p, "driverId") + "|" + s(p, "apMac") + "|" + b.today()))
            throw refuse("今天已经点过赞了");
        return reply(200, "点赞成功", null);
    }
}
