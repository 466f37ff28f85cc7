package com.zenvetia.liuliangjia.ui.wheel;

/**
 * Told when a wheel starts scrolling and when it has stopped on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
