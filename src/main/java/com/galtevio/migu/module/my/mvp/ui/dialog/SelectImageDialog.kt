/*
 * Bottom dialog that lets the user pick camera, photo or cancel. setUiBeforShow routes taps on the
 * three TextViews to onClick. Camera and photo first request a runtime permission through
 * PermissionUtil, using RxPermissions on the host activity. Only when the permission is granted
 * does the dialog dismiss and call the listener set through setOnClickListener.
 */
package com.galtevio.migu.module.my.mvp.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.galtevio.migu.R
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 选择图片来源（拍照 / 相册）的底部弹窗
 */
class SelectImageDialog(val activity: Activity) : BottomBaseDialog<SelectImageDialog>(activity), View.OnClickListener {

    /**
     * Resolved from the activity at construction; only its rxErrorHandler is used, for both
     * permission requests.
     */
    var appComponent: AppComponent = ArmsUtils.obtainAppComponentFromContext(activity)

    override fun onCreateView(): View {
        // Passing the parent lets the root's layout params resolve, while false leaves attaching
        // the view to the base dialog.
        return layoutInflater.inflate(R.layout.dialog_select_image, mLlControlHeight, false)
    }

    override fun setUiBeforShow() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_camera).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_photo).setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_camera -> {
                PermissionUtil.launchCamera(object : PermissionUtil.RequestPermission {
                    override fun onRequestPermissionSuccess() {
                        // Dismiss comes before the callback, so the listener runs with the dialog
                        // already closed.
                        dismiss()
                        onClickListener?.openCamera()
                    }

                    override fun onRequestPermissionFailure(permissions: List<String>) {
                    }

                    override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                    }


                }, RxPermissions(activity), appComponent.rxErrorHandler())
            }
            // Photo picking asks for external storage permission rather than camera.
            R.id.tv_photo -> {
                PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                    override fun onRequestPermissionSuccess() {
                        dismiss()
                        onClickListener?.openPhoto()
                    }

                    override fun onRequestPermissionFailure(permissions: List<String>) {
                    }

                    override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                    }


                }, RxPermissions(activity), appComponent.rxErrorHandler())
            }
            R.id.tv_cancel -> dismiss()

        }
    }

    /**
     * Null until setOnClickListener is called; the safe calls mean a granted permission then only
     * dismisses.
     */
    private var onClickListener: OnClickListener? = null
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Calls f with this listener as its argument and returns f's result.
     */
    fun <R> OnClickListener.leta(f: (OnClickListener) -> R): R {
        return f(this)
    }

    interface OnClickListener {
        fun openCamera()
        fun openPhoto()
    }

}
