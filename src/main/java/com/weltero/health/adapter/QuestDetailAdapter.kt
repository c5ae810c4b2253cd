/*
 * Binds each answered questionnaire item to a row showing its number, the question, and the
 * analysis as HTML (or a placeholder when it is empty). The options arrive as a JSON string in
 * desc_answer. Backslashes are stripped from it before it is parsed into QuestBean.Answer objects.
 * If the first option has no label, the row shows height and weight text instead of options.
 * Otherwise it rebuilds a disabled RadioGroup with one button per option and checks the one
 * matching the letter stored in optiont.
 */
package com.weltero.health.adapter

import android.text.Html
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.QuestBean
import com.weltero.network.model.QuestDetailBean

class QuestDetailAdapter :
        BaseAdapter<QuestDetailBean.Answers>(
                R.layout.item_quest_detail
        ) {

    /**
     * Maps an answer letter to the zero-based index of its radio button; a letter outside A–G has
     * no entry, so no button gets checked.
     */
    val selPosition by lazy {
        mutableMapOf("A" to 0, "B" to 1, "C" to 2, "D" to 3, "E" to 4, "F" to 5, "G" to 6)
    }

    override fun convert(holder: BaseViewHolder, item: QuestDetailBean.Answers) {
        // The number is the raw layout position, with no offset added.
        holder.setText(R.id.mNum, (holder.layoutPosition).toString())
                .setText(R.id.nQuestName, item.question)
                .setText(R.id.mContent, if (item.analysis.isEmpty()) "无" else Html.fromHtml(item.analysis))
        val gson = Gson()
        // Removing backslashes turns escaped quotes in the stored text into plain quotes that Gson
        // can parse.
        val label = item.desc_answer.replace("\\", "")
        val typeToken: TypeToken<List<QuestBean.Answer>> = object : TypeToken<List<QuestBean.Answer>>() {}
        val list: List<QuestBean.Answer> = gson.fromJson(label, typeToken.type)

        // The group is cleared and emptied because a recycled holder still carries the buttons of
        // the item it showed before.
        holder.getView<RadioGroup>(R.id.mRadio).clearCheck()
        holder.getView<RadioGroup>(R.id.mRadio).isEnabled = false
        holder.getView<RadioGroup>(R.id.mRadio).removeAllViews()

        // Unlabelled answers carry height and weight as "height,weight" in optiont
        if (list[0].label.isEmpty()) {
            // For example, optiont "170,60" produces "身高170，体重60".
            val split = item.optiont.split(",")
            holder.setText(R.id.mText, "身高${split[0]}，体重${split[1]}")
            holder.setGone(R.id.mText, false).setGone(R.id.mRadio, true)
        } else {
            holder.setGone(R.id.mText, true).setGone(R.id.mRadio, false)

            for ((i, answer) in list.withIndex()) {
                val rbtn = RadioButton(context)
                val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(12, 5, 0, 5)
                rbtn.setPadding(12, 5, 12, 5)
                rbtn.setTextColor(ContextCompat.getColor(context, R.color.col_455))
                rbtn.setButtonDrawable(null)
                rbtn.background = ContextCompat.getDrawable(context, R.drawable.selector_detail)
                rbtn.text = answer.value + " " + answer.label
                // Button ids are the option indexes 0..n-1, the same range as the values in
                // selPosition.
                rbtn.id = i
                rbtn.tag = answer
                // For example, optiont "C" maps to 2, so only the third button is checked; an
                // unknown letter yields null and leaves every button unchecked.
                rbtn.isChecked = selPosition[item.optiont] != null && selPosition[item.optiont] == i
                rbtn.isEnabled = false
                holder.getView<RadioGroup>(R.id.mRadio).addView(rbtn, params)
            }
        }
    }
}
