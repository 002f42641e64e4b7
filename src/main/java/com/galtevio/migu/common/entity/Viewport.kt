/*
 * Pairs one Northeast value with one Southwest value as a single immutable data object.
 */
package com.galtevio.migu.common.entity

data class Viewport(val northeast: Northeast, val southwest: Southwest)
