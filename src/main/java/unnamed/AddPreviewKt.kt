/*
 * Shows a shared note fetched by its web token and lets the user copy it into their own notes; the
 * file also holds a standalone intro animation. AddPreviewPage keeps its loading, empty, error,
 * saving and summary flags in remembered Compose state. fetchSummary sets those flags around
 * requestSummary, which calls the share-summary endpoint and reports its outcome through one of
 * three callbacks. The page reads the flags to choose its heading, card and footer button, and the
 * save button posts a copy request and closes the page on success. AddPreviewAnimation draws a
 * Lottie background, the random dots from FallingStarsBox and a draggable two-image logo that
 * springs back when released.
 */
@file:JvmName("AddPreviewKt")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.template.ActionButton
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Top-level property shared by the whole process, and reading it before anything assigns it throws
 * UninitializedPropertyAccessException. Inside AddPreviewPage the name currentNote is a local copy
 * of summary.value, which hides this property.
 */
lateinit var currentNote: NoteShareSummaryResponse

@Composable
fun AddPreviewAnimation() {
    // Scope tied to this composable. It runs the suspending Animatable calls from the drag
    // callbacks, which cannot suspend themselves, and its jobs are cancelled when the composable
    // leaves composition.
    val scope = rememberCoroutineScope()
    // The composition loads from assets asynchronously and is null until it is ready.
    // animateLottieCompositionAsState plays it through once with its default settings.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animation/launch_bg.json"))
    val progress by animateLottieCompositionAsState(composition)
    // Progress is passed as a lambda, so each frame's value is read at draw time instead of
    // recomposing this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.fillMaxSize()
    )
    // The background, the stars and the logo box are emitted as siblings with no wrapping layout,
    // so the caller's container decides how they are placed and stacked.
    FallingStarsBox()
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // drag offset of the logo; it springs back to the origin when released
        val dragOffset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
        // The 200dp top padding comes before align, so the padded block is 345dp tall and is
        // centered as a whole. This puts the logo 100dp below the true center. The offset lambda
        // reads dragOffset during layout, so dragging moves the logo without recomposition.
        // Because pointerInput comes after offset and size, the touch area is the 126x145dp logo
        // and moves with it.
        Box(
            modifier = Modifier
                .padding(top = 200.dp)
                .offset { IntOffset(dragOffset.value.x.roundToInt(), dragOffset.value.y.roundToInt()) }
                .size(126.dp, 145.dp)
                .align(Alignment.Center)
                .pointerInput(Unit) {
                    // Each drag event snaps the offset by the event's delta, and snapTo also
                    // cancels a return animation that is still running, so the logo can be grabbed
                    // again mid-flight. Ending or cancelling the drag animates it back to
                    // Offset.Zero over 400ms.
                    detectDragGestures(
                        onDragStart = {},
                        onDragEnd = {
                            scope.launch { dragOffset.animateTo(Offset.Zero, tween(400)) }
                        },
                        onDragCancel = {
                            scope.launch { dragOffset.animateTo(Offset.Zero, tween(400)) }
                        },
                        onDrag = { _, dragAmount ->
                            scope.launch { dragOffset.snapTo(dragOffset.value + dragAmount) }
                        }
                    )
                }
        ) {
            // The lid (57dp) and the catcher (114dp) add up to 171dp inside a 145dp box, so the
            // top of the catcher sits 26dp under the lid.
            Image(
                painter = painterResource(R.drawable.intro_catcher_lid),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp, 57.dp)
                    .align(Alignment.TopCenter)
            )
            Image(
                painter = painterResource(R.drawable.intro_catcher),
                contentDescription = null,
                modifier = Modifier
                    .size(126.dp, 114.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun FallingStarsBox() {
    // Random.nextInt(10) gives 0 to 9 stars, so sometimes none are drawn. The count is picked once
    // and kept by remember, so the repeat below always runs the same number of times and each
    // star's remembered state stays in the same slot.
    val starCount = remember { mutableStateOf(Random.nextInt(10)) }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // widthValue is the raw dp number of the width, and each star's effect captures the value
        // from the composition in which the effect started.
        val widthValue = maxWidth.value
        val fallDistance = maxHeight
        repeat(starCount.value) {
            val startX = remember { mutableStateOf(0.dp) }
            val fallProgress = remember { Animatable(0f) }
            // Keyed on Unit, so each star's loop starts once and runs until the star leaves
            // composition, which cancels it at the delay or the animation. The random wait of 0 to
            // 12 seconds spreads the stars' first falls over one full fall duration.
            LaunchedEffect(Unit) {
                // random start delay so the stars do not fall together
                delay((Random.nextFloat() * 12000f).toLong())
                while (true) {
                    // A new horizontal position from 0 up to (but not including) the width is
                    // picked at the start of every fall.
                    startX.value = (Random.nextFloat() * widthValue).dp
                    fallProgress.snapTo(0f)
                    // A linear 12-second fall, so progress grows evenly. For example, after 6
                    // seconds progress is 0.5, and in an 800dp-tall box the star sits 400dp down.
                    fallProgress.animateTo(1f, tween(12000, easing = LinearEasing))
                    fallProgress.snapTo(0f)
                }
            }
            // The y offset uses the current maxHeight on every recomposition, while x uses the
            // width the loop captured. At progress 1 the star's top edge reaches the bottom edge
            // of the box.
            Box(
                modifier = Modifier
                    .offset(x = startX.value, y = fallDistance * fallProgress.value)
                    .size(2.dp)
                    .background(Color.White, CircleShape)
            )
        }
    }
}

@Composable
fun AddPreviewPage(
    note: NoteShareSummaryResponse?,
    webToken: String,
    folderId: String?,
    tags: List<String>,
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background))
    ) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Seeded from the note argument once. Later changes to note do not reach this state, and a
        // non-null seed makes fetchSummary skip the network request.
        val summary = remember { mutableStateOf(note) }
        val loading = remember { mutableStateOf(false) }
        // True while a copy request is running. It disables the save button and switches its label
        // and spinner.
        val saving = remember { mutableStateOf(false) }
        val isEmpty = remember { mutableStateOf(false) }
        val isError = remember { mutableStateOf(false) }

        // Re-runs when webToken changes. However, fetchSummary returns early whenever summary
        // already holds a value, so a new token only leads to a request while summary is still
        // null.
        LaunchedEffect(webToken) {
            fetchSummary(summary, loading, isError, isEmpty, context, webToken)
        }

        val darkTheme = isSystemInDarkTheme()
        // Full-width header art drawn behind the Column that follows, dimmed to half opacity in
        // dark theme.
        Image(
            painter = painterResource(R.drawable.add_preview_header),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { alpha = if (darkTheme) 0.5f else 1f },
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.add_preview_back),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onBack() }
                        .padding(8.dp),
                    tint = colorResource(R.color.text_primary)
                )
            }

            // body
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 40.dp)
            ) {
                // animateContentSize animates the gap between 40dp and 220dp when an empty or
                // error result arrives, which moves the content lower on those screens.
                Box(modifier = Modifier.animateContentSize()) {
                    if (!isError.value && !isEmpty.value) {
                        Spacer(modifier = Modifier.height(40.dp))
                    } else {
                        Spacer(modifier = Modifier.height(220.dp))
                    }
                }
                Box(modifier = Modifier.size(80.dp)) {
                    Text(
                        text = "\ud83d\udd16",
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 60.sp
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))

                // The empty state is checked before the error state. fetchSummary clears both
                // flags before each request, and requestSummary's outcomes set at most one of
                // them.
                val title = if (isEmpty.value) {
                    stringResource(R.string.add_preview_empty_title)
                } else if (isError.value) {
                    stringResource(R.string.add_preview_error_title)
                } else {
                    stringResource(R.string.add_preview_title)
                }
                val subtitle = if (isEmpty.value) {
                    stringResource(R.string.add_preview_empty_subtitle)
                } else if (isError.value) {
                    stringResource(R.string.add_preview_error_subtitle)
                } else {
                    stringResource(R.string.add_preview_subtitle)
                }
                Text(
                    text = title,
                    color = colorResource(R.color.text_primary),
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = subtitle,
                    color = colorResource(R.color.ring_status_idle),
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(24.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                ) {
                    // A stable local copy of the state value, so the null check lets the card use
                    // it as non-null.
                    val currentNote = summary.value
                    if (currentNote != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(AppTheme.shapes.card)
                                .background(colorResource(R.color.dialog_background))
                                .padding(12.dp)
                                .animateContentSize()
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val createTime = currentNote.createTime
                                if (createTime != null) {
                                    // createTime must match the "yyyy-MM-dd HH:mm:ss" pattern. It
                                    // is read with the device's default locale and time zone, and
                                    // a new formatter is created on each recomposition of this
                                    // row. If createTime is null, the row holds only the spacer.
                                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime)
                                    if (date != null) {
                                        Text(
                                            text = formatNoteTime(context, date),
                                            color = colorResource(R.color.note_time_text),
                                            fontSize = AppTheme.textSizes.small
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.weight(1f))
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // The card's bold line is the same page title string chosen above, not
                            // a field of the note.
                            Text(
                                text = title,
                                color = colorResource(R.color.text_primary),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            HorizontalDivider()
                            Spacer(modifier = Modifier.height(10.dp))
                            // The line height is 1.2 times the font size, here 18sp. At most 8
                            // lines are shown before the ellipsis.
                            val summaryFontSize = 15.sp
                            Text(
                                text = currentNote.summary ?: "",
                                color = colorResource(R.color.text_secondary),
                                fontSize = summaryFontSize,
                                lineHeight = summaryFontSize * 1.2f,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 8
                            )
                            val images = currentNote.fileUrls ?: emptyList()
                            if (images.isNotEmpty()) {
                                // Keyed on the URL list, so the ids from generateId stay the same
                                // across recompositions and are made again only when a different
                                // list arrives. Each URL gets the resize query appended by plain
                                // string concatenation.
                                val lst = remember(images) {
                                    images.map {
                                        PreviewMedia.ImageItem(
                                            id = generateId(),
                                            uri = Uri.parse("$it?eo-img.resize=s/200")
                                        )
                                    }
                                }
                                Box(modifier = Modifier.fillMaxWidth(0.6f)) {
                                    AttachmentList(attachments = lst)
                                }
                            }
                        }
                    }
                    // The spinner shares this box with the card. fetchSummary only sets loading
                    // while summary is null, so on that path the spinner appears in place of the
                    // card.
                    if (loading.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(R.color.ring_button_disabled)
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))

                // footer
                if (isEmpty.value) {
                    // Only one footer button is shown, in this order: back when the result is
                    // empty, retry on error, and save once a summary exists. While a first load is
                    // still running none is shown.
                    ActionButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.add_preview_back_text),
                        backgroundColor = colorResource(R.color.text_on_primary),
                        contentColor = colorResource(R.color.text_primary),
                        onClick = { onBack() }
                    )
                } else if (isError.value) {
                    // Retry calls fetchSummary again with the same states. On this path summary is
                    // still null, so a fresh request is made.
                    ActionButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.retry),
                        backgroundColor = colorResource(R.color.text_on_primary),
                        contentColor = colorResource(R.color.text_primary),
                        onClick = {
                            scope.launch {
                                fetchSummary(summary, loading, isError, isEmpty, context, webToken)
                            }
                        }
                    )
                } else if (summary.value != null) {
                    // saving is set to true before the coroutine starts, so the button is disabled
                    // on the same frame and a second tap cannot start a second copy.
                    ActionButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(if (saving.value) R.string.add_preview_saving else R.string.add_preview_save),
                        enabled = !saving.value,
                        loading = saving.value,
                        backgroundColor = colorResource(R.color.text_on_primary),
                        contentColor = colorResource(R.color.text_primary),
                        onClick = {
                            saving.value = true
                            scope.launch {
                                // Stays false unless the server's decoded result says success. Any
                                // thrown exception or unexpected reply leads to the failure toast.
                                var success = false
                                try {
                                    val client = ApiClientHolder2.getInstance(context)
                                    val clientApi = client.api()
                                    // The client's cached id is used as the key for
                                    // ResponseDecoder on this call.
                                    val key = client.cachedId
                                    DebugLog.logMessage(
                                        "noteCopy webToken=$webToken folderId=$folderId tags=$tags",
                                        "OnPrireLia"
                                    )
                                    // An empty tag list is sent as null instead of an empty list,
                                    // and folderId is passed through even when it is null.
                                    val response = clientApi.copyNote(
                                        NoteRequest(
                                            webToken = webToken,
                                            folderId = folderId,
                                            tags = if (tags.isNotEmpty()) tags else null
                                        )
                                    )
                                    // A non-zero response code is turned into an exception, so it
                                    // goes to the same catch and failure path as network errors.
                                    if (response.code != StatusCode.CODE_0.code) {
                                        throw RuntimeException("response error")
                                    }
                                    val result = ResponseDecoder.decode(response, NoteCopyResponse::class.java, key)
                                    DebugLog.logMessage("saveResponse $result", "OnPrireLia")
                                    if (result != null) {
                                        // Only an explicit true counts. A null or false success
                                        // field, or a null decoded result, leaves success false.
                                        success = result.success == true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    // saving is cleared in finally, so the button is enabled again
                                    // after both success and failure, and before the toast is
                                    // shown.
                                    saving.value = false
                                }
                                // On success the page closes through onBack after the toast. On
                                // failure the page stays open so the user can try again.
                                if (success) {
                                    showToast(context, R.string.add_preview_saved)
                                    onBack()
                                } else {
                                    showToast(context, R.string.add_preview_save_failed)
                                }
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.height(60.dp))
                // A Spacer with only navigationBarsPadding takes the height of the navigation bar
                // inset, which keeps the footer above the system bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}

/**
 * Sets the page flags around one summary request: it clears the empty and error flags, shows
 * loading, and hides loading again after requestSummary returns. The callbacks write the result,
 * the empty flag or the error flag straight into the caller's state.
 */
suspend fun fetchSummary(
    summary: MutableState<NoteShareSummaryResponse?>,
    loading: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    isEmpty: MutableState<Boolean>,
    context: Context,
    webToken: String
) {
    // A summary that is already present counts as loaded, so all flags are cleared and no request
    // is made. This covers both a note passed in by the caller and a result from an earlier fetch.
    if (summary.value != null) {
        loading.value = false
        isError.value = false
        isEmpty.value = false
        return
    }
    // The flags are reset before the request, so a retry after an error shows the spinner, not the
    // old error screen.
    loading.value = true
    isError.value = false
    isEmpty.value = false
    requestSummary(
        context,
        webToken,
        onResult = { summary.value = it },
        onEmpty = { isEmpty.value = true },
        onError = { isError.value = true })
    loading.value = false
}

/**
 * Asks the share-summary endpoint for the note behind webToken and decodes the reply with the
 * client's cached id. A decoded value goes to onResult. A non-zero response code or a null decode
 * goes to onEmpty. An exception thrown inside the try goes to onError.
 */
suspend fun requestSummary(
    context: Context,
    webToken: String,
    onResult: (NoteShareSummaryResponse) -> Unit,
    onEmpty: () -> Unit,
    onError: () -> Unit
) {
    val client = ApiClientHolder2.getInstance(context)
    try {
        val clientApi = client.api()
        val response = clientApi.getNoteShareSummary(
            NoteShareSummaryRequest(webToken)
        )
        // A non-zero response code is reported as empty, not as an error, so the page shows its
        // back button instead of retry.
        if (response.code != StatusCode.CODE_0.code) {
            onEmpty()
            return
        }
        val data = ResponseDecoder.decode(response, NoteShareSummaryResponse::class.java, client.cachedId)
        DebugLog.logMessage("summaryResponse $data", "OnPrireLia")
        if (data != null) {
            onResult(data)
        } else {
            onEmpty()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Only exceptions reach onError. These come from the API call or from decoding, so the
        // user gets the retry button.
        onError()
    }
}
