/*
 * Holds the SMS verification reply: a code, an Object message and a DataEntity whose single field
 * is the auth code text.
 */
package com.zenvetia.liuliangjia.bean;

public class SMSvalidateInfo {

    /**
     * code : 0
     * message : null
     * data : {"authCode":"<auth-code>"}
     */

    private int code;
    /**
     * Object, and null in the sample reply.
     */
    private Object message;
    /**
     * Null until set; check it before calling getAuthCode through it.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "SMSvalidateInfo{" +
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
     * One-field payload; its toString prints the code inside quotes.
     */
    public static class DataEntity {
        @Override
        public String toString() {
            return "DataEntity{" +
                    "authCode='" + authCode + '\'' +
                    '}';
        }

        /**
         * authCode : <auth-code>
         */

        private String authCode;

        /**
         * Stored as text, so the code is kept exactly as given, not converted to a number.
         */
        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public String getAuthCode() {
            return authCode;
        }
    }
}
