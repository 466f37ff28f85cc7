/*
 * Supplies a number wheel with the consecutive values from minValue to maxValue inclusive, each
 * formatted when a format is given.
 */
package com.zenvetia.liuliangjia.ui.wheel;

/**
 * Wheel items minValue..maxValue; item i is minValue + i, formatted with format when given.
 */
public class NumericWheelAdapter {

    private int minValue;
    private int maxValue;
    private String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public String getItem(int index) {
        int value = minValue + index;
        // With min 1, max 12 and format "%02d" there are 12 items, item 0 is "01" and item 11 is
        // "12"; the index is not range-checked.
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
