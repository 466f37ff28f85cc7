/*
 * Builds the full 13-field editInfo form: cln and mod are fixed, userId fills slot 2, and every
 * other field is empty except the one at index.
 */
package com.zenvetia.liuliangjia.utils;

/**
 * editInfo的参数：只修改index处的一项，其余为空
 * 0 cln 1 mod 2 userId 3 nickname 4 gender 5 birth 6 city 7 cardid 8 intro 9 carnum
 * 10 drivingcard 11 drivinglicense 12 head
 */
public class PramUtil {
    private static final String[] keys = {"cln", "mod", "userId", "nickname", "gender", "birth", "city",
            "cardid", "intro", "carnum", "drivingcard", "drivinglicense", "head"};
    private OkHttpClientManager.Param[] params;

    public PramUtil(String userId, int index, String value) {
        params = new OkHttpClientManager.Param[keys.length];
        for (int i = 0; i < keys.length; i++) {
            String v = "";
            if (i == 0) {
                v = "userServer";
            } else if (i == 1) {
                v = "editInfo";
            } else if (i == 2) {
                v = userId;
            }
            // Applied after the defaults, so index may also replace them; index 3 with Tom sends
            // nickname=Tom, and an index outside 0..12 changes nothing.
            if (i == index) {
                v = value;
            }
            params[i] = new OkHttpClientManager.Param(keys[i], v);
        }
    }

    public OkHttpClientManager.Param[] getParams() {
        return params;
    }
}
