/*
 * Event payload holding one message string, set by the constructor and never changed afterwards.
 */
package com.zenvetia.liuliangjia.EventBus;

public class Refresh {
    private String mMsg;
    public Refresh(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
