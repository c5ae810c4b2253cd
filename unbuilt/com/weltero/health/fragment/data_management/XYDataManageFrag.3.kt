package com.weltero.health.fragment.data_management

import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.DataManageTendencyBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class XYDataManageFrag : BaseFragList<DataManageVm>() {
  private var weekWheelView: WheelView? = null

  private var titleStr: String? = null
  private var pageType: String? = null

  /**
   * Period mode used by onCompareDateClick: 1 day ("yyyy-MM-dd"), 2 week, 3 month ("yyyy-MM"), 4
   * year ("yyyy").
   */
  var type = 0
  private var week = 0
  private var id_2: String? = null
  private var list: List<DataManageTendencyBean.Model>? = null

  private val icons = arrayOf(
      R.drawable.cq_zhuzhuan,
      R.mipmap.btn_zhuzhuan,
      R.mipmap.btn_zhexian,
      R.drawable.cq_zhexian
  )

  // Opens the picker for the comparison period: the day, month or year before the selected one,
  // or the week list ending at the shown week
  private fun onCompareDateClick(view: View) {
    when (type) {
      1 -> {
        val calendar = Calendar.getInstance()
        // With a selection the comparison starts one day earlier; without one, the hidden date is
        // used unshifted.
        if (!TextUtils.isEmpty(timeSelect.selectTime)) {
          val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
              .parse(timeSelect.selectTime)
          if (date != null) {
            calendar.time = date
          }
          // Day arithmetic crosses month and year ends, e.g. 2024-03-01 becomes 2024-02-29.
          calendar.add(Calendar.DAY_OF_YEAR, -1)
        } else {
          val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
              .parse(binding.tvHideDate.text.toString())
          if (date != null) {
            calendar.time = date
          }
        }
        // Once a comparison date is picked, the list reloads from page 1 for id_2.
        timeSelectCompare.createPvTime(requireContext(), calendar, 1) {
          mViewModel.getBindList(1, id_2)
        }
        timeSelectCompare.selectTime(view, "yyyy-MM-dd")
      }
      2 -> {
        val text = binding.tvShowDate.text
        if (text != null) {
          // The shown week is "start至end" and only the start date seeds the week list; with fewer
          // than two parts the wheel keeps its old weeks but the sheet still opens.
          val parts = text.split("至")
          if (parts.size >= 2) {
            val start = parts[0]
            val weeks = buildWeekLower26(SimpleDateFormat("yyyy-MM-dd").parse(start))
            weekWheelView?.setAdapter(ArrayWheelAdapter(weeks))
          }
        }
        bottomSheetDialog.show()
        week = 2
      }
      3 -> {
        val calendar = Calendar.getInstance()
        timeMonthSelect.selectTime
        if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
          val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
              .parse(timeMonthSelect.selectTime)
          if (date != null) {
            calendar.time = date
          }
          // January steps back to December of the previous year, e.g. 2024-01 becomes 2023-12;
          // other months just drop by one.
          if (calendar.get(Calendar.MONTH) == 0) {
            calendar.add(Calendar.YEAR, -1)
            calendar.set(Calendar.MONTH, 11)
          } else {
            calendar.add(Calendar.MONTH, -1)
          }
        } else {
          val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
              .parse(binding.tvHideDate.text.toString())
          if (date != null) {
            calendar.time = date
          }
        }
        timeMonthSelectCompare.createPvTime(requireContext(), calendar, 3) {
          mViewModel.getBindList(1, id_2)
        }
        timeMonthSelectCompare.selectTimeWithYearMonth(view, "yyyy-MM")
      }
      4 -> {
        val calendar = Calendar.getInstance()
        if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
          val date = SimpleDateFormat("yyyy", Locale.getDefault())
              .parse(timeYearSelect.selectTime)
          if (date != null) {
            calendar.time = date
          }
          // The comparison year is the one before the selection, e.g. 2024 becomes 2023.
          calendar.add(Calendar.YEAR, -1)
        } else {
          val date = SimpleDateFormat("yyyy", Locale.getDefault())
              .parse(binding.tvHideDate.text.toString())
          if (date != null) {
            calendar.time = date
          }
        }
        timeYearSelectCompare.createPvTime(requireContext(), calendar, 4) {
          mViewModel.getBindList(1, id_2)
        }
        timeYearSelectCompare.selectTimeWithYear(view, "yyyy")
      }
    }
  }

  private fun onShowListClick(view: View) {
    // Clearing first stops keys from an earlier navigation reaching the next screen.
    bundle.clear()
    bundle.putString(DataManageTypeAct.dataType, pageType)
    bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
    bundle.putString("userId", id_2)
    RouteManager.goAct("/health/com/weltero/health/act/DataManageXueYaListAct", bundle)
  }

  private fun onOpenListClick(view: View) {
    bundle.clear()
    bundle.putString(DataManageTypeAct.dataType, pageType)
    bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
    bundle.putString("userId", id_2)
    RouteManager.goAct("/health/com/weltero/health/act/DataManageXueYaListAct", bundle)
  }

  private fun onAddDataClick(view: View) {
    // Clearing matters here because this route sends no exceptionKey, so one left by a list
    // navigation would otherwise be passed on.
    bundle.clear()
    bundle.putString(DataManageTypeAct.dataType, pageType)
    bundle.putString("userId", id_2)
    RouteManager.goAct("/health/com/weltero/health/act/AddDataManagementAct", bundle)
  }

  private fun onUpdateClick(view: View) {
    mViewModel.getBindList(1, id_2)
  }

  // Shows the line chart
  private fun onLineChartClick(view: View) {
    binding.mLineChartList.visibility = View.VISIBLE
    binding.ccKCChart.visibility = View.GONE
    // icons[0] with icons[3] mark the line view; icons[1] with icons[2] mark the bar view.
    binding.zhuzhuanTv.setImageResource(icons[0])
    binding.zhexianTv.setImageResource(icons[3])
    binding.llLineDot.visibility = View.VISIBLE
    binding.llBarDot.visibility = View.GONE
  }

  // Shows the bar chart
  private fun onBarChartClick(view: View) {
    binding.mLineChartList.visibility = View.GONE
    binding.ccKCChart.visibility = View.VISIBLE
    binding.zhuzhuanTv.setImageResource(icons[1])
    binding.zhexianTv.setImageResource(icons[2])
    binding.llLineDot.visibility = View.GONE
    binding.llBarDot.visibility = View.VISIBLE
  }
}
