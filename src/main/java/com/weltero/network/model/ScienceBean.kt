/*
 * Serializable content record carrying text, organisation, timing and media links.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Every property is Int or String, so Java serialization needs nothing extra.
 */
data class ScienceBean(
    var id: Int,
    var pid: Int,
    var name: String,
    var dictId: Int,
    var content: String,
    var bannerUrl: String,
    var orgId: Int,
    var gender: Int,
    var orgName: String,
    var time: String,
    var isNew: Int,
    val bannerType: Int,
    val coverUrl: String,
    val videoUrl: String
) : Serializable
