/*
 * Shows a two-step rating prompt in Compose and keeps per-agent counters in a data store.
 * RankDialog starts on the options page built from RankOptions and two RankOption cells. Picking a
 * cell sets its remembered page state, which swaps in a RankCard for rating or for feedback. From
 * there, the card's two buttons hand control back to the caller's callbacks. Choosing a page also
 * writes a settings flag and a per-user data store flag, and each card logs an analytics event
 * when it first appears. The two suspend helpers at the end build their keys from a base name, an
 * underscore and an agent id.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull

private val rankEvents = MutableSharedFlow<Unit>()

/**
 * Base key names. The helpers below append an underscore and the agent id to the last two, so each
 * agent gets its own entry; for example, agent "a1" gives "FIRST_LAUNCH_a1".
 */
val createNoteCountKey = "CREATE_NOTE_COUNT"
val ratingConversationCountKey = "RATING_CONVERSATION_COUNT"
val firstLaunchKey = "FIRST_LAUNCH"

val rankDialogHandler = RankDialogHandler()

/**
 * A null page shows the options. In both cards the left button calls onDismiss. The right button
 * calls onRate for the Google distribution channel, onGoodGreat for any other channel on the
 * rating card, and onFeedback on the feedback card.
 */
@Composable
fun RankDialog(
    onRate: () -> Unit,
    onGoodGreat: () -> Unit,
    onFeedback: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Takes 82% of the width. animateContentSize makes the height change between the options
        // page and a card animate instead of jumping.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.82f)
                .clip(AppTheme.shapes.dialog)
                .background(colorResource(2131099795))
                .animateContentSize()
        ) {
            // Null means the options page. Because the state lives in remember, it survives
            // recomposition but resets to null whenever the dialog leaves composition and is shown
            // again.
            var page by remember { mutableStateOf<RankType?>(null) }

            // Once a page is chosen, remember that the rating prompt was shown for the current user
            LaunchedEffect(page) {
                // The effect reruns on each change of page, so its first run with null does
                // nothing. The shown code only moves page from null to a card and never back, so
                // the writes happen once per showing.
                if (page != null) {
                    appRepository(context).putSetting(SettingKey.IS_SHOW_RATING, true.toString())
                    // With no current user, the settings flag above is still stored, but the
                    // per-user "SHOW_RATE_" flag is skipped.
                    val userId = AppRepository.getInstance(context).currentUserId() ?: return@LaunchedEffect
                    MediaFiles.dataStore(context).putBoolean("SHOW_RATE_$userId", true)
                }
            }

            // The else branch renders nothing for any other value.
            when (page) {
                null -> RankOptions(
                    onGoodGreat = { page = RankType.Rating },
                    onFeedback = { page = RankType.Feedback }
                )

                RankType.Rating -> {
                    // Keyed on Unit, this runs once each time the branch enters composition rather
                    // than on every recomposition, so the view is logged once per showing.
                    LaunchedEffect(Unit) {
                        Analytics.logEvent(context, "good_great_view")
                    }
                    val currentContext = LocalContext.current
                    // Starts as null until the repository emits, so the title is first formatted
                    // with an empty name.
                    val user by appRepository(currentContext).user.collectAsState(null)
                    // This flag picks both the second line of text and the callback that the right
                    // button invokes.
                    val isGoogle = distributionChannel() == DistributionChannel.Google
                    RankCard(
                        asset = painterResource(2131231731),
                        h1 = stringResource(2132019830, user?.name ?: ""),
                        h2 = if (isGoogle) stringResource(2132019832) else stringResource(2132019825),
                        h3 = stringResource(2132019828),
                        body = stringResource(2132019829),
                        onStay = { onDismiss() },
                        onLeave = { if (isGoogle) onRate() else onGoodGreat() }
                    )
                }

                RankType.Feedback -> {
                    LaunchedEffect(Unit) {
                        Analytics.logEvent(context, "good_guide_view")
                    }
                    RankCard(
                        asset = painterResource(2131231733),
                        h1 = stringResource(2132019822),
                        h2 = stringResource(2132019823),
                        h3 = stringResource(2132019828),
                        body = stringResource(2132019824),
                        onStay = { onDismiss() },
                        onLeave = { onFeedback() }
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
fun RankOptions(
    onGoodGreat: () -> Unit,
    onFeedback: () -> Unit
) {
    // Null until the user flow emits; the greeting falls back to an empty name in the meantime.
    val user by appRepository(LocalContext.current).user.collectAsState(null)

    Column {
        // The header's height follows its width. For example, a 320dp width gives about 206dp of
        // height (320 / 1.55), and the image is cropped to fill that box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.55f)
        ) {
            Image(
                painter = painterResource(2131231732),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)
            ) {
                Text(
                    text = stringResource(2132019826, user?.name ?: ""),
                    color = colorResource(2131099920),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(2132019827),
                    color = colorResource(2131099920),
                    fontSize = 18.sp
                )
            }
        }

        // Shared by the horizontal divider and the vertical separator so both lines match: the
        // text color at 10% opacity.
        val dividerColor = colorResource(2131099920).copy(alpha = 0.1f)
        DividerLine(color = dividerColor)

        // The fixed 88dp row is split equally between the two weighted options on either side of
        // the separator.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
        ) {
            RankOption(
                asset = painterResource(2131231734),
                text = stringResource(2132019831),
                onClick = onGoodGreat
            )
            // One pixel wide vertical separator
            Box(
                modifier = Modifier
                    .width(with(LocalDensity.current) { 1f.toDp() })
                    .fillMaxHeight()
                    .background(dividerColor)
            )
            RankOption(
                asset = painterResource(2131231731),
                text = stringResource(2132019821),
                onClick = onFeedback
            )
        }
    }
}

/**
 * Declared on RowScope so weight(1f) is available. Each option takes an equal share of the row,
 * and its whole column is the click target, not just the icon or the label.
 */
@Composable
fun RowScope.RankOption(
    asset: Painter,
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = asset, contentDescription = null, modifier = Modifier.size(28.dp))
        Spacer(Modifier.height(4.dp))
        Text(
            text = text,
            color = colorResource(2131099920),
            fontSize = 15.sp
        )
    }
}

/**
 * h1 is the bold title and h2 the centred message at 72% width. h3 labels the left button, which
 * calls onStay. body labels the right, coloured button, which calls onLeave.
 */
@Composable
fun RankCard(
    asset: Painter,
    h1: String,
    h2: String,
    h3: String,
    body: String,
    onStay: () -> Unit,
    onLeave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(12.dp))
        Image(painter = asset, contentDescription = null, modifier = Modifier.size(48.dp))
        Spacer(Modifier.height(12.dp))
        Text(
            text = h1,
            color = colorResource(2131099920),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = h2,
            modifier = Modifier.fillMaxWidth(0.72f),
            color = colorResource(2131099920),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(36.dp))
        // Both buttons carry weight 1, so they share the width left after the 12dp gap equally.
        Row(modifier = Modifier.fillMaxWidth()) {
            DialogButton(Modifier.weight(1f), h3, onClick = onStay)
            Spacer(Modifier.width(12.dp))
            DialogButton(
                Modifier.weight(1f),
                body,
                colorResource(2131100965),
                colorResource(2131099778),
                onClick = onLeave
            )
        }
    }
}

/**
 * The count is read from the flow's first emission. A missing key, an empty flow or a null value
 * all count as 0, so the first call stores 1 and each later call adds one to the stored value.
 */
suspend fun incrementRatingConversationCount(context: Context, agentId: String) {
    val conversationCountKey = ratingConversationCountKey + "_" + agentId

    val conversationCount =
        MediaFiles.dataStore(context).intFlow(
            conversationCountKey,
        ).firstOrNull() ?: 0
    MediaFiles.dataStore(context).putInt(conversationCountKey, conversationCount + 1)
}

/**
 * Writes only when no value is stored yet. The first call's epoch-millisecond timestamp therefore
 * stays fixed, and every later call returns early without touching it.
 */
suspend fun setFirstLaunchTime(context: Context, agentId: String) {
    val firstLaunchTimeKey = firstLaunchKey + "_" + agentId

    // firstOrNull yields null both for an empty flow and for a null first emission, and either
    // case counts as "not yet set".
    val firstLaunchTime = MediaFiles.dataStore(context).longFlow(firstLaunchTimeKey).firstOrNull()
    if (firstLaunchTime != null) return

    MediaFiles.dataStore(context).putLong(
        firstLaunchTimeKey,
        System.currentTimeMillis()
    )
}
