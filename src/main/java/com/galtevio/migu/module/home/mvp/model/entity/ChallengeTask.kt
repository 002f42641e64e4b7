/*
 * Holds one item of EverydayChallenge.list, with every field mutable and is_finish and is_received
 * held as Int.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class ChallengeTask(var id: String,
                         var title: String,
                         var amount: String,
                         var cumulative: String,
                         var is_finish: Int,
                         var is_received: Int)
