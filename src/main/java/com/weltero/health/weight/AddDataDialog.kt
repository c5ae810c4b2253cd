/*
 * Collects one health reading in a dialog whose form depends on a numeric type code passed in as a
 * string. initView parses that code, calls changeMode to show the matching fields, labels them
 * through getDataTitleName and getDataName, and wires the time picker and the two buttons. The
 * chosen time is held in day. Confirm checks the visible fields, passes them by position to the
 * confirm callback and dismisses the dialog. showWithData fills the form for editing, while show
 * and clear set it up for a new entry.
 */
package com.weltero.health.weight

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.TimeSelect
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.DialogAddDataBinding

/**
 * The confirm callback takes its arguments by position. Each type fills only its own slots and
 * passes empty strings for the rest, so a receiver must read the slots that match dataType.
 */
class AddDataDialog(
    context: Context,
    var dataType: String?,
    var confirm: (id: String, time: String, data: String, remark: String, tg: String, hdl: String, ldl: String, height: String) -> Unit,
    var cancel: (data: String) -> Unit,
) : BaseDialog(context) {
    val binding: DialogAddDataBinding by lazy {
        DialogAddDataBinding.inflate(layoutInflater)
    }
    var data = ""
    /**
     * Kept as a string. showWithData sets it from the edited record's Int id, clear sets it to
     * empty, and every confirm branch passes it on unchanged.
     */
    var id = ""
    /**
     * This is the value confirm checks for a chosen date, not the label text. showWithData and the
     * picker callback set it, and clear empties it.
     */
    var day: String? = ""
    val timSelect: TimeSelect by lazy {
        // The callback copies whatever tvTime shows into day, so day follows the label that
        // selectTime writes.
        TimeSelect(context, true) {
            day = binding.tvTime.text.toString()
        }.apply {
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = true
            showHour = true
            showMin = true
            showSec = false
        }
    }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // dataType must be null or a decimal integer string, because toInt throws otherwise. When
        // it is null, changeMode is skipped and the layout keeps its own default visibility.
        dataType?.toInt()?.let { changeMode(it) }
        setDialogPadding(40, 0, 40, 0)
        val title = getDataTitleName()
        val hint = "请输入${getDataName()}"
        binding.mcontent.text = title
        binding.etRemark.hint = hint
        if (dataType == "4") {
            // The filter rebuilds the text as it would look after the edit. If that text contains
            // a dot, it returns "" and the insertion is dropped; null accepts it. For example,
            // typing "5" into "12" gives "125", which is kept, while typing "." is refused, so
            // type 4 accepts only whole numbers.
            val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
                val content = dest.subSequence(0, dstart).toString() + source
                val sourceContent =
                    content + dest.subSequence(dend, dest.length).toString()
                if (sourceContent.contains(".")) {
                    return@InputFilter ""
                }
                null
            }
            binding.etRemark.filters = arrayOf(inputFilter)
        }

        binding.llSelectItem.setOnClickListener {
            timSelect.selectTime(binding.tvTime, "yyyy-MM-dd HH:mm")
        }
        // A failed check returns from the listener before dismiss, so the dialog stays open with a
        // toast. A null dataType calls no callback but still reaches dismiss.
        binding.mTvConfirm.setOnClickListener {
            when(dataType){
                "2"-> {
                    val tg = binding.ethddp.text.toString()
                    val hdl = binding.etLow.text.toString()
                    if (tg.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (hdl.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if(day.isNullOrEmpty()){
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    // Two values are packed as "a,b", for example "120,80". This is the form that
                    // showWithData's else branch splits back into the two fields.
                    val mdata = "$tg,$hdl"
                    confirm.invoke(id, day!!, mdata, "", "", "", "", "")
                }
                "3"->{
                    val weight = binding.ethddp.text.toString()
                    val height = binding.etLow.text.toString()
                    if (weight.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (height.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if(day.isNullOrEmpty()){
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    // Weight goes in the data slot and height in the last slot, which matches the
                    // separate height argument of showWithData.
                    confirm.invoke(id, day!!, weight, "", "", "", "", height)
                }
                "5"->{
                    val gdgc = binding.etRemark.text.toString()
                    val tg = binding.ethddp.text.toString()
                    val hdl = binding.etLow.text.toString()
                    val ldl = binding.etTc.text.toString()
                    if (gdgc.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (tg.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (hdl.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (ldl.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if(day.isNullOrEmpty()){
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    // The data slot is left empty for type 5. The four values go into the remark,
                    // tg, hdl and ldl positions, in the same order showWithData reads them back.
                    confirm.invoke(id, day!!, "", gdgc, tg, hdl, ldl, "")
                }
                null -> {}
                else ->{
                    val num = binding.etRemark.text.toString()
                    val time = binding.tvTime.text.toString()
                    if (num.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    // The label is checked as well as day. After clear it shows the placeholder,
                    // so an entry made before a time was picked is refused.
                    if (day.isNullOrEmpty() ||time.isEmpty() ||time == "请选择测量时间") {
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    confirm.invoke(id, day!!, num, "", "", "", "", "")
                }
            }
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            // A null dataType skips clear. etLow is read before it is emptied, so cancel receives
            // the entered value.
            val low = binding.etLow.text.toString()
            dataType?.toInt()?.let { clear(it) }
            binding.etLow.setText("")
            cancel.invoke(low)
            dismiss()
        }
    }

    /**
     * Each case sets the visibility of every field group it uses. Type 2 keeps the layout's
     * default labels for hddp and tvLow. Type 3 shows unit views and relabels the two fields. Type
     * 5 shows all four inputs. Any other code uses etRemark as the only input.
     */
    private fun changeMode(dataType: Int) {
        when(dataType){
            2->{
                binding.etRemark.visibility = View.GONE
                binding.mcontent.visibility = View.GONE
                binding.tvTc.visibility = View.GONE
                binding.etTc.visibility = View.GONE
                binding.hddp.visibility = View.VISIBLE
                binding.ethddp.visibility = View.VISIBLE
                binding.tvLow.visibility = View.VISIBLE
                binding.etLow.visibility = View.VISIBLE
                binding.etLowLayout.visibility = View.VISIBLE
                binding.ethddpLayout.visibility = View.VISIBLE
                binding.ethddpUnit.visibility = View.GONE
                binding.etLowUnit.visibility = View.GONE
            }
            3->{

                binding.hddp.visibility = View.VISIBLE
                binding.ethddp.visibility = View.VISIBLE
                binding.ethddpUnit.visibility = View.VISIBLE
                binding.ethddpLayout.visibility = View.VISIBLE
                binding.tvLow.visibility = View.VISIBLE
                binding.etLow.visibility = View.VISIBLE
                binding.etLowUnit.visibility = View.VISIBLE
                binding.etLowLayout.visibility = View.VISIBLE


                binding.etRemark.visibility = View.GONE
                binding.mcontent.visibility = View.GONE
                binding.tvTc.visibility = View.GONE
                binding.etTc.visibility = View.GONE
                binding.hddp.text = "体重数值"
                binding.ethddp.hint = "请输入体重"
                binding.tvLow.text = "身高数值"
                binding.etLow.hint = "请输入身高"
            }
            5->{
                binding.etRemark.visibility = View.VISIBLE
                binding.mcontent.visibility = View.VISIBLE
                binding.tvTc.visibility = View.VISIBLE
                binding.etTc.visibility = View.VISIBLE
                binding.hddp.visibility = View.VISIBLE
                binding.ethddp.visibility = View.VISIBLE
                binding.tvLow.visibility = View.VISIBLE
                binding.etLow.visibility = View.VISIBLE
                binding.etLowLayout.visibility = View.VISIBLE
                binding.ethddpLayout.visibility = View.VISIBLE
                binding.ethddpUnit.visibility = View.GONE
                binding.etLowUnit.visibility = View.GONE
                binding.hddp.text = "甘油三酯"
                binding.ethddp.hint = "请输入甘油三酯"
                binding.tvLow.text = "高密度脂蛋白"
                binding.etLow.hint = "请输入高密度脂蛋白"
            }
            else ->{
                // Types 10, 12 and 13 are limited to digit input. Other single-value types keep
                // the inputType set in the layout.
                if(dataType == 10 || dataType == 12 || dataType == 13){
                    binding.etRemark.inputType = InputType.TYPE_CLASS_NUMBER
                }
                binding.etRemark.visibility = View.VISIBLE
                binding.mcontent.visibility = View.VISIBLE
                binding.hddp.visibility = View.GONE
                binding.ethddp.visibility = View.GONE
                binding.tvLow.visibility = View.GONE
                binding.etLow.visibility = View.GONE
                binding.etLowLayout.visibility = View.GONE
                binding.ethddpLayout.visibility = View.GONE
                binding.ethddpUnit.visibility = View.GONE
                binding.etLowUnit.visibility = View.GONE
            }
        }
    }

    private fun getDataTitleName(): String {
        // Codes that are not listed, and a null dataType, fall back to the same title as code 1.
        return when (dataType?.toInt()) {
            1 -> {
                "血糖数值"
            }
            2 -> {
                "血压数值"
            }
            3 -> {
                "体重数值"
            }
            4 -> {
                "尿酸数值"
            }
            5 -> {
                "总胆固醇"
            }
            11 -> {
                "体温数值"
            }
            12 -> {
                "血氧数值"
            }
            10 -> {
                "心率数值"
            }
            13 -> {
                "呼吸率数值"
            }
            else -> {
                "血糖数值"
            }
        }
    }

    private fun getDataName(): String {
        // Used to build the etRemark hint here and in clear. Unlisted codes fall back to the
        // title-style string instead of a value name.
        return when (dataType?.toInt()) {
            1 -> {
                "血糖值"
            }
            2 -> {
                "血压值"
            }
            3 -> {
                "体重值"
            }
            4 -> {
                "尿酸值"
            }
            5 -> {
                "总胆固醇"
            }
            11 -> {
                "体温值"
            }
            12 -> {
                "血氧值"
            }
            10 -> {
                "心率值"
            }
            13 -> {
                "呼吸率值"
            }
            else -> {
                "血糖数值"
            }
        }
    }

    /**
     * The fields are chosen by dialogType, not by dataType, so the caller must pass the same code
     * the dialog was built with.
     */
    fun showWithData(
        id:Int,
        mtime: String,
        data: String ,
        tcStr: String,
        tgStr: String,
        hdlStr: String,
        ldlStr: String,
        height: String,
        dialogType: Int) {
        this.data = data
        this.id = id.toString()
        // Setting day here lets an edit be confirmed without picking a new time.
        day = mtime
        binding.mTitle.text = "修改数据"
        binding.tvTime.text = mtime
        when(dialogType){
            3->{
                binding.ethddp.setText(data)
                binding.etLow.setText(height)
            }
            5->{
                binding.etRemark.setText(tcStr)
                binding.ethddp.setText(tgStr)
                binding.etLow.setText(hdlStr)
                binding.etTc.setText(ldlStr)
            }
           else ->{
               // A comma means a packed pair from type 2, so "120,80" puts "120" in ethddp and
               // "80" in etLow. The comma guarantees that index 1 exists. Data without a comma
               // goes to etRemark.
               if(data.contains(",")){
                   val datas = data.split(",")
                   binding.ethddp.setText(datas[0])
                   binding.etLow.setText(datas[1])
               } else {
                   binding.etRemark.setText(data)
               }
           }
        }
        // This calls the base show directly. The overridden show would replace the edit title with
        // the add title.
        super.show()
    }

    override fun show() {
        // The title is reset on every plain show, because an earlier showWithData may have left
        // the edit title in place.
        binding.mTitle.text = "添加数据"
        super.show()
    }

    /**
     * 清空数据
     */
    fun clear(dialogType:Int,height:String = "") {
        // Emptying id and day means the next confirm must get a new date and carries no edited id.
        id = ""
        day = ""
        when(dialogType){
            2->{
                binding.ethddp.setText("")
                binding.etLow.setText("")
                binding.tvTime.text = "请选择测量时间"
            }
            3->{
                binding.ethddp.setText("")
                // With the default empty height, etLow is left as it is rather than cleared. Only
                // a non-empty height overwrites it, so a known height can stay filled in between
                // entries.
                if (!TextUtils.isEmpty(height)) {
                    binding.etLow.setText(height)
                }
                binding.tvTime.text = "请选择测量时间"
            }
            5->{
                binding.etRemark.setText("")
                binding.ethddp.setText("")
                binding.etLow.setText("")
                binding.etTc.setText("")
                binding.tvTime.text = "请选择测量时间"
            }
            else->{
                // The hint is set again from getDataName, so it follows the current dataType.
                val hint = "请输入${getDataName()}"
                binding.etRemark.hint = hint
                binding.etRemark.setText("")
                binding.tvTime.text = "请选择测量时间"
            }
        }

    }
}
