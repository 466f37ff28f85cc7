// Backend stand-in: base of the call groups; each (cln, mod) of the app's server is one small handler.
package stubserver;

import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class Calls {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    interface Call {
        Object handle(Map<String, String> p);
    }

    /** A refusal: answered as {"code":code,"message":message}. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Backend b;

    Calls(Backend b) { this.b = b; }

    /** Puts its handlers under "cln/mod". */
    abstract void addTo(Map<String, Call> calls);

    static Map<String, Object> reply(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    static Map<String, Object> ok(Object data) { return reply(200, "成功", data); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Refused refuse(String message) { return new Refused(400, message); }

    static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(s(p, key));
        } catch (NumberFormatException e) {
            throw refuse("参数错误：" + key);
        }
    }

    /** The user named by userId, else 124 (the app ends the session). */
    Backend.User user(Map<String, String> p) {
        try {
            Backend.User u = b.user(Long.parseLong(s(p, "userId")));
            if (u != null) return u;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new Refused(124, "账号在其他地方登录");
    }

    static String orEmpty(String v) { return v == null ? "" : v; }
}
