/*
 * Shows the tongue-diagnosis inquiry for the order bean held by the host TongueDetailActivity.
 * initView calls initMyView, which chooses the visible panels from the bean's status and whether
 * it carries inquiry questions. It then fills the question list from the parsed JSON and restores
 * any stored answers. The submit button sends the answers, sorted by question index, through the
 * view model only when every question is answered. observer reacts to the view model's
 * questionInfo by routing to the wait screen and finishing the activity.
 */
package com.weltero.health.fragment.tongue

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.act.tonguediagnosis.TongueDetailActivity
import com.weltero.health.adapter.TongueQuestAdapter
import com.weltero.health.databinding.FragmentTongueDiagnosisInfoBinding
import com.weltero.health.vm.TongueDiagnosisVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.SelectedAnswerBean
import com.weltero.network.model.TongueQuestionBean
import com.weltero.network.utils.JsonParser
import com.weltero.network.utils.LogUtils

class TongueDiagnosisInfoFragment : BaseVmFrag<TongueDiagnosisVm>() {
     companion object {
         /**
          * Argument key under which newInstance stores the bean; initMyView reads the bean from
          * the host activity instead.
          */
         var orderNoKey = "orderNoKey"
        fun newInstance(bean: CancerGoodsBean): Fragment {
            val bundle = Bundle()
            bundle.putSerializable(orderNoKey, bean)
            val fragment = TongueDiagnosisInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    val binding by lazy { FragmentTongueDiagnosisInfoBinding.inflate(layoutInflater) }
    val mAdapter by lazy { TongueQuestAdapter() }

    override fun setViewModel(): TongueDiagnosisVm {
        return TongueDiagnosisVm()
    }

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()


    }

    override fun initView() {
        super.initView()
        initMyView()
    }

    var bean: CancerGoodsBean? = null

     /**
      * Parses inquiryQuestion afresh on each call, so it returns null when the bean or its
      * question string is null.
      */
     private fun getTongueQuestionBeans(): List<TongueQuestionBean>? =
        bean?.inquiryQuestion?.let { JsonParser.parseTongueQuestionBean(it) }
    fun initMyView() {
        // Precondition: the host must be a TongueDetailActivity, otherwise this cast throws
        // ClassCastException.
        bean = (activity as TongueDetailActivity).bean
        bean?.let {
            // Status 2, 4 or 6 shows only the in-progress panel. Status 5 shows either the success
            // panel or the questions. Any other status shows the questions with the bottom bar
            // when questions exist, else the in-progress panel.
            when (it.status) {
                2, 6, 4 -> {
                    binding.clSuccess.visibility = View.GONE
                    binding.clIng.visibility = View.VISIBLE
                    binding.clQuestion.visibility = View.GONE
                    binding.llBottom.visibility = GONE
                }
                5 -> {
                    if (it.inquiryQuestion.isNullOrEmpty()) {
                        binding.clSuccess.visibility = View.VISIBLE
                        binding.clQuestion.visibility = View.GONE
                    } else {
                        binding.clSuccess.visibility = View.GONE
                        binding.clQuestion.visibility = View.VISIBLE
                    }
                    binding.llBottom.visibility = GONE
                    binding.clIng.visibility = GONE
                }
                else -> {

                    if (!TextUtils.isEmpty(it.inquiryQuestion)) {
                        binding.clIng.visibility = GONE
                        binding.clQuestion.visibility = View.VISIBLE
                        binding.llBottom.visibility = View.VISIBLE
                    } else {
                        binding.clIng.visibility = View.VISIBLE
                        binding.clQuestion.visibility = View.GONE
                        binding.llBottom.visibility = GONE
                    }

                    binding.clSuccess.visibility = View.GONE
                }
            }
            binding.recyclerViewQuestion.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewQuestion.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtil.dp2px(requireContext(), 12f), VERTICAL, false
                )
            )
            binding.recyclerViewQuestion.adapter = mAdapter
            if (it.inquiryQuestion?.isNotEmpty() == true) {
                LogUtils.e(TAG, "hhahh")
                // For any status except 3, saved answers are restored into the adapter ordered by
                // questionIndex, and the bottom bar is hidden.
                if (it.status != 3) {
                    if (it.inquiryAnswer?.isNotEmpty() == true) {
                        val mutableList =
                            JsonParser.parseTongueQuestionAnswerBean(it.inquiryAnswer!!)
                        mAdapter.setSelectedAnswer(mutableList.sortedBy { it.questionIndex })
                        binding.llBottom.visibility = View.GONE
                    }
                }

                mAdapter.setNewInstance(getTongueQuestionBeans() as MutableList<TongueQuestionBean>?)
                // Shows the parsed question count, e.g. three questions display as 3 followed by
                // 题.
                binding.tvQuestionNum.text = "${getTongueQuestionBeans()?.size}题"
            }

            // Submitting is allowed only when the number of selected answers equals the question
            // count; with 5 questions and 4 answers a toast is shown instead.
            binding.tvSubmit.setOnClickListener { _ ->
                if (getTongueQuestionBeans()
                        ?.let { q -> getSelectedAnswersList().size == q.size } == true
                ) {
                    // orderNo is asserted non-null here, so a null order number throws when the
                    // button is clicked.
                    mViewModel.tongueInquiry(it.orderNo!!, getSelectedAnswersList().sortedBy {q-> q.questionIndex })
                } else {
                    CommonToastUtils.showToast("请作答所有问题再提交")
                }
            }


        }
    }

    /**
     * Copies the adapter's selected-answer values into a new list; callers sort it by
     * questionIndex, so map order does not matter.
     */
    private fun getSelectedAnswersList(): ArrayList<SelectedAnswerBean> =
        ArrayList(mAdapter.selectedAnswers.values)

    override fun observer() {
        // Each emission of questionInfo routes to the wait screen with fromType 0 and this order
        // number, then finishes the host activity.
        mViewModel.questionInfo.observe(this) {
            bundle.clear()
            bundle.putInt("fromType", 0)
            bundle.putString("orderNo", bean?.orderNo!!)
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/SubmitWaitAct", bundle)
            requireActivity().finish()
        }
    }
}
