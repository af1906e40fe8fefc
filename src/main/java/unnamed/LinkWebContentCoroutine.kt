/*
 * Renders an article's reader content into themed HTML, places stored translations after their
 * paragraphs, and pushes the result to two states and the WebView. Non-blank matched paragraphs
 * are numbered in document order, and each index is the key looked up in the translation map. That
 * map therefore has to be keyed in the same order.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

suspend fun LinkWebContentCoroutine(
    article: Article,
    isDarkMode: Boolean,
    template: String,
    htmlState: MutableState<String>,
    textState: MutableState<String>,
    webViewRefState: MutableState<WebView?>,
    translateMapState: SnapshotStateMap<Long, String>
) {
    val readerInfo = article.parseReaderInfo()
    // Without reader content the function returns before any state is changed.
    val rawContent = readerInfo?.getContent() ?: return

    val theme = if (isDarkMode) "darkMode" else "lightMode"
    val html = StringsKt.replace(
        StringsKt.replace(template, "{content}", rawContent, false),
        "{themeMode}",
        theme,
        false
    )

    val doc = XmlParser.parse(html)
    val paragraphs = EntityFilters.filterMatching(HtmlOptions.Builder(), doc)
        .filterNot { (it.text()).isBlank() }

    paragraphs.forEachIndexed { index, originParagraph ->
        originParagraph.setAttribute("data-xid", "original $index")

        // Insert the translated paragraph right after its original
        translateMapState[index.toLong()]?.let { result ->
            Paragraph(originParagraph.document.name).apply {
                setText(result)
                setAttribute("data-xid", "translation")
            }.also {
                Preconditions2.checkNotNull(originParagraph.parent)
                if (it.parent === originParagraph.parent) {
                    it.remove()
                }
                // siblingIndex + 1 puts the translation right after its original: an original at
                // sibling index 3 gets its translation at 4.
                originParagraph.parent.insertChild(originParagraph.siblingIndex + 1, it)
            }
        }
    }

    // htmlState receives only the body, while textState receives the whole document.
    htmlState.value = doc.body.toHtml()
    textState.value = doc.toHtml()

    // Backslashes have to be escaped before quotes and newlines, or the backslashes added by those
    // later steps would be doubled.
    val bodyHtml = htmlState.value
    // Escape the body HTML for a single-quoted JavaScript string
    val escapedContent = StringsKt.replace(
        StringsKt.replace(
            StringsKt.replace(bodyHtml, "\\", "\\\\", false),
            "'",
            "\\'",
            false
        ),
        "\n",
        "\\n",
        false
    )

    // With no WebView reference, both states are still updated but nothing is injected.
    webViewRefState.value?.evaluateJavascript("document.body.innerHTML = '${escapedContent}';", null)
}
