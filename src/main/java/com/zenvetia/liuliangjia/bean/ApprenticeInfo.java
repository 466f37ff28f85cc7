/*
 * Holds one apprentice-list reply: an int status code, an untyped message and a list of DataEntity
 * rows carrying nickname, intro, head image address and type. Field names match the keys in the
 * sample reply. Each getter returns the stored value unchanged, and toString prints every field,
 * nesting each row's own toString.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

/**
 * Reply of myApprentice: the user's apprentices.
 */
public class ApprenticeInfo {

    /**
     * code : 200
     * message : null
     * data : [{"nickName":"昵称","intro":"个人介绍","head":"头像URL","type":1}]
     */
    private int code;
    /**
     * Object because the sample sends null here; string concatenation turns a null message into
     * the text "null".
     */
    private Object message;
    /**
     * Null until setData runs; getData hands back the stored list itself, so changes made through
     * it show here.
     */
    private List<DataEntity> data;

    @Override
    public String toString() {
        return "ApprenticeInfo{" +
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
     * type 1, 2 or 3 is the level badge.
     */
    public static class DataEntity {
        private String nickName;
        private String intro;
        /**
         * Image address kept as plain text; this class neither loads nor checks it.
         */
        private String head;
        /**
         * Stored without a range check; any int the reply carries is kept.
         */
        private int type;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "nickName='" + nickName + '\'' +
                    ", intro='" + intro + '\'' +
                    ", head='" + head + '\'' +
                    ", type=" + type +
                    '}';
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIntro() {
            return intro;
        }

        public String getHead() {
            return head;
        }

        public int getType() {
            return type;
        }
    }
}
