/*
 * Turns two blood-lipid summaries, one for a selected period and one for a comparison period, into
 * display rows appended to a caller-supplied list of ValueMap. The single method first adds a row
 * holding both period labels. It then adds three more rows for the day layout (type 1) or six for
 * any other type. Each of those rows holds the selected value, the compared value and a state code
 * from comparing them. Every row title is read by index from one of eight lazily built label
 * arrays chosen by the lipid type; apart from those arrays the method keeps nothing between calls
 * and only appends to and returns the list it is given.
 */
package com.weltero.health.fragment.bloodlipid

import com.weltero.network.model.BloodFatType
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.ValueMap

/**
 * Being a Kotlin object, this is one shared instance, so setDataList is called without
 * constructing anything. Its only other members are the label arrays, which are created on first
 * read and then reused by every call.
 */
object BloodLipidDataDealWithList {

    /**
     * 血脂数据处理
     */


    /**
     * @param valueData 选择数据
     * @param compareValueData 对比数据
     * @param hideData 对比时间/年/月
     * @param showData 选择时间/年/月
     * @param type 1.日  2，周  3，月  4，年
     */
    fun setDataList(
        valueData: BloodLipidDataBean.ValueCompare,
        compareValueData: BloodLipidDataBean.ValueCompare,
        hideData: String,
        showData: String,
        type: Int,
        dataType: BloodFatType,
        list: MutableList<ValueMap>
    ): MutableList<ValueMap> {
        // First row, carrying the two period labels. Its title is index 0 of the lipid's day
        // array, and all four day arrays hold the same text there, so this title does not vary
        // with dataType. Its value and valueCompare each get a period prefix and a line break
        // before the period text.
        val valueMap1 = ValueMap()
        //时间
        when (dataType) {
            BloodFatType.Tc -> {
                valueMap1.title = tcContentStr[0]
            }
            BloodFatType.Tg -> {
                valueMap1.title = tgContentStr[0]
            }
            BloodFatType.Hdl-> {
                valueMap1.title = hdlContentStr[0]
            }
            BloodFatType.Ldl -> {
                valueMap1.title = ldlContentStr[0]
            }
        }
        // type selects how the two period strings are labelled. 2 reformats week ranges, 3 and 4
        // pass month and year text through, and every other value, 1 included, gets date labels.
        // An unexpected type such as 5 therefore gets date labels here, but the seven-row layout
        // further down, because that branch tests only type == 1.
        when (type) {
            2 -> {  //周显示
                //对比周
                val hideWeeks = hideData.split("至")
                // hideData must contain 至, and both halves need at least five characters. With no
                // 至, index 1 below is out of range, and a shorter half makes substring throw
                // because its start would pass its end. The first five characters of each half are
                // dropped, so 12345ab至12345cd yields start ab and end cd.
                val compareWeekStart =
                    hideWeeks[0].substring(5, hideWeeks[0].length)
                // The compare label is built in two steps: prefix, line break and start here, then
                // 至 and the end appended below. With the example above the finished text is 对比周, a
                // line break, then ab至cd.
                valueMap1.valueCompare = "对比周\n" + compareWeekStart
                // Only indexes 0 and 1 of the split are read, so anything after a second 至 is
                // dropped from the label.
                val compareWeekEnd =
                    hideWeeks[1].substring(5, hideWeeks[1].length)
                valueMap1.valueCompare += "至" + compareWeekEnd

                //选择周
                val selectWeeks = showData.split("至")
                // The selected week is cut exactly like the compared week, so showData has the
                // same format requirement: a 至 and at least five characters before it.
                val weekStart = selectWeeks[0].substring(5, selectWeeks[0].length)
                valueMap1.value = "选择周\n" + weekStart
                // The end bound is selectWeeks[1].length, so selectWeeks[1] needs at least 5
                // characters or substring throws.
                val weekEnd = selectWeeks[1].substring(5, selectWeeks[1].length)
                // += relies on value having just been set to prefix, line break and start, so the
                // row ends up as 选择周, a line break, then start至end.
                valueMap1.value += "至" + weekEnd
            }
            3 -> {  //月显示
                // Month text is neither parsed nor shortened; hideData and showData appear
                // unchanged after the label and line break.
                valueMap1.valueCompare = "对比月\n${hideData}"
                valueMap1.value = "选择月\n${showData}"
            }
            // Year text is handled like month text, only with the year labels.
            4 -> {  //年显示
                valueMap1.valueCompare = "对比年\n${hideData}"
                valueMap1.value = "选择年\n${showData}"
            }
            else -> {
                // Reached for type 1 and for any type other than 2, 3 and 4; both period strings
                // appear unchanged under the date labels.
                valueMap1.valueCompare = "对比日期\n${hideData}"
                valueMap1.value = "选择日期\n${showData}"
            }
        }
        // This row compares nothing, so it always gets 0, the same code the comparison rows use
        // when both sides are equal.
        valueMap1.state = 0
        // Rows are appended after whatever the list already holds, and the list is never cleared
        // here, so calling twice on one list without clearing it in between repeats every row.
        list.add(valueMap1)

        // Only type 1 gets the short layout: first row plus average, normal count and abnormal
        // count, four rows in all. Every other type gets first row plus cumulative count, average,
        // highest, lowest, normal count and abnormal count, seven rows in all, always in that
        // order.
        if (type == 1) { //日数据
            //平均值
            val valueMap2 = ValueMap()
            // Each branch reads only the chosen lipid's average field from both summaries; the
            // averages of the other three lipids are ignored for this row.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap2.title = tcContentStr[1]
                    // State rule shared by every comparison row: 3 when either summary has a count
                    // of zero or less, otherwise 1 when the selected value is larger, 2 when
                    // smaller, 0 when equal. Example: selected count 3 with avgTc 5.2 against
                    // compared count 2 with avgTc 4.8 gives 1; with the compared count at 0 the
                    // result is 3, whatever the averages are.
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgTc > compareValueData.avgTc -> 1
                                valueData.avgTc < compareValueData.avgTc -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // Each side shows -- when its own count is zero or less, independently of the
                    // other side, and the unit is appended either way, so an empty compared period
                    // reads --mmol/L. The number is inserted by string templating of the stored
                    // field, with no rounding or formatting here.
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgTc else "--"}mmol/L"
                    // The selected side is gated on valueData.count alone, so with readings only
                    // in the selected period this row shows the selected average while the state
                    // stays 3.
                    valueMap2.value = "${if (valueData.count > 0) valueData.avgTc else "--"}mmol/L"
                }
                BloodFatType.Tg -> {
                    valueMap2.title = tgContentStr[1]
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgTg > compareValueData.avgTg -> 1
                                valueData.avgTg < compareValueData.avgTg -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgTg else "--"}mmol/L"
                    valueMap2.value = "${if (valueData.count > 0) valueData.avgTg else "--"}mmol/L"
                }
                BloodFatType.Hdl -> {
                    valueMap2.title = hdlContentStr[1]
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgHdl > compareValueData.avgHdl -> 1
                                valueData.avgHdl < compareValueData.avgHdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgHdl else "--"}mmol/L"
                    valueMap2.value = "${if (valueData.count > 0) valueData.avgHdl else "--"}mmol/L"
                }
                BloodFatType.Ldl -> {
                    valueMap2.title = ldlContentStr[1]
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgLdl > compareValueData.avgLdl -> 1
                                valueData.avgLdl < compareValueData.avgLdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgLdl else "--"}mmol/L"
                    valueMap2.value = "${if (valueData.count > 0) valueData.avgLdl else "--"}mmol/L"
                }
            }
            // After this append the list has the first row and the average row from this call.
            list.add(valueMap2)


            //正常次数
            val valueMap3 = ValueMap()
            // Normal-count row: each branch reads the lipid's own normal field, such as tcNormal
            // for Tc, with the same count gating as the average row and 次 as the unit.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap3.title = tcContentStr[2]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tcNormal > compareValueData.tcNormal -> 1
                                valueData.tcNormal < compareValueData.tcNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // With a count of zero or less the text is --次 rather than a number.
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.tcNormal else "--"}次"
                    valueMap3.value = "${if (valueData.count > 0) valueData.tcNormal else "--"}次"
                }
                BloodFatType.Tg -> {
                    valueMap3.title = tgContentStr[2]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tgNormal > compareValueData.tgNormal -> 1
                                valueData.tgNormal < compareValueData.tgNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.tgNormal else "--"}次"
                    valueMap3.value = "${if (valueData.count > 0) valueData.tgNormal else "--"}次"
                }
                BloodFatType.Hdl -> {
                    valueMap3.title = hdlContentStr[2]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.hdlNormal > compareValueData.hdlNormal -> 1
                                valueData.hdlNormal < compareValueData.hdlNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.hdlNormal else "--"}次"
                    valueMap3.value = "${if (valueData.count > 0) valueData.hdlNormal else "--"}次"
                }
                BloodFatType.Ldl -> {
                    valueMap3.title = ldlContentStr[2]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.ldlNormal > compareValueData.ldlNormal -> 1
                                valueData.ldlNormal < compareValueData.ldlNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.ldlNormal else "--"}次"
                    valueMap3.value = "${if (valueData.count > 0) valueData.ldlNormal else "--"}次"
                }
            }
            // Normal counts are compared as raw counts, so 5 normal readings out of 10 against 4
            // out of 4 still gives state 1.
            list.add(valueMap3)


            //异常次数
            val valueMap4 = ValueMap()
            // Abnormal-count row: titles come from index 3 of the day arrays, which reads as a
            // high count for Tc, Tg and Ldl but as a low count for Hdl. The state still just
            // compares the two counts by magnitude.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap4.title = tcContentStr[3]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tcAbnormal > compareValueData.tcAbnormal -> 1
                                valueData.tcAbnormal < compareValueData.tcAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.tcAbnormal else "--"}次"
                    valueMap4.value = "${if (valueData.count > 0) valueData.tcAbnormal else "--"}次"
                }
                BloodFatType.Tg -> {
                    valueMap4.title = tgContentStr[3]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tgAbnormal > compareValueData.tgAbnormal -> 1
                                valueData.tgAbnormal < compareValueData.tgAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.tgAbnormal else "--"}次"
                    valueMap4.value = "${if (valueData.count > 0) valueData.tgAbnormal else "--"}次"
                }
                BloodFatType.Hdl -> {
                    valueMap4.title = hdlContentStr[3]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.hdlAbnormal > compareValueData.hdlAbnormal -> 1
                                valueData.hdlAbnormal < compareValueData.hdlAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.hdlAbnormal else "--"}次"
                    valueMap4.value = "${if (valueData.count > 0) valueData.hdlAbnormal else "--"}次"
                }
                BloodFatType.Ldl -> {
                    valueMap4.title = ldlContentStr[3]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.ldlAbnormal > compareValueData.ldlAbnormal -> 1
                                valueData.ldlAbnormal < compareValueData.ldlAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.ldlAbnormal else "--"}次"
                    valueMap4.value = "${if (valueData.count > 0) valueData.ldlAbnormal else "--"}次"
                }
            }
            // After this append the day layout has added its four rows and skips the longer layout
            // below.
            list.add(valueMap4)
        } else { //周、月、年
            //累计次数
            val valueMap2 = ValueMap()
            // Cumulative-count row: here the compared quantity is count itself, so once both
            // counts are positive, 6 against 4 gives 1 and 4 against 6 gives 2.
            when (dataType) {
                BloodFatType.Tc -> {
                    // Every lipid branch in this block reads index 6 of tcOtherContentStr. All
                    // four other-period arrays hold the same label at index 6, so the shown title
                    // does not change with dataType.
                    valueMap2.title = tcOtherContentStr[6]
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.count > compareValueData.count -> 1
                                valueData.count < compareValueData.count -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // Because the gate and the shown value are the same field, a count of zero or
                    // less appears as --次, never as 0次.
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.count else "--"}次"
                    valueMap2.value = "${if (valueData.count > 0) valueData.count else "--"}次"
                }
                BloodFatType.Tg -> {
                    // Identical to the Tc branch in title, state and text; the cumulative-count
                    // row does not depend on the lipid type at all.
                    valueMap2.title = tcOtherContentStr[6]
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.count > compareValueData.count -> 1
                                valueData.count < compareValueData.count -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.count else "--"}次"
                    valueMap2.value = "${if (valueData.count > 0) valueData.count else "--"}次"
                }
                BloodFatType.Hdl -> {
                    valueMap2.title = tcOtherContentStr[6]
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.count > compareValueData.count -> 1
                                valueData.count < compareValueData.count -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.count else "--"}次"
                    valueMap2.value = "${if (valueData.count > 0) valueData.count else "--"}次"
                }
                BloodFatType.Ldl -> {
                    valueMap2.title = tcOtherContentStr[6]
                    valueMap2.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.count > compareValueData.count -> 1
                                valueData.count < compareValueData.count -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap2.valueCompare = "${if (compareValueData.count > 0) compareValueData.count else "--"}次"
                    valueMap2.value = "${if (valueData.count > 0) valueData.count else "--"}次"
                }
            }
            list.add(valueMap2)

            //平均值
            val valueMap3 = ValueMap()
            // Average row of the longer layout; titles come from index 1 of the lipid's
            // other-period array, which holds the same text as index 1 of its day array.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap3.title = tcOtherContentStr[1]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgTc > compareValueData.avgTc -> 1
                                valueData.avgTc < compareValueData.avgTc -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // Uses the same average fields and the same -- gating as the day layout's
                    // average row, so one pair of summaries gives identical average text in both
                    // layouts.
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgTc else "--"}mmol/L"
                    valueMap3.value = "${if (valueData.count > 0) valueData.avgTc else "--"}mmol/L"
                }
                BloodFatType.Tg -> {
                    valueMap3.title = tgOtherContentStr[1]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgTg > compareValueData.avgTg -> 1
                                valueData.avgTg < compareValueData.avgTg -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgTg else "--"}mmol/L"
                    valueMap3.value = "${if (valueData.count > 0) valueData.avgTg else "--"}mmol/L"
                }
                BloodFatType.Hdl -> {
                    valueMap3.title = hdlOtherContentStr[1]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgHdl > compareValueData.avgHdl -> 1
                                valueData.avgHdl < compareValueData.avgHdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgHdl else "--"}mmol/L"
                    valueMap3.value = "${if (valueData.count > 0) valueData.avgHdl else "--"}mmol/L"
                }
                BloodFatType.Ldl -> {
                    valueMap3.title = ldlOtherContentStr[1]
                    valueMap3.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.avgLdl > compareValueData.avgLdl -> 1
                                valueData.avgLdl < compareValueData.avgLdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap3.valueCompare = "${if (compareValueData.count > 0) compareValueData.avgLdl else "--"}mmol/L"
                    valueMap3.value = "${if (valueData.count > 0) valueData.avgLdl else "--"}mmol/L"
                }
            }
            list.add(valueMap3)

            //最高值
            val valueMap4 = ValueMap()
            // Highest-value row: compares the lipid's max fields under the shared state rule, with
            // titles from index 2 of the other-period arrays.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap4.title = tcOtherContentStr[2]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.maxTc > compareValueData.maxTc -> 1
                                valueData.maxTc < compareValueData.maxTc -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // When a side's count is zero or less, its max field is neither shown nor
                    // compared, whatever it contains.
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.maxTc else "--"}mmol/L"
                    valueMap4.value = "${if (valueData.count > 0) valueData.maxTc else "--"}mmol/L"
                }
                BloodFatType.Tg -> {
                    valueMap4.title = tgOtherContentStr[2]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.maxTg > compareValueData.maxTg -> 1
                                valueData.maxTg < compareValueData.maxTg -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.maxTg else "--"}mmol/L"
                    valueMap4.value = "${if (valueData.count > 0) valueData.maxTg else "--"}mmol/L"
                }
                BloodFatType.Hdl -> {
                    valueMap4.title = hdlOtherContentStr[2]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.maxHdl > compareValueData.maxHdl -> 1
                                valueData.maxHdl < compareValueData.maxHdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.maxHdl else "--"}mmol/L"
                    valueMap4.value = "${if (valueData.count > 0) valueData.maxHdl else "--"}mmol/L"
                }
                BloodFatType.Ldl -> {
                    valueMap4.title = ldlOtherContentStr[2]
                    valueMap4.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.maxLdl > compareValueData.maxLdl -> 1
                                valueData.maxLdl < compareValueData.maxLdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap4.valueCompare = "${if (compareValueData.count > 0) compareValueData.maxLdl else "--"}mmol/L"
                    valueMap4.value = "${if (valueData.count > 0) valueData.maxLdl else "--"}mmol/L"
                }
            }
            list.add(valueMap4)

            //最低值
            val valueMap5 = ValueMap()
            // Lowest-value row: same pattern on the min fields, with titles from index 3. State 1
            // here means the selected minimum is higher than the compared one, since the rule only
            // compares magnitudes.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap5.title = tcOtherContentStr[3]
                    valueMap5.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.minTc > compareValueData.minTc -> 1
                                valueData.minTc < compareValueData.minTc -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // As with the other rows, the unit follows -- as well as a number, giving
                    // --mmol/L for an empty side.
                    valueMap5.valueCompare = "${if (compareValueData.count > 0) compareValueData.minTc else "--"}mmol/L"
                    valueMap5.value = "${if (valueData.count > 0) valueData.minTc else "--"}mmol/L"
                }
                BloodFatType.Tg -> {
                    valueMap5.title = tgOtherContentStr[3]
                    valueMap5.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.minTg > compareValueData.minTg -> 1
                                valueData.minTg < compareValueData.minTg -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap5.valueCompare = "${if (compareValueData.count > 0) compareValueData.minTg else "--"}mmol/L"
                    valueMap5.value = "${if (valueData.count > 0) valueData.minTg else "--"}mmol/L"
                }
                BloodFatType.Hdl -> {
                    valueMap5.title = hdlOtherContentStr[3]
                    valueMap5.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.minHdl > compareValueData.minHdl -> 1
                                valueData.minHdl < compareValueData.minHdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap5.valueCompare = "${if (compareValueData.count > 0) compareValueData.minHdl else "--"}mmol/L"
                    valueMap5.value = "${if (valueData.count > 0) valueData.minHdl else "--"}mmol/L"
                }
                BloodFatType.Ldl -> {
                    valueMap5.title = ldlOtherContentStr[3]
                    valueMap5.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.minLdl > compareValueData.minLdl -> 1
                                valueData.minLdl < compareValueData.minLdl -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap5.valueCompare = "${if (compareValueData.count > 0) compareValueData.minLdl else "--"}mmol/L"
                    valueMap5.value = "${if (valueData.count > 0) valueData.minLdl else "--"}mmol/L"
                }
            }
            list.add(valueMap5)

            //正常次数
            val valueMap6 = ValueMap()
            // Normal-count row of the longer layout: it reads the same fields as the day layout's
            // normal row, but takes its title from index 4 of the other-period array.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap6.title = tcOtherContentStr[4]
                    valueMap6.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tcNormal > compareValueData.tcNormal -> 1
                                valueData.tcNormal < compareValueData.tcNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // Compared as raw counts, not as shares of count, so a period with more
                    // readings overall can score 1 while having a smaller proportion of normal
                    // readings.
                    valueMap6.valueCompare = "${if (compareValueData.count > 0) compareValueData.tcNormal else "--"}次"
                    valueMap6.value = "${if (valueData.count > 0) valueData.tcNormal else "--"}次"
                }
                BloodFatType.Tg -> {
                    valueMap6.title = tgOtherContentStr[4]
                    valueMap6.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tgNormal > compareValueData.tgNormal -> 1
                                valueData.tgNormal < compareValueData.tgNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap6.valueCompare = "${if (compareValueData.count > 0) compareValueData.tgNormal else "--"}次"
                    valueMap6.value = "${if (valueData.count > 0) valueData.tgNormal else "--"}次"
                }
                BloodFatType.Hdl -> {
                    valueMap6.title = hdlOtherContentStr[4]
                    valueMap6.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.hdlNormal > compareValueData.hdlNormal -> 1
                                valueData.hdlNormal < compareValueData.hdlNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap6.valueCompare = "${if (compareValueData.count > 0) compareValueData.hdlNormal else "--"}次"
                    valueMap6.value = "${if (valueData.count > 0) valueData.hdlNormal else "--"}次"
                }
                BloodFatType.Ldl -> {
                    valueMap6.title = ldlOtherContentStr[4]
                    valueMap6.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.ldlNormal > compareValueData.ldlNormal -> 1
                                valueData.ldlNormal < compareValueData.ldlNormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap6.valueCompare = "${if (compareValueData.count > 0) compareValueData.ldlNormal else "--"}次"
                    valueMap6.value = "${if (valueData.count > 0) valueData.ldlNormal else "--"}次"
                }
            }
            list.add(valueMap6)

            //异常次数
            val valueMap7 = ValueMap()
            // Abnormal-count row, with titles from index 5. As in the day layout, this is the high
            // count for Tc, Tg and Ldl and the low count for Hdl.
            when (dataType) {
                BloodFatType.Tc -> {
                    valueMap7.title = tcOtherContentStr[5]
                    valueMap7.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tcAbnormal > compareValueData.tcAbnormal -> 1
                                valueData.tcAbnormal < compareValueData.tcAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    // Shown with 次, the count unit, like the normal-count row above.
                    valueMap7.valueCompare = "${if (compareValueData.count > 0) compareValueData.tcAbnormal else "--"}次"
                    valueMap7.value = "${if (valueData.count > 0) valueData.tcAbnormal else "--"}次"
                }
                BloodFatType.Tg -> {
                    valueMap7.title = tgOtherContentStr[5]
                    valueMap7.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.tgAbnormal > compareValueData.tgAbnormal -> 1
                                valueData.tgAbnormal < compareValueData.tgAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap7.valueCompare = "${if (compareValueData.count > 0) compareValueData.tgAbnormal else "--"}次"
                    valueMap7.value = "${if (valueData.count > 0) valueData.tgAbnormal else "--"}次"
                }
                BloodFatType.Hdl -> {
                    valueMap7.title = hdlOtherContentStr[5]
                    valueMap7.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.hdlAbnormal > compareValueData.hdlAbnormal -> 1
                                valueData.hdlAbnormal < compareValueData.hdlAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap7.valueCompare = "${if (compareValueData.count > 0) compareValueData.hdlAbnormal else "--"}次"
                    valueMap7.value = "${if (valueData.count > 0) valueData.hdlAbnormal else "--"}次"
                }
                BloodFatType.Ldl -> {
                    valueMap7.title = ldlOtherContentStr[5]
                    valueMap7.state = when {
                        valueData.count > 0 && compareValueData.count > 0 -> {
                            when {
                                valueData.ldlAbnormal > compareValueData.ldlAbnormal -> 1
                                valueData.ldlAbnormal < compareValueData.ldlAbnormal -> 2
                                else -> 0
                            }
                        }
                        else -> 3
                    }
                    valueMap7.valueCompare = "${if (compareValueData.count > 0) compareValueData.ldlAbnormal else "--"}次"
                    valueMap7.value = "${if (valueData.count > 0) valueData.ldlAbnormal else "--"}次"
                }
            }
            // After this append the longer layout has added all seven rows.
            list.add(valueMap7)
        }
        // Returns the same list instance that was passed in, now holding the new rows after any
        // earlier ones, so either reference can be used afterwards.
        return list
    }

    /**
     * Day-layout titles, read by index 0 to 3 in the order first row, average, normal count, high
     * count. by lazy builds the array on first read, with Kotlin's default synchronized
     * initialisation, and then returns that same array object every time, so writing into it would
     * change the titles for all later calls.
     */
    val tcContentStr by lazy {
        arrayOf("日期", "平均总胆固醇", "正常次数", "偏高次数")
    }

    /**
     * Titles for the longer layout, read by index: 0 first row, 1 average, 2 highest, 3 lowest, 4
     * normal count, 5 high count, 6 cumulative count. Index 6 here also supplies the count-row
     * title for every other lipid type, while index 0 is not read, since the first row uses
     * tcContentStr.
     */
    val tcOtherContentStr by lazy {
        arrayOf("日期", "平均总胆固醇", "最高总胆固醇", "最低总胆固醇", "正常次数", "偏高次数", "累计次数")
    }

    /**
     * Same index layout as tcContentStr, with the average label naming triglycerides.
     */
    val tgContentStr by lazy {
        arrayOf("日期", "平均甘油三酯", "正常次数", "偏高次数")
    }

    /**
     * Same index layout as tcOtherContentStr for triglycerides; only indexes 1 to 5 are read,
     * because the first row uses the day array and the count row uses tcOtherContentStr.
     */
    val tgOtherContentStr by lazy {
        arrayOf("日期", "平均甘油三酯", "最高甘油三酯", "最低甘油三酯", "正常次数", "偏高次数", "累计次数")
    }

    /**
     * Day titles for high-density lipoprotein; index 3 is labelled as a low count rather than a
     * high count.
     */
    val hdlContentStr by lazy {
        arrayOf("日期", "平均高密度脂蛋白", "正常次数", "偏低次数")
    }

    /**
     * Longer-layout titles for high-density lipoprotein, again with a low-count label at index 5;
     * indexes 0 and 6 are not read by setDataList.
     */
    val hdlOtherContentStr by lazy {
        arrayOf("日期", "平均高密度脂蛋白", "最高高密度脂蛋白", "最低高密度脂蛋白", "正常次数", "偏低次数", "累计次数")
    }

    /**
     * Day titles for low-density lipoprotein, with the same index layout as the total-cholesterol
     * array.
     */
    val ldlContentStr by lazy {
        arrayOf("日期", "平均低密度脂蛋白", "正常次数", "偏高次数")
    }

    /**
     * Longer-layout titles for low-density lipoprotein; as with the other non-Tc arrays, only
     * indexes 1 to 5 are read by setDataList.
     */
    val ldlOtherContentStr by lazy {
        arrayOf("日期", "平均低密度脂蛋白", "最高低密度脂蛋白", "最低低密度脂蛋白", "正常次数", "偏高次数", "累计次数")
    }
}
