/*
 * Loads a fixed attention list from the app's bundled JSON asset instead of the network, then
 * parses it with the injected Gson into AttentionList items.
 */
package com.galtevio.migu.module.task.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.galtevio.migu.app.utils.IoUtil
import com.galtevio.migu.module.task.mvp.contract.AttentionContract
import com.galtevio.migu.module.task.mvp.model.entity.AttentionList

import javax.inject.Inject

@FragmentScope
class AttentionModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AttentionContract.Model {
    /**
     * Field-injected after construction, so getAttentionList must not run before injection
     * finishes or the lateinit access throws.
     */
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var gson: Gson

    override fun getAttentionList(): MutableList<AttentionList> {
        // The asset is read synchronously on the calling thread; if the file is missing, open
        // throws an IOException that propagates to the caller.
        val json = IoUtil.readString(application.getAssets().open("json/attention_list.json"))
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds AttentionList
        // objects rather than untyped maps.
        return gson.fromJson(json, object : TypeToken<List<AttentionList>>() {

        }.type)
    }
}
