package com.galtevio.migu.common

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher configured with lambdas; callbacks left unset do nothing.
 */
class ETextWatcher : TextWatcher {
    private var mOnTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun onTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        mOnTextChanged = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mOnTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}
