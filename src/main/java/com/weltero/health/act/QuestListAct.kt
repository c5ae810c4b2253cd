/*
 * Runs a three-page questionnaire. When the view model's question LiveData delivers a QuestBean,
 * its questions are tagged with their item type and filtered by titleSort, so the adapter shows
 * only the current page. Each tap on the next button validates the visible page, turns each
 * question into a JSON object and appends it to the shared jsonArray. The taps then set secStep
 * and thrStep in that order. On the third page the collected array goes to submitQuest, and the
 * subLive observer closes the screen with RESULT_OK.
 */
package com.weltero.health.act

import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.QuestAdapter
import com.weltero.health.databinding.ActQuestListBinding
import com.weltero.health.vm.QuestListVm
import com.weltero.network.model.QuestBean
import org.json.JSONArray
import org.json.JSONObject

class QuestListAct : BaseVmAct<QuestListVm>() {

    /**
     * Set once page one has been validated and appended. Together with thrStep it selects which
     * branch of setStep runs, and nothing here resets either flag, so the flow only moves forward.
     */
    var secStep = false
    var thrStep = false
    /**
     * Answers from every finished page, in page order. A page's objects are appended only after
     * the whole page passes validation, so a rejected page adds nothing.
     */
    var jsonArray = JSONArray()
    val binding: ActQuestListBinding by lazy {
        ActQuestListBinding.inflate(layoutInflater)
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    val mAdapter: QuestAdapter by lazy {
        QuestAdapter()
    }
    /**
     * Indexed by step - 1, so step must be 1 to 3, and subTitle must hold at least three entries
     * for the same index.
     */
    val topImage: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_step_1,
            R.mipmap.ic_step_2,
            R.mipmap.ic_step_3
        )
    }
    val subTitle: Array<String> by lazy {
        resources.getStringArray(R.array.step_title)
    }

    override fun initView() {
        super.initView()
        val macView = binding.title.mView
        statusBar(macView)
        binding.title.mTvTitle.text = "风险评估"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        initRecycle()
        binding.mNext.setOnClickListener {
            setStep()
        }
        // Page one appears only when question emits. Until then the adapter is empty, and setStep
        // returns early because question.value is null.
        mViewModel.getQuestList()
        changeTitle(1)
    }

    private fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this)

        binding.mRecycle.adapter = mAdapter
    }

    override fun liveObserver() {
        mViewModel.question.observe(this) { questBean ->
            //区分每一个item对应的itemType
            questBean.data.questions.forEach {
                // Must run before getStepList hands the list to the adapter, so every row shown
                // already carries its type.
                it.itemType = it.typeId
            }
            // Shows page one, the questions whose titleSort is 1.
            getStepList(questBean.data, 1)
        }

        mViewModel.subLive.observe(this) {
            CommonToastUtils.showToast(R.string.quest_submit_success)
            this.setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 1、2、3
     */
    private fun setStep() {
        // Guards every later question.value!! in this method, so taps made before the questions
        // load do nothing.
        if (mViewModel.question.value == null) {
            return
        }
        // First tap (secStep false) finishes page one, second tap (thrStep false) finishes page
        // two, and any later tap submits.
        if (!secStep) {
            val pageArray = JSONArray()
            for (question in mAdapter.data) {
                // A typeId 2 question counts as unanswered while selectPosition is -1, and a
                // typeId 4 question needs both height and weight. Any failure shows a toast and
                // returns before anything is appended or the step changes.
                if (question.typeId == 2 && question.selectPosition == -1) {
                    CommonToastUtils.showToast("请完成所有调查选项")
                    return
                }
                if (question.typeId == 4) {
                    if (question.weight.isEmpty() || question.height.isEmpty()) {
                        CommonToastUtils.showToast("请填写身高体重信息")
                        return
                    }
                    // The text is compared exactly, so only the spellings 0 and 0.0 are caught
                    // here; for example, "0.00" passes this check.
                    if (question.weight == "0" || question.height == "0" || question.weight=="0.0" || question.height=="0.0") {
                        CommonToastUtils.showToast("身高体重数据不能为0")
                        return
                    }
                }
                val jsonObjectQ = JSONObject()
                jsonObjectQ.put("templateId", mViewModel.question.value!!.data.templateId)
                jsonObjectQ.put("questionId", question.questionId)
                // Other typeIds get only templateId and questionId, with no optiont. For typeId 4,
                // height comes first: height 170 and weight 65 become "170,65".
                when (question.typeId) {
                    2 -> {
                        val optionT = question.selectOption
                        jsonObjectQ.put("optiont", optionT)
                    }
                    4 -> {
                        jsonObjectQ.put("optiont", question.height + "," + question.weight)
                    }
                }
                pageArray.put(jsonObjectQ)
            }
            // Copied into the shared array only after the loop, so a page that fails validation
            // midway leaves jsonArray untouched.
            for (i in 0 until pageArray.length()) jsonArray.put(pageArray.get(i))
            secStep = true
            // The step indicator receives the flags set so far; the second branch passes both.
            binding.Step.setStep(secStep)
            getStepList(mViewModel.question.value!!.data, 2)
            changeTitle(2)
        } else if (!thrStep) {
            val pageArray = JSONArray()
            for (question in mAdapter.data) {
                if (question.typeId == 2 && question.selectPosition == -1) {
                    CommonToastUtils.showToast("请完成所有调查选项")
                    return
                }
                if (question.typeId == 4) {
                    if (question.weight.isEmpty() || question.height.isEmpty()) {
                        CommonToastUtils.showToast("请填写身高体重信息")
                        return
                    }
                    if (question.weight == "0" || question.height == "0" || question.weight=="0.0" || question.height=="0.0") {
                        CommonToastUtils.showToast("身高体重数据不能为0")
                        return
                    }
                }
                val jsonObjectQ = JSONObject()
                jsonObjectQ.put("templateId", mViewModel.question.value!!.data.templateId)
                jsonObjectQ.put("questionId", question.questionId)
                when (question.typeId) {
                    2 -> {
                        val optionT = question.selectOption
                        jsonObjectQ.put("optiont", optionT)
                    }
                    4 -> {
                        jsonObjectQ.put("optiont", question.height + "," + question.weight)
                    }
                }
                pageArray.put(jsonObjectQ)
            }
            for (i in 0 until pageArray.length()) jsonArray.put(pageArray.get(i))
            thrStep = true
            binding.Step.setStep(secStep, thrStep)
            getStepList(mViewModel.question.value!!.data, 3)
            changeTitle(3)
        } else {
            //提交
            val pageArray = JSONArray()
            // Last page: validates and appends as before, then sends all pages' answers in one
            // call. The screen closes only when subLive fires.
            for (question in mAdapter.data) {
                if (question.typeId == 2 && question.selectPosition == -1) {
                    CommonToastUtils.showToast("请完成所有调查选项")
                    return
                }
                if (question.typeId == 4) {
                    if (question.weight.isEmpty() || question.height.isEmpty()) {
                        CommonToastUtils.showToast("请填写身高体重信息")
                        return
                    }
                    if (question.weight == "0" || question.height == "0" || question.weight=="0.0" || question.height=="0.0") {
                        CommonToastUtils.showToast("身高体重数据不能为0")
                        return
                    }
                }
                val jsonObjectQ = JSONObject()
                jsonObjectQ.put("templateId", mViewModel.question.value!!.data.templateId)
                jsonObjectQ.put("questionId", question.questionId)
                when (question.typeId) {
                    2 -> {
                        val optionT = question.selectOption
                        jsonObjectQ.put("optiont", optionT)
                    }
                    4 -> {
                        jsonObjectQ.put("optiont", question.height + "," + question.weight)
                    }
                }
                pageArray.put(jsonObjectQ)
            }
            for (i in 0 until pageArray.length()) jsonArray.put(pageArray.get(i))
            mViewModel.submitQuest(jsonArray)
        }
    }

    /**
     * Keeps the questions whose titleSort equals step, in their original order, and replaces the
     * adapter's data with them. This is why mAdapter.data holds exactly the page that setStep
     * validates.
     */
    private fun getStepList(bean: QuestBean, step: Int) {
        val list = ArrayList<QuestBean.Question>()
        bean.questions.forEach {
            if (it.titleSort == step) {
                list.add(it)
            }
        }
        mAdapter.setNewInstance(list)
    }

    private fun changeTitle(step: Int) {
        binding.mTvStep.text = subTitle[step - 1]
        // setBounds is required because setCompoundDrawables draws nothing for a drawable without
        // bounds. The icon sits above the step text.
        val img = ContextCompat.getDrawable(this, topImage[step - 1])!!
        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
        binding.mTvStep.setCompoundDrawables(null, img, null, null)
        // Steps 1 and 2 label the button as next and step 3 as submit, matching the branch setStep
        // will take on the next tap.
        if (step < 3) {
            binding.mNext.text = getString(R.string.next_step)
        } else {
            binding.mNext.text = getString(R.string.submit)
        }
    }
}
