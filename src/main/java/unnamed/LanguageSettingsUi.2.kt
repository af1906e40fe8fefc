/*
 * Builds Compose pieces for a settings list: a tappable card with an icon tile, a one-line title
 * and a one-line subtitle, a small heading row, and a screen entry point that passes body and
 * header lambdas to SettingsScaffold. In the card, one remembered gesture handler turns touches
 * into onClick, onLongPress and ripple press events. onGloballyPositioned keeps the card's latest
 * LayoutCoordinates so a long-press offset can be turned into root coordinates. The object also
 * holds a mutable flag, two regex patterns and a preference key as shared values.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object LanguageSettingsUi {

    /**
     * A plain var on the object, not Compose state, so its value lasts as long as the object does
     * and setting it causes no recomposition.
     */
    var introDialogShown = false

    /**
     * Matches one character from U+200B, U+200C, U+200D, U+2060 and U+FEFF; each match is a single
     * character, so replacing matches with an empty string removes every occurrence.
     */
    val zeroWidthRegex =
        Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
    /**
     * Matches a run of three or more newlines as one match; for "a\n\n\n\nb" the four-newline run
     * is a single match, while "a\n\nb" has none.
     */
    val excessNewlinesPattern = Regex("\\n{3,}")
    val introDialogKey = PreferenceKey("SHOW_UN_FILED_INTRO_DIALOG")

    @Composable
    fun SelectableCard(
        selected: Boolean,
        title: String,
        subtitle: String,
        enabled: Boolean,
        highlighted: Boolean,
        onClick: () -> Unit,
        onLongPress: (Offset) -> Unit
    ) {
        // Last known layout position of the card, used to place the long-press position
        val isPressed = remember { mutableStateOf<LayoutCoordinates?>(null) }
        // Shared by the gesture handler, which emits press, release and cancel events into it, and
        // the indication modifier, which draws the ripple from those events.
        val interactionSource = remember { MutableInteractionSource() }
        val shape = AppTheme.shapes.card

        // A highlighted card gets its highlight color at 10% alpha instead of the normal container
        // color, and the next line animates the change between the two.
        val containerColor =
            if (highlighted) colorResource(2131099779).copy(alpha = 0.1f)
            else colorResource(2131099768)
        val animatedContainerColor by animateColorAsState(containerColor)
        // The border is transparent when the card is not highlighted, and the width below is then
        // 0.dp too.
        val borderColor =
            if (highlighted) colorResource(2131099779) else Color.Transparent

        // Keyed on both callbacks, so the handler is rebuilt only when onLongPress or onClick
        // changes, not on every recomposition.
        val pointerInputHandler = remember(onLongPress, onClick) {
            PointerInputEventHandler {
                // The long-press offset is local to the card and is mapped to root coordinates
                // through the stored LayoutCoordinates. Before the first layout has set them, the
                // raw local offset is passed instead.
                detectTapGestures(
                    onLongPress = { offset ->
                        onLongPress(isPressed.value?.localToRoot(offset) ?: offset)
                    },
                    onPress = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        if (tryAwaitRelease()) {
                            // Release after a normal lift lets the ripple finish its press
                            // animation.
                            interactionSource.emit(PressInteraction.Release(press))
                        } else {
                            // tryAwaitRelease returned false because the gesture was cancelled, so
                            // Cancel is emitted to keep the ripple from staying pressed.
                            interactionSource.emit(PressInteraction.Cancel(press))
                        }
                    },
                    onTap = { onClick() }
                )
            }
        }

        // Modifier order matters. Position tracking, ripple and input come before the 16.dp outer
        // padding, so they cover the whole padded strip, while clip, border and background apply
        // only inside it. The last 4.dp padding insets the row from the rounded edge.
        Box(
            modifier =
                Modifier
                    .onGloballyPositioned { isPressed.value = it }
                    .indication(interactionSource, ripple())
                    .pointerInput(Unit, pointerInputHandler)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(fraction = 1f)
                    .clip(shape)
                    .border(if (highlighted) 2.dp else 0.dp, borderColor, shape)
                    .background(animatedContainerColor)
                    .padding(horizontal = 4.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
                // A 40.dp icon tile with a faint shadow and hairline border; its 8.dp top padding
                // matches the text column's top padding.
                Box(
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .size(40.dp)
                            .shadow(
                                elevation = 12.dp,
                                shape = shape,
                                ambientColor = colorResource(2131099751).copy(alpha = 0.08f),
                                spotColor = colorResource(2131099751).copy(alpha = 0.08f)
                            )
                            .clip(shape)
                            .background(colorResource(2131099930))
                            .border(0.5.dp, colorResource(2131099751).copy(alpha = 0.1f), shape),
                    contentAlignment = Alignment.Center
                ) {
                    // A selected card shows a drawable resource icon and an unselected one shows
                    // the outlined Language vector, both at 24.dp with the same tint.
                    if (selected) {
                        Icon(
                            painter = painterResource(2131231438),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(2131099922)
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Outlined.Language,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(2131099922)
                        )
                    }
                }

                Spacer(Modifier.width(16.dp))

                // Takes the row width left after the 40.dp tile and the 16.dp spacer.
                Box(modifier = Modifier.weight(1f)) {
                    // The separator depends only on enabled, and it overlaps the top of the Column
                    // because both sit in the same Box.
                    if (enabled) {
                        // Thin separator line along the top edge
                        Box(
                            Modifier
                                .height(0.5.dp)
                                .fillMaxWidth(fraction = 1f)
                                .background(colorResource(2131099954))
                        )
                    }
                    Column(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)) {
                        // At font scale 1, a titled card is 8 + 21 + 4 + 17 + 16 = 66.dp tall.
                        // Without a title, the 11.5.dp spacer above and the 7.5.dp spacer below
                        // the subtitle give 8 + 11.5 + 17 + 7.5 + 16 = 60.dp.
                        if (title.length > 0) {
                            Text(
                                text = title,
                                color = colorResource(2131099946),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 21.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Spacer(Modifier.height(4.dp))
                        } else {
                            Spacer(Modifier.height(11.5.dp))
                        }

                        Text(
                            text = subtitle,
                            color = colorResource(2131099922),
                            fontSize = 14.sp,
                            lineHeight = 17.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // Paired with the 11.5.dp spacer above; both use the same empty-title
                        // check, so they always appear together.
                        if (title.length == 0) {
                            Spacer(Modifier.height(7.5.dp))
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SectionTitle(
        title: String,
        modifier: Modifier
    ) {
        // A fixed 32.dp row with the text pinned bottom-start, so the text sits 4.dp above the
        // row's bottom edge and 20.dp in from its start.
        Box(
            modifier =
                modifier
                    .fillMaxWidth(fraction = 1f)
                    .height(32.dp)
                    .padding(start = 20.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                color = colorResource(2131099923),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * The context and a composition-scoped coroutine scope are read here and passed into the body
     * lambda; that scope is cancelled when this composable leaves composition.
     */
    @Composable
    fun SettingsScreen(
        handler: NoteShareListRecord,
        viewModel: NoteViewModel2,
        state: FetchState,
        content: ScreenContent
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val tags = viewModel.tagList
        // Arguments are positional: state first, then the body lambda, then the header lambda.
        SettingsScaffold(
            state,
            { SettingsBody(handler, scope, state, viewModel, tags, context) },
            { SettingsHeader(content, handler) }
        )
    }
}
