/*
 * Checks MMkvHelper's typed put and get defaults, the values it refuses, and the keys removed at
 * logout, under Robolectric.
 */
package com.weltero.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMkvHelperTest {
    @Test
    fun putAndReadBackWithTheDefaultsTheAppRelieson() {
        assertTrue(MMkvHelper.put("Auth-Token", "tk-1"))
        assertEquals("tk-1", MMkvHelper.getString("Auth-Token"))
        assertEquals("", MMkvHelper.getString("never-set"))
        // With no default given, getBoolean reads an unset key as true; an explicit false default
        // wins.
        assertTrue(MMkvHelper.getBoolean("private"))
        assertFalse(MMkvHelper.getBoolean("private", false))
        // An empty key, a null value and a Short are each refused with false rather than stored.
        assertFalse(MMkvHelper.put("", "x"))
        assertFalse(MMkvHelper.put("k", null))
        assertFalse(MMkvHelper.put("short", 1.toShort()))
        MMkvHelper.remove("Auth-Token")
        assertFalse("Auth-Token" in MMkvHelper)
    }

    @Test
    fun logoutClearsTheLoginKeys() {
        MMkvHelper.put("Auth-Token", "tk-2")
        MMkvHelper.put("Auth-Id", "42")
        MMkvHelper.put("user_id", 42L)
        // clearUserInfo drops the token and id keys, and user_id reads back as 0 afterwards.
        MMkvHelper.clearUserInfo()
        assertFalse("Auth-Token" in MMkvHelper)
        assertFalse("Auth-Id" in MMkvHelper)
        assertEquals(0L, MMkvHelper.getLong("user_id"))
    }
}
