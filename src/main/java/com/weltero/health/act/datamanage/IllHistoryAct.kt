/*
 * Shows and edits a user's past medical history: a list of conditions that are toggled on and off,
 * plus free-form surgery and trauma rows that each have a name and a time. initData reads the
 * userId extra, and initView wires up the list and asks the view model for user info. The allData
 * observer stores the saved ids and texts, requests the condition list and builds the
 * surgery/trauma section. The medicLive observer then marks saved conditions as selected and fills
 * the adapter. Save gathers data through getLastData, getSelectList and a final pass over the
 * adapter, then calls submit; the setBasic observer closes the screen.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.IllAdapter
import com.weltero.health.databinding.ActIllHistoryBinding
import com.weltero.health.vm.MedicalHistoryVm
import com.weltero.network.model.MedicBean
import com.weltero.network.model.SettingBean
import org.json.JSONArray
import org.json.JSONObject

class IllHistoryAct : BaseVmAct<MedicalHistoryVm>(){
    val binding: ActIllHistoryBinding by lazy {
        ActIllHistoryBinding.inflate(layoutInflater)
    }

    override fun setLayout(): RelativeLayout = binding.root

    val mAdapter: IllAdapter by lazy {
        IllAdapter()
    }
    /**
     * Comma-joined ids of the selected conditions, rebuilt by getSelectList on each save; nameStr
     * holds the matching names in the same order.
     */
    var idStr = StringBuilder()
    /**
     * Comma-separated ids saved for the user, taken from historyId in the allData observer and
     * matched against each condition's id in the medicLive observer.
     */
    var ids:String? = null

    var isCheck = true
    /**
     * The getter gets the JVM name getUserId_2, so Java code sees that name rather than getUserId;
     * Kotlin code still uses userId.
     */
    @get:JvmName("getUserId_2")
    var userId:String? = null
    /**
     * Counts of saved custom entries with type 1 (surgery) and any other type (trauma);
     * medicBottom reads them to choose the initial radio buttons.
     */
    var type1Size = 0
    var type2Size = 0


    override fun initData() {
        super.initData()
        isDarkBar = true
        userId = intent.getStringExtra("userId")
    }

    /**
     * Whether the surgery and trauma sections are answered yes; getLastData skips a section whose
     * flag is false even if it still holds rows.
     */
    var hasOperation = true
    var hasTrauma = true
    /**
     * Containers for the surgery and trauma rows inside the bottom layout; they are null until
     * medicBottom runs, and the !! uses in the listeners and the allData observer rely on that
     * having happened.
     */
    var operationView: LinearLayout? = null
    var traumaView: LinearLayout? = null
    /**
     * When false, condition taps are ignored and the bottom rows are read-only: delete buttons are
     * hidden, fields are disabled and no radio listeners are set.
     */
    var isShowFoot = true

    /**
     * Adapter position of the row whose text is being edited in the input panel; the confirm
     * button writes into this position.
     */
    var inputPosition = 0

    var nameStr = StringBuilder()

    /**
     * Free texts for the 肿瘤 and 其他 conditions, loaded from the user in the allData observer and
     * replaced from the adapter rows on save.
     */
    var other : String = ""
    var tumour : String = ""

    /**
     * Created on the first tap of a time field; selectTime receives the tapped TextView, whose
     * text getLastData later reads as the time.
     */
    val timeSel: TimeSelect by lazy {
        TimeSelect(this) {}
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "既往病史"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.mConfirm.setOnClickListener {
            // Blank input is ignored, so the panel stays open and the row keeps its earlier text.
            // The text only fills inputStr; it does not select the row.
            val str = binding.mEditInfo.text.toString().trim()
            if (str.isEmpty()) return@setOnClickListener
            mAdapter.data[inputPosition].inputStr = (str)
            mAdapter.notifyItemChanged(inputPosition)
            hideInputSoft()
        }

        initAdapter()

        mViewModel.getUserInfo(userId)

        binding.save.setOnClickListener {
            val jsonArray = getLastData()
            getSelectList()

            val historyId = idStr.toString()
            val historyName = nameStr.toString()

            // Runs after getSelectList. The current text of the 肿瘤 and 其他 rows is sent only
            // when the row is selected.
            mAdapter.data.forEach {
                if (TextUtils.equals(it.dictName , "肿瘤")){
                    tumour = if (it.isSelect) it.inputStr else ""
                }

                if (TextUtils.equals(it.dictName , "其他")){
                    other = if (it.isSelect) it.inputStr else ""
                }

            }
            // Sends names and ids as comma-joined strings, the custom rows as JSON array text, and
            // the userId extra.
            mViewModel.submit(historyName,historyId,tumour,other,jsonArray.toString(),userId)
        }

    }

    /**
     * 获取数据
     */
    private fun getLastData():JSONArray{
        val json = JSONArray()
        // A row is sent only when both its trimmed name and its trimmed time are non-empty, so a
        // row with a name but no time is dropped without notice. Each child's tag must be the
        // ChildViewInfo set in addChild, or the cast fails.
        if (hasOperation && (operationView?.childCount ?: 0) > 0){
            operationView!!.forEach{
                val tag = it.tag as ChildViewInfo
                val name = tag.mEdit!!.text.toString().trim()
                val time = tag.mText!!.text.toString().trim()
                if (name.isNotEmpty() && time.isNotEmpty()){
                    val jsonObject = JSONObject()
                    jsonObject.put("name",name)
                    jsonObject.put("time",time)
                    // Uses CommonUtils.getMyUserId(), not the userId extra passed to this screen.
                    jsonObject.put("userId",CommonUtils.getMyUserId())
                    // Type 1 marks a surgery row, matching the type 1 check used when loading in
                    // the allData observer; trauma rows use 2.
                    jsonObject.put("type",1)
                    json.put(jsonObject)

                }
            }
        }
        if (hasTrauma && (traumaView?.childCount ?: 0) > 0){
            traumaView!!.forEach {
                val tag = it.tag as ChildViewInfo
                val name = tag.mEdit!!.text.toString().trim()
                val time = tag.mText!!.text.toString().trim()

                if (name.isNotEmpty() && time.isNotEmpty()){
                    val jsonObject = JSONObject()
                    jsonObject.put("name",name)
                    jsonObject.put("time",time)
                    jsonObject.put("userId",CommonUtils.getMyUserId())
                    jsonObject.put("type",2)
                    json.put(jsonObject)
                }
            }
        }

        return json
    }

    override fun liveObserver() {
        mViewModel.allData.observe(this) {
            // Requests the condition list; the medicLive observer reads ids, tumour and other,
            // which are set further down in this callback.
            mViewModel.getMedicHistory()

            // The cast expects allData to carry a SettingBean; when user is null, nothing below
            // runs and no bottom section is built.
            val user = (it.data as SettingBean).user
            if (user != null){
                ids = user.historyId

                other = user.other ?: ""
                tumour = user.tumour ?: ""

                val jsonArray = JSONArray()
                // 自定义病史
                user.diseaseList.forEach { dl ->
                    val json = JSONObject()
                    json.put("name", dl.name)
                    json.put("type", dl.type)
                    json.put("time", dl.time)
                    jsonArray.put(json)
                }

                type1Size = 0
                type2Size = 0
                if (jsonArray.length() > 0){
                    for (i in 0 until jsonArray.length()) {
                        val js = JSONObject(jsonArray.get(i).toString())
                        // Any type other than 1 counts as trauma; for example, types 1, 2, 2 give
                        // type1Size 1 and type2Size 2.
                        if (js.get("type").toString().toInt() == 1){
                            type1Size ++
                        }else{
                            type2Size ++
                        }
                    }
                }

                // 刷新底部
                medicBottom()

                // 加载已添加的病史
                if (jsonArray.length() > 0){
                    // By this point medicBottom has created the containers and checked the radio
                    // buttons, which fires their listeners. With type1Size 1, checking mOperation2
                    // has already added one empty surgery row, so the saved row is appended after
                    // it; getLastData later drops that empty row.
                    for (i in 0 until jsonArray.length()) {
                        val js = JSONObject(jsonArray.get(i).toString())
                        val name = js.get("name")?.toString() ?: ""
                        val time = js.get("time")?.toString() ?: ""
                        // Same rule as the count: type 1 goes to the surgery container and
                        // anything else goes to trauma.
                        if (js.get("type").toString().toInt() == 1){
                            addChild(operationView!!,0,name,time)
                        }else{
                            addChild(traumaView!!,1,name,time)
                        }
                    }
                }

            }
        }
        mViewModel.setBasic.observe(this){
            finish()
            com.weltero.common.util.CommonToastUtils.showSucceedToast("保存成功")
        }
        mViewModel.medicLive.observe(this) {
            // A condition is selected when its id appears among the comma-split ids. For example,
            // ids "3,17" selects 3 and 17 but not 1, because whole tokens are compared. A selected
            // 无 also sets the adapter's isCheckNone.
            it.data.forEach { iid ->
                if (ids?.split(",")?.contains("${iid.id}") == true){
                    iid.isSelect = true

                    if (iid.dictName == "无"){
                        mAdapter.isCheckNone = true
                    }
                }

                // 肿瘤 and 其他 are also selected when saved free text exists, even if their ids are
                // absent from ids, and that text becomes their inputStr.
                if (iid.dictName == "肿瘤" && tumour.isNotEmpty()){
                    iid.isSelect = true
                    iid.inputStr = tumour
                }else if (iid.dictName == "其他"){
                    if (other.isNotEmpty()){
                        iid.isSelect = true
                        iid.inputStr = other
                    }
                }
            }
            // The list is replaced as a whole; selection state lives on the MedicBean items
            // themselves.
            mAdapter.setNewInstance(it.data.toMutableList())

            type1Size = 0
            type2Size = 0
        }
    }

    private fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // Only these two child views report clicks to the listener below.
        mAdapter.addChildClickViewIds(R.id.mTvName , R.id.mInput)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as MedicBean
            // With isShowFoot false, every tap is ignored, so the list is read-only.
            if (!isShowFoot){
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.mTvName -> {
                    // 选中
                    bean.isSelect = !bean.isSelect
                    // isCheckNone becomes true only when the tapped row is 无 and is now selected.
                    // Toggling any other row clears it.
                    mAdapter.isCheckNone = bean.dictName == "无" && bean.isSelect

                    // The whole list is redrawn rather than this row alone, because the
                    // adapter-wide isCheckNone may have changed.
                    mAdapter.notifyDataSetChanged()

                    // Closes any open text panel and discards its unconfirmed text.
                    hideInputSoft()
                }
                R.id.mInput -> {
                    // 输入
                    inputPosition = position
                    when (bean.dictName) {
                        "肿瘤" -> shouInputSoft("请输入肿瘤名称", bean.inputStr)
                        "其他" -> {
                            shouInputSoft("请输入其他疾病", bean.inputStr)
                        }
                    }
                }
            }
        }
    }



    /**
     * 手术、外伤底部View
     */
    private fun medicBottom(){
        // Each call inflates and appends a new bottom layout to mTrauma, and operationView and
        // traumaView then point into the newest one.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_ill_bottom,null,false)
        binding.mTrauma.addView(view)

        operationView = view.findViewById(R.id.mParent1)
        traumaView = view.findViewById(R.id.mParent2)

        val addView1 = view.findViewById<TextView>(R.id.mAddView1)
        val addView2 = view.findViewById<TextView>(R.id.mAddView2)

        if (isShowFoot){
            addView1.isVisible = true
            addView2.isVisible = true
        }else{
            addView1.isVisible = false
            addView2.isVisible = false
        }
        // 添加手术状况内容
        addView1.setOnClickListener {
            addChild(operationView!!,0)
        }
        // 添加外伤状况内容
        addView2.setOnClickListener {
            addChild(traumaView!!,1)
        }
        // The listeners are set before the initial checks at the end of this method, so those
        // checks run them too.
        if (isShowFoot) {
            // 过往病史
            view.findViewById<RadioGroup>(R.id.mRadio1)
                .setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.mOperation1 -> {
                            hasOperation = false

                            operationView!!.isVisible = false
                            addView1.isVisible = false
                        }

                        R.id.mOperation2 -> {
                            hasOperation = true

                            operationView!!.isVisible = true
                            addView1.isVisible = true

                            // Switching to yes with no rows adds one empty row to fill in.
                            // Switching to no keeps the rows; they are only hidden and skipped on
                            // save.
                            if (operationView!!.childCount == 0) {
                                addChild(operationView!!, 0)
                            }
                        }

                    }
                }
            // 外伤状况
            view.findViewById<RadioGroup>(R.id.mRadio2)
                .setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.mTrauma1 -> {
                            hasTrauma = false
                            addView2.isVisible = false
                            traumaView!!.isVisible = false
                        }

                        R.id.mTrauma2 -> {
                            hasTrauma = true
                            traumaView!!.isVisible = true
                            addView2.isVisible = true

                            if (traumaView!!.childCount == 0) {
                                addChild(traumaView!!, 1)
                            }
                        }

                    }
                }
        }else{
            // 过往病史
            view.findViewById<RadioButton>(R.id.mOperation1).isEnabled = false
            view.findViewById<RadioButton>(R.id.mOperation2).isEnabled = false

            view.findViewById<RadioButton>(R.id.mTrauma2).isEnabled = false
        }

        // Picks the initial answer from the saved counts. For example, type1Size 0 checks
        // mOperation1 (no), which, when listeners are set, hides the surgery container.
        if (type1Size > 0){
            view.findViewById<RadioButton>(R.id.mOperation2).isChecked = true
        }else{
            view.findViewById<RadioButton>(R.id.mOperation1).isChecked = true
        }

        if (type2Size > 0){
            view.findViewById<RadioButton>(R.id.mTrauma2).isChecked = true
        }else{
            view.findViewById<RadioButton>(R.id.mTrauma1).isChecked = true
        }



    }



    /**
     * Builds one surgery (type 0) or trauma (type 1) row; this type differs from the 1/2 that
     * getLastData sends. The row's ChildViewInfo is stored on both the row and its delete button:
     * getLastData reads fields from the row tag, and the delete handler gets the container from
     * the button tag.
     */
    private fun addChild(parentView:LinearLayout,type:Int,name:String ="",time:String = "") {
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_foot_ill_layout, null, false)


        val delete = contentView.findViewById<TextView>(R.id.mDelete)
        if (isShowFoot){
            delete.isVisible = true
        }else{
            delete.isVisible = false
        }
        val mName = contentView.findViewById<EditText>(R.id.mName)
        mName.isEnabled = isShowFoot
        mName.hint = if (type == 0) "请输入手术名称" else "请输入外伤名称"
        mName.setText(name)

        val mTime = contentView.findViewById<TextView>(R.id.mTvTime)
        mTime.isEnabled = isShowFoot
        mTime.text = time
        val ci = ChildViewInfo()
        ci.view = parentView
        // Index among siblings at the moment the row is added; it is not updated when other rows
        // are removed.
        ci.position = parentView.childCount
        ci.mEdit = contentView.findViewById(R.id.mName)
        ci.mText = contentView.findViewById(R.id.mTvTime)
        contentView.tag = ci
        delete.tag = ci
        delete.setOnClickListener {
            val info = it.tag as ChildViewInfo
            val linearLayout = info.view!!
            reorder(linearLayout, it)
        }
        contentView.findViewById<TextView>(R.id.mTvTime).setOnClickListener {
            // 隐藏软键盘
            RxKeyboardTool.hideSoftInput(this)
            timeSel.selectTime(it)
        }
        parentView.addView(contentView)
    }

    private fun reorder(linearLayout: LinearLayout,view: View) {
        // Removes the row whose root is the delete button's direct parent, scanning from the last
        // child. If the button sits deeper in the row layout, no child matches and nothing is
        // removed.
        for (i in linearLayout.childCount - 1 downTo 0) {
            val v = linearLayout.getChildAt(i)
            if (v == view.parent as View) {
                linearLayout.removeViewAt(i)
                linearLayout.invalidate()
                return
            }
        }
    }

    /**
     * Appends the selected rows, in adapter order, as comma-joined ids and names. For example,
     * selected ids 3 and 7 give "3,7". idStr and nameStr are cleared first and then rebuilt.
     */
    private fun getSelectList(){
        idStr.clear()
        nameStr.clear()
        mAdapter.data.forEach {
           if (it.isSelect){
               if (idStr.isEmpty()){
                   idStr.append(it.id)
                   // The tumour and other values set here are replaced by the loop in the save
                   // handler, which runs after this method.
                   if (it.dictName == "肿瘤"){
                       tumour = it.inputStr
                   }else if (it.dictName == "其他"){
                       other = it.inputStr
                   }

                   nameStr.append(if (nameStr.isEmpty()) it.dictName else ",${it.dictName}")
               }else{
                   // 已含 156 或当前为“无”时，只保留当前项
                   if (idStr.split(",").contains("156") || it.dictName == "无"){
                       // For selected ids 3, 156, 7 in that order (156 not being the 无 row): 3
                       // gives "3", 156 gives "3,156", and 7 then resets it to "7". A 无 row only
                       // wins when it comes after other selected rows; if it comes first, later
                       // rows are appended after it.
                       idStr.clear()
                       nameStr.clear()
                       idStr.append(it.id)
                       nameStr.append(it.dictName)
                   }else{
                       idStr.append(",${it.id}")
                       if (it.dictName == "肿瘤"){
                           tumour = it.inputStr
                       }else if (it.dictName == "其他"){
                           other = it.inputStr
                       }
                       nameStr.append(",${it.dictName}")
                   }

               }
           }

        }
    }

    /**
     * Shows the panel holding mEditInfo, prefilled with the row's current text, and opens the
     * keyboard; the confirm button later writes the text back to the row.
     */
    private fun shouInputSoft(inputHint: String,value:String) {
        (binding.mEditInfo.parent as View).visibility = View.VISIBLE
        binding.mEditInfo.isFocusable = true
        binding.mEditInfo.setText(value)
        binding.mEditInfo.hint = inputHint
        binding.mEditInfo.isSelected = true
        RxKeyboardTool.showSoftInput(this, binding.mEditInfo)
    }

    /*
     *隐藏软键盘
     */
    private fun hideInputSoft() {
        (binding.mEditInfo.parent as View).visibility = View.GONE
        // Clearing the text here means unconfirmed input is lost each time the panel closes.
        binding.mEditInfo.setText("")
        binding.mEditInfo.clearFocus()
        binding.mEditInfo.isSelected = false
        RxKeyboardTool.hideSoftInput(this)
    }

    override fun keyBoardHind(isPopup: Boolean) {
        super.keyBoardHind(isPopup)
        // When isPopup is false, the input panel is closed too, discarding its text.
        if (!isPopup) {
            hideInputSoft()
        }
    }

    /**
     * Per-row handle kept as the view tag: the container the row belongs to, its name and time
     * fields, and its index at insertion.
     */
    inner class ChildViewInfo {
        var view: LinearLayout? = null
        var mEdit: EditText? = null
        var mText: TextView? = null
        var position: Int = 0
    }


}
