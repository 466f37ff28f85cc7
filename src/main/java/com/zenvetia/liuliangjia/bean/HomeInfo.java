/*
 * Holds the home screen reply: a code and a DataEntity. The DataEntity carries the user id, the
 * current balance, yesterday's and today's counts, yesterday's apprentice count and the re-sign
 * flag. Unlike the other replies here it has no message field, so a message key in the reply has
 * nowhere to be stored.
 */
package com.zenvetia.liuliangjia.bean;

public class HomeInfo {

    /**
     * code : 0
     * data : {"userId":"未知用户","flowgoldbalance":10,"yestodayFlowgoldCount":10,"todayFlowgoldCount":10,"yestodayApprentice":1}
     */
    /**
     * userId : 未知用户
     * flowgoldbalance : 10
     * yestodayFlowgoldCount : 10
     * todayFlowgoldCount : 10
     * yestodayApprentice : 1
     * isResign : 是否需要重签协议，0无须，1需要
     */
    private int code;
    /**
     * Null until set; test it before reading any home figure.
     */
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Nests DataEntity's own toString, so one call logs every home figure.
     */
    @Override
    public String toString() {
        return "HomeInfo{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * userId is text, as in the sample above and the login reply; every other field is an int and
     * reads 0 until it is set.
     */
    public static class DataEntity {
        private String userId;
        /**
         * Current balance as a whole number, 0 until set.
         */
        private int flowgoldbalance;
        private int yestodayFlowgoldCount;
        private int todayFlowgoldCount;
        /**
         * Apprentice count for yesterday, kept as an int.
         */
        private int yestodayApprentice;
        /**
         * The flag is stored unchanged; nothing here checks that it is one of the two documented
         * values.
         */
        private int isResign;
        public int getIsResign() {
            return isResign;
        }

        public void setIsResign(int isResign) {
            this.isResign = isResign;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setFlowgoldbalance(int flowgoldbalance) {
            this.flowgoldbalance = flowgoldbalance;
        }

        public void setYestodayFlowgoldCount(int yestodayFlowgoldCount) {
            this.yestodayFlowgoldCount = yestodayFlowgoldCount;
        }

        public void setTodayFlowgoldCount(int todayFlowgoldCount) {
            this.todayFlowgoldCount = todayFlowgoldCount;
        }

        public void setYestodayApprentice(int yestodayApprentice) {
            this.yestodayApprentice = yestodayApprentice;
        }

        public String getUserId() {
            return userId;
        }

        public int getFlowgoldbalance() {
            return flowgoldbalance;
        }

        public int getYestodayFlowgoldCount() {
            return yestodayFlowgoldCount;
        }

        public int getTodayFlowgoldCount() {
            return todayFlowgoldCount;
        }

        public int getYestodayApprentice() {
            return yestodayApprentice;
        }

        /**
         * Includes isResign, so logs show the flag next to the counts.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "userId=" + userId +
                    ", flowgoldbalance=" + flowgoldbalance +
                    ", yestodayFlowgoldCount=" + yestodayFlowgoldCount +
                    ", todayFlowgoldCount=" + todayFlowgoldCount +
                    ", yestodayApprentice=" + yestodayApprentice +
                    ", isResign=" + isResign +
                    '}';
        }
    }
}
