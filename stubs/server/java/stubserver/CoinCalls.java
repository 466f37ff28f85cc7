// Backend stand-in: coin calls (ledger detail, flow exchange by carrier, exchange history).
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.*;

class CoinCalls extends Calls {
    CoinCalls(Backend b) { super(b); }

    @Override
    void addTo(Map<String, Call> c) {
        c.put("commonServer/flowDetail", this::flowDetail);
        c.put("flowGoldServer/getExchangeDetail", this::getExchangeDetail);
        c.put("flowGoldServer/exchangeFlow", this::exchangeFlow);
        c.put("flowGoldServer/exchangeFlowHistory", this::exchangeFlowHistory);
    }

    /** Credits per period, then one entry a day (newest first) with its ledger lines. */
    Object flowDetail(Map<String, String> p) {
        Backend.User u = user(p);
        LocalDate today = b.today(), week = today.with(DayOfWeek.MONDAY), month = today.withDayOfMonth(1);
        Map<String, Object> collect = map(
                "today", b.credits(u.id, today, today.plusDays(1)),
                "yesterday", b.credits(u.id, today.minusDays(1), today),
                "week", b.credits(u.id, week, today.plusDays(1)),
                "lastweek", b.credits(u.id, week.minusWeeks(1), week),
                "month", b.credits(u.id, month, today.plusDays(1)),
                "lastmonth", b.credits(u.id, month.minusMonths(1), month));
        TreeMap<LocalDate, List<Object>> days = new TreeMap<>(Comparator.reverseOrder());
        List<Backend.Entry> entries = b.entries(u.id);
        Collections.reverse(entries);
        for (Backend.Entry e : entries)
            days.computeIfAbsent(e.time.toLocalDate(), d -> new ArrayList<>()).add(map("describe", e.describe, "cash", e.cash));
        List<Object> detail = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Object>> d : days.entrySet())
            detail.add(map("datetime", d.getKey().format(DAY), "daydetails", d.getValue()));
        return ok(map("flowgoldcollect", b.credits(u.id, LocalDate.MIN, LocalDate.MAX), "collect", collect, "detail", detail));
    }

    /** Balance, the carrier of the phone by its prefix and that carrier's packages. */
    Object getExchangeDetail(Map<String, String> p) {
        Backend.User u = user(p);
        Backend.Carrier c = carrier(u, p);
        List<Object> detail = new ArrayList<>();
        for (Map.Entry<String, Integer> k : c.packages.entrySet()) detail.add(map("volume", k.getKey(), "price", k.getValue() + ""));
        return ok(map("balance", b.balance(u.id), "mobileArea", "全国", "mobileType", c.name, "mobileTypeId", c.id, "detail", detail));
    }

    Object exchangeFlow(Map<String, String> p) {
        Backend.User u = user(p);
        Backend.Carrier c = carrier(u, p);
        Integer price = c.packages.get(s(p, "flow"));
        if (!s(p, "supplyId").equals(c.id + "") || price == null || !s(p, "flowgold").equals(price + ""))
            throw refuse("运营商不提供该流量包");
        b.debit(u.id, price, "兑换流量" + s(p, "flow"));
        Backend.Exchange x = new Backend.Exchange();
        x.id = b.exchanges.size() + 1;
        x.userId = u.id;
        x.phone = phone(u, p);
        x.carrier = c.name;
        x.flow = s(p, "flow");
        x.price = price;
        x.time = b.now();
        b.exchanges.add(x);
        b.addMessage(u.id, "流量兑换", "你用" + price + "流量币兑换的" + c.name + x.flow + "流量正在处理中，充值号码 " + x.phone + "。");
        return reply(200, "兑换已提交", map("id", x.id, "balance", b.balance(u.id)));
    }

    Object exchangeFlowHistory(Map<String, String> p) {
        Backend.User u = user(p);
        List<Object> list = new ArrayList<>();
        for (Backend.Exchange x : b.exchanges(u.id))
            list.add(map("id", x.id, "dateTime", x.time.format(MINUTE), "flow", x.flow, "status", x.status,
                    "statusStr", Backend.EXCHANGE_STATUS[x.status]));
        return ok(list);
    }

    /** The phone sent, or the user's own when the app sends none. */
    private static String phone(Backend.User u, Map<String, String> p) {
        return s(p, "phone").length() == 11 ? s(p, "phone") : u.phone;
    }

    private Backend.Carrier carrier(Backend.User u, Map<String, String> p) {
        Backend.Carrier c = b.carrierOf(phone(u, p));
        if (c == null) throw refuse("暂不支持该号码的运营商");
        return c;
    }
}
