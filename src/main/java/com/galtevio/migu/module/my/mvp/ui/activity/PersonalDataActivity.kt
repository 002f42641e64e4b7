/*
 * Shows and edits the user's profile. The presenter loads it into showPresonageInfo, which fills
 * the avatar, nickname, sex, birthday and occupation rows and records the stored avatar URL and
 * the chosen indices. Dialogs built once in initData let the user change sex, occupation and
 * birthday, and pick a new avatar by gallery or camera crop. The cropped file comes back through
 * onActivityResult to SingleImageSelector and then onResult, which uploads it; uploadAvatarSuccess
 * then swaps in the returned URL. Saving checks the rows and sends the URL, nickname, both indices
 * and the birthday text to the presenter; success posts a RefreshEvent and closes the screen.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.airsaid.pickerviewlibrary.TimePickerView
import com.flyco.dialog.listener.OnBtnClickL
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.utils.SingleImageSelector
import com.galtevio.migu.common.click
import com.galtevio.migu.common.dialog.DatePickerView
import com.galtevio.migu.common.dialog.DefaultDialog
import com.galtevio.migu.common.event.RefreshBindPhoneEvent
import com.galtevio.migu.common.event.RefreshEvent
import com.galtevio.migu.common.getColorRes
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.my.di.component.DaggerPersonalDataComponent
import com.galtevio.migu.module.my.mvp.contract.PersonalDataContract
import com.galtevio.migu.module.my.mvp.model.entity.PersonageData
import com.galtevio.migu.module.my.mvp.model.entity.UploadAvatar
import com.galtevio.migu.module.my.mvp.presenter.PersonalDataPresenter
import com.galtevio.migu.module.my.mvp.ui.dialog.PersonageQRCodeDialog
import com.galtevio.migu.module.my.mvp.ui.dialog.SelectImageDialog
import kotlinx.android.synthetic.main.activity_personal_data.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the presenter's view and as the image selector's result callback. All dialogs are
 * lateinit and created in initData, so no click handler may run before it.
 */
class PersonalDataActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View, SingleImageSelector.OnResult {

    private lateinit var mSexDialog: AlertDialog

    /**
     * Index of the chosen sex, and the value that gets submitted. Positions 0 and 1 in mSexItems
     * line up with the sex codes 0 and 1 handled in showPresonageInfo.
     */
    private var mSexIndex = 0
    private val mSexItems = arrayOf("女", "男")

    private lateinit var mProfessionDialog: AlertDialog

    /**
     * Submitted occupation code. Its position in mProfessionItems is the same code that
     * showPresonageInfo maps, so picking the third entry sends 2.
     */
    private var mProfessionIndex = 0
    private val mProfessionItems = arrayOf("学生 ", "教师 ", "上班族 ", "老板 ", "公务员 ", "自由 ", "退休", "其他")

    /**
     * 日期选择器
     */
    private lateinit var mDatePickerView: DatePickerView

    /**
     * 绑定手机弹窗
     */
    private lateinit var mDefaultDialog: DefaultDialog

    private lateinit var mSingleImageSelector: SingleImageSelector

    private lateinit var mSelectImageDialog: SelectImageDialog

    /**
     * Last profile from the presenter. It is null until the first load returns, and while it is
     * null the QR-code row does nothing.
     */
    private var mPersonageData: PersonageData? = null

    private lateinit var mPersonageQRCodeDialog: PersonageQRCodeDialog

    /**
     * Avatar path sent on save. It is set from head_img on load and from head_url after an upload,
     * so saving before an upload finishes sends the earlier value.
     */
    private var mAvatarUrl: String = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Picking an item records its index and copies its label to the row. The listener reads
        // mSexDialog, which is already assigned by the time any tap happens.
        mSexDialog = AlertDialog.Builder(this)
            .setItems(mSexItems) { dialog, which ->
                mSexIndex = which
                hi_sex.setRightText(mSexItems[mSexIndex])
                mSexDialog.dismiss()
            }
            .create()

        mProfessionDialog = AlertDialog.Builder(this)
            .setItems(mProfessionItems) { dialog, which ->
                mProfessionIndex = which
                hi_profession.setRightText(mProfessionItems[mProfessionIndex])
                mProfessionDialog.dismiss()
            }
            .create()

        mDatePickerView = DatePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY)
        // Formats the picked date as year-month-day, e.g. 1995-03-07; this row text is what save
        // submits as the birthday.
        mDatePickerView.setOnTimeSelectListener {
            val selectTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(it)
            hi_birthday.setRightText(selectTime)
        }


        // Shown from the QR-code row when the profile has no mobile. The second button opens
        // BindPhoneActivity, and after binding, onRefreshBindPhoneEvent reloads the profile.
        mDefaultDialog = DefaultDialog(this)
        mDefaultDialog.title("请先绑定手机号").titleTextSize(18f)
            .titleTextColor(getColorRes(this, R.color.public_color_333333))
        mDefaultDialog.content("您还没有绑定手机号，为保证帐号安\n全，请先完成手机绑定。绑定手机号\n将作为你的登录帐号，请牢记！")
            .btnText("以后再说", "手机绑定")
            .setOnBtnClickL(
                OnBtnClickL { mDefaultDialog.dismiss() },
                OnBtnClickL {
                    ArmsUtils.startActivity(this, BindPhoneActivity::class.java)
                    mDefaultDialog.dismiss()
                })

        // Gallery and camera choices both go through cropping. The result arrives at onResult
        // because this activity is registered as the callback.
        mSingleImageSelector = SingleImageSelector(this)
        mSelectImageDialog = SelectImageDialog(this)
        mSingleImageSelector.setOnResult(this)
        mSelectImageDialog.setOnClickListener(object : SelectImageDialog.OnClickListener {
            override fun openPhoto() {
                mSingleImageSelector.photoCrop()
            }

            override fun openCamera() {
                mSingleImageSelector.cameraCrop()
            }
        })

        mPersonageQRCodeDialog = PersonageQRCodeDialog(this)

        // Starts the first load; the rows stay empty until showPresonageInfo runs.
        mPresenter.getPersonageInfo()


        click(ll_avatar, hi_qr_code, hi_sex, hi_birthday, hi_profession, rtv_submit) {
            when (it) {
                ll_avatar -> mSelectImageDialog.show()

                /**
                 * 二维码
                 */
                hi_qr_code -> {
                    var data = mPersonageData
                    if (data != null) {
                        // Without a bound mobile the QR dialog is not shown, and the bind prompt
                        // appears instead.
                        if (data.mobile.isNullOrEmpty()) {
                            mDefaultDialog.show()
                            return@click
                        }
                        mPersonageQRCodeDialog.setData(data)
                        mPersonageQRCodeDialog.show()
                    }
                }

                /**
                 * 性别
                 */
                hi_sex -> mSexDialog.show()

                /**
                 * 生日
                 */
                hi_birthday -> mDatePickerView.show()

                /**
                 * 职业
                 */
                hi_profession -> mProfessionDialog.show()

                /**
                 * 保存
                 */
                rtv_submit -> {
                    val nickname = et_nickname.text.toString().trim()
                    val sex = hi_sex.getRightText()
                    val birthday = hi_birthday.getRightText()
                    val occupation = hi_profession.getRightText()
                    // Checks run in order, and the first empty field shows its own toast and stops
                    // the save. For example, an empty nickname with no sex selected reports only
                    // the nickname. The avatar branch is reached only when all four fields are
                    // filled, and it never stops the save.
                    when {
                        nickname.isEmpty() -> {
                            ArmsUtils.makeText(this, "请输入昵称！")
                            return@click
                        }
                        sex.isEmpty() -> {
                            ArmsUtils.makeText(this, "请选择性别！")
                            return@click
                        }
                        birthday.isEmpty() -> {
                            ArmsUtils.makeText(this, "请选择生日！")
                            return@click
                        }
                        occupation.isEmpty() -> {
                            ArmsUtils.makeText(this, "请选择职业！")
                            return@click
                        }
                        mAvatarUrl.isNullOrEmpty() -> {
                            mAvatarUrl = ""
                        }
                    }
                    // Sex and occupation are sent as indices, not as the row labels.
                    mPresenter.updatePersonageInfo(
                        mAvatarUrl, nickname, mSexIndex,
                        birthday.toString(),
                        mProfessionIndex
                    )
                }
            }
        }
    }


    /**
     * Runs on the main thread and reloads the profile, so a newly bound mobile lets the QR code
     * open.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRefreshBindPhoneEvent(event: RefreshBindPhoneEvent) {
        mPresenter.getPersonageInfo()
    }

    /**
     * The upload starts first, and the local file is decoded straight into the avatar view as a
     * preview. mAvatarUrl keeps its old value until uploadAvatarSuccess.
     */
    override fun onResult(file: File) {
        mPresenter.uploadAvatar(file)
        civ_avatar.setImageBitmap(BitmapFactory.decodeFile(file.toString()))
    }

    override fun showPresonageInfo(data: PersonageData) {
        mPersonageData = data

        civ_avatar.loadImage(data.view_head_img)
        mAvatarUrl = data.head_img

        et_nickname.setText(data.nickname)

        // Codes other than 0 and 1 leave both the row text and mSexIndex unchanged.
        when (data.sex) {
            0 -> hi_sex.setRightText("女")
            1 -> hi_sex.setRightText("男")
        }
        // Keep the submitted index in step with the loaded value
        if (data.sex == 0 || data.sex == 1) mSexIndex = data.sex

        hi_birthday.setRightText(data.birthday_time)

        // Codes outside 0..7 leave both the row and mProfessionIndex as they were.
        when (data.occupation) {
            0 -> hi_profession.setRightText("学生")
            1 -> hi_profession.setRightText("教师")
            2 -> hi_profession.setRightText("上班族")
            3 -> hi_profession.setRightText("老板")
            4 -> hi_profession.setRightText("公务员")
            5 -> hi_profession.setRightText("自由")
            6 -> hi_profession.setRightText("退休")
            7 -> hi_profession.setRightText("其他")
        }
        if (data.occupation in 0..7) mProfessionIndex = data.occupation
    }

    /**
     * Posts RefreshEvent so subscribers can reload the profile, then closes this screen.
     */
    override fun updatePersonageInfoSuccess() {
        EventBus.getDefault().post(RefreshEvent())
        ArmsUtils.makeText(this, "修改成功！")
        finish()
    }

    override fun uploadAvatarSuccess(data: UploadAvatar) {
        mAvatarUrl = data.head_url
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks are dropped here, so the selector only sees successful
        // results.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        mSingleImageSelector.onActivityResult(requestCode, resultCode, data)
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_data
    }
}
