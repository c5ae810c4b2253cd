/*
 * Gson TypeToken subclass that keeps List<J2203SleepBean>'s element type for deserialization.
 */
package com.weltero.base.utils

import com.google.gson.reflect.TypeToken
import com.weltero.network.model.J2203SleepBean

class J2203SleepListTypeToken : TypeToken<List<J2203SleepBean>>()
