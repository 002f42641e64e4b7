package com.galtevio.migu.module.task.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Declares empty model and view interfaces, so this pairing exposes only what IModel and IView
 * define.
 */
interface MiniGameContract {
    interface Model : IModel {

    }

    interface View : IView {
    }
}
