/*
 * Shows a full-screen preview of a file attached to an ask request and the share and note actions
 * for HTML and Markdown documents. AskPreview loads the file once per request, reads Markdown text
 * when needed, and then shows an error, the asset preview or a spinner below a header. The
 * header's create-note and share actions set a mode that opens ShareSheet. When the sheet is
 * shown, ShareSheet asks the server whether a note share already exists for the URL, then builds
 * one of two option lists and hands both to ShareSheetContent. The helpers at the end derive
 * titles, read HTML, copy files for sharing through FileProvider and clean file names.
 */
@file:JvmName("AskKt")

package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import unnamed.ApiClientHolder2 as ApiClient
import unnamed.ApiRequests
import unnamed.AppBottomSheet
import unnamed.AskFilePreviewRequest
import unnamed.AskHtmlFileShareContent
import unnamed.AskMarkdownFileShareData
import unnamed.Diagnostics
import unnamed.FilePreview
import unnamed.LocalAppTypography
import unnamed.NoteRepository2 as NoteRepository
import unnamed.NoteShareExistsRequest
import unnamed.NoteShareExistsResponse
import unnamed.NoteSharePayload
import unnamed.PreviewType
import unnamed.ShareImageSheet
import unnamed.StatusCode as ResponseCode
import unnamed.ShareImageSheetState
import unnamed.ShareOption
import unnamed.ShareSheetMode
import unnamed.FilePreview.detectPreviewType
import unnamed.FilePreview.getPreviewCacheDir
import unnamed.shareFile as shareUri
import java.io.File
import java.util.regex.Pattern

/**
 * Composes only the share sheet when remoteContentType is non-null. ShareImageSheet is composed in
 * every case, after the column, so it sits above the preview.
 */
@Composable
fun AskPreview(
    request: AskFilePreviewRequest,
    noteRepository: NoteRepository?,
    onClose: () -> Unit,
) {
    val fileUrl = request.url
    val mediaType = request.mimeType
    val title = request.filename

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val shareSheetState = remember(context) {
        ShareImageSheetState(context)
    }
    val description = request.shareDescription
    val allowShare = request.allowShare
    val previewKey = request.fileId

    // Recomputed only when the MIME type or file name changes. Every branch below compares against
    // this value.
    val previewType = remember(mediaType, title) {
        detectPreviewType(mediaType, title)
    }

    // Yields "html" or "markdown" only when the preview is one of those types, sharing is allowed
    // and the URL is non-blank. For example, a Markdown file with allowShare false gives null,
    // which hides the header actions and the whole share sheet.
    val remoteContentType = remember(previewType, fileUrl, allowShare) {
        val type = when (previewType) {
            PreviewType.Html -> "html"
            PreviewType.Markdown -> "markdown"
            else -> null
        }
        if (type == null || !allowShare || fileUrl.isBlank()) null else type
    }

    // Loaded content is reset whenever the previewed item changes.
    val previewFile = remember(previewKey) { mutableStateOf<File?>(null) }
    // Filled only for Markdown previews. Keying it on previewKey clears text from a previously
    // shown file.
    val markdownText = remember(previewKey) { mutableStateOf<String?>(null) }
    val previewError = remember(previewKey) { mutableStateOf<String?>(null) }
    // Not keyed, so an open share mode survives a change of previewKey. Null means the sheet is
    // hidden.
    val shareMode = remember { mutableStateOf<ShareSheetMode?>(null) }

    // Restarts whenever the request value changes. A failure from loadPreviewFile becomes an error
    // message, and a failure with no message still sets a non-null empty string.
    LaunchedEffect(request) {
        runCatching { loadPreviewFile(context, request) }
            .onSuccess { file ->
                if (previewType == PreviewType.Markdown) {
                    // The Markdown text is read off the main thread and stored before previewFile
                    // is set. Share data can therefore exist by the time the preview replaces the
                    // spinner.
                    markdownText.value = withContext(Dispatchers.IO) { file.readText() }
                }
                previewFile.value = file
            }
            .onFailure { previewError.value = it.message.orEmpty() }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bg2))
            .systemBarsPadding(),
    ) {
        val hasRemoteContent = remoteContentType != null
        val isDocument = previewType == PreviewType.Markdown || previewType == PreviewType.Html
        // remoteContentType is non-null only for Markdown or Html, so this always equals
        // hasRemoteContent.
        val canCreateNote = remoteContentType != null &&
            (previewType == PreviewType.Markdown || previewType == PreviewType.Html)

        // The open-with action does nothing until the file has loaded. For documents, share only
        // switches the mode; the sheet itself is composed further down.
        PreviewHeader(
            title = title,
            onClose = onClose,
            showActions = hasRemoteContent,
            isDocument = isDocument,
            showCreateNote = canCreateNote,
            onOpenWith = {
                previewFile.value?.let { openWith(context, it, request.mimeType) }
            },
            onCreateNote = { shareMode.value = ShareSheetMode.CreateNote },
            onShare = {
                if (previewType == PreviewType.Markdown || previewType == PreviewType.Html) {
                    shareMode.value = ShareSheetMode.Share
                } else {
                    previewFile.value?.let { file ->
                        scope.launch { shareFile(context, file, request.mimeType) }
                    }
                }
            },
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // An error takes precedence over a loaded file. The spinner shows while neither is
            // set.
            if (previewError.value != null) {
                Text(
                    text = previewError.value ?: "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp),
                    color = colorResource(R.color.color4),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.subTitleM,
                )
            } else if (previewFile.value != null) {
                // The non-null assertion rests on the branch condition just checked in the same
                // composition.
                FilePreview.AssetPreview(
                    modifier = Modifier.fillMaxSize(),
                    baseDirectory = getPreviewCacheDir(context),
                    assetFile = previewFile.value!!,
                    type = previewType,
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.color9),
                )
            }
        }
    }

    // Rebuilt on every recomposition from the loaded text. It stays null for non-Markdown files
    // and until the text has been read.
    val markdownShareData = markdownText.value?.let { extractTitle(title, description, it) }
    if (remoteContentType != null) {
        // Parsed Markdown data wins when present, and a blank summary falls back to its title.
        // Otherwise the payload comes from the file name and request fields.
        val shareContent = if (markdownShareData != null) {
            NoteSharePayload(
                title = markdownShareData.title,
                description = markdownShareData.summary.ifBlank { markdownShareData.title },
            )
        } else {
            val trimmedTitle = title.trim()
            // Drops the last extension: "report.v2.html" gives "report.v2", and "notes" stays
            // "notes". ".html" strips to blank and falls back to ".html".
            val safeTitle = trimmedTitle.substringBeforeLast('.', trimmedTitle).ifBlank { trimmedTitle }
            when (previewType) {
                PreviewType.Html -> {
                    NoteSharePayload(
                        title = safeTitle,
                        description = description.ifBlank { trimmedTitle },
                    )
                }

                PreviewType.Markdown -> {
                    // Reached for Markdown only while its text is still loading. The request's
                    // share title is preferred over the file name.
                    val markdownTitle = request.shareTitle.ifBlank { safeTitle }
                    NoteSharePayload(
                        title = markdownTitle,
                        description = description.ifBlank { markdownTitle },
                    )
                }

                else -> null
            }
        }

        // showAppShareOnly is true in Share mode and for any HTML preview. A Markdown file opened
        // through create-note therefore gets false. The HTML file is passed only for Html
        // previews.
        ShareSheet(
            show = shareMode.value != null,
            contentType = remoteContentType,
            url = fileUrl,
            shareContent = shareContent,
            markdownShareData = markdownShareData,
            shareFileHtmlFile = previewFile.value?.takeIf { previewType == PreviewType.Html },
            title = title,
            showAppShareOnly = shareMode.value == ShareSheetMode.Share || previewType == PreviewType.Html,
            noteRepository = noteRepository,
            shareImageSheetState = shareSheetState,
            onDismiss = { shareMode.value = null },
        )
    }
    ShareImageSheet(shareSheetState)
}

/**
 * Turns the open/closed flag into a bottom sheet. While it is open, the sheet shows the server's
 * share-exists answer and app-side export options built from whichever of Markdown data or an HTML
 * file applies.
 */
@Composable
fun ShareSheet(
    show: Boolean,
    contentType: String,
    url: String,
    shareContent: NoteSharePayload?,
    markdownShareData: AskMarkdownFileShareData?,
    shareFileHtmlFile: File? = null,
    title: String = "",
    showAppShareOnly: Boolean,
    noteRepository: NoteRepository?,
    shareImageSheetState: ShareImageSheetState?,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on contentType and url, so a different document starts with no result and loading
    // false.
    val shareExists = remember(contentType, url) { mutableStateOf<NoteShareExistsResponse?>(null) }
    val loading = remember(contentType, url) { mutableStateOf(false) }

    // Runs again each time the sheet is reopened, because show goes false and then true. The
    // loading flag blocks dismissal until the request returns.
    LaunchedEffect(show, contentType, url) {
        if (show) {
            loading.value = true
            shareExists.value = fetchDocument(context, url, contentType)
            loading.value = false
        }
    }

    // Markdown options need showAppShareOnly. Otherwise the HTML-file list is tried, then an empty
    // list. Example: Markdown in create-note mode has no HTML file, so options is empty.
    val markdownShare = markdownShareData?.takeIf { showAppShareOnly }
    val options: List<ShareOption> = markdownShare?.let { data ->
        listOf(
            ShareOption(R.drawable.share_option_note, stringResource(R.string.share_create_note), "create_new_note", noteRepository != null) {
                scope.launch {
                    noteRepository?.let { createNoteFromMarkdown(context, it, data) }
                    onDismiss()
                }
            },
            ShareOption(R.drawable.share_option_image, stringResource(R.string.share_as_image), "image", shareImageSheetState != null) {
                // The data is handed to the image sheet's state and this sheet closes at once,
                // without a coroutine.
                shareImageSheetState?.show(data)
                onDismiss()
            },
            ShareOption(R.drawable.share_option_pdf, "PDF", "pdf", true) {
                exportMarkdownToPdf(context, data)
                onDismiss()
            },
            ShareOption(R.drawable.share_option_word, "Word", "word", true) {
                // Word export runs inside the scope and dismisses only after the call returns.
                // PDF, Markdown and system share dismiss synchronously.
                scope.launch {
                    exportMarkdownToWord(context, data)
                    onDismiss()
                }
            },
            ShareOption(R.drawable.share_option_markdown, "Markdown", "markdown", true) {
                shareMarkdownFile(context, data)
                onDismiss()
            },
            ShareOption(R.drawable.share_option_system, stringResource(R.string.share_system), "system_share", true) {
                shareMarkdownText(context, data)
                onDismiss()
            },
        )
    } ?: shareFileHtmlFile?.takeIf { showAppShareOnly }?.let { file ->
        listOf(
            ShareOption(R.drawable.share_option_note, stringResource(R.string.share_create_note), "create_new_note", noteRepository != null) {
                scope.launch {
                    // The file is read on the IO dispatcher. A null result from readFileDocument
                    // skips note creation, but the sheet still closes.
                    val content = withContext(Dispatchers.IO) { readFileDocument(file, title) }
                    if (content != null && noteRepository != null) {
                        createNoteFromHtml(context, noteRepository, content)
                    }
                    onDismiss()
                }
            },
            ShareOption(R.drawable.share_option_pdf, "PDF", "pdf", true) {
                scope.launch {
                    // The exported name comes from the cleaned title, falling back to the cached
                    // file's own name.
                    exportHtmlToPdf(context, file, sanitizeFileName(title, file.name))
                    onDismiss()
                }
            },
            ShareOption(R.drawable.share_option_system, stringResource(R.string.share_system), "system_share", true) {
                scope.launch {
                    // Always shared as text/html, whatever MIME type the request had.
                    shareFile(context, file, "text/html")
                    onDismiss()
                }
            },
        )
    } ?: emptyList()

    // Both swipe and programmatic dismissal are ignored while the share-exists request is in
    // flight.
    AppBottomSheet(
        show = show,
        fullScreen = false,
        dismissible = !loading.value,
        onDismiss = { if (!loading.value) onDismiss() },
    ) {
        // The state holders are passed as objects, not values, so the content reads their current
        // values.
        ShareSheetContent(
            context = context,
            markdownShareData = markdownShareData,
            showAppShareOnly = showAppShareOnly,
            htmlFile = shareFileHtmlFile,
            options = options,
            scope = scope,
            url = url,
            onDismiss = onDismiss,
            loading = loading,
            contentType = contentType,
            shareContent = shareContent,
            shareExists = shareExists,
        )
    }
}

/**
 * Lays out a back button at the start, a centered title and, only when showActions is set, a
 * create-note icon and an overflow menu at the end.
 */
@Composable
fun PreviewHeader(
    title: String,
    onClose: () -> Unit,
    showActions: Boolean,
    isDocument: Boolean,
    showCreateNote: Boolean,
    onOpenWith: () -> Unit,
    onCreateNote: () -> Unit,
    onShare: () -> Unit,
) {
    // Local to the header. The menu items receive the same state so they can close the menu.
    val menuExpanded = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onClose() }
                .padding(8.dp),
            tint = colorResource(R.color.preview_header_text),
        )
        // Limited to 54% of the width with a middle ellipsis, so a long file name keeps both its
        // start and its extension visible.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(0.54f)
                .align(Alignment.Center),
            color = colorResource(R.color.preview_header_text),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.MiddleEllipsis,
            maxLines = 1,
        )
        if (showActions) {
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is shown only when the caller allows note creation; the overflow menu
                // is always shown with the actions.
                if (showCreateNote) {
                    Icon(
                        painter = painterResource(R.drawable.ask_preview_create_note),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onCreateNote)
                            .padding(8.dp),
                        tint = colorResource(R.color.preview_header_text),
                    )
                }
                Box {
                    Icon(
                        painter = painterResource(R.drawable.ask_preview_more),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .clickable { menuExpanded.value = true }
                            .padding(8.dp),
                        tint = colorResource(R.color.preview_header_text),
                    )
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false },
                        offset = DpOffset(0.dp, 12.dp),
                    ) {
                        PreviewMenuItems(
                            isDocument = isDocument,
                            onOpenWith = onOpenWith,
                            onShare = onShare,
                            expanded = menuExpanded,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chooses background and text colour resources from darkTheme. It renders non-selectable,
 * non-scrollable Markdown with link clicks ignored.
 */
@Composable
fun ThemedText(
    text: String,
    darkTheme: Boolean,
) {
    val backgroundColor = if (darkTheme) R.color.ring_intro_text else R.color.ring_intro_card
    val textColor = if (darkTheme) R.color.text_secondary else R.color.ring_button_disabled
    // Remembered so the same no-op lambda instance is passed on every recomposition.
    val onLinkClick = remember<(String) -> Unit> { {} }
    MarkdownText(
        text = text,
        backgroundColorRes = backgroundColor,
        textColorRes = textColor,
        onLinkClick = onLinkClick,
        selectable = false,
        scrollable = false,
    )
}

fun setStateValue(
    keepMarkdownEditorState: MutableState<Boolean>,
    value: Boolean,
) { keepMarkdownEditorState.value = value }

/**
 * Queries configStore with the URL as source id and the content type as source type.
 */
suspend fun fetchDocument(
    context: Context,
    url: String,
    contentType: String,
): NoteShareExistsResponse? {
    val client = ApiClient.getInstance(context)
    val response = client.configStore.checkNoteShareExists(
        NoteShareExistsRequest(
            sourceId = url,
            sourceType = contentType,
        ),
    )

    // Any code other than CODE_0's is logged and returned as null. That is the only path in this
    // function that returns null.
    if (response.code != ResponseCode.CODE_0.code) {
        Diagnostics.log("response error")
        return null
    }

    // A null decode result is replaced by a default-constructed response, so a successful code
    // always yields an object.
    return ApiRequests.callWithDefaults(
        response,
        NoteShareExistsResponse::class.java,
        identityKey = client.cachedId,
    ) ?: NoteShareExistsResponse()
}

/**
 * Returns null when reading or parsing fails for any reason.
 */
fun readFileDocument(
    file: File,
    title: String,
): AskHtmlFileShareContent? = runCatching {
    val html = file.readText(Charsets.UTF_8)
    val doc = Jsoup.parse(html)
    // Prefers the document's title element. Otherwise it uses the file name without its last
    // extension, then the full name, then "HTML". Example: "page.html" with no title gives "page".
    val resolvedTitle = doc.title().trim().ifBlank {
        val strippedTitle = title.substringBeforeLast('.', title)
        strippedTitle.ifBlank { title.ifBlank { "HTML" } }
    }
    AskHtmlFileShareContent(
        title = resolvedTitle,
        html = html,
    )
}.getOrNull()

/**
 * Copies the file to the share directory on IO, then exposes it through the app's FileProvider
 * authority (package name plus ".provider"). Errors propagate as exceptions, so true is returned
 * only after the share call.
 */
suspend fun shareFile(context: Context, file: File, contentType: String): Boolean {
    val sharedFile = withContext(Dispatchers.IO) {
        copyToShareDir(context, file)
    }
    // Throws IllegalArgumentException if the copied file lies outside the paths configured for
    // this authority.
    val uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        sharedFile,
    )
    shareUri(context, uri, contentType)
    return true
}

/**
 * Builds Markdown share data, taking its title from the first heading line in the content.
 */
fun extractTitle(
    title: String,
    description: String,
    markdownContent: String,
): AskMarkdownFileShareData {
    // First markdown heading (levels 1-6) wins; otherwise fall back to the file name.
    val heading =
        markdownContent
            .lineSequence()
            .map { it.trim() }
            .firstNotNullOfOrNull { line ->
                Regex("^#{1,6}\\s+(.+)$")
                    .matchEntire(line)
                    ?.groupValues
                    ?.getOrNull(1)
                    ?.trim()
            }
    // The heading needs one to six hashes followed by whitespace. "  ## Intro  " gives "Intro",
    // while "#Intro" and seven hashes do not match. Without a heading, the title falls back to the
    // file name without its extension, then the full name, then "Markdown".
    val headerTitle = heading?.takeIf { it.isNotBlank() } ?: run {
        val strippedTitle = title.substringBeforeLast('.', title)
        if (strippedTitle.isBlank()) {
            if (title.isBlank()) "Markdown" else title
        } else {
            strippedTitle
        }
    }

    // Only the summary is trimmed; the content is kept exactly as read.
    return AskMarkdownFileShareData(
        title = headerTitle,
        summary = description.trim(),
        content = markdownContent,
    )
}

/**
 * Replaces backslash, slash, colon, asterisk, question mark, double quote, angle brackets, bar and
 * control characters with underscores. It then trims whitespace and trailing dots. Example: "a/b:
 * c." becomes "a_b_ c", and "..." becomes empty and returns fallback.
 */
fun sanitizeFileName(title: String, fallback: String): String =
    Pattern
        .compile("[\\\\/:*?\"<>|\\p{Cntrl}]")
        .matcher(title)
        .replaceAll("_")
        .trim()
        .trimEnd('.')
        .ifEmpty { fallback }
