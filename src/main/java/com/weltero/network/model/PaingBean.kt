/*
 * Generic paging wrapper: a mutable records list of T plus counters.
 */
package com.weltero.network.model

data class PaingBean<T>(val current :Int,
 val hitCount :Boolean,
 val pages :Int,
 val records :MutableList<T>,
 val searchCount :Boolean,
 val  size :Int,
 val  total :Int)
