/*
 * Non-cancelable popup showing the current task's gold-coin award and the next task's award.
 * setData stores both values, turning null into "0", and setUiBeforShow writes them into the text
 * views. The close icon dismisses, while the continue icon forwards its click to the onCallback
 * listener.
 */
package com.galtevio.migu.module.task.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import kotlinx.android.synthetic.main.dialog_read_next_task.*

/**
 * 下一个任务弹框
 *
 */
class ReadNextTaskDialog(context: Context) : BaseDialog<ReadNextTaskDialog>(context) {

  /** 当前任务金币 **/
  private var mCurrentGoldCoin = ""

  /** 下一个任务金币 **/
  private var mNextGoldCoin = ""

  /** 继续试玩回调 **/
  private var mCallback: ((View) -> Unit)? = null

  fun onCallback(method:(View) -> Unit) {
    mCallback = method
  }

  override fun onCreateView(): View {
    return layoutInflater.inflate(R.layout.dialog_read_next_task, null, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    widthScale(0.8f)

    // 关闭，继续试玩
    click(iv_close, iv_continue_trial) {
      // Only the close icon dismisses. The continue branch leaves closing to the callback, so the
      // dialog stays open unless the callback dismisses it.
      if (it == iv_close) dismiss()
      else if (it == iv_continue_trial) {
        mCallback?.invoke(it)
      }
    }
  }

  fun setData(currentGoldCoin:String?,nextGoldCoin: String?) {
    mCurrentGoldCoin = currentGoldCoin ?: "0"
    mNextGoldCoin = nextGoldCoin ?: "0"
  }

  override fun setUiBeforShow() {
    tv_gold_coin_award.text = mCurrentGoldCoin
    tv_next_task_gold_coin_award.text = mNextGoldCoin
  }
}
