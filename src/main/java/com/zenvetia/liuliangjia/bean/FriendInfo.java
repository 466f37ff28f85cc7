/*
 * Holds one friend-list reply: status code, untyped message and a list of DataEntity rows with
 * nickname and phone. Rows also carry sortLetters, which PingYinForTaorb compares to order the
 * list. Getters return the stored values unchanged, and toString prints all fields, nesting each
 * row's toString.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

/**
 * Reply of myFriends: the user's friends.
 */
public class FriendInfo {

    /**
     * code : 200
     * message : null
     * data : [{"nickName":"昵称","phone":"手机号"}]
     */
    private int code;
    private Object message;
    /**
     * Null until setData runs; getData returns this same list, so sorting it reorders the reply's
     * rows.
     */
    private List<DataEntity> data;

    @Override
    public String toString() {
        return "FriendInfo{" +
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
     * sortLetters is not in the reply; the friend list fills it from the nickname's pinyin.
     */
    public static class DataEntity {
        private String nickName;
        private String phone;
        /**
         * Null after decoding, since the reply has no such key; PingYinForTaorb calls equals on
         * it, so every row needs a value before sorting or the compare throws
         * NullPointerException.
         */
        private String sortLetters;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "nickName='" + nickName + '\'' +
                    ", phone='" + phone + '\'' +
                    ", sortLetters='" + sortLetters + '\'' +
                    '}';
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSortLetters() {
            return sortLetters;
        }
    }
}
