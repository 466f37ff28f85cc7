package com.zenvetia.liuliangjia.bean;

/**
 * Reply of exchangeFlow. ExChangeActivity reads the code (200: the exchange is taken) and shows the
 * message otherwise.
 */
public class ExchangeFlow {

    /**
     * code : 200
     * message : null
     * data : null
     */
    private int code;
    private Object message;
    private Object data;

    @Override
    public String toString() {
        return "ExchangeFlow{" +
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

    public void setData(Object data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
