/*
 * Shows one survey's self-test records as a paged, refreshable list, where each row can open its
 * result page in a web view or be deleted. The survey id comes from the launch intent in initData,
 * and loadData sends it to the view model with the current page. liveObserver feeds returned
 * records into the adapter and reloads from page 1 after a successful delete. A row's delete
 * button stores that row, and deleteData later deletes that stored row by its id.
 */
package com.weltero.health.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.QuestionnaireHealthSelfTestListAdapter
import com.weltero.health.databinding.ActQuestionnaireHealthSelfTestListBinding
import com.weltero.health.vm.HealthSelfTestingVm
import com.weltero.network.model.QuestionnaireHealthSelfTestListBean

/*
*自测记录列表
* */
class QuestionnaireHealthSelfTestListAct : BaseListAct<HealthSelfTestingVm>() {

    /**
     * Replaced in initData by the "surveysId" intent extra, which can be null; when it is null,
     * loadData sends no request.
     */
    private var surveysId: String? = ""

    private val binding by lazy { ActQuestionnaireHealthSelfTestListBinding.inflate(layoutInflater) }
    override fun setLayout(): View = binding.root
    private val mAdapter by lazy { QuestionnaireHealthSelfTestListAdapter() }

    override fun initData() {
        super.initData()
        surveysId = intent.getStringExtra("surveysId")
    }

    override fun initView() {
        super.initView()
        val mStatusBar = binding.title.mView
        statusBar(mStatusBar)
        binding.title.mTvTitle.text= "自测记录"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.addItemDecoration(
            SpaceItemDecoration(
                SizeUtil.dp2px(this, 12f),
                1,
                true
            )
        )

        mAdapter.addChildClickViewIds(R.id.tvQuestionnaireListDetails, R.id.tvQuestionnaireListDelete)
        // Every child click first stores the tapped row, so the delete path in deleteData acts on
        // the row whose button was pressed last.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            questionnaireHealthSelfTestListBean = mAdapter.data[position] as QuestionnaireHealthSelfTestListBean
            when(view.id){
                R.id.tvQuestionnaireListDetails-> {
                    val testPaper = questionnaireHealthSelfTestListBean!!.id
                    val userId = questionnaireHealthSelfTestListBean!!.userId
                    val surveyId = questionnaireHealthSelfTestListBean!!.surveysId
                    // The result page address is built from the row's id as testPaper, then its
                    // userId, surveysId and surveyType as query parameters, in that order; a null
                    // field is appended as the text "null".
                    var url = "https://health-app.example/h5/pages/selfTestResult/index?testPaper="+testPaper+"&userId="+userId+"&surveyId="+surveyId+"&surveyType="+questionnaireHealthSelfTestListBean!!.surveyType

                    // The shared bundle is cleared first so extras from an earlier navigation are
                    // not carried into the web view route.
                    bundle.clear()
                    bundle.putString("web_site_url", url)
                    bundle.putString("title", questionnaireHealthSelfTestListBean!!.surveyName)
                    bundle.putBoolean("isShowTitle", true);
                    bundle.putBoolean("quit", true);
                    RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity",bundle)

                }
                R.id.tvQuestionnaireListDelete-> {
                    deleteDialog.showModifyContentDialog("删除后列表信息将被移除，请确认是否删除?")
                }
            }
        }



    }

    /**
     * Assigned only in the child-click listener, so it stays null until a row button has been
     * tapped.
     */
    private var questionnaireHealthSelfTestListBean:QuestionnaireHealthSelfTestListBean?=null

    /**
     * Precondition: a row must have been tapped first, or the non-null assertion throws.
     */
    override fun deleteData() {
        mViewModel.deleteAnsswerRequest(questionnaireHealthSelfTestListBean!!.id)

    }

    override fun loadData() {
        surveysId?.let { mViewModel.getAnswerListRequest(page, it) }
    }

    override fun liveObserver() {
        mViewModel.answerListData.observe(this) {
            if (it.code == 0) {
                // A zero code is taken to mean data is present; its records go to setDate together
                // with this adapter.
                setDate(mAdapter, it.data!!.records)
                mAdapter.notifyDataSetChanged()
            } else {
                CommonToastUtils.showToast("获取答题列表失败：${it.msg}")
            }
        }

        mViewModel.deleteAnswersData.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("删除成功")
                // Page is reset to 1 before reloading so that, after a delete, the list is fetched
                // again from its first page.
                page = 1
                loadData()
            } else {
                CommonToastUtils.showLoserToast("删除失败")
            }
        }
    }
}
