/*
 * Holds an optional user profile, a list of typed entries with string lists, and a list of symptom
 * names.
 */
package com.weltero.network.model

data class HealthSelfInspectionDetailsBean(
    val userInfo: UserInfo?,
    val typeList: MutableList<TypeList>,
    val symptomList: MutableList<Symptom>
) {
    data class UserInfo(
        val userName: String,
        val avatarUrl: String,
        val sex: String,
        val age: Int,
        val height: String,
        val weight: String
    )

    /**
     * Each entry carries a count and three separate string lists: addList, hasList and delList.
     */
    data class TypeList(
        val name: String,
        val count: Int,
        val addList: MutableList<String>,
        val hasList: MutableList<String>,
        val delList: MutableList<String>
    )

    data class Symptom(
        val name: String
    )
}
