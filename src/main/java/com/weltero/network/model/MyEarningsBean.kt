/*
 * Carries a user's earnings summary as immutable values: profile fields, reward amounts and counts
 * per reward kind, and reward records.
 */
package com.weltero.network.model

data class MyEarningsBean(
	val userId: String,
	val userName: String,
	val levelName: String,
	val avatarUrl: String,
	val inviteCount: Int,
	val popularizeNum: Int,
	val directReward: Double,
	val directNum: Int,
	val indirectReward: Double,
	val indirectNum: Int,
	val cultivateReward: Double,
	val cultivateNum: Int,
	val totalReward: Double,
	val level: String,
	val phone: String,
	val sex: String,
	val age: Int,
	val records: List<Records>
) {
	/**
	 * One reward entry with its type code, price and bought quantity.
	 */
	data class Records(
		val rewardType: Int,
		val rewardPrice: Double,
		val buyNum: Int
	)
}
