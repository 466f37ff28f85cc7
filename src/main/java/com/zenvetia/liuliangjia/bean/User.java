package com.zenvetia.liuliangjia.bean;

/**
 * 这个类是用户实体类
 */
public class User {
}
