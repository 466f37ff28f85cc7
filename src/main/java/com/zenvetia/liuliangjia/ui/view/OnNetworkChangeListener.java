package com.zenvetia.liuliangjia.ui.view;

/**
 * Called by WifiConnDialog / WifiStatusDialog after they connect or disconnect a network.
 */
public interface OnNetworkChangeListener {

    void onNetWorkDisConnect();

    void onNetWorkConnect();
}
