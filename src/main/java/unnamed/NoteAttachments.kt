/*
 * Renders a note's attachment screen in Compose: a top bar that switches between normal and
 * multi-select mode, a two-column grid of attachment tiles, and a full-screen image pager drawn
 * over both. The document, image, link and audio tiles share one layout: a preview area, a pill
 * badge in the top-left, a selection overlay that fades in while editing, and usually a title
 * strip below. Selection lives in NoteEditorState. A long press enters select mode through
 * markAndSelect, later taps go to state.select, and delete hands a snapshot of the selection to
 * onDelete. Tapping an image outside select mode opens the pager at that image's index among image
 * attachments only, and the pager's menu can copy the image into the gallery through
 * copyUriToFileSuspend.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import coil3.compose.rememberAsyncImagePainter
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Draws a document tile. The preview is the first page of the attached PDF when it renders;
 * otherwise it is a type icon from getDocumentIcon. The badge label is derived from item.type, and
 * a click or long press anywhere on the tile goes to the given callbacks.
 */
@Composable
fun renderDocumentItem(
    item: NoteAttachment.DocumentItem,
    editing: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?
) {
    // The path is the produceState key, so a different path restarts rendering and resets the
    // value to null first. The producer reads item.pdfFilePath again, which is the same value
    // within one composition.
    val pdfFilePath = item.pdfFilePath
    // Renders the first page of the attached PDF as a preview
    val previewBitmap by produceState<Bitmap?>(initialValue = null, pdfFilePath) {
        // Decoding runs on the IO dispatcher, and the bitmap is published to state only after
        // withContext returns.
        value = withContext(Dispatchers.IO) {
            // Any failure yields null, and the tile then falls back to the icon. Failures include
            // a missing file, a file that is not a PDF, or a PDF with no pages, where openPage(0)
            // throws. A null path also yields null.
            runCatching {
                // The nested use blocks close the page, then the renderer, then the descriptor.
                // PdfRenderer requires a page to be closed before the renderer is closed. The
                // bitmap takes the page's own width and height, so a large page gives a large
                // bitmap, and Crop then fits it to the square.
                item.pdfFilePath?.let { path ->
                    ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                        PdfRenderer(descriptor).use { renderer ->
                            renderer.openPage(0).use { page ->
                                Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { bitmap ->
                                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                }
                            }
                        }
                    }
                }
            }.getOrNull()
        }
    }

    // The whole column is one click target. When onLongClick is null, the tile reacts only to
    // plain clicks.
    Column(modifier = Modifier.fillMaxSize().combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
        // weight(1f) gives the preview whatever height the title strip below leaves free inside
        // the square cell.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(colorResource(2131099920).copy(alpha = 0.02f))
        ) {
            Box(modifier = Modifier.fillMaxSize().background(colorResource(2131099750))) {
                // The icon shows while the PDF is still loading, after rendering fails, and for
                // non-PDF documents.
                if (previewBitmap != null) {
                    Image(
                        bitmap = previewBitmap!!.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(getDocumentIcon(item)),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The overlay fades in while the grid is in select mode. selected decides whether it
            // shows the filled marker or the empty ring.
            AnimatedVisibility(visible = editing, enter = fadeIn(), exit = fadeOut()) {
                renderAddPlaceholder(selected)
            }
            // With no explicit alignment, the badge sits at the Box's default top-start corner,
            // above the preview.
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .clip(CircleShape)
                    .height(32.dp)
                    .background(colorResource(2131099795)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(getSimpleDocumentIcon(item)),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(2131099920)
                )
                Spacer(Modifier.width(4.dp))
                // A type of "location" shows a localized string, and the markdown extension shows
                // the fixed word "Markdown". Any other type is shown as is, so a type of "docx"
                // reads "docx". A null type gives an empty label.
                val label = if (item.type == "location") {
                    stringResource(2132017964)
                } else if (item.type == FileType.Extension.MARKDOWN_MD.value) {
                    "Markdown"
                } else {
                    item.type ?: ""
                }
                Text(
                    text = label,
                    color = colorResource(2131099920),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(12.dp))
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100965))
                .padding(8.dp)
        ) {
            // A null or empty title falls back to a string resource, so the strip never renders
            // blank.
            val title = item.title ?: ""
            Text(
                text = if (title.isEmpty()) stringResource(2132020456) else title,
                color = colorResource(2131099920),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Draws an image tile. The bitmap is loaded asynchronously from item.uri and cropped to fill the
 * square. A badge is added only for images whose source marks them as drawings, and there is no
 * title strip.
 */
@Composable
fun renderImageItem(
    item: NoteAttachment.ImageAttachmentItem,
    editing: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?
) {
    val painter = rememberAsyncImagePainter(item.uri)
    // This is an exact, case-sensitive match against two literal values. A null source is not
    // contained in the list, so it gets no badge.
    val isCanvas = listOf("canvas", "sketch").contains(item.source)

    Box(modifier = Modifier.fillMaxSize()) {
        // Clicks are attached to the image itself. The editing overlay above it has no click
        // handlers, so taps pass through to the image.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .background(colorResource(2131099795))
                .fillMaxSize()
                .combinedClickable(onLongClick = onLongClick, onClick = onClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        AnimatedVisibility(visible = editing, enter = fadeIn(), exit = fadeOut()) {
            renderAddPlaceholder(selected)
        }
        // The badge is aligned TopStart explicitly, matching the other tiles, where the same
        // corner comes from the Box default.
        if (isCanvas) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .clip(CircleShape)
                    .height(32.dp)
                    .background(colorResource(2131100965).copy(alpha = 0.8f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(2131231513),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(2131099920)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(2132018886),
                    color = colorResource(2131099920),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(12.dp))
            }
        }
    }
}

/**
 * Draws the selection overlay. A dark-to-transparent vertical gradient keeps the top-right marker
 * visible on any preview. When the editing parameter is true, the marker is a filled circle with
 * an icon; otherwise it is an outlined ring. Every caller passes its own selected flag into this
 * parameter.
 */
@Composable
fun renderAddPlaceholder(editing: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent)))
    ) {
        // Both marker states are 29dp inside a fixed 32dp slot, so toggling selection never shifts
        // the layout.
        Box(
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp)
                .size(32.dp)
                .align(Alignment.TopEnd),
            contentAlignment = Alignment.Center
        ) {
            if (editing) {
                Box(
                    modifier = Modifier
                        .size(29.dp)
                        .clip(CircleShape)
                        .background(colorResource(2131100965))
                        .padding(2.4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(2131231150),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = colorResource(2131099779)
                    )
                }
            } else {
                // The padding after border only insets nothing-containing content, so this ring is
                // just an empty 2.4dp outline.
                Box(
                    modifier = Modifier
                        .size(29.dp)
                        .border(2.4.dp, colorResource(2131100965), CircleShape)
                        .padding(2.4.dp)
                )
            }
        }
    }
}

/**
 * Draws a link tile. A bundled placeholder is always drawn first. When the link has an image URI,
 * the remote image is layered over it, so the placeholder shows until the remote image paints, and
 * it stays if loading fails.
 */
@Composable
fun renderLinkItem(
    item: NoteAttachment.LinkAttachmentItem,
    editing: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?
) {
    Column(modifier = Modifier.fillMaxSize().combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Image(
                painter = painterResource(2131231703),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // Copying the property to a local allows the null check to smart-cast it for the
            // painter.
            val imageUri = item.imageUri
            if (imageUri != null) {
                Image(
                    painter = rememberAsyncImagePainter(imageUri),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
            AnimatedVisibility(visible = editing, enter = fadeIn(), exit = fadeOut()) {
                renderAddPlaceholder(selected)
            }
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .clip(CircleShape)
                    .height(32.dp)
                    .background(colorResource(2131100965).copy(alpha = 0.8f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(2131231275),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(2131099920)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(2132018885),
                    color = colorResource(2131099920),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(12.dp))
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100965))
                .padding(8.dp)
        ) {
            // Unlike document tiles, a null title here becomes an empty string with no fallback
            // text.
            Text(
                text = item.title ?: "",
                color = colorResource(2131099920),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Builds the whole attachment screen from images, the current attachment list, and state, the
 * shared selection state. Grid clicks route either to selection, to the image pager, or to the
 * attachment callback. The pager is composed after the main column, so it draws on top and
 * registers its back handler later.
 */
@Composable
fun renderNoteContent(
    images: NoteImageItems?,
    state: NoteEditorState,
    onAttachmentClick: (NoteAttachment) -> Unit,
    onImageClick: (NoteAttachment) -> Unit,
    onAttachmentLongClick: (NoteAttachment) -> Unit,
    onDelete: (List<NoteAttachment>) -> Unit,
    onImageAction: ((String, String) -> Unit)? = null,
    noteId: String,
    onAddClick: (() -> Unit)?,
    onAddImage: () -> Unit,
    onAddCanvas: () -> Unit,
    onAddLocation: (() -> Unit)?,
    onAddDocument: () -> Unit,
    onBack: () -> Unit
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null images value yields an empty list for the pager. The grid itself is skipped entirely
    // in that case.
    val list = images?.images ?: emptyList()
    // The pager works on image attachments only, so its indices differ from grid positions. For a
    // grid of [doc, image A, link, image B], A is page 0 and B is page 1.
    val imageItems = list.filterIsInstance<NoteAttachment.ImageAttachmentItem>()
    // The page count is a lambda, so it reads the image list rebuilt on each recomposition rather
    // than a fixed count.
    val pagerState = rememberImagePagerState(pageCount = { imageItems.size })

    // While selecting, back leaves select mode instead of the screen. When the pager is also open,
    // its handler was registered later and takes precedence.
    BackHandler(enabled = state.selected.value) { state.selected.value = false }

    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp)
            ) {
                // The leading button either exits select mode or leaves the screen through onBack.
                if (state.selected.value) {
                    IconActionButton(
                        modifier = Modifier.align(Alignment.CenterStart),
                        painter = painterResource(2131231483),
                        onClick = { state.selected.value = false }
                    )
                } else {
                    IconActionButton(
                        modifier = Modifier.align(Alignment.CenterStart),
                        painter = painterResource(2131231182),
                        onClick = { onBack() }
                    )
                }
                Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                    if (state.selected.value) {
                        // The label flips between two strings according to isAllSelected, and one
                        // tap toggles between selecting all and selecting none.
                        TextActionButton(
                            text = stringResource(if (state.isAllSelected()) 2132018139 else 2132018889),
                            onClick = { state.toggleSelectAll() }
                        )
                        Spacer(Modifier.width(12.dp))
                        // Delete is disabled while nothing is selected. toList hands onDelete a
                        // copy, so later selection changes do not alter the list it received.
                        IconActionButton(
                            painter = painterResource(2131231382),
                            enabled = state.selectedItems.isNotEmpty(),
                            tint = colorResource(2131099816),
                            onClick = { onDelete(state.selectedItems.toList()) }
                        )
                    } else {
                        // This button enters select mode without choosing an item. A long press on
                        // a tile enters it with that tile already chosen.
                        IconActionButton(
                            painter = painterResource(2131231348),
                            size = 22.dp,
                            onClick = { state.selected.value = true }
                        )
                        Spacer(Modifier.width(12.dp))
                        Box {
                            // The menu flag is remembered inside the non-selecting branch.
                            // Entering select mode discards it, so the menu is always closed on
                            // return.
                            var menuExpanded by remember { mutableStateOf(false) }
                            // onAddClick is optional and runs before the menu opens. A null
                            // callback simply opens the menu.
                            IconActionButton(
                                painter = painterResource(2131231140),
                                onClick = {
                                    onAddClick?.invoke()
                                    menuExpanded = true
                                }
                            )
                            val menuBackground = colorResource(2131100893).copy(alpha = 0.8f)
                            DropdownMenu(
                                expanded = menuExpanded,
                                onDismissRequest = { menuExpanded = false },
                                offset = DpOffset(0.dp, 12.dp)
                            ) {
                                // The menu order is fixed. Only onAddLocation is nullable, so the
                                // menu has three items, or four when location is supported. Each
                                // item closes the menu before running its action.
                                listOf(onAddImage, onAddCanvas, onAddDocument, onAddLocation).forEach { action ->
                                    if (action != null) {
                                        DropdownMenuItem(
                                            text = {},
                                            onClick = {
                                                menuExpanded = false
                                                action()
                                            },
                                            modifier = Modifier.background(menuBackground)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
        }
        // The grid area fills the height left below the top bar.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            if (images != null) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 100.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // This is the same list as list above, iterated in grid order, including
                    // non-image kinds.
                    items(images.images.orEmpty()) { attachment ->
                        val isSelected = state.selectedItems.contains(attachment)
                        // In select mode a tap toggles the item through state.select. Otherwise,
                        // images open the pager and every other kind goes to onAttachmentClick.
                        val onClick: () -> Unit = {
                            if (state.selected.value) {
                                state.select(attachment)
                            } else if (attachment is NoteAttachment.ImageAttachmentItem) {
                                onImageClick(attachment)
                                // open suspends, so it runs in the composition's scope. indexOf
                                // uses equality, so if two equal image items exist, the first
                                // one's page opens.
                                scope.launch { pagerState.open(imageItems.indexOf(attachment)) }
                            } else {
                                onAttachmentClick(attachment)
                            }
                        }
                        // A long press enters select mode with this item chosen only when not
                        // already selecting. onAttachmentLongClick fires in every case.
                        val onLongClick: () -> Unit = {
                            markAndSelect(state.selected.value, state, attachment)
                            onAttachmentLongClick(attachment)
                        }
                        // aspectRatio(1f) makes every cell square at the width the two fixed
                        // columns allow.
                        Box(modifier = Modifier.aspectRatio(1f)) {
                            // Attachment kinds outside these four still take a grid cell but draw
                            // nothing in it.
                            when (attachment) {
                                is NoteAttachment.DocumentItem ->
                                    renderDocumentItem(attachment, state.selected.value, isSelected, onClick, onLongClick)
                                is NoteAttachment.ImageAttachmentItem ->
                                    renderImageItem(attachment, state.selected.value, isSelected, onClick, onLongClick)
                                is NoteAttachment.LinkAttachmentItem ->
                                    renderLinkItem(attachment, state.selected.value, isSelected, onClick, onLongClick)
                                is NoteAttachment.AudioAttachmentItem ->
                                    renderAudioItem(attachment, state.selected.value, isSelected, onClick, onLongClick)
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }
    // The pager receives only image items. Deleting from the pager's menu sends a single-item list
    // to onDelete, and editing comes from images.editable, defaulting to false when images is
    // null.
    renderImagesPreviewPager(
        editing = images?.editable ?: false,
        currentImages = imageItems,
        pagerState = pagerState,
        onSelected = { onDelete(listOf(it)) },
        onClick = onImageAction
    )
}

/**
 * Draws the overflow menu in the pager header. The first item copies the current image to the
 * gallery in the background. The second appears only when both editing and selected are true, and
 * it hands the image to onClick. renderImagesPreviewPager passes its showPagerDialog and editing
 * flags into these two parameters.
 */
@Composable
fun renderImagePreview(
    imageItem: NoteAttachment.ImageAttachmentItem,
    editing: Boolean,
    selected: Boolean,
    onClick: (NoteAttachment.ImageAttachmentItem) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var menuExpanded by remember { mutableStateOf(false) }
    Box {
        IconActionButton(
            painter = painterResource(2131231374),
            onClick = { menuExpanded = true }
        )
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            offset = DpOffset(0.dp, 12.dp)
        ) {
            // The copy runs in this composable's scope, and its Boolean result is not read here.
            DropdownMenuItem(
                text = {},
                onClick = {
                    menuExpanded = false
                    scope.launch { copyUriToFileSuspend(context, imageItem) }
                }
            )
            if (editing && selected) {
                DropdownMenuItem(
                    text = {},
                    onClick = {
                        menuExpanded = false
                        onClick(imageItem)
                    }
                )
            }
        }
    }
}

/**
 * Draws an audio tile: a fixed artwork, a badge, the duration from formatDuration in the
 * bottom-left corner, and the title strip below.
 */
@Composable
fun renderAudioItem(
    item: NoteAttachment.AudioAttachmentItem,
    editing: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?
) {
    Column(modifier = Modifier.fillMaxSize().combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Image(
                painter = painterResource(2131231361),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            AnimatedVisibility(visible = editing, enter = fadeIn(), exit = fadeOut()) {
                renderAddPlaceholder(selected)
            }
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .clip(CircleShape)
                    .height(32.dp)
                    .background(colorResource(2131100965).copy(alpha = 0.8f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(2131231261),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(2131099920)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(2132018887),
                    color = colorResource(2131099920),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(12.dp))
            }
            // Declared after the badge row, the duration draws on top of the artwork. Its
            // bottom-start alignment keeps it clear of the badge.
            Text(
                text = formatDuration(item.duration),
                modifier = Modifier.padding(8.dp).align(Alignment.BottomStart),
                color = colorResource(2131100965),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100965))
                .padding(8.dp)
        ) {
            // The title is used directly with no null fallback, unlike document and link tiles.
            Text(
                text = item.title,
                color = colorResource(2131099920),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Wraps ImagePreviewPager with a header that toggles on tap. It also sets the status bar
 * appearance while previewing, handles back, and closes itself once no images remain. The header
 * height feeds the pager's top padding, so the image sits below a visible header and rises to the
 * top when the header hides.
 */
@Composable
fun renderImagesPreviewPager(
    showPagerDialog: Boolean = true,
    editing: Boolean,
    currentImages: List<NoteAttachment.ImageAttachmentItem>,
    pagerState: ImagePagerState,
    onSelected: (NoteAttachment.ImageAttachmentItem) -> Unit,
    onClick: ((String, String) -> Unit)? = null
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var showHeader by remember { mutableStateOf(true) }
    val snackbarHostState = remember { SnackbarHostState() }
    val view = LocalView.current
    // Previewing is true while the pager is shown or animating toward shown, so the status bar
    // changes at the start of opening. visibleTarget is nullable and counts only when it equals
    // true.
    val previewing = pagerState.visible.value || pagerState.visibleTarget.value == true
    // This holds the header height in pixels, measured by onSizeChanged. It stays 0 until the
    // header has been laid out once.
    val headerHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // A hidden header gives an inset of 0. The animated value then eases the image between the two
    // positions instead of jumping.
    val topInset = if (showHeader) with(density) { headerHeight.intValue.toDp() } else 0.dp
    val animatedTopInset by animateDpAsState(targetValue = topInset, label = "previewImageTopInset")
    val previewBackground = colorResource(2131099768)
    // Light status bar icons are only used when the preview background is bright
    val isLightBackground = ColorUtils.calculateLuminance(previewBackground.toArgb()) > 0.18

    // This is keyed on previewing. When preview ends, onDispose restores the flag captured before
    // the change, and the re-run with previewing false leaves it untouched. When the context is
    // not an Activity, the controller is null and nothing changes.
    DisposableEffect(view, previewing, isLightBackground) {
        val controller = (context as? Activity)?.window?.let { WindowCompat.getInsetsController(it, view) }
        val wasLight = controller?.isAppearanceLightStatusBars
        if (previewing) {
            controller?.isAppearanceLightStatusBars = isLightBackground
        }
        onDispose {
            if (controller != null && wasLight != null) {
                controller.isAppearanceLightStatusBars = wasLight
            }
        }
    }
    // This intercepts back only while the pager is fully visible. Closing suspends, so it is
    // launched.
    BackHandler(enabled = pagerState.visible.value) {
        scope.launch { pagerState.close() }
    }
    // Each time the pager is asked to open, the header is reset to shown, even if it was hidden
    // when the pager last closed.
    LaunchedEffect(pagerState.visibleTarget.value) {
        if (pagerState.visibleTarget.value == true) {
            showHeader = true
        }
    }
    // This re-runs whenever the image count changes. When the last image is removed, for example
    // by deleting it from the pager, the pager closes instead of showing an empty page.
    LaunchedEffect(currentImages.size) {
        if (currentImages.isEmpty()) {
            pagerState.close()
        }
    }
    // A tap on the preview toggles the header, which also changes the animated top inset.
    ImagePreviewPager(
        state = pagerState,
        gestures = PreviewGestures({ showHeader = !showHeader }),
        options = PreviewOptions(ZoomPreviewOption),
        imageModel = { page -> currentImages[page].uri },
        layers = PreviewLayers(
            background = {
                Box(modifier = Modifier.fillMaxSize().background(previewBackground))
            },
            foreground = { page ->
                AnimatedVisibility(visible = showHeader, enter = fadeIn(), exit = fadeOut()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { headerHeight.intValue = it.height }
                            .background(previewBackground)
                            .statusBarsPadding()
                            .height(44.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconActionButton(
                            painter = painterResource(2131231182),
                            onClick = { scope.launch { pagerState.close() } }
                        )
                        Spacer(Modifier.weight(1f))
                        // getOrNull tolerates a page index that is briefly out of range while the
                        // list shrinks, and it then simply omits the menu.
                        currentImages.getOrNull(page)?.let { image ->
                            renderImagePreview(image, showPagerDialog, editing, onSelected)
                        }
                    }
                }
            }
        ),
        topPadding = { animatedTopInset }
    )
    SnackbarHost(snackbarHostState)
}

/**
 * This acts only when not already selecting: it turns select mode on and passes the item to
 * state.select. In select mode the call does nothing, and the tap handler does the toggling
 * instead.
 */
fun markAndSelect(editing: Boolean, state: NoteEditorState, item: NoteAttachment) {
    if (!editing) {
        state.selected.value = true
        state.select(item)
    }
}

/**
 * Saves an image attachment to the gallery. It returns true only when a file was resolved and
 * saveFileToGallery returned true. Any exception, including one from the save, becomes false. The
 * work runs on the IO dispatcher.
 */
suspend fun copyUriToFileSuspend(ctx: Context, item: NoteAttachment.ImageAttachmentItem): Serializable =
    withContext(Dispatchers.IO) { runCatching {
        val fileId = item.fileId
        // A var captured by copyToCache, so the finally block can delete the copy even when
        // loading or saving fails afterwards.
        var tempFile: File? = null
        val scheme = item.uri.scheme
        val path = item.uri.path
        // Content URIs are copied into a temporary cache file first
        val copyToCache = {
            ctx.contentResolver.openInputStream(item.uri)?.use { input ->
                File.createTempFile("image", null, ctx.cacheDir).also { file ->
                    tempFile = file
                    // This streams the content into a freshly named temp file in the cache
                    // directory. If openInputStream returns null, no file is made and copyToCache
                    // yields null.
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
        }
        // Content URIs are copied, and any other scheme uses the URI path as a file path. A null
        // path, or a failed copy, leaves file null, and the fallbacks below are then left to
        // loadImageFile.
        val file = if (scheme == "content") copyToCache() else path?.let { File(it) }
        try {
            // The two fallbacks are lambdas, so they are evaluated only if loadImageFile calls
            // them. One is a cache file named by fileId, and the other is the URI path. Each
            // yields null unless the file exists.
            val result = loadImageFile(
                file,
                { File(ctx.cacheDir, fileId).takeIf { it.exists() } },
                { item.uri.path?.let { File(it) }?.takeIf { it.exists() } }
            )
            // When no file is produced, the result is false and saving is skipped.
            result != null && saveFileToGallery(ctx, result)
        } finally {
            // This runs on success and on failure alike, so a cached copy never outlives the call.
            // An exception still propagates to runCatching afterwards.
            tempFile?.delete()
        }
    }.getOrDefault(false) }

/**
 * Maps a document's type to a large preview drawable. The first matching branch wins, and paired
 * extensions share an icon: html and htm, doc and docx, ppt and pptx, and csv with xls and xlsx. A
 * null or unlisted type falls to the default.
 */
fun getDocumentIcon(item: NoteAttachment.DocumentItem): Int = when {
    item.type == "location" -> 2131231704
    item.type == FileType.Extension.PDF.value -> 2131231683
    item.type == FileType.Extension.HTML.value || item.type == FileType.Extension.HTM.value -> 2131231682
    item.type == FileType.Extension.WORD_DOC.value || item.type == FileType.Extension.WORD_DOCX.value -> 2131231680
    item.type == FileType.Extension.POWERPOINT_PPT.value || item.type == FileType.Extension.POWERPOINT_PPTX.value -> 2131231684
    item.type == FileType.Extension.CSV.value || item.type == FileType.Extension.EXCEL_XLS.value || item.type == FileType.Extension.EXCEL_XLSX.value -> 2131231685
    else -> 2131231681
}

/**
 * This is the smaller badge icon. It covers only location and PDF, and every other type, null
 * included, shares one default.
 */
fun getSimpleDocumentIcon(item: NoteAttachment.DocumentItem): Int = when {
    item.type == "location" -> 2131231173
    item.type == FileType.Extension.PDF.value -> 2131231508
    else -> 2131231272
}
