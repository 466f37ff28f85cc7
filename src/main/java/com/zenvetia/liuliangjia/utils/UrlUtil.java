package com.zenvetia.liuliangjia.utils;

/**
 * 接口与网页地址
 */
public class UrlUtil {
    //所有接口的地址，cln + mod 选择调用
    public static final String mainUrl = "http://api.example/service";
    //赚币秘籍
    public static final String startegyUrl = "http://www.example/h5/startegy.html";
    //用户指南
    public static final String makeMoneyUrl = "http://www.example/h5/makemoney.html";
    //用户协议
    public static final String userProtocolUrl = "http://www.example/h5/userprotocol.html";
}
