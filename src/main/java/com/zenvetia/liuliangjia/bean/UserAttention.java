/*
 * Holds one reply listing WeChat accounts to follow: status code, untyped message and a list of
 * DataEntity rows with name, photo address, account number, award amount and follow flag. Field
 * names follow the sample reply. Getters return stored values unchanged, and toString prints every
 * field, nesting each row's toString.
 */
package com.zenvetia.liuliangjia.bean;

import java.util.List;

/**
 * Reply of getUserAttention: the WeChat accounts to follow.
 */
public class UserAttention {

    /**
     * code : 200
     * message : null
     * data : [{"name":"公众号","photo":"图片URL","number":"微信号","awardAccount":100,"isAttention":0}]
     */
    private int code;
    private Object message;
    /**
     * Null until setData runs; getData returns this same list, so flag changes on its rows show
     * through this object.
     */
    private List<DataEntity> data;

    @Override
    public String toString() {
        return "UserAttention{" +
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
     * isAttention 0 means not grabbed yet; the field is public because the list adapter reads it.
     */
    public static class DataEntity {
        private String name;
        private String photo;
        private String number;
        /**
         * Reward amount as an int, e.g. 100 in the sample; an unset amount stays 0.
         */
        private int awardAccount;
        /**
         * Public, so code can write it directly as well as through setIsAttention; both change the
         * same value.
         */
        public int isAttention;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "name='" + name + '\'' +
                    ", photo='" + photo + '\'' +
                    ", number='" + number + '\'' +
                    ", awardAccount=" + awardAccount +
                    ", isAttention=" + isAttention +
                    '}';
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setAwardAccount(int awardAccount) {
            this.awardAccount = awardAccount;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNumber() {
            return number;
        }

        public int getAwardAccount() {
            return awardAccount;
        }

        public int getIsAttention() {
            return isAttention;
        }
    }
}
