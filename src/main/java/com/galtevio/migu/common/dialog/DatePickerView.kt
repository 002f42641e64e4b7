/*
 * Shows a bottom-sheet dialog whose inflated layout hosts WheelTime wheels for picking a date or
 * time of the given type. onCreateView inflates the layout. onViewCreated then finds the views,
 * hooks both buttons to onClick and builds the wheels at the current moment. Submitting parses the
 * wheel text, passes the resulting Date to the callback given to setOnTimeSelectListener, and
 * dismisses the dialog.
 */
package com.galtevio.migu.common.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.airsaid.pickerviewlibrary.TimePickerView
import com.airsaid.pickerviewlibrary.widget.WheelTime
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.galtevio.migu.R

import java.text.ParseException
import java.util.Calendar
import java.util.Date

class DatePickerView(context: Context, val type: TimePickerView.Type) : BottomBaseDialog<DatePickerView>(context), View.OnClickListener {

    private var mHeadView: View? = null
    private var mBtnSubmit: Button? = null
    private var mBtnCancel: Button? = null
    /**
     * Set only through setOnTimeSelectListener; because it is lateinit, it must be assigned before
     * submit is tapped, or reading it throws.
     */
    private lateinit var mTimeSelectListener: (date: Date) -> Unit
    private var mWheelTime: WheelTime? = null
    private var mTxtTitle: TextView? = null
    private var mLlTimePickerView: LinearLayout? = null

    object TextSize {
        val SMALL = 4f
        val DEFAULT = 5f
        val BIG = 6f
    }


    interface OnTimeSelectListener {
        fun onTimeSelect(date: Date)
    }

    override fun onCreateView(): View {
        val inflate = layoutInflater.inflate(R.layout.pickerview_time, null, false)
        return inflate
    }

    override fun onViewCreated(inflate: View) {
        mHeadView = inflate.findViewById(R.id.rlt_head_view)
        mTxtTitle = inflate.findViewById(R.id.tvTitle) as TextView
        mBtnSubmit = inflate.findViewById(R.id.btnSubmit) as Button
        mBtnCancel = inflate.findViewById(R.id.btnCancel) as Button
        mLlTimePickerView = inflate.findViewById(R.id.timepicker) as LinearLayout
        mBtnSubmit?.setOnClickListener(this)
        mBtnCancel?.setOnClickListener(this)
        // Runs last because WheelTime is built inside mLlTimePickerView, which must already have
        // been looked up.
        initSelectTime(type)
    }

    /**
     * @Description: 初始化选择时间
     */
    private fun initSelectTime(type: TimePickerView.Type) {
        mWheelTime = WheelTime(mLlTimePickerView, type)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        val calendar2 = Calendar.getInstance()
        // Spans 100 years on either side of the current year, so a year Y gives Y-100 to Y+100; it
        // is set before setPicker positions the wheels.
        setRange(calendar2.get(Calendar.YEAR) - 100, calendar2.get(Calendar.YEAR) + 100)
        mWheelTime?.setPicker(currentYear, currentMonth, currentDay, currentHour, currentMinute)
    }

    /**
     * 设置可以选择的时间范围
     */
    fun setRange(startYear: Int, endYear: Int) {
        mWheelTime?.setStartYear(startYear)
        mWheelTime?.setEndYear(endYear)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btnSubmit -> {
                try {
                    // Reads the wheels' text and parses it with WheelTime's shared format; on a
                    // ParseException the callback is skipped, but the dialog still closes below.
                    val date = WheelTime.dateFormat.parse(mWheelTime?.getTime())
                    mTimeSelectListener.invoke(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                dismiss()
            }
            R.id.btnCancel -> dismiss()
        }
    }

    fun setOnTimeSelectListener(method: (date: Date) -> (Unit)) {
        mTimeSelectListener = method
    }

    override fun setUiBeforShow() {
    }
}
