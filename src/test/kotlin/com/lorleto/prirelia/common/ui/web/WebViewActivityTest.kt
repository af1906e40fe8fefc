package com.lorleto.prirelia.common.ui.web

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Robolectric's WebView has no WebView package behind it, so it offers none of androidx.webkit's features. */
@Implements(androidx.webkit.WebViewFeature::class)
object ShadowWebViewFeature {
    @JvmStatic
    @Implementation
    fun isFeatureSupported(feature: String): Boolean = false
}

/**
 * Robolectric applies shadows to library classes only in instrumented packages, so androidx.webkit
 * is listed for ShadowWebViewFeature to take effect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWebViewFeature::class], instrumentedPackages = ["androidx.webkit"])
class WebViewActivityTest {
    /**
     * Depth-first search: the view itself if it is a WebView, otherwise the first child subtree
     * holding one, or null when none does.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun aWebPageOpensInTheWebView() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val page = File(context.filesDir, "terms.html").apply { writeText("<html><title>Terms</title><body>Terms</body></html>") }
        val url = "file://${page.absolutePath}"
        // As the app's screens open a page: WebViewActivity with the page in the "url" extra.
        val intent = Intent(context, WebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Queued main-thread work runs before the loaded URL is read.
        ShadowLooper.idleMainLooper()
        val webView = activity.window.decorView.webView()!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
