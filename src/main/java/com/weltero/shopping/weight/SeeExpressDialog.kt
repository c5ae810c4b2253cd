/*
 * Shows a full-width sheet at the bottom of the screen that lists shipment entries, with the
 * receiver's address line above them. The bottom bar is hidden when isSendNo is true. The list
 * gets a vertical layout before preList is handed to the adapter, and the close button only
 * dismisses.
 */
package com.weltero.shopping.weight

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.dialog.BaseDialog
import com.weltero.network.model.ExpressBean
import com.weltero.network.model.ShopOrderDetailBean
import com.weltero.shopping.adapter.ExpressAdapter
import com.weltero.shopping.databinding.DialogSeeExpressBinding

class SeeExpressDialog(
        context: Context,
        var preList: MutableList<ExpressBean>,
        var userAddrDto: ShopOrderDetailBean.UserAddrDto?,
        var isSendNo:Boolean,
        var confirm : () -> Unit,
) :
    BaseDialog(context) {
    val binding by lazy { DialogSeeExpressBinding.inflate(layoutInflater) }
    private val expressAdapter by lazy { ExpressAdapter() }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The dialog width must be widened to match the parent through the window attributes,
        // which are then written back so the change takes effect.
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params

        window!!.setGravity(Gravity.BOTTOM)
        // The bottom bar is set in both branches, so its visibility always follows isSendNo.
        if (isSendNo){
            binding.rlBottom.visibility=View.GONE
        }else{
            binding.rlBottom.visibility=View.VISIBLE
        }
        binding.rvList.layoutManager=LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter=expressAdapter
        // Reads as receiver，mobile，province city area addr, with full-width commas after the name
        // and phone; empty for an order without a shipping address.
        binding.tvTakeOverInfo.text=userAddrDto?.let { "${it.receiver}，${it.mobile}，${it.province} ${it.city} ${it.area} ${it.addr}" }
        // The adapter and its layout manager are attached to the list before the entries are
        // supplied.
        expressAdapter.setNewInstance(preList)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
