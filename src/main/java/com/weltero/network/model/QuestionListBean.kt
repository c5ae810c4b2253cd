/*
 * Groups two Parcelable lists of QuestionBean with a count that defaults to zero.
 */
package com.weltero.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The lists can be parcelled only because each QuestionBean element is itself Parcelable.
 */
@Parcelize
data class QuestionListBean(
    val psychologicalAssessment: ArrayList<QuestionBean>,
    val selfTest: ArrayList<QuestionBean>,
    val sqSurveysCount: Int = 0,
) : Parcelable
