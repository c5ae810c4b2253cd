/*
 * Shows a tips dialog with only a close button, pinned to the top of the window. It is inset 45dp
 * on each side and 151dp from the top, and these values are converted to pixels before being
 * applied as padding.
 */
package com.weltero.health.weight

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.SizeUtil
import com.weltero.health.databinding.DialogTongueTakeTipsBinding

class TongueTakeTipsDialog(context: Context) : BaseDialog(context) {

    val binding: DialogTongueTakeTipsBinding by lazy {
        DialogTongueTakeTipsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Top gravity makes the top padding count from the window's top edge; window!! throws if
        // the dialog has no window yet.
        window!!.setGravity(Gravity.TOP)
        val width = SizeUtil.dp2px(context, 45f)
        val top = SizeUtil.dp2px(context, 151f)
        val landMargin = SizeUtil.dp2px(context, 45f)
        setDialogPadding(width, top, landMargin, 0)
        binding.imgClose.setOnClickListener { dismiss() }
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }
}
