/*
 * Binds a selectable condition row whose state lives on each MedicBean: the name view's selected
 * state mirrors isSelect, and two named entries also show an input whose text is kept in inputStr.
 * With isShow off, isCheckNone forces the 无 entry to be the only selection on each bind; typing
 * into an input selects its entry and ends that mode.
 */
package com.weltero.health.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.MedicBean

class IllAdapter(var isShow: Boolean = false, var isCheckNone: Boolean = false, var isCheck: Boolean = true)
    : BaseAdapter<MedicBean>(R.layout.item_ill){

    override fun convert(holder: BaseViewHolder, item: MedicBean) {
        val inputView = holder.getView<EditText>(R.id.mInput)
        val textView = holder.getView<TextView>(R.id.mTvName)
        (inputView.getTag(R.id.mInput) as? TextWatcher)?.let { inputView.removeTextChangedListener(it) }
        textView.isEnabled = isCheck
        inputView.isEnabled = isCheck
        if (!isShow){
            if (isCheckNone){
                // With isCheckNone set, only the 无 entry ends up selected and every input is
                // wiped, so an entry holding typed text loses both its text and its selection on
                // rebind.
                data[holder.layoutPosition].isSelect = item.dictName == "无"
                inputView.setText("")
                data[holder.layoutPosition].inputStr = ""
            }else if(item.dictName == "无"){
                data[holder.layoutPosition].isSelect = false
            }
        }
        textView.isSelected = item.isSelect
        holder.setText(R.id.mTvName, item.dictName)
        val watcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    item.inputStr = ""
                    item.isSelect = false
                    textView.isSelected = false
                }else{
                    item.inputStr = s.toString()
                    item.isSelect = true
                    textView.isSelected = true
                    if (isCheckNone){
                        data.forEach {
                            if (it.dictName == "无"){
                                isCheckNone = false
                                it.isSelect = false
                                notifyItemChanged(getItemPosition(it))
                            }
                        }
                    }
                }
            }

        }
        inputView.addTextChangedListener(watcher)
        inputView.setTag(R.id.mInput, watcher)
        when(item.dictName){
            "肿瘤"->{
                // setGone with false shows the input, and because the watcher is already attached,
                // setting the stored text here runs afterTextChanged, which re-derives isSelect
                // from inputStr.
                holder.setGone(R.id.mInput, false)
                        .setText(R.id.mInput, item.inputStr)
                inputView.hint = "请输入肿瘤名称"
                textView.isEnabled = false
            }
            "其他"->{
                holder.setGone(R.id.mInput, false)
                        .setText(R.id.mInput, item.inputStr)
                inputView.hint = "请输入名称"
                textView.isEnabled = false
            }
            else->{
                holder.setGone(R.id.mInput, true)
                inputView.hint = ""
                textView.isEnabled = true
            }
        }
    }
}
