/*
 * Shows a web page in a WebView with JavaScript enabled, taking the address from the "keyUrl"
 * extra. The back key walks the page history before leaving the screen. Toolbar navigation runs
 * normal back handling, while tapping the header image finishes the activity straight away.
 */
package com.brinonor.presentation.inappwebview

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import base.BaseActivity
import app.binding.WebPageScreenBase as ActivityInAppWebViewBinding
import lifecycle.LifecycleHolder
import org.koin.android.ext.android.get

/**
 * Activity to show the In App Web View.
 */
class InAppWebViewActivity : BaseActivity() {

    lateinit var binding: ActivityInAppWebViewBinding
    private val viewModel: LifecycleHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && binding.webView.canGoBack()) {
                binding.webView.goBack()
                true
            } else {
                false
            }
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.headerImage.setOnClickListener { finish() }
        // When there are no extras, or no "keyUrl" entry, a fixed help page address is loaded.
        val url = intent.extras?.getString("keyUrl") ?: "https://www.vendor.example/en/helpdesk/"
        binding.webView.loadUrl(url)
    }

    companion object {
        const val defaultValue = 0
    }
}
