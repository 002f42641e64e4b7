/*
 * Shows a pull-to-refresh list of try-play red packet tasks under an ad banner, and can pop up a
 * guide dialog. initData wires the adapter, the refresh listener and the dialog callbacks, then
 * calls onRefresh to ask the presenter for the list. The presenter answers through
 * showTryPlayRedPacketList, which keeps the data for banner clicks, loads the banner, fills the
 * adapter and, while mIsShowDialog is still true, requests the guide popup. showGuidePopup loads
 * the popup image with Glide and shows the dialog only once that image is ready, while complete
 * ends the refresh animation.
 */
package com.galtevio.migu.module.my.mvp.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.galtevio.migu.R
import com.galtevio.migu.common.Router
import com.galtevio.migu.common.click
import com.galtevio.migu.common.loadImage
import com.galtevio.migu.module.home.mvp.model.entity.GuidePopup
import com.galtevio.migu.module.home.mvp.ui.adapter.TryPlayRedPacketAdapter
import com.galtevio.migu.module.home.mvp.ui.dialog.HomeGuideDialog
import com.galtevio.migu.module.my.di.component.DaggerTryPlayRedPacketComponent
import com.galtevio.migu.module.my.mvp.contract.TryPlayRedPacketContract
import com.galtevio.migu.module.my.mvp.model.entity.TryPlayRedPacket
import com.galtevio.migu.module.my.mvp.presenter.TryPlayRedPacketPresenter
import com.galtevio.migu.module.task.mvp.ui.activity.HighTaskDetailActivity
import com.kennyc.view.MultiStateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_try_play_red_packet.*

class TryPlayRedPacketActivity : BaseActivity<TryPlayRedPacketPresenter>(), TryPlayRedPacketContract.View, OnRefreshListener {

    // Keeps the last loaded data so a banner tap can read ad_url; it stays null until the first
    // list arrives, so earlier taps do nothing.
    private var mTryPlayRedPacket:TryPlayRedPacket? = null

    // Built on first use in initData, where its callback is set; showGuidePopup later fills and
    // shows this same instance.
    private val mHomeGuideDialog: HomeGuideDialog by lazy { HomeGuideDialog(this) }
    private var mAdapter: TryPlayRedPacketAdapter = TryPlayRedPacketAdapter()
    // Stays true until a guide image has actually loaded, so each refresh requests the popup again
    // until one is shown.
    private var mIsShowDialog  = true

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTryPlayRedPacketComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.adapter = mAdapter
        refreshLayout.setOnRefreshListener(this)
        // Tapping an item opens the task detail screen for that item's task_no.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val list = mAdapter.getItem(i)
            HighTaskDetailActivity.start(this, list!!.task_no)
        }
        // The close view only dismisses the dialog, while the image opens data.url through Router
        // and then dismisses it.
        mHomeGuideDialog.onCallback { view, data ->
            when (view.id) {
                R.id.iv_close -> {
                    mHomeGuideDialog.dismiss()
                }
                R.id.iv_image -> {
                    Router.go(this, data.url)
                    mHomeGuideDialog.dismiss()
                }
            }
        }

        // Starts the first load directly rather than waiting for a pull gesture, so the list fills
        // as the screen opens.
        onRefresh(refreshLayout)

        click(
                iv_try_play_red_packet_ad
        ) {
            when (it) {
                iv_try_play_red_packet_ad -> {
                    mTryPlayRedPacket?.let { it1->
                        Router.go(this, it1.ad_url)
                    }
                }
            }
        }
    }

    override fun layoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_try_play_red_packet
    }

    override fun showTryPlayRedPacketList(data: TryPlayRedPacket) {
        multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        // Example: on the first load the flag is true, so the popup is requested; once its image
        // shows, the flag is false and later refreshes skip the request.
        if (mIsShowDialog) {
            mPresenter.getGuidePopup()
        }
        mTryPlayRedPacket= data
        loadImage( iv_try_play_red_packet_ad,data.ad_img)
        mAdapter.setNewData(data.list)
    }

    override fun showGuidePopup(popup: GuidePopup) {
        // Only a positive status loads and shows the popup; zero or below does nothing.
        if (popup.status > 0) {
            // The image is fetched as a Bitmap first so the dialog appears with its picture
            // already loaded.
            GlideArms.with( this).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(popup.img)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The flag is cleared only here, so a failed image load leaves it set
                            // and the next refresh tries again.
                            mIsShowDialog = false
                            mHomeGuideDialog.setData(popup, resource)
                            mHomeGuideDialog.show()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {

                        }
                    })
        }
    }


    // Called by the presenter when the request finishes, to stop the pull-to-refresh animation.
    override fun complete() {
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getTryPlayRedPacketList();
    }
}
