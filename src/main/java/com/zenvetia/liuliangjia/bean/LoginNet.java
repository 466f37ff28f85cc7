/*
 * Holds the reply to a Wi-Fi access request: status code, untyped message and a DataEntity with
 * the login flag, device id and device identifier. Field names match the sample reply's keys;
 * getters return stored values unchanged, and toString prints every field, nesting the entity's
 * toString.
 */
package com.zenvetia.liuliangjia.bean;

/**
 * Reply of the Wi-Fi access authorisation.
 */
public class LoginNet {

    /**
     * code : 200
     * message : null
     * data : {"login":"true","driverId":"设备id","identifying":"设备标识"}
     */
    private int code;
    private Object message;
    private DataEntity data;

    @Override
    public String toString() {
        return "LoginNet{" +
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
     * login is "true" when the access is granted.
     */
    public static class DataEntity {
        /**
         * Text, not a boolean: a test has to compare strings, and String.equals is case sensitive,
         * so "TRUE" would not match "true".
         */
        private String login;
        /**
         * MyApplication keeps driverId and identifying fields with the same names and String type.
         */
        private String driverId;
        private String identifying;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "login='" + login + '\'' +
                    ", driverId='" + driverId + '\'' +
                    ", identifying='" + identifying + '\'' +
                    '}';
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setIdentifying(String identifying) {
            this.identifying = identifying;
        }

        public String getLogin() {
            return login;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getIdentifying() {
            return identifying;
        }
    }
}
