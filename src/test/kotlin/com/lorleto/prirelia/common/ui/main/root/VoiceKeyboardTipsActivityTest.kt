package com.lorleto.prirelia.common.ui.main.root

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceKeyboardTipsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun theBundledTipsPageIsLoadedAndRendered() {
        val activity = Robolectric.buildActivity(VoiceKeyboardTipsActivity::class.java).setup().get()
        rule.waitForIdle()
        val webView = activity.window.decorView.webView()!!
        val tipsUrl = "https://appassets.androidplatform.net/assets/voice_keyboard_tips.html"
        assertEquals(tipsUrl, shadowOf(webView).lastLoadedUrl)

        // The page's own client serves it from the app's assets, with the render function the screen calls.
        val client = shadowOf(webView).webViewClient
        val page = client.shouldInterceptRequest(webView, request(tipsUrl))!!.data.bufferedReader().readText()
        assertTrue(page.contains("window.PrireLiaKeyboardTips = {"))

        // Once the page has loaded, the screen renders the tips into it (the keyboard is not set up here).
        client.onPageFinished(webView, tipsUrl)
        rule.waitForIdle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("window.PrireLiaKeyboardTips.render({"))
        assertTrue(script, script.contains("\"keyboardEnabled\":false") && script.contains("\"platform\":\"android\""))
    }

    @Test
    fun theScreenStaysOnItsOwnPageAndBackLeavesIt() {
        val activity = Robolectric.buildActivity(VoiceKeyboardTipsActivity::class.java).setup().get()
        rule.waitForIdle()
        val webView = activity.window.decorView.webView()!!
        val client = shadowOf(webView).webViewClient
        val other = "https://example.org/page.html"
        // Links away from the tips page are refused, and other requests get an empty answer, not the network.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(other)))
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://appassets.androidplatform.net/assets/voice_keyboard_tips.html#setup")))
        assertEquals(-1, client.shouldInterceptRequest(webView, request(other))!!.data.read())
        // Back on the tips' first page closes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertTrue(activity.isFinishing)
    }
}
