/*
 * Pairs an integer modelType with a name; as a data class, instances compare by value.
 */
package com.weltero.network.model

data class TaskTabBean(
        val modelType: Int,
        val name: String
)
