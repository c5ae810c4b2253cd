/*
 * Renders a questionnaire in which each question row hosts a nested TongueQuestionChildAdapter
 * holding its answer options. After setSelectedAnswer switches the adapter into answer mode,
 * options whose text matches a stored answerCode are marked and clicks are ignored. Otherwise a
 * click selects one option per question and records it in selectedAnswers. That map is the state
 * shared by convert, the click handlers and callers that read the choices.
 */
package com.weltero.health.adapter

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.health.R
import com.weltero.network.model.QuestionAndAnswerBean
import com.weltero.network.model.SelectedAnswerBean
import com.weltero.network.model.TongueQuestionBean

class TongueQuestAdapter : BaseAdapter<TongueQuestionBean>(R.layout.item_quest_tongue) {

    /**
     * Once setSelectedAnswer sets this to true, nothing in the class sets it back.
     */
    var isShowAnswer = false
    /**
     * Maps an Int question key to the chosen answer; convert reads it with layoutPosition + 1.
     */
    val selectedAnswers = mutableMapOf<Int, SelectedAnswerBean>()

    /**
     * Replaces the stored answers instead of merging them, and switches to read-only answer mode.
     * Rows that are already bound only show this after they are rebound.
     */
    fun setSelectedAnswer(answers: List<SelectedAnswerBean>) {
        selectedAnswers.clear()
        isShowAnswer = true
        for (item in answers) {
            // A later bean with the same questionIndex overwrites an earlier one.
            selectedAnswers[item.questionIndex] = item
        }
        Log.e("mTag", selectedAnswers.toString())
    }

    override fun convert(holder: BaseViewHolder, item: TongueQuestionBean) {
        holder.setText(R.id.nQuestName, "${holder.layoutPosition + 1}.${item.questionContent}")
        // A new child adapter is created on every bind, so the selection lives only in ansList and
        // selectedAnswers, never in the child view.
        val questionChildAdapter = TongueQuestionChildAdapter()
        holder.getView<RecyclerView>(R.id.recyclerView).adapter = questionChildAdapter
        holder.getView<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        // The count check stops a recycled RecyclerView from stacking another spacing decoration
        // on each bind.
        if (holder.getView<RecyclerView>(R.id.recyclerView).itemDecorationCount == 0) {
            holder.getView<RecyclerView>(R.id.recyclerView).addItemDecoration(
                SpaceItemDecoration(SizeUtil.dp2px(context, 20f), RecyclerView.VERTICAL, false)
            )
        }

        val ansList = mutableListOf<QuestionAndAnswerBean>()
        item.answerOptionsArray.forEachIndexed { _, s ->
            val bean = QuestionAndAnswerBean(questionText = s, isSelected = false)
            if (isShowAnswer) {
                // Example: the third row (layoutPosition 2) reads key 3 and marks the option whose
                // text equals that answer's answerCode.
                val an = selectedAnswers[holder.layoutPosition + 1]
                if (an?.answerCode==s){
                    bean.isSelected = true
                }
            }

            ansList.add(bean)
        }
        questionChildAdapter.setList(ansList)
        // A click clears every option before marking the tapped one, so at most one option per
        // question is selected; setList then redraws the child list.
        questionChildAdapter.setOnItemClickListener { adapter, view, position ->
            if (!isShowAnswer) {
                ansList.forEach {
                    it.isSelected = false
                }
                ansList[position].isSelected = true
                selectedAnswers[holder.layoutPosition] =
                    SelectedAnswerBean(
                        holder.layoutPosition + 1,
                        ansList[position].questionText ?: ""
                    )
                questionChildAdapter.setList(ansList)
            }
        }
    }
}
