/*
 * Generic list-adapter base. It keeps the backing list and a LayoutInflater for the context, and
 * answers count, item and id lookups from that list. Building each row is left to subclasses
 * through getView.
 */
package com.zenvetia.liuliangjia.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里是Adapter的基类
 *
 * @param <T> the generic type
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {
    public Context mContext;
    /**
     * data list
     */
    protected final List<T> dataList;

    /**
     * inflater
     */
    protected LayoutInflater mInflater;


    public CustomBaseAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        } else {
            // The caller's list is kept by reference, so later edits to it show through this
            // adapter; call notifyDataSetChanged after editing so the list view redraws.
            this.dataList = dataList;
        }
        // Inflater created once here for subclasses to reuse in getView.
        mInflater = LayoutInflater.from(context);
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return getDataList().size();
    }

    @Override
    public T getItem(int position) {
        // There is no bounds check: a position outside 0..getCount()-1 throws
        // IndexOutOfBoundsException from the list.
        return getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public abstract View getView(int i, View view, ViewGroup viewGroup);
}
