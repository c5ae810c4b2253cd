/*
 * Wraps one named MMKV instance as the app's key-value store, plus helpers over per-account
 * SharedPreferences files. initMmkv must run before anything touches mmkv, because the lazy
 * property opens the instance on first use and MMKV cannot open one before initialization. put
 * sends a value to the matching encode overload, and the get functions read it back, falling back
 * to defaults for missing keys. The clear functions remove fixed sets of keys. The account
 * functions keep one private preferences file per account id, separate from MMKV.
 */
package com.weltero.common

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.edit
import com.tamsiree.rxkit.RxSPTool
import com.tencent.mmkv.MMKV
import com.weltero.common.app.MyApp
import com.weltero.network.utils.LogUtils

object MMkvHelper {

    /**
     * Opened on first access, so using this object before initMmkv fails; every method here shares
     * this one instance.
     */
    val mmkv: MMKV by lazy {
        MMKV.mmkvWithID("JyMed")
    }

    fun initMmkv(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * Returns false without writing when the key is empty, the content is null, or its type has no
     * branch below (a List, for example). It also returns false after logging when encode throws.
     * Read a value back with the getter that matches its stored type: put(k, 5) takes the Int
     * branch, not Long.
     */
    fun put(key: String, content: Any?): Boolean {
        if (TextUtils.isEmpty(key) || content == null) {
            return false
        }
        return try {
            when (content) {
                is String -> mmkv.encode(key, content)
                is Double -> mmkv.encode(key, content)
                is Float -> mmkv.encode(key, content)
                is Int -> mmkv.encode(key, content)
                is Parcelable -> mmkv.encode(key, content)
                is ByteArray -> mmkv.encode(key, content)
                is Long -> mmkv.encode(key, content)
                is Boolean -> mmkv.encode(key, content)
                else -> return false
            }
            // Reached only after one of the typed branches, because the else branch returns false
            // from put itself rather than from the when.
            true
        } catch (e: Exception) {
            // Logs only e.cause, which is null for exceptions thrown without a cause.
            LogUtils.e("MMKV", "MMKV Put Exception:${e.cause}")
            false
        }
    }

    /**
     * Unlike put, this has no try/catch, so an encode failure reaches the caller; an empty set is
     * stored, not rejected.
     */
    fun putSet(key: String, content: Set<String>): Boolean {
        if (TextUtils.isEmpty(key)) return false
        mmkv.encode(key, content)
        return true
    }

    /**
     * A missing key or a stored null both come back as an empty string, so callers cannot tell
     * absent from empty.
     */
    fun getString(key: String): String = mmkv.decodeString(key) ?: ""

    /**
     * A missing key returns MMKV's default rather than null; getDouble, getFloat and getInt behave
     * the same way.
     */
    fun getLong(key: String): Long = mmkv.decodeLong(key)

    fun getDouble(key: String): Double = mmkv.decodeDouble(key)

    fun getFloat(key: String): Float = mmkv.decodeFloat(key)

    /**
     * The default is true, so an unset key reads as true unless the caller passes false.
     */
    fun getBoolean(key: String, default: Boolean = true): Boolean = mmkv.decodeBool(key, default)

    fun getInt(key: String): Int = mmkv.decodeInt(key)

    fun getByteArray(key: String): ByteArray? = mmkv.decodeBytes(key)

    fun getParcelable(key: String, clazz: Class<Parcelable>): Parcelable? =
        mmkv.decodeParcelable(key, clazz)

    fun getSet(key: String): Set<String>? = mmkv.decodeStringSet(key)

    /**
     * Declared as an operator so callers can write key in MMkvHelper.
     */
    operator fun contains(key: String): Boolean = mmkv.containsKey(key)

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Copies the vararg into an Array<String?> because that is the array type removeValuesForKeys
     * receives; every slot is filled, so none stays null.
     */
    fun remove(vararg key: String) {
        val keys = arrayOfNulls<String>(key.size)
        key.forEachIndexed { index, s -> keys[index] = s }
        mmkv.removeValuesForKeys(keys)
    }

    // 清除用户数据
    fun clearUserInfo() {
        // Each remove returns the same MMKV editor, which is what allows the chain; MMKV writes
        // need no apply or commit.
        mmkv.remove("Auth-Token")
            .remove("Auth-Id")
            .remove("welcome_desc")
            .remove("welcome_img")
            .remove("welcome_bg")
            .remove("organ_id")
            .remove("wx")
            .remove("qq")
            .remove("phone")
            .remove("msg")
            .remove("user_id")
            .remove("sPeriodic")
            .remove("storeStatus")
            .remove("jfStatus")
            .remove("jfRuleStatus")
            .remove("demonstrate")
            .remove("UnRead_Sys_Message_Content_Key")
            .remove("UnRead_Sys_Message_Time_Key")

        // The two unread-message keys are also blanked in RxSPTool's preference storage, set to
        // empty strings rather than removed; MyApp.instance must be set or the !! throws.
        RxSPTool.putString(MyApp.instance!!.applicationContext, "UnRead_Sys_Message_Content_Key", "")
        RxSPTool.putString(MyApp.instance!!.applicationContext, "UnRead_Sys_Message_Time_Key", "")
    }

    // 清除手表相关配置
    fun clearWhatchInfo() {
        // Clears only these watch settings; user keys stay in place.
        mmkv.remove("Whatch_Hand_Setting")
            .remove("Whatch_Wrist_Screen_Setting")
            .remove("Whatch_Screen_Light_Setting")
            .remove("Whatch_Dont_Remind_Mode_Setting")
            .remove("Whatch_Theme_size")
            .remove("Whatch_Theme_Setting")
    }

    /**
     * Removes every key in this instance, including keys not named in the clear functions above.
     */
    fun clearAll() = mmkv.clearAll()

    /*
    *  根据账户ID保存账户配置数据
    */
    fun saveAccountConfig(
        context: Context,
        accountId: String,
        configKey: String,
        configValue: String
    ) {
        // Each account gets its own private file named account_ plus the id; edit applies without
        // blocking, and a read in the same process still sees the new value at once.
        context.getSharedPreferences("account_$accountId", Context.MODE_PRIVATE)
            .edit {
                putString(configKey, configValue)
            }
    }

    /*
    * 根据账户ID读取配置数据
    */
    fun readAccountConfig(
        context: Context,
        accountId: String,
        configKey: String,
        defaultValue: String
    ): String {
        // The elvis covers a stored null, so the result is never null.
        return context.getSharedPreferences("account_$accountId", Context.MODE_PRIVATE)
            .getString(configKey, defaultValue) ?: defaultValue
    }

    /*
    * 更新数据
    */
    fun updateAccountConfig(
        context: Context,
        accountId: String,
        configKey: String,
        configValue: String
    ) {
        // Same write as saveAccountConfig: putString overwrites an existing value or creates a
        // missing key.
        context.getSharedPreferences("account_$accountId", Context.MODE_PRIVATE)
            .edit {
                putString(configKey, configValue)
            }
    }

    /*
    * 删除数据
    */
    fun deleteAccountConfig(context: Context, accountId: String, configKey: String) {
        // Removes only configKey; the account file and its other keys stay.
        context.getSharedPreferences("account_$accountId", Context.MODE_PRIVATE)
            .edit {
                remove(configKey)
            }
    }
}
