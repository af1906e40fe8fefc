/*
 * Renders the Compose cards for chat entries and builds the Markwon renderer they use for
 * markdown. Each card reads observable fields of a CardData, such as content, generating and
 * prompt, so streamed text or a flag change recomposes it. ChatDialog shows a markdown answer
 * through MarkdownBlock. ChatPanel shows a preview with an animation and a periodic timeout check.
 * ChatPlaceholder shows a fixed message, and ChatMessageCard shows a to-do list. Every card writes
 * its own LayoutCoordinates into a remembered state from onGloballyPositioned, and that state is
 * handed to its long-press handler so it can report the card's bounds through onLongPress.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorleto.prirelia.common.ui.ask.LoadingIndicator
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import org.commonmark.node.Link

@JvmField
val markdownPlugin = ChatMarkdownPlugin()

/**
 * Renders markdown with Markwon inside a classic Android view. The Markwon instance, the view
 * factory and the updater are each remembered and rebuilt only when their keys change. Link taps
 * are routed to onLinkClick through a wrapped span factory, and onContainerClick is handed to
 * MarkdownViewFactory.
 */
@Composable
fun MarkdownBlock(
    content: String,
    onLinkClick: (String, Boolean) -> Unit,
    onContainerClick: () -> Unit,
    onContainerLongClick: () -> Unit
) {
    val context = LocalContext.current

    // Only content keys this block, so a new Markwon is built on each content change. The context,
    // colors and onLinkClick captured in the link factory are the ones from the composition in
    // which content last changed.
    val markwon = remember(content) {
        val linkColor = context.getColor(2131099922)
        val textColor = context.getColor(2131099921)
        // A null theme gives the default table styling and leaves out MarkdownThemePlugin; see
        // createMarkwonBuilder.
        val builder = createMarkwonBuilder(context, context.resources.displayMetrics.density, null)
        // Wraps the link span factory so link taps reach onLinkClick
        builder.usePlugin(object : AbstractMarkwonPlugin() {
            // The factory is replaced only when an earlier plugin has already set one for Link
            // nodes. When getFactory returns null nothing is set, so no span comes from this
            // wrapper. The original factory is passed into LinkSpanFactory rather than discarded.
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                val linkFactory = builder.getFactory(Link::class.java)
                if (linkFactory != null) {
                    builder.setFactory(
                        Link::class.java,
                        LinkSpanFactory(linkFactory, content, onLinkClick, linkColor, textColor)
                    )
                }
            }
        })
        builder.build()
    }

    // AndroidView calls factory only when it first creates the view, so a new factory instance
    // from changed keys does not rebuild a view that already exists.
    val factory = remember(onContainerClick, context, markwon, content) {
        MarkdownViewFactory(context, markwon, content, onContainerClick)
    }
    // A new updater is remembered whenever markwon or content changes, so the existing view
    // receives the new renderer and text through update rather than through factory.
    val update = remember(markwon, content) { MarkdownViewUpdater(markwon, content) }
    AndroidView(
        factory = factory,
        modifier = Modifier.fillMaxWidth(),
        update = update
    )
}

/**
 * Shows a preview of generated content. While generating it plays an animation, and once finished
 * or timed out it shows a still image; faint scrolling text sits behind, with a heading and a
 * status line chosen from the generating and timed-out flags. PreviewTapHandler decides between
 * onGeneratingClick and onClick on taps, and long presses on the whole card report its bounds.
 */
@Composable
fun ChatPanel(
    cardData: CardData,
    onGeneratingClick: () -> Unit,
    onClick: () -> Unit,
    onLongPress: (Rect) -> Unit,
    horizontalPadding: Dp
) {
    val scope = rememberCoroutineScope()
    // The card counts as generating when either the observable generating flag is set or chatState
    // equals 2, so either source switches the preview into its animated mode.
    val generating = cardData.generating.value || cardData.chatState == 2
    // Remembered per cardData; the 1 is passed through unchanged to CardTimeoutCheck.
    val timeoutCheck = remember(cardData) { CardTimeoutCheck(cardData, 1) }
    val ticker = remember { mutableStateOf(0L) }
    val refreshInterval = 5000L
    // Re-evaluates the timeout check periodically
    LaunchedEffect(Unit) {
        while (true) {
            delay(refreshInterval)
            ticker.value = System.currentTimeMillis()
        }
    }
    // ticker.value is the remember key, so timeoutCheck runs on first composition and again after
    // every tick. For example, a card shown at time 0 is checked again at about 5 s, 10 s and so
    // on, so timedOut can change at most once per tick.
    val timedOut = remember(ticker.value) { timeoutCheck() }

    Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Text(
            stringResource(2132018558),
            color = colorResource(2131099921),
            fontSize = AppTheme.textSizes.header
        )
        Spacer(Modifier.height(12.dp))
        // Rewritten by onGloballyPositioned on every layout and handed to the long-press handler
        // as a state rather than a fixed Rect, so the handler can see the card's latest position.
        val bounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
        // The gesture block is keyed on generating and timedOut, so it restarts when either
        // changes. The handler itself is remembered per scope and onLongPress.
        Column(
            Modifier
                .onGloballyPositioned { bounds.value = it }
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(colorResource(2131099795))
                .pointerInput(
                    generating,
                    timedOut,
                    remember(scope, onLongPress) { PreviewCardLongPressHandler(scope, bounds, onLongPress) }
                )
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f, true)) {
                    Text(
                        cardData.title,
                        Modifier.fillMaxWidth(),
                        color = colorResource(2131100865),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            Box(Modifier.padding(horizontal = 20.dp)) {
                CardDivider()
            }
            Spacer(Modifier.height(20.dp))
            // Width over height is 2.0625; for example, a 330 dp wide box is 160 dp tall.
            // Everything inside is clipped to the preview shape.
            Box(
                Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .aspectRatio(2.0625f)
                    .clip(AppTheme.shapes.preview)
                    .pointerInput(
                        generating,
                        timedOut,
                        remember(generating, timedOut, onGeneratingClick, onClick) {
                            // Rebuilt whenever generating, timedOut or either callback changes, so
                            // the handler always holds the current flags when picking a callback.
                            // The same two flags also restart the gesture block.
                            PreviewTapHandler(generating, timedOut, onGeneratingClick, onClick)
                        }
                    )
            ) {
                // A timed-out card never shows the animation, even while still generating; it
                // falls through to the still image.
                if (generating && !timedOut) {
                    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951635))
                    // Called with default settings, so the progress runs through the composition
                    // once. Progress is passed as a lambda, so only drawing reads the changing
                    // value.
                    val progress = animateLottieCompositionAsState(composition.value)
                    LottieAnimation(
                        composition = composition.value,
                        progress = { progress.value },
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // timedOut selects the first image; a finished card that has not timed out
                    // gets the other one.
                    val painter = if (timedOut) {
                        painterResource(2131231742)
                    } else {
                        painterResource(2131231743)
                    }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.Crop
                    )
                }
                val scrollState = rememberScrollState()
                // While generating, the faint text shows the streamed content; otherwise it shows
                // the prompt.
                val text = if (generating) cardData.content.value else cardData.prompt.value
                // Restarted each time text changes, so as content streams in, the column animates
                // to its end and the newest lines stay in view.
                LaunchedEffect(text) {
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
                // Takes the bottom 56 percent of the preview height, anchored bottom-start; for
                // example, a 160 dp preview gives an 89.6 dp text area.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.56f)
                        .align(Alignment.BottomStart)
                ) {
                    Column(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                    ) {
                        Spacer(Modifier.height(8.dp))
                        // Alpha 0.1 draws the text at a tenth of its opacity, as a backdrop
                        // beneath the heading and status.
                        Text(
                            text,
                            Modifier.fillMaxWidth().alpha(0.1f),
                            color = colorResource(2131099816),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.ExtraBold
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                }
                // With no alignment set, this column sits at the top-start of the preview Box. It
                // is drawn above the image and the faint text because it comes after them.
                Column {
                    // timedOut takes precedence over generating, and a finished card takes its
                    // heading from the content. The regex is lazy and ignores case, so
                    // "<TITLE>Plan</TITLE><title>B</title>" gives "Plan". Because . does not match
                    // line breaks, a title split across lines gives an empty heading, and so does
                    // a missing title tag.
                    val heading = if (timedOut) {
                        stringResource(2132018559)
                    } else if (!generating) {
                        // Uses the <title> of the generated page as the heading
                        Regex("<title>(.*?)</title>", RegexOption.IGNORE_CASE)
                            .find(cardData.content.value)
                            ?.groups
                            ?.get(1)
                            ?.value ?: ""
                    } else {
                        stringResource(2132018560)
                    }
                    Text(
                        heading,
                        color = colorResource(2131099920),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Spacer(Modifier.height(4.dp))
                    // Same precedence as the heading: timedOut first, then generating, then the
                    // finished text.
                    val status = if (timedOut) {
                        stringResource(2132018546)
                    } else if (generating) {
                        stringResource(2132018561)
                    } else {
                        stringResource(2132018557)
                    }
                    Text(
                        status,
                        color = colorResource(2131099922),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Shows a markdown answer, finished or still streaming. It has a header with the card title, a
 * height-capped body that grows with animation and fades at the bottom, and a row with an open
 * button plus copy and delete icons. A tap on the card, on the body or on the enabled open button
 * runs the same CardTapAction. A long press hands onLongPress and the bounds state to
 * BoundsLongPressListener.
 */
@Composable
fun ChatDialog(
    cardData: CardData,
    onShowPopover: (() -> Unit)?,
    onLinkClick: (String, Boolean) -> Unit,
    onDelete: () -> Unit,
    onOpen: () -> Unit,
    onLongPress: (Rect) -> Unit,
    horizontalPadding: Dp = 20.dp
) {
    val context = LocalContext.current
    // Rebuilt when cardData, context or onOpen changes, and invoked with no arguments from each
    // tap target below.
    val tapAction = remember(cardData, context, onOpen) { CardTapAction(cardData, context, onOpen) }

    Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(2132017466),
                color = colorResource(2131099921),
                fontSize = AppTheme.textSizes.header
            )
            Text(
                cardData.title,
                color = colorResource(2131099921),
                fontSize = AppTheme.textSizes.header,
                fontWeight = FontWeight.ExtraBold
            )
        }
        Spacer(Modifier.height(12.dp))
        // Handed to BoundsLongPressListener and BoundsLongPressAction, so both get the card
        // column's latest layout rather than a copy taken at composition.
        val bounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
        Column(
            Modifier
                .onGloballyPositioned { bounds.value = it }
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(colorResource(2131099795))
                .pointerInput(tapAction, onLongPress) {
                    // Keyed on tapAction and onLongPress, this gesture block restarts when either
                    // changes, so it always uses the current listener and tapAction.
                    detectTapGestures(
                        onLongPress = BoundsLongPressListener(onLongPress, bounds),
                        onTap = { tapAction() }
                    )
                }
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f, true)) {
                    Text(
                        cardData.title,
                        Modifier.fillMaxWidth(),
                        color = colorResource(2131100865),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            Box(Modifier.padding(horizontal = 20.dp)) {
                CardDivider()
            }
            Spacer(Modifier.height(20.dp))
            // The body is capped at 400 dp. Below that it follows the markdown height, and
            // animateContentSize animates each change as content streams in. The gradient Box
            // covers the bottom 14 percent, which is 56 dp at the cap, and blends into the same
            // color resource used for the card background.
            Box(
                Modifier
                    .padding(horizontal = 20.dp)
                    .sizeIn(maxHeight = 400.dp)
                    .animateContentSize()
            ) {
                Box {
                    // onContainerClick is a no-op here; taps on the body are handled by the
                    // overlay Box below instead.
                    MarkdownBlock(
                        cardData.content.value,
                        onLinkClick,
                        {},
                        remember(onLongPress) { BoundsLongPressAction(onLongPress, bounds) }
                    )
                    // Drawn after MarkdownBlock with matchParentSize, this empty Box lies over the
                    // whole markdown view and runs tapAction on a tap. Its gesture block restarts
                    // whenever cardData.generating.value changes.
                    Box(
                        Modifier
                            .matchParentSize()
                            .pointerInput(cardData.generating.value) {
                                detectTapGestures(onTap = { tapAction() })
                            }
                    )
                }
                // Fades out the bottom of the clipped content
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.14f)
                        .background(
                            Brush.verticalGradient(
                                listOf(ComposeColor.Transparent, colorResource(2131099795))
                            )
                        )
                        .align(Alignment.BottomCenter)
                )
            }
            Spacer(Modifier.height(20.dp))
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Read once for the button row. While true, the button is disabled and shows a 24
                // dp LoadingIndicator instead of its label.
                val generating = cardData.generating.value
                // Vertical padding drops from 8 dp to 0 while generating, and animateContentSize
                // animates the size change in both directions.
                Box(
                    Modifier
                        .clip(CircleShape)
                        .background(colorResource(2131100827))
                        .clickable(enabled = !generating) { tapAction() }
                        .padding(horizontal = 16.dp, vertical = if (generating) 0.dp else 8.dp)
                        .animateContentSize()
                ) {
                    if (generating) {
                        LoadingIndicator(Modifier.size(24.dp))
                    } else {
                        Text(
                            stringResource(2132020484),
                            color = colorResource(2131099920),
                            fontSize = 12.sp
                        )
                    }
                }
                Spacer(Modifier.weight(1f, true))
                cardData.title
                // The copy action is remembered per context and content, so each streamed change
                // of content builds a new action with the latest text. The 1 is passed through
                // unchanged.
                val content = cardData.content.value
                CardIconButton(
                    painter = painterResource(2131231216),
                    iconScale = 0.5f,
                    tint = colorResource(2131100827),
                    onClick = remember(context, content) { ContentCopyAction(1, context, content) }
                )
                Spacer(Modifier.width(8.dp))
                CardIconButton(
                    painter = painterResource(2131231400),
                    iconScale = 0.5f,
                    tint = colorResource(2131100827),
                    onClick = { onDelete() }
                )
            }
        }
    }
}

/**
 * Shows the header, the title and a fixed message centered in a 100 dp area, with long press as
 * its only gesture. The handler is remembered per onLongPress and receives the bounds state that
 * onGloballyPositioned keeps current.
 */
@Composable
fun ChatPlaceholder(cardData: CardData, onLongPress: (Rect) -> Unit, horizontalPadding: Dp) {
    Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(2132017466),
                color = colorResource(2131099921),
                fontSize = AppTheme.textSizes.header
            )
            Text(
                cardData.title,
                color = colorResource(2131099921),
                fontSize = AppTheme.textSizes.header,
                fontWeight = FontWeight.ExtraBold
            )
        }
        Spacer(Modifier.height(12.dp))
        val bounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
        Column(
            Modifier
                .onGloballyPositioned { bounds.value = it }
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(colorResource(2131099795))
                .pointerInput(Unit, remember(onLongPress) { PlaceholderLongPressHandler(onLongPress, bounds) })
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f, true)) {
                    Text(
                        cardData.title,
                        Modifier.fillMaxWidth(),
                        color = colorResource(2131100864),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            Box(Modifier.padding(horizontal = 20.dp)) {
                CardDivider()
            }
            Spacer(Modifier.height(20.dp))
            Box(
                Modifier.fillMaxWidth().height(100.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(2132018385),
                    color = colorResource(2131100863),
                    fontSize = 16.sp
                )
            }
        }
    }
}

@Composable
fun ChatMessageCard(
    cardData: CardData,
    onClick: () -> Unit,
    refreshTick: () -> MutableState<Long>,
    loadTodo: (String) -> TodoCardModel?,
    parseTodo: (CardData) -> TodoCardModel?,
    todoCard: TodoCardModel? = null,
    readOnly: Boolean = false,
    isArchived: Boolean = false,
    onTitleClick: (TodoCardModel) -> Unit,
    onDelete: () -> Unit,
    onOpen: (CardData) -> Unit,
    onToggleItem: (TodoCardModel, TodoItem) -> Unit,
    onEditItem: (TodoCardModel, TodoItem) -> Unit,
    onItemChange: (TodoItem, String) -> Unit,
    onLongPress: (Rect) -> Unit,
    horizontalPadding: Dp,
    borderColor: ComposeColor?,
    backgroundColor: Int?,
    activeColor: Int?,
    titleColor: Int?,
    textColor: Int?
) {
    val context = LocalContext.current

    Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(2132017466),
                color = colorResource(titleColor ?: 2131099921),
                fontSize = AppTheme.textSizes.header
            )
            Text(
                cardData.title,
                color = colorResource(titleColor ?: 2131099921),
                fontSize = AppTheme.textSizes.header,
                fontWeight = FontWeight.ExtraBold
            )
        }
        Spacer(Modifier.height(12.dp))
        val bounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
        // Applied with then after clip and background, so the 1 dp border is drawn over the
        // background in the card shape. A null borderColor adds nothing.
        val border = if (borderColor != null) {
            Modifier.border(1.dp, borderColor, AppTheme.shapes.card)
        } else {
            Modifier
        }
        Column(
            Modifier
                .onGloballyPositioned { bounds.value = it }
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(colorResource(backgroundColor ?: 2131099795))
                .then(border)
                .pointerInput(Unit, remember(onLongPress) { TodoCardLongPressHandler(onLongPress, bounds) })
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading value here subscribes this composition to the state, so any writer that
            // bumps it recomposes the card.
            val refreshState = refreshTick()
            val refreshValue = refreshState.value
            val content = cardData.content.value
            val todo = remember(content, refreshValue, cardData, todoCard) {
                todoCard ?: if (cardData.cardType != CardType.TODO.value) {
                    null
                } else if (cardData.generating.value) {
                    parseTodo(cardData)
                } else {
                    loadTodo(cardData.chatId)
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f, true)) {
                    Text(
                        stringResource(2132017741),
                        Modifier.fillMaxWidth(),
                        color = colorResource(2131099920),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Keyed on the refresh value, so each refresh discards and recreates this
                    // subtree, including the remembered title tap handler.
                    key(refreshState.value) {
                        if (todo != null) {
                            val todoTitle = todo.title
                            // An empty title renders nothing at all, not an empty line.
                            if (todoTitle.length > 0) {
                                Text(
                                    todoTitle,
                                    Modifier
                                        .fillMaxWidth()
                                        .pointerInput(
                                            Unit,
                                            remember(readOnly, isArchived, todo, onTitleClick) {
                                                TodoTitleTapHandler(readOnly, isArchived, todo, onTitleClick)
                                            }
                                        ),
                                    color = colorResource(textColor ?: 2131099923),
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            Box(Modifier.padding(horizontal = 20.dp)) {
                CardDivider()
            }
            Spacer(Modifier.height(20.dp))
            // animateContentSize animates the height as rows are added or removed; a null model
            // leaves the column empty.
            Column(Modifier.animateContentSize()) {
                if (todo != null) {
                    for (item in todo.items) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .background(colorResource(backgroundColor ?: 2131099795))
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                        ) {
                            // The key combines the refresh value, the item and its id, so a
                            // refresh or a changed item recreates the row and its four remembered
                            // actions. Items with empty content are skipped.
                            key(refreshState.value, item, item.id) {
                                if (item.content.length > 0) {
                                    // Each action is remembered with the flags and the current
                                    // model and item, so it reaches its callback with the row it
                                    // was built for.
                                    val toggleAction = remember(readOnly, isArchived, onToggleItem, todo, item) {
                                        TodoItemToggleAction(onToggleItem, todo, item, readOnly, isArchived)
                                    }
                                    val editAction = remember(onEditItem, isArchived, readOnly, todo, item) {
                                        TodoItemEditAction(onEditItem, todo, item, readOnly, isArchived)
                                    }
                                    // Keyed only on onLongPress. It receives the whole card's
                                    // bounds state, not the row's.
                                    val longPressAction = remember(onLongPress) {
                                        TodoItemLongPressAction(onLongPress, bounds)
                                    }
                                    val changeAction = remember(readOnly, isArchived, item, onItemChange, todo) {
                                        TodoItemChangeAction(onItemChange, todo, item, readOnly, isArchived)
                                    }
                                    // onFocus, onFocusLost and onTextChange are no-ops, so text
                                    // changes reach the caller only through onSubmit as
                                    // changeAction. The four false flags and the 2 are passed
                                    // through unchanged.
                                    TodoItemRow(
                                        item,
                                        false,
                                        false,
                                        false,
                                        false,
                                        2,
                                        PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                                        backgroundColor,
                                        activeColor = activeColor,
                                        textColor = textColor,
                                        iconColor = textColor,
                                        onFocus = {},
                                        onToggle = toggleAction,
                                        onEdit = editAction,
                                        onFocusLost = {},
                                        onTextChange = {},
                                        onLongPress = longPressAction,
                                        onSubmit = changeAction
                                    )
                                }
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.End
            ) {
                CardIconButton(
                    size = 44.dp,
                    painter = painterResource(2131231216),
                    iconScale = 0.45454547f,
                    tint = colorResource(2131100827),
                    contentDescription = stringResource(2132018378),
                    onClick = remember(context, cardData, todo) { TodoCardCopyAction(context, cardData, todo) }
                )
                Spacer(Modifier.width(8.dp))
                CardIconButton(
                    size = 44.dp,
                    painter = painterResource(2131231400),
                    iconScale = 0.45454547f,
                    tint = colorResource(2131100827),
                    contentDescription = stringResource(2132020033),
                    onClick = { onDelete() }
                )
            }
        }
    }
}

/**
 * Returns a Markwon.Builder that has not been built, so callers can add plugins before build, as
 * MarkdownBlock does. With a null theme the table plugin uses the library defaults and no theme
 * plugin is added. With a theme, table border and padding are set in pixels from density, along
 * with the row colors.
 */
fun createMarkwonBuilder(context: Context, density: Float, theme: MarkdownTheme?): Markwon.Builder {
    val tablePlugin = if (theme == null) {
        TablePlugin.create(context)
    } else {
        val borderColor = context.getColor(2131099654)
        val evenRowColor = context.getColor(2131099655)
        // setAlphaComponent takes an alpha from 0 to 255. 7.6499996 rounds to 8, so odd rows use
        // this rgb color at 8/255 opacity, about 3 percent.
        val oddRowColor = ColorUtils.setAlphaComponent(Color.rgb(142, 142, 147), 7.6499996f.roundToInt())
        // Sizes are dp times density, rounded to whole pixels. For example, at density 2.75 the
        // border is 2.75, which becomes 3 px, and the cell padding is 27.5, which becomes 28 px,
        // since roundToInt rounds halves up.
        TablePlugin.create(
            TableTheme.Builder()
                .tableBorderColor(borderColor)
                .tableBorderWidth((1.0f * density).roundToInt())
                .tableCellPadding((10.0f * density).roundToInt())
                .tableEvenRowBackgroundColor(evenRowColor)
                .tableOddRowBackgroundColor(oddRowColor)
                .build()
        )
    }
    val builder = Markwon.builder(context)
    val primaryColor = context.getColor(2131099922)
    val secondaryColor = context.getColor(2131099921)
    val accentColor = context.getColor(2131099768)
    // The three code-style colors are read from the passed context each time a builder is made.
    builder.usePlugin(CodeStylePlugin(CodeStyleColors(primaryColor, secondaryColor, accentColor)))
    builder.usePlugin(TextStylePlugin())
    builder.usePlugin(tablePlugin)
    // Every builder this function returns receives the same shared markdownPlugin instance.
    builder.usePlugin(markdownPlugin)
    builder.usePlugin(DensityPlugin(density))
    // Added last, after DensityPlugin, and only when a theme is given.
    if (theme != null) {
        builder.usePlugin(MarkdownThemePlugin(theme, density))
    }
    return builder
}
