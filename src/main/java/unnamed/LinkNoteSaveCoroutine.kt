/*
 * Builds note and export actions for a link article. LinkNoteSaveCoroutine joins the reader title
 * and text into one summary and gives that title and summary to every share action it creates.
 * LinkExportCoroutine stores them as a text note tagged with the link source and the article id.
 * LinkExportWrapperCoroutine fills an HTML template with the current content under a loading
 * dialog and exports it.
 */
package unnamed

import android.content.Context

import java.util.Date
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun LinkNoteSaveCoroutine(
    viewModel: LinkDetailViewModel,
    article: Article,
    context: Context,
    scope: CoroutineScope,
    titleState: MutableState<String>,
    textState: MutableState<String>
) {
    // Nothing happens while the view model holds no note; the note is used only for a fallback
    // title.
    viewModel.note.value?.let { note ->

        val createTimestamp = article.getCreateTime()
        val updateTimestamp = article.getUpdateTime()

        val readerInfo = article.parseReaderInfo()
        val textContent = readerInfo?.getTextContent().orEmpty()
        // If reader info is null, the text is empty and the note's title is used; a non-null
        // reader title always wins.
        val title = readerInfo?.getTitle() ?: note.getTitle()

        val summary = PathJoiner.join(title, "\n", textContent)

        viewModel.shareState.requestShare(
            context = context,
            text = summary,
            title = title,
            category = "note_top",
            onSave = SaveClickAction(scope, viewModel, context, article, title, summary, createTimestamp, updateTimestamp),
            onCopy = CopyClickAction(viewModel, context, title, summary),
            onOpen = OpenClickAction(viewModel, context, title, summary),
            onCancel = CancelClickAction(titleState, viewModel, context, title),
            onSaveClick = SaveCallback(scope, context, textState, viewModel, title)
        )
    }
}

suspend fun LinkExportCoroutine(
    viewModel: LinkDetailViewModel,
    context: Context,
    article: Article,
    title: String,
    text: String,
    createTimestamp: Date,
    updateTimestamp: Date
) {
    viewModel.shareState.createNote(
        context = context,
        sourceCategory = "link",
        sourceId = article.getId(),
        contentType = "text",
        title = title,
        content = text,
        createTime = createTimestamp,
        updateTime = updateTimestamp
    )
}

suspend fun LinkExportWrapperCoroutine(
    viewModel: LinkDetailViewModel,
    htmlState: MutableState<String>,
    context: Context,
    timestamp: String
) {
    DialogUtils.withLoading(context, "") {
        val content = htmlState.value
        val template = AssetLoader.load(context, "html/export_template.html")
        // Kotlin's replace swaps every {content} occurrence, case-sensitively, for the raw HTML,
        // without escaping it.
        val html = StringsKt.replace(template, "{content}", content, false)
        viewModel.exporter.export(context, timestamp, html)
    }
}
