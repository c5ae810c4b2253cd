/*
 * Parses JSON array text with Gson into lists of question or selected-answer beans; each question
 * bean also gets answerOptionsArray filled from its comma-separated answerOptions.
 */
package com.weltero.network.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltero.network.model.SelectedAnswerBean
import com.weltero.network.model.TongueQuestionBean

/**
 * 描述 JSON解析工具类
 */

object JsonParser {

    fun parseTongueQuestionBean(jsonString: String): List<TongueQuestionBean> {
        val gson = Gson()
        // The TypeToken keeps the List element type at runtime, so Gson builds beans rather than
        // maps.
        val type = object : TypeToken<List<TongueQuestionBean>>() {}.type
        val beanList = gson.fromJson<List<TongueQuestionBean>>(jsonString, type)

        // 在这里处理answerOptions字段的拆分
        for (bean in beanList) {
            // Pieces are not trimmed and empty ones are kept: "A, B,,C" gives ["A", " B", "",
            // "C"].
            bean.answerOptionsArray =  bean.answerOptions.split(",")
        }

        return beanList
    }


    fun parseTongueQuestionAnswerBean(jsonString: String): List<SelectedAnswerBean> {
        val gson = Gson()
        val type = object : TypeToken<List<SelectedAnswerBean>>() {}.type
        val selectedAnswerBean = gson.fromJson<List<SelectedAnswerBean>>(jsonString, type)


        return selectedAnswerBean
    }

}
