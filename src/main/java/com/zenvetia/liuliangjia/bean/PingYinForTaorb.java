/*
 * Comparator for sorting friend rows by their sortLetters field.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.Comparator;

/**
 * Orders friends by their sort letter, A to Z, with "#" last.
 */
public class PingYinForTaorb implements Comparator<FriendInfo.DataEntity> {

    @Override
    public int compare(FriendInfo.DataEntity o1, FriendInfo.DataEntity o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
