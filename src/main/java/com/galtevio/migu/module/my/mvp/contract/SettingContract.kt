/*
 * An empty settings contract: neither Model nor View declares any methods beyond IModel and IView.
 */
package com.galtevio.migu.module.my.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * @Title: SettingContract
 * @Description: 设置 contract
 */
interface SettingContract {
    interface Model : IModel {

    }

    interface View : IView {

    }
}
