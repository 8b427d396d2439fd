package app.auth.ui

import android.content.Intent
import android.view.View
import app.presentation.LinkSpan
import com.brinonor.R
import com.brinonor.presentation.inappwebview.InAppWebViewActivity

/**
 * The links in the sign-up terms text: [kind] 1 opens the terms of use, 0 the privacy policy, in
 * the in-app web page.
 */
class TermsSpan(private val kind: Int) : LinkSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        val url = context.getString(if (kind == 1) R.string.url_terms_of_use else R.string.url_privacy_policy)
        context.startActivity(Intent(context, InAppWebViewActivity::class.java).putExtra("keyUrl", url))
    }
}
