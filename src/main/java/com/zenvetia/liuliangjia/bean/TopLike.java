package com.zenvetia.liuliangjia.bean;

/**
 * Reply of top (like a Wi-Fi). message is shown as it is.
 */
public class TopLike {

    /**
     * code : 200
     * message : 点赞成功
     * data : null
     */
    private int code;
    private String message;
    private Object data;

    @Override
    public String toString() {
        return "TopLike{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
