/*
 * Holds three immutable strings: title, intro and statu, all required.
 */
package com.weltero.health.model

class SleepIntroBean(val title: String, val intro: String, val statu: String)
