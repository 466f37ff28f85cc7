/*
 * Holds one red-packet list reply: status code, untyped message and a list of DataEntity rows with
 * packet id, user name, total, count and status. Field names match the sample reply's keys.
 * Getters return stored values unchanged, and toString prints every field, nesting each row's
 * toString.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

/**
 * Reply of seizeRedIndex: the red packets to grab.
 */
public class QiangrbMainInfo {

    /**
     * code : 200
     * message : null
     * data : [{"luckId":1,"userName":"用户名","total":10,"count":3,"status":0}]
     */
    private int code;
    private Object message;
    /**
     * Null until setData runs; getData returns this same list rather than a copy.
     */
    private List<DataEntity> data;

    @Override
    public String toString() {
        return "QiangrbMainInfo{" +
                "code=" + code +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * status 0 means the packet can still be grabbed.
     */
    public static class DataEntity {
        /**
         * Packet identifier from the reply; a row that never gets one keeps 0.
         */
        private int luckId;
        private String userName;
        /**
         * total and count are stored as sent, e.g. 10 and 3 in the sample; no relation between
         * them is enforced here.
         */
        private int total;
        private int count;
        /**
         * An unset status keeps Java's default 0, the grabbable value.
         */
        private int status;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "luckId=" + luckId +
                    ", userName='" + userName + '\'' +
                    ", total=" + total +
                    ", count=" + count +
                    ", status=" + status +
                    '}';
        }

        public void setLuckId(int luckId) {
            this.luckId = luckId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLuckId() {
            return luckId;
        }

        public String getUserName() {
            return userName;
        }

        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        public int getStatus() {
            return status;
        }
    }
}
