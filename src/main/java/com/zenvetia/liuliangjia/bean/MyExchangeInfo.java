/*
 * Holds one flow-exchange history reply: status code, untyped message and a list of DataEntity
 * rows with date, flow amount, numeric status and status text. Field names follow the sample
 * reply. Getters return stored values unchanged, and toString prints every field, nesting each
 * row's toString.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

/**
 * Reply of exchangeFlowHistory: the user's flow exchanges.
 */
public class MyExchangeInfo {

    /**
     * code : 200
     * message : null
     * data : [{"dateTime":"2015-12-01","flow":"10M","status":1,"statusStr":"兑换成功"}]
     */
    private int code;
    private Object message;
    /**
     * Null until setData runs; getData returns this same list rather than a copy.
     */
    private List<DataEntity> data;

    @Override
    public String toString() {
        return "MyExchangeInfo{" +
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
     * status 0, 1, 2 or 3; statusStr is its text.
     */
    public static class DataEntity {
        private String dateTime;
        /**
         * Amount as text such as "10M"; nothing here parses the unit.
         */
        private String flow;
        private int status;
        /**
         * Nothing in this class ties statusStr to status; each one is returned exactly as it was
         * set.
         */
        private String statusStr;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "dateTime='" + dateTime + '\'' +
                    ", flow='" + flow + '\'' +
                    ", status=" + status +
                    ", statusStr='" + statusStr + '\'' +
                    '}';
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getFlow() {
            return flow;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }
    }
}
