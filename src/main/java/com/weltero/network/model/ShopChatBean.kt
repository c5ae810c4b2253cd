/*
 * Holds one shop's profile, contact and location details as an immutable value with generated
 * equality, hashing and copy.
 */
package com.weltero.network.model

/**
 * Fields typed Any have no compile-time shape, so readers must check or cast them before use; no
 * field here accepts null.
 */
data class ShopChatBean(
    val area: Any,
    val city: Any,
    val createTime: Any,
    val customId: Int,
    val fixedFreight: Any,
    val fullFreeShipping: Any,
    val intro: Any,
    val isDistribution: Any,
    val mobile: String,
    val openTime: String,
    val orgId: Int,
    val pcaCode: Any,
    val province: String,
    val shopAddress: String,
    val shopId: Int,
    val shopIndustry: Any,
    val shopLat: Any,
    val shopLng: Any,
    val shopLogo: String,
    val shopName: String,
    val shopNotice: Any,
    val shopOwner: Any,
    val shopPhotos: Any,
    val shopStatus: Int,
    val shopType: Int,
    val tel: String,
    val transportType: Any,
    val updateTime: Any,
    val userId: String
)
