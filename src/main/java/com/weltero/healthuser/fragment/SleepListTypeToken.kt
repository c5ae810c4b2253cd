/*
 * Gson type token for deserializing a list of J2203SleepBean.
 */
package com.weltero.healthuser.fragment

import com.google.gson.reflect.TypeToken
import com.weltero.network.model.J2203SleepBean

private class SleepListTypeToken : TypeToken<List<J2203SleepBean>>()
