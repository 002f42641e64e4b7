/*
 * Lists high-earning task notices in a non-cancelable popup that only its confirm button closes.
 * setData stores the list, and setUiBeforShow hands it to the adapter that onCreate attached to
 * the recycler view. Data set before show therefore appears when the dialog opens.
 */
package com.galtevio.migu.module.task.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.module.task.mvp.model.entity.TaskNotice
import com.galtevio.migu.module.task.mvp.ui.adapter.HighTaskNoticeAdapter
import kotlinx.android.synthetic.main.dialog_money_will_see.*

/**
 * 高赚任务紧张弹框
 *
 */
class MoneyWillSeeDialog(context: Context) : BaseDialog<MoneyWillSeeDialog>(context) {

  /** 紧张的任务列表 **/
  private var mTaskNotice: List<TaskNotice>? = null

  /** 紧张的任务适配器 **/
  private val mNoticeAdapter = HighTaskNoticeAdapter()

  override fun onCreateView(): View {
    return layoutInflater.inflate(R.layout.dialog_money_will_see, null, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    widthScale(0.8f)

    with(this) {
      // 设置适配器
      recyclerView.adapter = mNoticeAdapter

      // 我知道了
      click(rtv_know) {
        // The identity check limits dismissal to the confirm button, which is the only view passed
        // to click.
        if (it == rtv_know) dismiss()
      }
    }
  }

  override fun setUiBeforShow() {
    // This runs on every show, so calling setData again before a later show replaces the list.
    mNoticeAdapter.setNewData(mTaskNotice)
  }


  fun setData(taskNotice: List<TaskNotice>?) {
    mTaskNotice = taskNotice
  }
}
