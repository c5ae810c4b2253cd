package com.altania.iwearkit.data.type;

import android.util.SparseArray;

/**
 * The category of each sample type, as the samples built in this process declare it.
 */
public class HiHealthDataType {
    private static final SparseArray<Category> CATEGORIES = new SparseArray<>();

    public enum Category {
        POINT, SEQUENCE, SET, UNKNOWN
    }

    private HiHealthDataType() {
    }

    public static synchronized void register(int type, Category category) {
        CATEGORIES.put(type, category);
    }

    public static synchronized Category getCategory(int type) {
        return CATEGORIES.get(type, Category.UNKNOWN);
    }
}
