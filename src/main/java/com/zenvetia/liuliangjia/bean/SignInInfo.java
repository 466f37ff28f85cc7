/*
 * Holds the sign-in reply: status code, untyped message and a DataEntity whose only field is the
 * int reward. Getters return stored values unchanged, and toString prints everything.
 */
package com.zenvetia.liuliangjia.bean;

/**
 * Reply of userCheckIn: the coins rewarded for the sign-in.
 */
public class SignInInfo {

    /**
     * code : 200
     * message : null
     * data : {"reward":10}
     */
    private int code;
    private Object message;
    /**
     * getData is null until setData runs, so reading the reward needs a null check first.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "SignInInfo{" +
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

    public static class DataEntity {
        /**
         * Coins as an int, e.g. 10 in the sample; an unset reward stays 0.
         */
        private int reward;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "reward=" + reward +
                    '}';
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getReward() {
            return reward;
        }
    }
}
