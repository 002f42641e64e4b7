/*
 * Is the payload of getEverydayChallengeTask: an ad image and link plus a mutable ChallengeTask
 * list.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class EverydayChallenge(var ad_img: String, var ad_url: String, var list: MutableList<ChallengeTask>)
