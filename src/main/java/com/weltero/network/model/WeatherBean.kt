/*
 * Holds one city's weather report; every reading, temperatures and humidity included, is kept as a
 * string.
 */
package com.weltero.network.model

data class WeatherBean(
    val city: String,
    val humidity: String,
    val maxTemperature: String,
    val minTemperature: String,
    val reporttime: String,
    val temperature: String,
    val weather: String
)
