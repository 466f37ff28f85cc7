/*
 * Holds one message-detail reply: status code, untyped message and a single DataEntity with
 * subject, body and creation time. Field names match the sample reply's keys. Getters return
 * stored values unchanged, and toString prints every field, including the nested entity's
 * toString.
 */
package com.zenvetia.liuliangjia.bean;

/**
 * Reply of messageDetail: one message.
 */
public class InformationDetialInfo {

    /**
     * code : 200
     * message : null
     * data : {"subject":"标题","message":"内容","createTime":"2015-12-01 10:00"}
     */
    private int code;
    private Object message;
    /**
     * A single object, unlike the list in InfoData; getData returns null until setData runs.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "InformationDetialInfo{" +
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

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Same subject, message and createTime fields as an InfoData row, without the id or status.
     */
    public static class DataEntity {
        private String subject;
        private String message;
        private String createTime;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "subject='" + subject + '\'' +
                    ", message='" + message + '\'' +
                    ", createTime='" + createTime + '\'' +
                    '}';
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

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
