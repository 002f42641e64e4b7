/*
 * Displays a user's avatar, invite ID and QR code image from PersonageData in a dialog sized by
 * width, and closes it when the close icon is tapped. setData stores the data, and setUiBeforShow
 * loads it into the views when the dialog is about to appear.
 */
package com.galtevio.migu.module.my.mvp.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.galtevio.migu.R
import com.galtevio.migu.common.click
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData
import kotlinx.android.synthetic.main.dialog_personage_qr_code.*

class PersonageQRCodeDialog(context: Context) : BaseDialog<PersonageQRCodeDialog>(context) {

    private var mPersonageData: PersonageData? = null
    private var mCallback: ((View) -> Unit)? = null

    fun onCallback(method: (View) -> Unit) {

        mCallback = method
    }

    override fun onCreateView(): View = layoutInflater.inflate(R.layout.dialog_personage_qr_code, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The 0.8 argument is a fraction of the width, so the dialog spans 80% of it.
        widthScale(.8f)

        // The close icon is the only clickable view registered here, and it dismisses the dialog
        // directly.
        click(iv_close) {
            if (it == iv_close) {

                dismiss()
            }
        }
    }

    fun setData(personageData: PersonageData?) {
        mPersonageData = personageData
    }


    override fun setUiBeforShow() {

        // With no data set, this block is skipped and all three views stay as inflated. The avatar
        // and QR code load from the view_head_img and friendcode values through loadImage.
        mPersonageData?.apply {

            civ_avatar.loadImage(view_head_img)
            rtv_invite_id.text = "邀请ID：${member_no}"
            iv_qr_code.loadImage(friendcode)
        }
    }
}
