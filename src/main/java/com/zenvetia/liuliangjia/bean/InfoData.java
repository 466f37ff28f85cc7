/*
 * Holds one message-list reply: status code, untyped message and a list of InfoData_data rows.
 * Each row has an int id, subject, body text, creation time as text and an int status. Field names
 * match the sample reply's keys; getters return stored values unchanged and toString prints every
 * field, nesting each row's toString.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

/**
 * Reply of messages: the user's message list.
 */
public class InfoData {

    /**
     * code : 200
     * message : null
     * data : [{"id":1,"subject":"标题","message":"内容","createTime":"2015-12-01 10:00","status":0}]
     */
    private int code;
    private Object message;
    /**
     * Null until setData runs; getData returns this same list rather than a copy.
     */
    private List<InfoData_data> data;

    @Override
    public String toString() {
        return "InfoData{" +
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

    public void setData(List<InfoData_data> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public List<InfoData_data> getData() {
        return data;
    }

    /**
     * status 0 is unread, any other value read.
     */
    public static class InfoData_data {
        /**
         * Message id as an int; a row that never gets one keeps 0.
         */
        private int id;
        private String subject;
        /**
         * The row's text body, distinct from the outer, untyped message field of the reply.
         */
        private String message;
        /**
         * Kept as the server's text, e.g. "2015-12-01 10:00"; no date parsing happens here.
         */
        private String createTime;
        /**
         * An unset status keeps Java's default 0, which is the unread value.
         */
        private int status;

        @Override
        public String toString() {
            return "InfoData_data{" +
                    "id=" + id +
                    ", subject='" + subject + '\'' +
                    ", message='" + message + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", status=" + status +
                    '}';
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
