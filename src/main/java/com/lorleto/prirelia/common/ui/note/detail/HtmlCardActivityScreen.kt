package com.lorleto.prirelia.common.ui.note.detail

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.AppTheme
import unnamed.ChatMessage

/**
 * The HTML card page (the first commit lacks it; written from HtmlCardActivity's call): a chat's
 * card (its content when it has none) in a web view, or the page at url when there is no chat;
 * Back closes it.
 */
@Composable
fun HtmlCardActivityScreen(
    chatRecord: ChatMessage?,
    url: String?,
    chatId: String?,
    noteId: String?,
    onBackClick: () -> Unit,
) {
    AppTheme {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            TextButton(onClick = onBackClick) { Text("←") }
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        if (chatRecord != null) {
                            val html = if (chatRecord.hasCard()) chatRecord.card.orEmpty() else chatRecord.content
                            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                        } else if (url != null) {
                            loadUrl(url)
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
