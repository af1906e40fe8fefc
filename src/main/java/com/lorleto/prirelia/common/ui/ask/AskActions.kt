/*
 * Builds the Compose rows, cards, index badges and action sheets that show source items, and turns
 * b.b_2 items and chat session records into the AskSourceItemUi and AskSourceChatMetadata values
 * those pieces draw. The row and card functions can all show SourceIndexBadge, so a source carries
 * the same number in every layout. The sheet functions take visibility and content from the state
 * holders passed in. Dismissal goes either straight to hide() or through a launched coroutine that
 * emits null on closeEvents. The plain, non-Compose functions keep no state, and
 * AskToolSourcesLoader calls two of them to build chat previews.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.common.data.protocols.b
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import unnamed.ActionSheet
import unnamed.AgentSessionItemResponse
import unnamed.AgentSessionRecord
import unnamed.AskSourceChatMetadata
import unnamed.AskSourceItemUi
import unnamed.AskSourceType
import unnamed.AskToolSourcesSheetContent
import unnamed.AskToolSourcesSheetState
import unnamed.ChatViewModel
import unnamed.ListDivider
import unnamed.NoteCard
import unnamed.NoteRecord
import unnamed.RetrievalActionSheetState
import unnamed.RetrievalSheetContent
import unnamed.RetrievalSnippetSheetContent
import unnamed.formatRelativeTime
import unnamed.isOpenableSource
import unnamed.openNoteDocument

object AskActions {

    /**
     * Shows a source as a read-only NoteCard built from the source title and a fixed string
     * resource rather than from a loaded note, with the index badge passed as the card's content.
     */
    @Composable
    fun SourcePreviewCard(
        source: AskSourceItemUi
    ) {
        // A blank title is replaced by a string resource, so the card never shows an empty
        // heading.
        val noteTitle = if (source.title.isBlank()) stringResource(2132017747) else source.title
        val preview = stringResource(2132017746)
        // The synthetic NoteRecord is remembered against the id inputs and both display strings,
        // so it is rebuilt only when one of them changes, not on every recomposition.
        val note = remember(source.noteId, source.uuid, noteTitle, preview) {
            // Id preference is noteId, then a nonblank uuid, then an id made from the index. For
            // example, a null noteId, a blank uuid and index 2 give missing-source-2, so the
            // record always gets a non-null id.
            val id = source.noteId
                ?: if (source.uuid.isBlank()) "missing-source-${source.index}" else source.uuid
            NoteRecord(
                noteId = id,
                title = noteTitle,
                preview = preview
            ).apply {
                tags = null
                attachments = null
                reminder = null
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(vertical = 8.dp)
        ) {
            // Passed enabled = false and given no click handler, unlike NotePreviewCard, which
            // shows a real note and is clickable.
            NoteCard(note, true, enabled = false, content = { SourceIndexBadge(source.index) })
        }
    }

    /**
     * Draws one source as a tappable text row: the title, then an optional description and
     * relative time. The index badge sits on the right when expanded is true, and a divider goes
     * underneath when showDivider is true.
     */
    @Composable
    fun SourceRow(
        source: AskSourceItemUi,
        metadata: AskSourceChatMetadata?,
        onClick: () -> Unit,
        expanded: Boolean = true,
        showDivider: Boolean = true,
        horizontalPadding: Dp = 24.dp
    ) {
        val context = LocalContext.current
        // Metadata wins over the source's own text. Null metadata or a blank description falls
        // back to source.snippet, and if that is empty too, the description line is skipped.
        val description = metadata?.description.orEmpty().ifBlank { source.snippet }
        // Time comes only from metadata; with no metadata or no activeTime the text is empty and
        // the time line is not drawn.
        val timeText = metadata?.activeTime?.let { time ->
            formatRelativeTime(context, time)
        }.orEmpty()

        // clickable comes before padding, so the whole row reacts to taps, its side padding
        // included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = horizontalPadding)
        ) {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column only the width left after the badge, so long
                // titles end in an ellipsis instead of pushing the badge off screen.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = source.title,
                        color = colorResource(2131099920),
                        fontSize = 17.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    if (description.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = description,
                            color = colorResource(2131099922),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    if (timeText.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = timeText,
                            color = colorResource(2131099923),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // With expanded false, the badge and its 12 dp gap are dropped and the text takes
                // the full width.
                if (expanded) {
                    Spacer(Modifier.width(12.dp))
                    Box(
                        modifier = Modifier.padding(top = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        SourceIndexBadge(source.index)
                    }
                }
            }
            // The bottom 12 dp gap belongs to the divider block, so with showDivider false the row
            // ends flush with its last text line.
            if (showDivider) {
                Spacer(Modifier.height(12.dp))
                ListDivider()
                Spacer(Modifier.height(1.dp))
            }
        }
    }

    /**
     * Draws the number in a 22 dp tall pill whose width follows the text plus 8 dp on each side,
     * so two-digit numbers widen it instead of being clipped; a null index still draws an empty
     * pill.
     */
    @Composable
    fun SourceIndexBadge(
        index: Int?,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier
                .height(22.dp)
                .clip(CircleShape)
                .background(colorResource(2131099925))
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = index?.toString() ?: "",
                color = colorResource(2131099921),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * Draws a retrieval result as a favicon and host line above a title of up to two lines, with
     * an optional index badge and divider; a null onClick leaves the row without any click
     * handling.
     */
    @Composable
    fun RetrievalSourceItem(
        item: AskSourceItemUi,
        showDivider: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
        showIndex: Boolean = true,
        onClick: (() -> Unit)?
    ) {
        // The modifier is built in steps so that clickable is added only for a non-null onClick,
        // and always before contentPadding, which keeps the padded area tappable too.
        var rowModifier = Modifier.fillMaxWidth()
        if (onClick != null) {
            rowModifier = rowModifier.clickable { onClick() }
        }
        Column(modifier = rowModifier.padding(contentPadding)) {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.size(20.dp)) {
                            // Coil loads item.favicon asynchronously; until the painter reports an
                            // intrinsic size, loaded stays false.
                            val painter = rememberAsyncImagePainter(item.favicon)
                            val loaded = painter.intrinsicSize != Size.Unspecified
                            // The image is always drawn; the fallback box is stacked on top of it
                            // in the same 20 dp Box for as long as loaded is false.
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )
                            // Fallback icon while the favicon has no size yet.
                            if (!loaded) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(CircleShape)
                                        .background(colorResource(2131099795)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(2131231544),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        tint = colorResource(2131099920)
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.width(8.dp))
                        // The parsed host is preferred. A source with no host shows its raw url,
                        // and one with neither shows empty text.
                        Text(
                            text = item.host ?: item.url ?: "",
                            color = colorResource(2131099922),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // The title gets two lines here, where SourceRow allows one.
                    Text(
                        text = item.title,
                        color = colorResource(2131099920),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                if (showIndex) {
                    Spacer(Modifier.width(8.dp))
                    SourceIndexBadge(item.index)
                }
            }
            // This bottom gap stays whether or not the divider is shown, unlike in SourceRow.
            Spacer(Modifier.height(12.dp))
            if (showDivider) {
                ListDivider()
            }
        }
    }

    /**
     * Shows an already loaded note with the source's index badge; unlike SourcePreviewCard, the
     * whole padded box is clickable and NoteCard keeps its default enabled value.
     */
    @Composable
    fun NotePreviewCard(
        sourceItem: AskSourceItemUi,
        note: NoteRecord,
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 24.dp)
                .padding(vertical = 8.dp)
        ) {
            NoteCard(note, true, content = { SourceIndexBadge(sourceItem.index) })
        }
    }

    /**
     * Pill-shaped tab whose background, text color and font weight all switch on selected; it has
     * a fixed 36 dp height and takes its width from the label.
     */
    @Composable
    fun ToolTabChip(
        label: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // clip comes before background and clickable, so both the fill and the touch feedback
        // follow the circle shape.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(if (selected) colorResource(2131099920) else colorResource(2131099925))
                .clickable { onClick() }
                .height(36.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = if (selected) colorResource(2131100902) else colorResource(2131100893),
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium
            )
        }
    }

    /**
     * Hosts the tool sources sheet, whose content reads three state holders that
     * AskToolSourcesLoader fills.
     */
    @Composable
    fun AskToolSourcesActionSheet(
        state: AskToolSourcesSheetState
    ) {
        val context = LocalContext.current
        val toolSources = state.toolSources.value
        // These holders are remembered without keys, so they survive recomposition and keep the
        // last loaded values until the loader overwrites them.
        val sources = remember { mutableStateOf<List<AskSourceItemUi>>(emptyList()) }
        val notes = remember { mutableStateOf<Map<String, NoteRecord>>(emptyMap()) }
        val chats = remember { mutableStateOf<Map<String, AskSourceChatMetadata>>(emptyMap()) }
        // Keyed on toolSources, so each new value cancels a loader that is still running and
        // starts a fresh one instead of letting the two race.
        LaunchedEffect(toolSources) {
            AskToolSourcesLoader(toolSources, sources, notes, chats, state, context)()
        }
        // Dismissing calls state.hide() directly, with no coroutine, unlike the two retrieval
        // sheets below.
        ActionSheet(state.isVisible.value, true, onDismissRequest = { state.hide() }) {
            AskToolSourcesSheetContent(sources, state, context, notes, chats)
        }
    }

    /**
     * Hosts the retrieval sheet. Dismissal does not change isVisible here; it only emits on
     * controller.closeEvents, so the sheet stays up until isVisible itself changes.
     */
    @Composable
    fun RetrievalActionSheet(
        controller: RetrievalActionSheetState
    ) {
        val context = LocalContext.current
        // A composition-bound scope is needed because RetrievalActionSheetEffect's invoke is a
        // suspend function, while onDismissRequest is a plain callback.
        val scope = rememberCoroutineScope()
        ActionSheet(
            controller.isVisible.value,
            true,
            onDismissRequest = { scope.launch { RetrievalActionSheetEffect(controller)() } }
        ) {
            RetrievalSheetContent(controller, context)
        }
    }

    /**
     * A full-width 12 sp header using the same 24 dp side inset as SourceRow's default, so headers
     * line up with rows.
     */
    @Composable
    fun SectionHeader(title: String) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            color = colorResource(2131099920),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Opens the note document for a b.b_2 whose fieldType is document in any letter case and that
     * has both a nonblank contentId and a nonblank noteId. Returns true only after opening, and
     * false with no side effects otherwise.
     */
    fun tryOpenDocument(context: Context, source: b.b_2): Boolean {
        // A null fieldType compares unequal to document, so it returns false here.
        if (!source.fieldType.equals("document", ignoreCase = true)) {
            return false
        }
        val contentId = source.contentId?.takeIf { it.isNotBlank() }
        val noteId = source.noteId?.takeIf { it.isNotBlank() }
        // For example, a set noteId with a blank contentId gives false and nothing is opened.
        if (contentId != null && noteId != null) {
            openNoteDocument(context, noteId, contentId)
            return true
        }
        return false
    }

    /**
     * Hosts the snippet sheet for the view model's current snippet and note, works out three flags
     * for the content, and routes dismissal through RetrievalSnippetEffect.
     */
    @Composable
    fun RetrievalSnippetActionSheet(
        controller: ChatViewModel
    ) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val snippet = controller.snippet.value
        // A null snippet is never openable, and isOpenableSource is only called with a non-null
        // one.
        val isOpenable = snippet != null && isOpenableSource(snippet)
        // With no snippet, the nullable equals compares null to chat and gives false, so a missing
        // snippet counts as not a chat source.
        val isChatSource = controller.snippet.value?.sourceType.equals("chat", ignoreCase = true)
        // This is an exact, case-sensitive match on askAI, unlike the ignoreCase checks around it;
        // a null note also gives false.
        val isAskAiNote = controller.note.value?.noteType == "askAI"
        ActionSheet(
            controller.isVisible.value,
            true,
            onDismissRequest = { scope.launch { RetrievalSnippetEffect(controller)() } }
        ) {
            RetrievalSnippetSheetContent(isChatSource, controller, context, isAskAiNote, scope, isOpenable)
        }
    }

    /**
     * Builds chat metadata from a remote session item. The description is the last assistant reply
     * if it has text, else the summary, else empty. The time is lastActiveTime, falling back to
     * createTime, and may be null.
     */
    fun previewFromChatItem(item: AgentSessionItemResponse): AskSourceChatMetadata {
        val description = item.lastAssistantReply.orEmpty().ifBlank { item.summary.orEmpty() }
        val time = item.lastActiveTime ?: item.createTime
        return AskSourceChatMetadata(description, time)
    }

    /**
     * Uses the same description rule for a locally stored session record, but the time falls back
     * to updateTime and becomes a Date by reading the number as epoch milliseconds; if both times
     * are null, the time is null.
     */
    fun previewFromSearchResult(result: AgentSessionRecord): AskSourceChatMetadata {
        val description = result.lastAssistantReply.orEmpty().ifBlank { result.summary.orEmpty() }
        val timestamp = result.lastActiveTime ?: result.updateTime
        return AskSourceChatMetadata(description, timestamp?.let { Date(it.toLong()) })
    }

    /**
     * Builds a key for spotting duplicate sources from the first usable field in the order uuid,
     * url, title, index; the prefix stops equal values from different fields from colliding. For
     * example, a blank uuid and url with title Report give title:Report, and all three blank with
     * index 3 give index:3.
     */
    fun dedupeKey(source: AskSourceItemUi): String {
        return when {
            source.uuid.isNotBlank() -> "uuid:${source.uuid}"
            !source.url.isNullOrBlank() -> "url:${source.url}"
            source.title.isNotBlank() -> "title:${source.title}"
            else -> "index:${source.index}"
        }
    }

    /**
     * Converts a b.b_2 into AskSourceItemUi, turning blank optional strings into null, a missing
     * index into 0, and unknown or missing source types into Note.
     */
    fun toAskSource(source: b.b_2): AskSourceItemUi {
        val url = source.url?.takeIf { it.isNotBlank() }
        val sourceType = source.sourceType.orEmpty()
        val title = source.title.orEmpty()
        val snippet = source.content.orEmpty()
        // Strips role and timestamp prefixes from the snippet: a role word (user, assistant,
        // system or tool, in any case), an @, a year-month-day date, a space or T, hours and
        // minutes with optional seconds and fraction, an optional Z, then a colon and any spaces
        // or tabs. A prefix matches only at the start or after whitespace, every match is removed,
        // and the pattern is compiled anew on each call.
        val stripped = Pattern.compile(
            "(?:^|(?<=\\s))(?:user|assistant|system|tool)\\s*@\\s*\\d{4}-\\d{2}-\\d{2}[ T]\\d{2}:\\d{2}(?::\\d{2}(?:\\.\\d+)?)?Z?:[ \\t]*",
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        ).matcher(snippet).replaceAll("")

        // Any exception from parsing gives a null host instead of propagating, and a blank host
        // also becomes null, which makes RetrievalSourceItem fall back to the url.
        val host = url
            ?.let { runCatching { Uri.parse(it).host }.getOrNull() }
            ?.takeIf { it.isNotBlank() }
        // Matching ignores case, so WEB and Chat map like web and chat; any other value, empty
        // included, becomes Note.
        val type = when {
            sourceType.equals("web", ignoreCase = true) -> AskSourceType.Web
            sourceType.equals("chat", ignoreCase = true) -> AskSourceType.AskAiChat
            else -> AskSourceType.Note
        }
        // tool falls back to originTool when it is null or blank; if both are blank, the result is
        // null.
        val tool = source.tool?.takeIf { it.isNotBlank() }
            ?: source.originTool?.takeIf { it.isNotBlank() }
        return AskSourceItemUi(
            uuid = source.uuid.orEmpty(),
            index = source.index ?: 0,
            title = title,
            snippet = stripped,
            sourceType = type,
            url = url,
            noteId = source.noteId?.takeIf { it.isNotBlank() },
            contentId = source.contentId?.takeIf { it.isNotBlank() },
            fieldType = source.fieldType?.takeIf { it.isNotBlank() },
            fieldName = source.fieldName?.takeIf { it.isNotBlank() },
            sessionId = source.sessionId?.takeIf { it.isNotBlank() },
            favicon = source.favicon?.takeIf { it.isNotBlank() },
            tool = tool,
            host = host
        )
    }

}
