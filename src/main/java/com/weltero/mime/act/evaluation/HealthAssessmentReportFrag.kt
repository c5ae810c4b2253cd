/*
 * Shows a health assessment report built from a list of AssessmentDetailBean items that
 * newInstance stores in the fragment arguments. initData reads that list and splits it into six
 * lists by questionType, fieldId and typeId. initAdapter drops options with empty text, drops
 * questions left with no options, and binds each list to its own RecyclerView. initView then fills
 * the header (sex icon, name, age) from the fieldId 8, 17 and 20 items. The lists are read by
 * initAdapter and setBaseUserInfo, so initData must have filled them first;
 * setUserNameAndAvatarUrl can later overwrite the header name.
 */
package com.weltero.mime.act.evaluation

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.setImageUser
import com.weltero.mime.R
import com.weltero.mime.databinding.FragHealthAssessmentReportBinding
import com.weltero.mime.vm.HealthEvaluationVm
import com.weltero.network.model.AssessmentDetailBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.Period
import java.util.ArrayList

class HealthAssessmentReportFrag : BaseFragList<HealthEvaluationVm>() {
    companion object {
        /**
         * The list is copied into an ArrayList so it can be stored as a Serializable; initData
         * reads it back under the same "listBean" key.
         */
        fun newInstance(listBean: MutableList<AssessmentDetailBean>): HealthAssessmentReportFrag {
            return HealthAssessmentReportFrag().apply {
                arguments = Bundle().apply {
                    putSerializable("listBean", ArrayList(listBean))
                }
            }
        }
    }

    val binding by lazy {
        FragHealthAssessmentReportBinding.inflate(layoutInflater)
    }
    private var userName: String? = null
    private var avatarUrl: String? = null

    /**
     * Each of these lists is replaced by a filtered copy in initData.
     */
    private var customerProfileList: MutableList<AssessmentDetailBean>? = null
    private var userTagList: MutableList<AssessmentDetailBean>? = mutableListOf()
    private var userInfoList: MutableList<AssessmentDetailBean>? = mutableListOf()
    private var InputInfoList: MutableList<AssessmentDetailBean>? = null
    private var quJianList: MutableList<AssessmentDetailBean>? = null
    private var leidaList: MutableList<AssessmentDetailBean>? = null

    private val medicalHistoryAdapter by lazy {
        MedicalHistoryAdapter()
    }
    private val inputProjectAdapter by lazy {
        MedicalHistoryAdapter()
    }
    private val infoTagAdapter by lazy {
        InfoTagAdapter()
    }
    private val projectProgressAdapter by lazy {
        ProjectProgressAdapter()
    }

    private val leiDaAdapter by lazy {
        LeiDaAdapter()
    }

    override fun setLayout() = binding.root

    override fun initData() {
        super.initData()
        // Unchecked cast that relies on newInstance having put the list under this key.
        val listBean = arguments?.getSerializable("listBean") as MutableList<AssessmentDetailBean>
        // Items with questionType 1 go to exactly one of the next three lists: fieldIds 5, 6 and
        // 19 become tags, fieldIds 8, 17 and 20 feed the header, and every other fieldId goes to
        // this profile list.
        customerProfileList =
            listBean.filter { it.questionType == 1 && it.fieldId != 5 && it.fieldId != 6 && it.fieldId != 19 && it.fieldId != 8 && it.fieldId != 20 && it.fieldId != 17 }
                .toMutableList()
        userTagList =
            listBean.filter { it.questionType == 1 && (it.fieldId == 5 || it.fieldId == 6 || it.fieldId == 19) }
                .toMutableList()
        userInfoList =
            listBean.filter { it.questionType == 1 && (it.fieldId == 17 || it.fieldId == 20 || it.fieldId == 8) }
                .toMutableList()

        // Items whose questionType is not 1 are split by typeId 3, 8 and 7; any other typeId is
        // shown nowhere.
        InputInfoList =
            listBean.filter { it.questionType != 1 && it.typeId == 3 }
                .toMutableList()
        quJianList =
            listBean.filter { it.questionType != 1 && it.typeId == 8 }
                .toMutableList()
        leidaList =
            listBean.filter { it.questionType != 1 && it.typeId == 7 }
                .toMutableList()
    }

    override fun initAdapter() {
        // Tags are laid out in rows, starting from the left.
        val fblm = FlexboxLayoutManager(requireActivity())
        fblm.flexDirection = FlexDirection.ROW
        fblm.justifyContent = JustifyContent.FLEX_START
        binding.rvTagList.layoutManager = fblm
        binding.rvTagList.adapter = infoTagAdapter
        infoTagAdapter.setNewInstance(userTagList)

        binding.rvInfoList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvInfoList.adapter = medicalHistoryAdapter
        medicalHistoryAdapter.setNewInstance(customerProfileList)

        binding.rvHealthList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvHealthList.adapter = projectProgressAdapter
        // Removes options in place, so the beans from the argument list are changed too. For
        // example, options ["", "A"] keep only "A", and [""] becomes empty.
        quJianList?.forEach { assessmentDetailBean ->
            if (assessmentDetailBean.answerItems != null) {
                assessmentDetailBean.answerItems.removeIf { TextUtils.isEmpty(it.optionText) }
            }
        }
        // Drops questions whose answerItems is null or was emptied by the step above.
        quJianList = quJianList?.filter { assessmentDetailBean ->
            assessmentDetailBean.answerItems != null && assessmentDetailBean.answerItems.size != 0
        }?.toMutableList()
        projectProgressAdapter.setNewInstance(quJianList)


        binding.rvInputList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvInputList.adapter = inputProjectAdapter
        InputInfoList?.forEach { assessmentDetailBean ->
            if (assessmentDetailBean.answerItems != null) {
                assessmentDetailBean.answerItems.removeIf { TextUtils.isEmpty(it.optionText) }
            }
        }
        InputInfoList = InputInfoList?.filter { assessmentDetailBean ->
            assessmentDetailBean.answerItems != null && assessmentDetailBean.answerItems.size != 0
        }?.toMutableList()
        inputProjectAdapter.setNewInstance(InputInfoList)

        // One entry per leidaList item, holding that item's answerItems, which may be null.
        val map = leidaList?.map { it.answerItems }

        // Hides rvLeiDa when leidaList is empty or its first item has an empty answerItems list.
        // If the first item's answerItems is null, the view stays visible.
        if (leidaList != null && leidaList!!.size == 0 || map != null && map!!.size == 0 || (map?.get(0) != null && map.get(0)!!.size == 0)) {
            binding.rvLeiDa.visibility = View.GONE
        } else {
            binding.rvLeiDa.visibility = View.VISIBLE
        }

        binding.rvLeiDa.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvLeiDa.adapter = leiDaAdapter
        leiDaAdapter.setNewInstance(leidaList)
    }

    override fun initView() {
        super.initView()
        setBaseUserInfo()
    }

    override fun setViewModel(): HealthEvaluationVm {
        return HealthEvaluationVm()
    }

    /**
     * Only the first answer of each header item is used, and items whose answerItems is null are
     * skipped.
     */
    private fun setBaseUserInfo() {
        userInfoList?.forEach { assessmentDetailBean ->
            if (assessmentDetailBean.answerItems != null) {
                    when (assessmentDetailBean.fieldId) {
                        8 -> {
                            if (assessmentDetailBean.answerItems.size > 0) {
                                Log.i("report_dev", "sex:${assessmentDetailBean.answerItems[0].optionText}")
                                // The text "男" selects the man icon; any other text selects the
                                // woman icon.
                                if (assessmentDetailBean.answerItems[0].optionText == "男") {
                                    binding.ivSex.setImageResource(R.mipmap.ic_report_man)
                                } else {
                                    binding.ivSex.setImageResource(R.mipmap.ic_report_woman)
                                }
                            }
                        }

                        17 -> {
                            if (assessmentDetailBean.answerItems.size > 0) {
                                binding.tvUserName.text = assessmentDetailBean.answerItems[0].optionText
                            }
                        }

                        20 -> {
                            if (assessmentDetailBean.answerItems.size > 0) {
                                // tvAge is shown first and then hidden again if the answer text is
                                // empty, so only a non-empty birthday string reaches formBirthday.
                                binding.tvAge.visibility = View.VISIBLE
                                if (TextUtils.isEmpty(assessmentDetailBean.answerItems[0].optionText)){
                                    binding.tvAge.visibility = View.GONE
                                }else formBirthday(assessmentDetailBean.answerItems[0].optionText)
                            } else {
                                binding.tvAge.visibility = View.GONE
                            }
                        }
                    }
            }
        }
    }

    /**
     * 计算年龄
     * @param birthDate 生日（格式如：1990-01-01）
     * @return 年龄（岁）
     */
    fun calculateAge(birthDate: LocalDate): Int {
        val today = LocalDate.now()
        // Period.between counts whole years only, so if the birthday falls later in the year than
        // today, the age is one less than the difference between the two years.
        val period = Period.between(birthDate, today)
        return period.years
    }

    /**
     * 计算年龄
     * @param date 生日（格式如：1990-01-01）
     */
    fun formBirthday(date: String){
        // The first three parts are parsed with toInt as year, month and day, so single-digit
        // parts such as "1" parse as well as "01".
        var list = date.split("-")
        Log.i("birth_dev",date.toString())
        val calculateAge = calculateAge(LocalDate.of(list[0].toInt(),list[1].toInt(),list[2].toInt()))
        // The age is shown as a number followed by "岁".
        binding.tvAge.text = "${calculateAge}岁"
    }


    override fun observer() {

    }

    override fun refresh() {

    }
    /**
     * Returns true only when the whole string parses as a Float: "3.5" gives true, "3.5kg" gives
     * false.
     */
    fun isFloat(value: String): Boolean {
        return value.toFloatOrNull() != null
    }

    /**
     * The values are kept in fields. After a 200 ms delay on mainScope, the avatar and name are
     * set, which replaces any name already set from the fieldId 17 answer.
     */
    fun setUserNameAndAvatarUrl(userName: String, avatarUrl: String) {
        this.userName = userName
        this.avatarUrl = avatarUrl
        mainScope.launch {
            delay(200)
            binding.ivAvatar.setImageUser(requireActivity(), avatarUrl)
            binding.tvUserName.text = userName
        }
    }

}
