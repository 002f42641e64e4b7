/*
 * Shows a non-cancelable gold-coin award popup that closes by itself. Callers pass the title and
 * amount through setData before show, and setUiBeforShow then writes them into the views. Null
 * values fall back to the default title and "0".
 */
package com.galtevio.migu.module.task.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import kotlinx.android.synthetic.main.dialog_gold_coin_award.*

/**
 * 金币奖励弹框
 */
class GoldCoinAwardDialog(context: Context) : BaseDialog<GoldCoinAwardDialog>(context) {

  /** 标题 **/
  private var mTitle: String = "金币奖励"
  /** 金币 **/
  private var mGoldCoin: String = "0"

  override fun onCreateView(): View {
    return layoutInflater.inflate(R.layout.dialog_gold_coin_award, null, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    widthScale(0.8f)
    // A dim amount of zero leaves the screen behind the dialog undimmed.
    window.setDimAmount(0.0f)
  }

  fun setData(title: String?, goldCoin: String?) {
    mTitle = title ?: "金币奖励"
    mGoldCoin = goldCoin ?: "0"
  }

  override fun setUiBeforShow() {
    with(this) {
      tv_task_name.text = mTitle
      tv_coin.text = mGoldCoin
    }

  }

  override fun show() {
    // Posts a dismiss on the dialog root 2000 ms after showing, since neither touch nor back can
    // close it.
    super.show()
    // 2秒后自动关闭
    rll_coin_dialog.postDelayed({
      dismiss()
    }, 2000)
  }
}
