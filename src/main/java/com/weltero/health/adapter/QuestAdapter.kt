/*
 * Chooses one of two row layouts by typeId and writes the user's input straight into the bound
 * Question objects. getDefItemViewType returns typeId, and onCreateDefViewHolder picks
 * item_quest_type_4 for 4 and item_quest_type_2 for any other value. convert fills two EditTexts
 * for type 4 and otherwise rebuilds a RadioGroup from descAnswer. Because rows are recycled, each
 * bind cuts off the previous question before restoring this one's saved input.
 */
package com.weltero.health.adapter

import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.QuestBean

/**
 * Questionnaire rows: typeId 2 picks one answer of descAnswer, typeId 4 takes height and weight.
 * The choices are written back into the question, where the screen reads them.
 */
class QuestAdapter : BaseAdapter<QuestBean.Question>(R.layout.item_quest_type_2) {

    override fun getDefItemViewType(position: Int) = data[position].typeId

    /**
     * Any typeId other than 4, not only 2, gets the single-choice layout and the radio branch of
     * convert.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 4) R.layout.item_quest_type_4 else R.layout.item_quest_type_2)

    override fun convert(holder: BaseViewHolder, item: QuestBean.Question) {
        // Numbering is 1-based, so the first row reads 1.
        holder.setText(R.id.mNum, "${holder.layoutPosition + 1}")
        if (item.typeId == 4) {
            holder.setText(R.id.mQuestName, item.title)
            val height = holder.getView<EditText>(R.id.mHeight)
            val weight = holder.getView<EditText>(R.id.mWeight)
            // A non-null tag means this EditText got its watchers in an earlier bind, so they are
            // added only once per view.
            val hasWatchers = height.tag != null
            // The rows are reused, so the previous row's question must stop receiving the text.
            height.tag = null
            weight.tag = null
            // setText fires the watchers, but the tags are still null, so the as? cast yields null
            // and nothing is written back to any question.
            height.setText(item.height)
            weight.setText(item.weight)
            height.tag = item
            weight.tag = item
            if (!hasWatchers) {
                height.doAfterTextChanged { (height.tag as? QuestBean.Question)?.height = it.toString() }
                weight.doAfterTextChanged { (weight.tag as? QuestBean.Question)?.weight = it.toString() }
            }
            return
        }
        holder.setText(R.id.nQuestName, item.title)
        val radio = holder.getView<RadioGroup>(R.id.mRadio)
        // The old listener still refers to the previous question and its answers. Removing it
        // first keeps clearCheck and the pre-checked button added below from writing into that
        // question.
        radio.setOnCheckedChangeListener(null)
        radio.clearCheck()
        radio.removeAllViews()
        // descAnswer is read as a JSON list of answers once its backslashes are stripped. An empty
        // string gives no buttons.
        val label = item.descAnswer.replace("\\", "")
        val list: List<QuestBean.Answer> = if (label.isEmpty()) listOf()
        else Gson().fromJson(label, object : TypeToken<List<QuestBean.Answer>>() {}.type)
        for ((i, answer) in list.withIndex()) {
            val rbtn = RadioButton(context)
            val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(12, 5, 0, 5)
            rbtn.setPadding(12, 5, 12, 5)
            rbtn.setTextColor(ContextCompat.getColor(context, R.color.col_455))
            rbtn.setButtonDrawable(null)
            rbtn.background = ContextCompat.getDrawable(context, R.drawable.selector_detail)
            rbtn.text = answer.value + " " + answer.label
            // A button's id is its index in list, so checkedId maps straight back to an answer.
            // For example, three answers get ids 0, 1 and 2.
            rbtn.id = i
            // Restores an earlier choice: only the button whose index equals selectPosition starts
            // checked.
            rbtn.isChecked = item.selectPosition == i
            radio.addView(rbtn, params)
        }
        radio.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId in list.indices) {
                item.selectPosition = checkedId
                // selectPosition keeps the index for restoring the row; selectOption keeps the
                // chosen answer's value.
                item.selectOption = list[checkedId].value
            }
        }
    }
}
