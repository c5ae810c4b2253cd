/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), written for this project: the served MMKV needs its
 * native library, which does not load on the JVM (Robolectric). This keeps the members the app calls,
 * backed by Android's SharedPreferences (one preferences file per MMKV id).
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

public class MMKV implements SharedPreferences.Editor {
    private static Context appContext;
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    // an MMKV id names one store for the whole process, whichever Context was current when it was opened
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV("mmkv_" + mmapID);
    }

    public boolean encode(String key, boolean value) { return prefs().edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return prefs().edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return prefs().edit().putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return prefs().edit().putFloat(key, value).commit(); }
    public boolean encode(String key, double value) { return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit(); }
    public boolean encode(String key, String value) { return prefs().edit().putString(key, value).commit(); }
    public boolean encode(String key, Set<String> value) { return prefs().edit().putStringSet(key, value).commit(); }

    public boolean encode(String key, byte[] value) {
        return prefs().edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return encode(key, (byte[]) null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Reading a key stored as another type throws ClassCastException from SharedPreferences in
     * this stub (decodeString aside, which falls back to the default), whereas MMKV stores no type
     * with a value and does not throw.
     */
    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return prefs().getBoolean(key, defaultValue); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return prefs().getInt(key, defaultValue); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return prefs().getLong(key, defaultValue); }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) { return prefs().getFloat(key, defaultValue); }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }

    public double decodeDouble(String key, double defaultValue) {
        return prefs().contains(key) ? Double.longBitsToDouble(prefs().getLong(key, 0L)) : defaultValue;
    }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
    /**
     * The set returned is SharedPreferences' own instance, which must not be modified; MMKV hands
     * back a new set instead.
     */
    public Set<String> decodeStringSet(String key) { return prefs().getStringSet(key, null); }

    public byte[] decodeBytes(String key) {
        String s = prefs().getString(key, null);
        return s == null ? null : Base64.decode(s, Base64.NO_WRAP);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) { return prefs().contains(key); }

    public void removeValueForKey(String key) { prefs().edit().remove(key).commit(); }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) editor.remove(key);
        editor.commit();
    }

    public void clearAll() { prefs().edit().clear().commit(); }

    @Override public SharedPreferences.Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public SharedPreferences.Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public SharedPreferences.Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public SharedPreferences.Editor clear() { clearAll(); return this; }
    /**
     * Each put above has already committed on its own, so commit and apply have nothing pending
     * here, whereas MMKV's commit and apply sync its file to disk.
     */
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
