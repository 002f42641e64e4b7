package com.galtevio.migu.app.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlUtil {
    /**
     * Styled text from simple HTML (font colour, big, br); null reads as empty.
     */
    @Suppress("DEPRECATION")
    fun fromHtml(html: String?): Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(html ?: "")
}
