/*
 * Groups health plan name and value pairs under one title.
 */
package com.weltero.mime.model

data class HealthPlanChildBean(var title:String,var beans:List<HealthPlanValuesBean>){
    data class HealthPlanValuesBean(var childName: String,var childValue: String)
}
