/*
 * Shows a dialog anchored to the bottom of the window that lists an order's goods and its freight
 * and price breakdown. The caller supplies two callbacks: sendData receives 1 or 2 when the refund
 * or check-all radio button is chosen, and confirm runs when the affirm button is tapped, just
 * before the dialog closes. setShoppingData fills the goods list, computes the price texts through
 * totalPrice and then shows the dialog. The binding is lazy, so setShoppingData can fill the views
 * before the dialog is ever shown.
 */
package com.weltero.shopping.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.dialog.BaseDialog
import com.weltero.network.model.ShopOrderDetailBean
import com.weltero.shopping.adapter.ShoppingOrderGoodDetailAdapter
import com.weltero.shopping.databinding.DialogShoppingOrderBinding

class ShoppingOrderDialog(
    context: Context,
    var sendData: (index: Int) -> Unit,
    var confirm: () -> Unit,
) :
    BaseDialog(context) {
    private val binding: DialogShoppingOrderBinding by lazy {
        DialogShoppingOrderBinding.inflate(layoutInflater)
    }

    override fun setLayout(): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        val win: Window? = this.window
        win?.setGravity(Gravity.BOTTOM)

        // Whichever radio button the layout marks as checked starts bold, because the change
        // listeners below only restyle a button when its checked state changes.
        val rb: RadioButton =
            findViewById(binding.rgSelectType.checkedRadioButtonId)
        rb.typeface = Typeface.DEFAULT_BOLD
        binding.rbSelectRefund.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sendData(1)
                buttonView.typeface = Typeface.DEFAULT_BOLD
            } else {
                buttonView.typeface = Typeface.DEFAULT
            }
        }
        // Index 1 is reported once at setup, so the caller starts with the refund choice even if
        // the user never touches the radio group.
        sendData(
            1
        )
        // When a button is unchecked, its listener only drops the bold style; sendData fires only
        // for the button that becomes checked.
        binding.rbSelectCheckAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sendData(2)
                buttonView.typeface = Typeface.DEFAULT_BOLD
            } else {
                buttonView.typeface = Typeface.DEFAULT
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvAffirm.setOnClickListener {
            confirm()
            dismiss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShoppingData(data: ShopOrderDetailBean, shoppingType: Int = 1) {

        // shoppingType 1 shows the plain title and hides the refund/check-all selector; any other
        // value shows the selector instead.
        if (shoppingType == 1) {
            binding.tvShoppingTitle.visibility = View.VISIBLE
            binding.llSelectTypeLayout.visibility = View.GONE
        } else {
            binding.tvShoppingTitle.visibility = View.GONE
            binding.llSelectTypeLayout.visibility = View.VISIBLE
        }
        // Each call builds a new adapter and layout manager, which replace whatever the previous
        // call attached to the list.
        val adapter = ShoppingOrderGoodDetailAdapter()
        binding.rvGood.layoutManager = LinearLayoutManager(context)
        binding.rvGood.adapter = adapter
        adapter.setOrderData(data)
        adapter.setNewInstance(data.orderItemDtos.toMutableList())
        totalPrice(data)
        show()

    }

    @SuppressLint("SetTextI18n")
    private fun totalPrice(bean: ShopOrderDetailBean) {
        // Freight of 0 or NaN is shown as free shipping; freightAmount and status must be non-null
        // by this point, since they are read with !! here and below.
        if (bean.freightAmount == 0f || bean.freightAmount!!.isNaN()) {
            binding.tvFreight.text = "免运费"
        } else {
            binding.tvFreight.text = "¥" + String.format("%.2f", bean.freightAmount)
        }
        // From status 3 upward, any nonzero freight (NaN included) shows the hint and is set to 0
        // on the bean itself, so the totals below and the caller's bean both see 0. For example,
        // freight 8 at status 3 is shown as "¥0.00".
        if (bean.status!! >= 3 && bean.freightAmount != 0f) {
            binding.tvFreightHint.visibility= View.VISIBLE
            bean.freightAmount = 0f
            binding.tvFreight.text = "¥" + String.format("%.2f", bean.freightAmount)
        } else {
            binding.tvFreightHint.visibility= View.GONE
        }
        // orderType 1 is a cash order: total 20.0 with freight 5 gives "¥25.00", while tvPrice
        // shows the raw total without formatting.
        if (bean.orderType == 1) {
            binding.llIntegral.visibility = View.GONE
            binding.llPrice.visibility = View.VISIBLE
            binding.tvPrice.text = "¥" + bean.total
            binding.totalPrice.text =
                "¥" + String.format("%.2f", bean.total!! + bean.freightAmount!!)
        } else {
            binding.llIntegral.visibility = View.VISIBLE
            // integralPayType 2 charges points plus cash, and the cash part is total plus freight.
            // Any other pay type shows only points, taken from the total cut to an integer: 99.9
            // becomes "99积分", and a null total shows as "null积分".
            if (bean.integralPayType == 2) {
                binding.llPrice.visibility = View.VISIBLE
                binding.tvPrice.text = "¥" + bean.total
                binding.tvIntegral.text = bean.integral.toString() + "积分"
                binding.totalPrice.text =
                    bean.integral.toString() + "积分+¥" + String.format(
                        "%.2f",
                        bean.total!! + bean.freightAmount!!
                    )
            } else {
                binding.llPrice.visibility = View.GONE
                binding.tvIntegral.text = bean.total?.toInt().toString() + "积分"
                binding.totalPrice.text = bean.total?.toInt().toString() + "积分"
            }
        }

    }
}
