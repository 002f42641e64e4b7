/*
 * Popup announcing a new-user cash red packet worth a whole number of yuan. setData stores the
 * amount, setUiBeforShow formats it into the message, and the confirm button forwards its click to
 * the callback registered through onCallback. It stays cancelable.
 */
package com.galtevio.migu.module.task.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import kotlinx.android.synthetic.main.dialog_new_person_red_packet.*

/**
 * 新人红包弹框
 *
 */
class NewPersonRedPacketDialog (context: Context) : BaseDialog<NewPersonRedPacketDialog>(context){

  /** 新人现金 **/
  private var mMoney = 0

  /** 确定领取点击回调 **/
  private var mCallback: ((View) -> Unit)? = null

  fun onCallback(method:(View) -> Unit) {
    mCallback = method
  }

  override fun onCreateView(): View {
    return layoutInflater.inflate(R.layout.dialog_new_person_red_packet, null, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    widthScale(0.8f)
    // 确定领取
    click(rtv_notarize_get) {
      if (it == rtv_notarize_get) {
        // With no callback registered the click does nothing, and the dialog is not dismissed
        // here.
        mCallback?.invoke(it)
      }
    }
  }

  fun setData(money:Int) {
    mMoney = money
  }

  override fun setUiBeforShow() {
    tv_money.text = "已封好${mMoney}元现金红包"
  }
}
