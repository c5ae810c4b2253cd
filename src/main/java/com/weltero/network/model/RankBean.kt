/*
 * Holds a ranking list in all plus the current user's own rank, step total and content.
 */
package com.weltero.network.model

data class RankBean(
    val all: List<All>,
    val community: String?,
    val userContent: String,
    val userRank: Int,
    val userSumStep: Int = 0,
    val userImages: String?
) {
    /**
     * rankSumStep falls back to 0 when not given.
     */
    data class All(
        val images: String,
        val name: String,
        val content: String,
        val rank: Int,
        val address: String,
        val rankSumStep:Int = 0
    )
}
