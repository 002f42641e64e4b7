/*
 * Shows a selectable list of exchange options in a dialog that converts between gold coins and red
 * packets in either direction. setData must run before the dialog is shown, because setUiBeforShow
 * reads the stored type to choose the title and rate text. Tapping a row marks it selected in the
 * adapter and remembers its position. The confirm button reports the type and that position to the
 * registered callback, then clears the selection; the close button dismisses the dialog.
 */
package com.galtevio.migu.module.home.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.home.mvp.model.entity.CurrencyInterconvert
import com.galtevio.migu.module.home.mvp.ui.adapter.CurrencyInterconvertAdapter
import kotlinx.android.synthetic.main.dialog_currency_interconvert.*

/**
 * <pre>
 *     desc   : 金币兑换 弹框
 * </pre>
 */
class CurrencyInterconvertDialog(context: Context) : BaseDialog<CurrencyInterconvertDialog>(context) {

    private var mCallback: ((index: Int, position: Int) -> Unit)? = null // 设置回调参数
    // Holds the last tapped row even after clearAll; confirm checks isSelect first, so this value
    // is only reported while a row is selected.
    private var mPosition = 0 // 选择数据的position
    private var mType = 0 // 类型：1金币兑换红包 2红包兑换金币

    /**
     * @Description : 回调携带参数
     */
    fun onCallback(method: (index: Int, position: Int) -> Unit) {
        mCallback = method
    }

    private var mAdapter: CurrencyInterconvertAdapter = CurrencyInterconvertAdapter()

    override fun onCreateView(): View {
        val mView = layoutInflater.inflate(R.layout.dialog_currency_interconvert, null, false)
        return mView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widthScale(0.9f)

        recyclerView.adapter = mAdapter

        // 列表单击监听
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            mAdapter.select(position)
            mPosition = position
        }

        click(rtv_confirm_convertibility, iv_close) {
            when (it) {
                rtv_confirm_convertibility -> { // 确认兑换
                    if (!mAdapter.isSelect()) {
                        // Type 1 asks the user to pick a red packet; any other type asks for a
                        // gold-coin amount.
                        if (mType == 1) toast(mContext, "请选择要兑换的红包！")
                        else toast(mContext, "请选择要兑换的金币！")
                        return@click
                    }
                    mCallback?.let {
                        it(mType, mPosition)
                    }
                    // The dialog stays open after a confirm, so the selection is reset for the
                    // next choice.
                    mAdapter.clearAll()
                }
                iv_close -> { // 关闭弹框
                    dismiss()
                }
            }
        }
    }

    fun setData(type: Int, list: List<CurrencyInterconvert>) {
        mType = type
        mAdapter.setNewData(list)
    }

    override fun setUiBeforShow() {
        if (mType == 1) {
            tv_title.text = "金币兑换红包"
            tv_desc.text = "金币兑换比例为1万金币兑换0.1元红包"
        } else {
            tv_title.text = "红包兑换金币"
            tv_desc.text = "金币兑换比例为0.1元红包兑换1万金币"
        }
    }

}
