/*
 * Four status constants; their declared order fixes the ordinals, from LOADING at 0 through FAILED
 * at 3.
 */
package com.weltero.network.model

enum class Status {
    LOADING, COMPLETED, SUCCEED, FAILED
}
