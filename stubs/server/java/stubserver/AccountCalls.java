// Backend stand-in: account calls (SMS codes, register, logins, password reset, profile).
package stubserver;

import java.util.Map;

class AccountCalls extends Calls {
    AccountCalls(Backend b) { super(b); }

    @Override
    void addTo(Map<String, Call> c) {
        c.put("commonServer/authCode", this::authCode);
        c.put("commonServer/authCodeForLogin", this::authCodeForLogin);
        c.put("commonServer/register", this::register);
        c.put("userServer/login", this::login);
        c.put("userServer/loginWithAuthCode", this::loginWithAuthCode);
        c.put("userServer/forgetPassword", this::forgetPassword);
        c.put("userServer/getUserInfo", this::getUserInfo);
        c.put("userServer/editInfo", this::editInfo);
    }

    Object authCode(Map<String, String> p) {
        String phone = s(p, "phone");
        if (phone.length() != 11) throw refuse("手机号格式不正确");
        return ok(map("authCode", b.newCode(phone)));
    }

    Object authCodeForLogin(Map<String, String> p) {
        registered(s(p, "phone"));
        return ok(map("authCode", b.newCode(s(p, "phone"))));
    }

    Object register(Map<String, String> p) {
        String phone = s(p, "phone"), password = s(p, "password"), invite = s(p, "invitecode");
        if (phone.length() != 11 || password.isEmpty()) throw refuse("手机号或密码不正确");
        if (b.userByPhone(phone) != null) throw refuse("该手机号已注册");
        Long master = null;
        if (!invite.isEmpty()) {
            Backend.User m = b.userByInviteCode(invite);
            if (m == null) throw refuse("邀请码不存在");
            master = m.id;
        }
        if (!b.takeCode(phone, s(p, "authcode"))) throw refuse("验证码错误");
        Backend.User u = b.register(phone, password, master);
        return ok(map("userId", u.id + ""));
    }

    Object login(Map<String, String> p) {
        Backend.User u = registered(s(p, "phone"));
        if (!u.password.equalsIgnoreCase(s(p, "password"))) throw new Refused(103, "密码错误");
        return ok(loginData(u));
    }

    Object loginWithAuthCode(Map<String, String> p) {
        Backend.User u = registered(s(p, "phone"));
        if (!b.takeCode(u.phone, s(p, "authCode"))) throw refuse("验证码错误");
        return ok(loginData(u));
    }

    Object forgetPassword(Map<String, String> p) {
        Backend.User u = registered(s(p, "phone"));
        if (s(p, "password").isEmpty()) throw refuse("密码不能为空");
        if (!b.takeCode(u.phone, s(p, "authCode"))) throw refuse("验证码错误");
        u.password = s(p, "password").toLowerCase();
        return ok(map("userId", u.id + ""));
    }

    Object getUserInfo(Map<String, String> p) {
        Backend.User u = user(p);
        return ok(map("userId", u.id, "head", u.head, "nickName", u.nickname, "gender", u.gender,
                "birth", u.birth, "cityId", null, "cityName", u.city, "cardId", u.cardId, "intro", u.intro,
                "carNum", u.carNum, "drivingCard", u.drivingCard, "drivingLicense", u.drivingLicense, "userType", 0));
    }

    /** Updates each field sent with a value, keeps the others. */
    Object editInfo(Map<String, String> p) {
        Backend.User u = user(p);
        if (!s(p, "gender").isEmpty()) {
            if (!s(p, "gender").matches("[01]")) throw refuse("性别不正确");
            u.gender = num(p, "gender");
        }
        if (!s(p, "nickname").isEmpty()) u.nickname = s(p, "nickname");
        if (!s(p, "head").isEmpty()) u.head = s(p, "head");
        if (!s(p, "birth").isEmpty()) u.birth = s(p, "birth");
        if (!s(p, "city").isEmpty()) u.city = s(p, "city");
        if (!s(p, "cardid").isEmpty()) u.cardId = s(p, "cardid");
        if (!s(p, "intro").isEmpty()) u.intro = s(p, "intro");
        if (!s(p, "carnum").isEmpty()) u.carNum = s(p, "carnum");
        if (!s(p, "drivingcard").isEmpty()) u.drivingCard = s(p, "drivingcard");
        if (!s(p, "drivinglicense").isEmpty()) u.drivingLicense = s(p, "drivinglicense");
        return reply(200, "修改成功", null);
    }

    private Backend.User registered(String phone) {
        Backend.User u = b.userByPhone(phone);
        if (u == null) throw new Refused(121, "用户未注册");
        return u;
    }

    private Map<String, Object> loginData(Backend.User u) {
        return map("userId", u.id + "", "consequentday", b.streak(u.id), "surplusflow", b.balance(u.id),
                "apprenticecount", b.apprentices(u.id).get(0).size(), "head", u.head, "nickname", u.nickname,
                "intro", u.intro, "informationnum", b.unread(u.id), "isresign", b.signedToday(u.id) ? 1 : 0);
    }
}
