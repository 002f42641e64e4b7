/*
 * Holds mutable values: a name and Int value, unit fields, a second Int and a check flag. As a
 * data class it compares all six for equality.
 */
package com.galtevio.migu.module.home.mvp.model.entity

data class CurrencyInterconvert(var name: String,
                                var value: Int,
                                var unitName: String,
                                var unitValue: String,
                                var numberValue: Int,
                                var check: Boolean)
