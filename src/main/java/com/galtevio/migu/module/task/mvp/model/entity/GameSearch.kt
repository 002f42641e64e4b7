/*
 * Pairs an integer flag with a mutable list of GameSearchList results that callers can change in
 * place.
 */
package com.galtevio.migu.module.task.mvp.model.entity

data class GameSearch(
    var is_exist: Int,
    var list: MutableList<GameSearchList>
)
