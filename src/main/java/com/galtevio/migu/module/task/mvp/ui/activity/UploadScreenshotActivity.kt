/*
 * Lets the user fill in account information and upload one screenshot per example slot for a task
 * detail, then submit everything for review. Each refresh asks the presenter for the
 * ScreenshotExample of the detail id. showScreenshotExample stores that object and redraws the
 * slots, hint, tips and button state from its status and counts. Tapping an upload slot records
 * the slot's index and opens a camera or gallery dialog. The picked file comes back through
 * onActivityResult to onResult and is uploaded for that index. Every successful upload or commit
 * triggers a fresh refresh, so the screen always shows the server's state.
 */
package com.galtevio.migu.module.task.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.galtevio.migu.R
import com.galtevio.migu.app.imgaEngine.config.CommonImageConfigImpl
import com.galtevio.migu.app.utils.SingleImageSelector
import com.galtevio.migu.common.click
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.common.toast
import com.galtevio.migu.module.my.mvp.ui.dialog.SelectImageDialog
import com.galtevio.migu.module.task.di.component.DaggerUploadScreenshotComponent
import com.galtevio.migu.module.task.mvp.contract.UploadScreenshotContract
import com.galtevio.migu.module.task.mvp.model.entity.ScreenshotExample
import com.galtevio.migu.module.task.mvp.presenter.UploadScreenshotPresenter
import com.galtevio.migu.module.task.mvp.ui.adapter.ScreenshotAdapter
import com.kennyc.view.MultiStateView
import com.oy.imageselector.ImageSelector
import com.oy.imageselector.ImageSelectorConfig
import com.oy.imageselector.loader.ImageLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_upload_screenshot.*

import java.io.File

class UploadScreenshotActivity : BaseActivity<UploadScreenshotPresenter>(), UploadScreenshotContract.View, OnRefreshListener, SingleImageSelector.OnResult {

    /**
     * Null until the first showScreenshotExample; while it is null, slot taps and the submit
     * button do nothing.
     */
    private var mScreenshotExample: ScreenshotExample? = null

    /**
     * Read on first access and not defaulted, so it stays null when the extra is missing and is
     * passed on as is.
     */
    private val mDetailId by lazy {
        intent.getStringExtra("DETAIL_ID")
    }

    private val mSelectImageDialog by lazy {
        SelectImageDialog(this)
    }

    private val mSingleImageSelector by lazy {
        SingleImageSelector(this)
    }

    private val mAdapter = ScreenshotAdapter()

    /**
     * Index of the slot the user last tapped; onResult uploads the picked file under this index,
     * so it must be set before the dialog opens.
     */
    private var mImageIndex = ""

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_upload_screenshot
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUploadScreenshotComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        refreshLayout.setOnRefreshListener(this)
        mAdapter.onCallback { view, position ->
            val img = mAdapter.getItem(position)!!
            when (view.id) {
                R.id.fl_upload_screenshot -> {
                    mScreenshotExample?.let {
                        // Uploads are only allowed while status is zero or below; the submit
                        // button further below is enabled only for exactly 0.
                        if (it.status > 0) return@onCallback
                        mImageIndex = img.index
                        mSelectImageDialog.show()
                    }
                }
                R.id.iv_example_image -> {
                    val imageConfig = ImageSelectorConfig.Builder()
                            .imageLoader(object : ImageLoader {
                                override fun displayImage(context: Context?, path: String?, imageView: ImageView?) {
                                    val imageConfig = CommonImageConfigImpl
                                            .builder()
                                            .url(path)
                                            .cacheStrategy(DiskCacheStrategy.DATA)
                                            .imageView(imageView!!)
                                            .build()
                                    // Preview images go through the app's own image loader with
                                    // DiskCacheStrategy.DATA, which keeps the fetched source data
                                    // in the disk cache.
                                    imageView.loadImage(imageConfig)
                                }
                            })
                            .setNeedDelete(false)
                            .build()
                    // Previews only the tapped example's single image, with deletion turned off.
                    ImageSelector.getInstance()
                            .setImageConfig(imageConfig)
                            .preview(this, mutableListOf(img.img_url), 123)
                }
            }
        }
        mSingleImageSelector.setOnResult(this)
        mSelectImageDialog.setOnClickListener(object : SelectImageDialog.OnClickListener {
            override fun openCamera() {
                mSingleImageSelector.camera()
            }

            override fun openPhoto() {
                mSingleImageSelector.photo()
            }
        })
        onRefresh(refreshLayout)

        // The submit path checks, in order: a non-blank trimmed account, a loaded example, and
        // enough uploaded images.
        arrayOf(rtv_upload_screenshot).click {
            when (it) {
                rtv_upload_screenshot -> {
                    val accountInfo = et_user_info.text.toString().trim()
                    if (accountInfo.isEmpty()) {
                        toast("请输入账户信息！")
                        return@click
                    }
                    mScreenshotExample?.apply {
                        // For example, with mimg_count 2 and example_count 3 the commit is
                        // blocked; it goes ahead only once the count reaches 3.
                        if (mimg_count < example_count) {
                            toast("请上传完整图片！")
                            return@click
                        }
                        mPresenter.commitScreenshot(mDetailId, accountInfo)
                    }
                }
            }
        }
    }

    /**
     * Reached through mSingleImageSelector after a camera or gallery pick; it uses the slot index
     * saved when the slot was tapped.
     */
    override fun onResult(file: File) {
        mPresenter.uploadScreenshot(mDetailId, mImageIndex, file)
    }

    override fun showScreenshotExample(data: ScreenshotExample) {
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        mScreenshotExample = data
        // Every refresh, including the ones after each upload, overwrites whatever the user typed
        // with the account value from the server.
        et_user_info.hint = data.placeholder
        et_user_info.setText(data.account)
        tv_screenshot_prompt.text = data.tips
        // Both controls are editable only in status 0; any other status locks them.
        rtv_upload_screenshot.isEnabled = data.status == 0
        et_user_info.isEnabled = data.status == 0
        when (data.status) {
            0 -> {
                // Shows progress as uploaded/required, for example 提交截图（2/3）.
                rtv_upload_screenshot.text = "提交截图（${data.mimg_count}/${data.example_count}）"
                rtv_upload_screenshot.delegate.backgroundColor = resources.getColor(R.color.public_color_FC9B3F)
            }
            // Statuses 2, 3 and 4 show a grey review label; any other non-zero status keeps the
            // previous text and colour but is still disabled.
            2 -> {
                rtv_upload_screenshot.text = "审核通过"
                rtv_upload_screenshot.delegate.backgroundColor = resources.getColor(R.color.public_color_CCCCCC)
            }
            3 -> {
                rtv_upload_screenshot.text = "审核中"
                rtv_upload_screenshot.delegate.backgroundColor = resources.getColor(R.color.public_color_CCCCCC)
            }
            4 -> {
                rtv_upload_screenshot.text = "审核未通过"
                rtv_upload_screenshot.delegate.backgroundColor = resources.getColor(R.color.public_color_CCCCCC)
            }
        }
        mAdapter.setNewData(data.exampleImg)
    }

    override fun uploadScreenshotSuccess() {
        // Reloads so that the new image and the updated count on the submit button appear.
        onRefresh(refreshLayout)
    }

    override fun commitScreenshotSuccess() {
        onRefresh(refreshLayout)
    }

    override fun complete() {
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getScreenshotExample(mDetailId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks are dropped here, so mSingleImageSelector never sees them.
        if (resultCode != Activity.RESULT_OK) return
        mSingleImageSelector.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The key must match the one mDetailId reads; a null id is stored as it is.
         */
        fun start(context: Context, detailId: String?) {
            val bundle = Bundle()
            bundle.putString("DETAIL_ID", detailId)
            ArmsUtils.startActivity(context, UploadScreenshotActivity::class.java, bundle)
        }
    }

}
