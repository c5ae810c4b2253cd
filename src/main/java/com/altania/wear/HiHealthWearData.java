/*
 * Stores named int and float values in a Bundle; reading a key that was never put returns 0, as
 * Bundle does for a missing key.
 */
package com.altania.wear;

import android.os.Bundle;

public class HiHealthWearData {
    private final Bundle values = new Bundle();

    public void putInt(String key, int value) {
        values.putInt(key, value);
    }

    public int getInt(String key) {
        return values.getInt(key);
    }

    public void putFloat(String key, float value) {
        values.putFloat(key, value);
    }

    public float getFloat(String key) {
        return values.getFloat(key);
    }
}
