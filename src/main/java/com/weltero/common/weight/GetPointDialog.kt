/*
 * Pops up a card dialog that shows a points reward and closes itself after two seconds. initView
 * fills the lazily inflated binding from the constructor values, and the hint line shows only when
 * isSign is true. The timer job is kept in a field so that detaching the dialog from the window
 * cancels it.
 */
package com.weltero.common.weight

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import com.weltero.common.SizeUtil
import com.weltero.common.databinding.DialogGetPointBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GetPointDialog(
    context: Context,
    var isSign: Boolean,
    var title: String,
    var point: Int,
    var confirm: () -> Unit,
) : BaseDialog(context) {

    val binding: DialogGetPointBinding by lazy {
        DialogGetPointBinding.inflate(layoutInflater)
    }

    private var autoDismissJob: Job? = null

    override fun setLayout(): CardView = binding.root

    /**
     * Cancelling here stops a pending dismiss once the dialog has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoDismissJob?.cancel()
    }

    override fun initView() {
        super.initView()
        // Adds 40dp of horizontal padding on each side of the dialog content, with none at the top
        // or bottom.
        setDialogPadding(SizeUtil.dp2px(context, 40f), 0, SizeUtil.dp2px(context, 40f), 0)
        setCanceledOnTouchOutside(true)
        binding.apply {
            tvTitle.text = title
            tvCongratsHint.visibility = if (isSign) View.VISIBLE else View.GONE
            tvPoint.text = "+${point}积分"

        }
        // Close automatically after two seconds
        autoDismissJob = GlobalScope.launch {
            delay(2000)
            this@GetPointDialog.dismiss()
        }
    }
}
