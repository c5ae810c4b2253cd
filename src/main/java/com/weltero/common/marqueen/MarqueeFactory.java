package com.weltero.common.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each data item into the view that a marquee flips through.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<E> dataList;
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        dataList = datas;
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
    }

    public List<E> getData() {
        return dataList;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
