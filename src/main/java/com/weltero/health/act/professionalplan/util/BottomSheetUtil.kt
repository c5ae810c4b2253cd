/*
 * Fills a caller-supplied BottomSheetDialog with a wheel picker, whose entries come from
 * HealthDateAndTimeUtils.buildWeekLower26 applied to two dates. The caller also passes the confirm
 * listener and gets the WheelView back, so that the listener can read the selected entry. This
 * code never calls show, so the caller must show the dialog afterwards.
 */
package com.weltero.health.act.professionalplan.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.health.R
import com.weltero.health.util.HealthDateAndTimeUtils
import java.text.SimpleDateFormat

object BottomSheetUtil {
    fun xyInitBottomDialog(context: Context, xyBottomSheetDialog: BottomSheetDialog,startTime: String?, endTime: String?,onClickListener: View.OnClickListener): WheelView {

        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
        xyBottomSheetDialog.setContentView(dialogView)
        val wheelView = dialogView.findViewById<WheelView>(R.id.wheelView)
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping round.
        wheelView?.setCyclic(false)
        // Both bounds must be in yyyy-MM-dd form to be parsed.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val lastSix = HealthDateAndTimeUtils.buildWeekLower26(simpleDateFormat.parse(startTime),simpleDateFormat.parse(endTime))
        wheelView?.adapter = ArrayWheelAdapter(lastSix)
        // The peek height is 60% of the screen height; for example, a 1667 px screen gives 1000
        // px. The sheet cannot be swiped away and opens fully expanded.
        xyBottomSheetDialog.behavior.peekHeight = (((context.resources.displayMetrics.heightPixels * 0.6).toInt()))
        xyBottomSheetDialog.behavior.isHideable = false
        xyBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val cancelButton = dialogView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = dialogView.findViewById<TextView>(R.id.confirm_button)
        // Cancel only dismisses the dialog. Confirm does not dismiss it here, so the caller's
        // listener must close it if needed.
        cancelButton.setOnClickListener {
            xyBottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener(onClickListener)
        return wheelView
    }
}
