/*
 * Shows a selectable list of disease items loaded through the view model, with a footer below it
 * holding two sections (type 1 and type 2) of name-and-time rows, prefilled from intent extras.
 * initData reads the earlier selection and the isShowFoot flag. initView wires the title and the
 * input bar, then calls findHistoryList. The result arrives in liveObserver, which marks
 * preselected items, counts saved rows per type, builds the footer with medicBottom and refills
 * rows with addChild. When isShowFoot is true, confirm collects the selection through
 * getSelectList and the rows through getLastData and returns them as the activity result; when
 * false, the controls are disabled or hidden for display only.
 */
package com.weltero.health.act

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.MedicalAdapter
import com.weltero.health.databinding.ActMedicalHistoryBinding
import com.weltero.health.vm.MedicalHistoryVm
import com.weltero.network.model.NewMedicBean
import org.json.JSONArray
import org.json.JSONObject

class MedicalHistoryAct : BaseVmAct<MedicalHistoryVm>() {

    private val binding by lazy { ActMedicalHistoryBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { MedicalAdapter() }
    private var bottomView: View? = null
    private var operationView: LinearLayout? = null
    private var traumaView: LinearLayout? = null
    /**
     * Comma-joined ids of the selected items, built by getSelectList and returned under "ids";
     * nameStr holds the matching names in the same order.
     */
    private var idStr = StringBuilder()
    private var isCheck = true
    /**
     * Comma-separated ids from the caller; liveObserver compares each trimmed piece with every
     * item id to preselect it.
     */
    private var ids = ""
    /**
     * Set by the radio listeners in medicBottom; getLastData skips a section whose flag is false,
     * so rows hidden by the first radio choice are not returned.
     */
    private var hasOperation = true
    private var hasTrauma = true
    /**
     * True means the screen is editable; initData reads it with a default of false, so an absent
     * flag gives the read-only display.
     */
    private var isShowFoot = true
    /**
     * Counts of saved rows of type 1 and of other types in arrays; medicBottom checks the second
     * radio button of a section when its count is above zero.
     */
    private var type1Size = 0
    private var type2Size = 0
    private var nameStr = StringBuilder()

    /**
     * Text for the items named "其他" and "肿瘤", passed in through extras, shown in those rows and
     * sent back on confirm.
     */
    private var other = ""
    private var tumour = ""

    /**
     * 手术和创伤的数据
     * */
    private var arrays = ""

    /**
     * 当前正在输入的肿瘤或者其他疾病
     */
    private var inputPosition = 0
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        intent.extras?.run {
            if (containsKey("ids"))
                // Without an "ids" extra no item is preselected, because ids stays empty.
                ids = getString("ids").toString()
            other = getString("other").toString()
            tumour = getString("tumour").toString()
            arrays = getString("arrays").toString()
        }
        isShowFoot = intent.extras!!.getBoolean("isShowFoot", false)
        // The adapter's isShow flag is the inverse of the editable flag.
        mAdapter.isShow = !isShowFoot
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.medic_history)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvRight.run {
            text = getString(R.string.confirm)
            visibility = if (isShowFoot) View.VISIBLE else View.GONE
            setOnClickListener {
                getSelectList()
                // Commas are stripped, so a name list made only of separators still counts as
                // empty and no result is returned until an item is selected.
                if (nameStr.toString().replace(",", "").isEmpty()) {
                    CommonToastUtils.showToast("请选择疾病类型")
                    return@setOnClickListener
                }
                // Cleared first so no earlier values remain in the bundle that goes back with the
                // intent.
                bundle.clear()
                bundle.putString("ids", idStr.toString())
                bundle.putString("names", nameStr.toString())
                bundle.putString("other", other)
                bundle.putString("tumour", tumour)
                // The row array uses the same name, time and type fields that liveObserver reads
                // from arrays, so the caller can pass it back in on the next open.
                bundle.putString("diseaseList", getLastData().toString())
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Writes the trimmed text into the item at inputPosition, which was set when that item's
        // input view was tapped, then redraws only that row and closes the bar.
        binding.mConfirm.setOnClickListener {
            val info = binding.mEditInfo.text.toString().trim()
            mAdapter.data[inputPosition].inputStr = info
            mAdapter.notifyItemChanged(inputPosition)
            hideInputSoft()
        }
        timeSel.startDate.set(1950, 0, 1)
        initAdapter()
        // The list arrives later through newMedicLive, handled in liveObserver.
        mViewModel.findHistoryList()
    }

    /**
     * Walks the operation rows, then the trauma rows, in display order, reading name and time
     * through the ChildViewInfo stored in each row's tag. Only rows with both fields non-empty
     * after trimming are kept, each tagged with its type (1 or 2) and the current user id. For
     * example, two operation rows, one with a blank time, plus one complete trauma row give an
     * array of two objects.
     */
    private fun getLastData(): JSONArray {
        val array = JSONArray()
        //手术
        if (hasOperation) {
            operationView!!.run {
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val itemView = getChildAt(i)
                        // Every row must have been created by addChild, which sets this tag.
                        val info = itemView.tag as ChildViewInfo
                        val name = info.mEdit!!.text.toString().trim()
                        val time = info.mText!!.text.toString().trim()
                        if (name.isNotEmpty() && time.isNotEmpty()) {
                            val json = JSONObject()
                            json.put("name", name)
                            json.put("time", time)
                            json.put("userId", CommonUtils.getMyUserId())
                            json.put("type", 1)
                            array.put(json)
                        }
                    }
                }
            }
        }
        if (hasTrauma) {
            traumaView!!.run {
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val itemView = getChildAt(i)
                        val info = itemView.tag as ChildViewInfo
                        val name = info.mEdit!!.text.toString().trim()
                        val time = info.mText!!.text.toString().trim()
                        if (name.isNotEmpty() && time.isNotEmpty()) {
                            val json = JSONObject()
                            json.put("name", name)
                            json.put("time", time)
                            json.put("userId", CommonUtils.getMyUserId())
                            json.put("type", 2)
                            array.put(json)
                        }
                    }
                }
            }
        }
        return array
    }

    override fun liveObserver() {
        mViewModel.newMedicLive.observe(this) {
            it.data!!.list.forEach { bean ->
                if (ids.split(",").any { id -> id.trim() == bean.id.toString() }) {
                    bean.isSelect = true
                    if (bean.name == "无") {
                        // Tells the adapter that the preselected item named "无" is checked.
                        mAdapter.isCheckNone = true
                    }
                }
                if (bean.name == "肿瘤") {
                    bean.inputStr = tumour
                } else if (bean.name == "其他") {
                    bean.inputStr = other
                }
            }
            // The list is set before the footer is added in medicBottom.
            mAdapter.setNewInstance(it.data!!.list)
            val array = JSONArray(arrays)
            // Counts are taken before medicBottom runs, because it reads them to pick the initial
            // radio buttons.
            type1Size = 0
            type2Size = 0
            if (array.length() > 0) {
                for (i in 0 until array.length()) {
                    val json = JSONObject(array.get(i).toString())
                    val type = json.get("type").toString().toInt()
                    // Any type other than 1 counts toward type 2, matching how the rows are placed
                    // below.
                    if (type == 1) type1Size++ else type2Size++
                }
            }
            // Builds the footer and assigns operationView and traumaView, which addChild needs
            // below.
            medicBottom(it.data!!.operation, it.data!!.trauma)
            if (array.length() > 0) {
                for (i in 0 until array.length()) {
                    val json = JSONObject(array.get(i).toString())
                    val name = json.get("name")?.toString() ?: ""
                    val time = json.get("time")?.toString() ?: ""
                    val type = json.get("type").toString().toInt()
                    if (type == 1) {
                        // Type 1 rows go into the operation section; all other types go into
                        // trauma.
                        addChild(operationView!!, name, time)
                    } else {
                        addChild(traumaView!!, name, time)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        binding.mRecycle.run {
            layoutManager = LinearLayoutManager(this@MedicalHistoryAct)
            adapter = mAdapter
        }
        mAdapter.run {
            addChildClickViewIds(R.id.mTvName, R.id.mInput)
            // Tapping an item's name toggles it; tapping its input opens the text bar for the "肿瘤"
            // or "其他" item.
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as NewMedicBean.MedicListBean
                // In read-only mode taps change nothing.
                if (!isShowFoot) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.mTvName -> {
                        item.isSelect = !item.isSelect
                        // Set to true only when the tapped item is "无", whichever way it was
                        // toggled, and to false otherwise; then every row is redrawn.
                        mAdapter.isCheckNone = item.name == "无"
                        notifyDataSetChanged()
                        hideInputSoft()
                    }
                    R.id.mInput -> {
                        // Saved so the confirm button in the input bar knows which item to update.
                        inputPosition = position
                        if (item.name == "肿瘤") {
                            shouInputSoft("请输入肿瘤名称", item.inputStr)
                        } else if (item.name == "其他") {
                            shouInputSoft("请输入其他疾病", item.inputStr)
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first use in initView, where its start date is set, before any row can open it.
     */
    private val timeSel by lazy { TimeSelect(this) { } }

    /**
     * 将手术和创伤都选为无
     */
    private fun selectNone() {
        bottomView!!.findViewById<RadioGroup>(R.id.mRadio1).check(R.id.mOperation1)
        bottomView!!.findViewById<RadioGroup>(R.id.mRadio2).check(R.id.mTrauma1)
    }

    /**
     * Inflates the footer, shows each section only when the server flag for it is true, and wires
     * the add buttons to append empty rows. In edit mode the radio groups toggle each section's
     * flag and visibility; otherwise every radio button is disabled. The initial radio choice
     * comes from the saved row counts, and the footer is then attached to the adapter.
     */
    private fun medicBottom(operation: Boolean, trauma: Boolean) {
        with(LayoutInflater.from(this).inflate(R.layout.layout_medic_bottom, null, false)) {
            bottomView = this
            val llOperation = findViewById<LinearLayout>(R.id.llOperation)
            val llTrauma = findViewById<LinearLayout>(R.id.llTrauma)
            llOperation.visibility = if (operation) View.VISIBLE else View.GONE
            llTrauma.visibility = if (trauma) View.VISIBLE else View.GONE
            operationView = findViewById(R.id.mParent1)
            traumaView = findViewById(R.id.mParent2)
            val addOperation = findViewById<TextView>(R.id.mAddView1)
            val addTrauma = findViewById<TextView>(R.id.mAddView2)
            if (isShowFoot) {
                addOperation.visibility = View.VISIBLE
                addTrauma.visibility = View.VISIBLE
            } else {
                addOperation.visibility = View.GONE
                addTrauma.visibility = View.GONE
            }
            addOperation.setOnClickListener { addChild(operationView!!) }
            addTrauma.setOnClickListener { addChild(traumaView!!) }
            if (isShowFoot) {
                // The listeners are set before the initial isChecked calls below, so that first
                // check already sets hasOperation and hasTrauma and the section visibility.
                findViewById<RadioGroup>(R.id.mRadio1).setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.mOperation1) {
                        hasOperation = false
                        operationView!!.visibility = View.GONE
                        addOperation.visibility = View.GONE
                    } else if (checkedId == R.id.mOperation2) {
                        hasOperation = true
                        operationView!!.visibility = View.VISIBLE
                        addOperation.visibility = View.VISIBLE
                    }
                }
                findViewById<RadioGroup>(R.id.mRadio2).setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.mTrauma1) {
                        hasTrauma = false
                        addTrauma.visibility = View.GONE
                        traumaView!!.visibility = View.GONE
                    } else if (checkedId == R.id.mTrauma2) {
                        hasTrauma = true
                        traumaView!!.visibility = View.VISIBLE
                        addTrauma.visibility = View.VISIBLE
                    }
                }
            } else {
                // In read-only mode no listener is set, so hasOperation and hasTrauma keep their
                // true defaults.
                findViewById<RadioButton>(R.id.mOperation1).isEnabled = false
                findViewById<RadioButton>(R.id.mOperation2).isEnabled = false
                findViewById<RadioButton>(R.id.mTrauma1).isEnabled = false
                findViewById<RadioButton>(R.id.mTrauma2).isEnabled = false
            }
            // For example, with type1Size 0 the first operation button is checked, which in edit
            // mode sets hasOperation to false and hides that section's rows and add button.
            if (type1Size > 0) {
                findViewById<RadioButton>(R.id.mOperation2).isChecked = true
            } else {
                findViewById<RadioButton>(R.id.mOperation1).isChecked = true
            }
            if (type2Size > 0) {
                findViewById<RadioButton>(R.id.mTrauma2).isChecked = true
            } else {
                findViewById<RadioButton>(R.id.mTrauma1).isChecked = true
            }
            mAdapter.addFooterView(this)
        }
    }

    /**
     * Kept as the tag of each footer row and of its delete view; view is the section container,
     * and position is the container's child count when the row was added.
     */
    inner class ChildViewInfo {
        var view: LinearLayout? = null
        var position = 0
        var mEdit: EditText? = null
        var mText: TextView? = null
    }

    /**
     * Inflates one row with the given name and time, enables its fields and shows its delete view
     * only in edit mode, tags it with a ChildViewInfo, and appends it to parentView.
     */
    private fun addChild(parentView: LinearLayout, name: String = "", time: String = "") {
        val child =
            LayoutInflater.from(this).inflate(R.layout.item_foot_medic_layout, null, false)
        val deleteView = child.findViewById<TextView>(R.id.mDelete)
        if (isShowFoot) {
            deleteView.visibility = View.VISIBLE
        } else {
            deleteView.visibility = View.GONE
        }
        child.findViewById<EditText>(R.id.mName).run {
            isEnabled = isShowFoot
            setText(name)
        }
        child.findViewById<TextView>(R.id.mTvTime).run {
            isEnabled = isShowFoot
            text = time
        }
        //记录当前添加的Item信息
        val info = ChildViewInfo()
        info.view = parentView
        info.position = parentView.childCount
        info.mEdit = child.findViewById(R.id.mName)
        info.mText = child.findViewById(R.id.mTvTime)
        //给Item赋值
        child.tag = info
        deleteView.tag = info
        deleteView.setOnClickListener {
            val deleteInfo = it.tag as ChildViewInfo
            // Removes the row that holds this delete view from its section.
            reorder(deleteInfo.view!!, it)
        }
        child.findViewById<TextView>(R.id.mTvTime).setOnClickListener {
            // The keyboard is hidden before the picker opens; the picker gets the time view that
            // was tapped.
            RxKeyboardTool.hideSoftInput(this)
            timeSel.selectTime(it)
        }
        parentView.addView(child)
    }

    /**
     * Scans the container from its last child to its first for the child that is the delete view's
     * direct parent, removes it and stops; this needs the delete view to be a direct child of the
     * row root.
     */
    private fun reorder(view: LinearLayout, delete: View) {
        for (i in view.childCount - 1 downTo 0) {
            if (view.getChildAt(i) == delete.parent as View) {
                view.removeViewAt(i)
                view.invalidate()
                return
            }
        }
    }

    /**
     * Walks the items in order and appends each selected one's id and name. A later item is
     * appended only while the collected ids lack "156" and the item is not "无"; otherwise both
     * builders are reset to just that item. For example, selecting ids 3, 9 ("无") and 4 gives "3",
     * then "9", then "9,4". "肿瘤" and "其他" text is copied only on the append paths.
     */
    private fun getSelectList() {
        mAdapter.data.forEach {
            if (it.isSelect) {
                if (idStr.isEmpty()) {
                    idStr.append(it.id.toString())
                    if (it.name == "肿瘤") {
                        tumour = it.inputStr
                    } else if (it.name == "其他") {
                        other = it.inputStr
                    }
                    nameStr.append(if (nameStr.isEmpty()) it.name else ",${it.name}")
                } else {
                    if (!idStr.split(",").contains("156") && it.name != "无") {
                        idStr.append(",${it.id}")
                        if (it.name == "肿瘤") {
                            tumour = it.inputStr
                        } else if (it.name == "其他") {
                            other = it.inputStr
                        }
                        nameStr.append(",${it.name}")
                    } else {
                        idStr.clear()
                        nameStr.clear()
                        idStr.append(it.id.toString())
                        nameStr.append(it.name.toString())
                    }
                }
            }
        }
    }

    /**
     * 点击肿瘤或其他时弹出键盘输入框
     */
    private fun shouInputSoft(inputHint: String, value: String) {
        (binding.mEditInfo.parent as View).visibility = View.VISIBLE
        binding.mEditInfo.isFocusable = true
        // Starts from the item's saved text, so reopening shows what was confirmed before.
        binding.mEditInfo.setText(value)
        binding.mEditInfo.hint = inputHint
        binding.mEditInfo.isSelected = true
        RxKeyboardTool.showSoftInput(this, binding.mEditInfo)
    }

    /**
     * 隐藏输入框，清除选中状态
     */
    private fun hideInputSoft() {
        (binding.mEditInfo.parent as View).visibility = View.GONE
        // Cleared so text that was never confirmed is not carried to the next item.
        binding.mEditInfo.setText("")
        binding.mEditInfo.clearFocus()
        binding.mEditInfo.isSelected = false
        RxKeyboardTool.hideSoftInput(this)
    }

    /**
     * When the base class reports the keyboard as closed, the input bar closes as well, and text
     * typed but not confirmed is dropped.
     */
    override fun keyBoardHind(isPopup: Boolean) {
        super.keyBoardHind(isPopup)
        if (!isPopup)
            hideInputSoft()
    }
}
