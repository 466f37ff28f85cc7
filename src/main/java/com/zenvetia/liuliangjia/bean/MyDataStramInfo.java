/*
 * Holds one earnings line, a description and an int amount, in the same shape as DataStreamInfo's
 * DaydetailsEntity.
 */
package com.zenvetia.liuliangjia.bean;

public class MyDataStramInfo {
    /**
     * describe : 上线首次
     * cash : 100
     */

    private String describe;
    /**
     * Whole-number amount, 0 until set.
     */
    private int cash;

    @Override
    public String toString() {
        return "MyDataStramInfo{" +
                "describe='" + describe + '\'' +
                ", cash=" + cash +
                '}';
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public String getDescribe() {
        return describe;
    }

    public int getCash() {
        return cash;
    }
}
