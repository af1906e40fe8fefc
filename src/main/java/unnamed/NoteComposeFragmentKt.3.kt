package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun showInfoDialog(
    modifier: Modifier = Modifier,
    iconRes: Int?,
    title: String,
    isDismissible: Boolean = true,
    titleColor: Color = colorResource(2131099952),
    iconTint: Color = titleColor,
    iconSize: Dp? = 28.dp,
    onClick: () -> Unit,
    onDismiss: (() -> Unit)? = null
){
    val boxModifier = modifier
        .fillMaxHeight()
        .graphicsLayer { alpha = if (isDismissible) 1f else 0.5f }
        .clip(CircleShape)
        .let {
            // Tapping a dismissible row runs onClick; otherwise it runs onDismiss if one is given,
            // and with neither the row takes no clicks.
            if (isDismissible) it.clickable { onClick() }
            else if (onDismiss != null) it.clickable { onDismiss() }
            else it
        }
    Row(
        modifier = boxModifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) 
    {
        Icon(
            painter = painterResource(iconRes!!),
            contentDescription = null,
            modifier = if (iconSize == null) Modifier else Modifier.size(iconSize),
            tint = iconTint
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(title, color = titleColor, fontSize = AppTheme.dimens.labelTextSize, fontWeight = FontWeight.Medium)
    }
}

/**
 * Top-level state lives for the whole process and resets to false when the process restarts.
 */
var introDialogShown = false
val zeroWidthRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
/**
 * Matches runs of three or more newlines, such as "\n\n\n\n".
 */
val excessNewlinesPattern = Regex("\\n{3,}")
val introDialogKey = PreferenceKey("SHOW_UN_FILED_INTRO_DIALOG")


@Composable
fun showEmptyState()
{
    val activityObj = LocalContext.current
    val cardBg = colorResource(R.color.fence)

    Box(modifier = Modifier
        .fillMaxWidth()
        .background(cardBg, AppTheme.shapes.card)
        .clickable { openUnfiledNotes(activityObj) }
        .padding(12.dp))
    {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                Icon(painter = painterResource(2131231448), contentDescription = null, modifier = Modifier.size(32.dp), tint = colorResource(2131099962))
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(id = R.string.filed_off), color = colorResource(id = R.color.after_filed), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(4.dp))
                Text(stringResource(id = R.string.filed_on), color = colorResource(id = R.color.primary), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Icon(painter = painterResource(2131231156), contentDescription = null, modifier = Modifier.size(16.dp), tint = colorResource(id = R.color.secondary))
        }
    }
}


@Composable
fun showTabbedContent(
    note: NoteRecord,
    viewModel: NoteViewModel2,
    sheetState: FetchState,
    actions: List<MenuEntry.Item> = when {
        // The checks run in order, so a trashed note gets the trash actions even if it is also
        // archived or pinned, and an archived note ignores its pinned state.
        note.isTrashed() -> listOf(NoteMenuActions.copy, NoteMenuActions.restore, NoteMenuActions.delete)
        note.isArchived() -> listOf(NoteMenuActions.copy, NoteMenuActions.unarchive, NoteMenuActions.delete)
        note.isPinned() -> listOf(
            NoteMenuActions.share, NoteMenuActions.copy, NoteMenuActions.move, NoteMenuActions.unpin,
            NoteMenuActions.archive, NoteMenuActions.export, NoteMenuActions.delete
        )
        else -> listOf(
            NoteMenuActions.share, NoteMenuActions.copy, NoteMenuActions.move, NoteMenuActions.pin,
            NoteMenuActions.archive, NoteMenuActions.export, NoteMenuActions.delete
        )
    },
    trailingContent: (@Composable () -> Unit)?
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val header = viewModel.headerText
    ActionSheet(
        sheetState,
        { NoteMenuList(actions, scope, sheetState, viewModel, header, note, context) },
        { NoteMenuHeader(viewModel, note, trailingContent) }
    )
}

@Composable
fun showSyncStatus(viewModel: NoteViewModel2, f1: Float = 24f) {
    val listSource by viewModel.listSource.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = f1.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Column {
            val statusText = when (listSource) {
                is SyncStatus.Failed -> stringResource(2132019644)
                else -> stringResource(2132019529)
            }
            Text(
                text = statusText,
                color = colorResource(id = R.color.primary),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 21.6.sp
            )

            val detailText = when (listSource) {
                is SyncStatus.Offline -> stringResource(2132019528)
                is SyncStatus.Limited -> {
                    // A delegated property cannot be smart-cast, so the branch casts it
                    // explicitly.
                    val modeValue = (listSource as SyncStatus.Limited).settings.syncMode
                    // Unknown stored values fall back to the default mode.
                    val mode = SyncMode.entries.firstOrNull { it.value == modeValue }
                    // Only SMART picks the first text; every other mode, including the fallback,
                    // gets the second.
                    if ((mode ?: SyncMode.DEFAULT) == SyncMode.SMART) stringResource(2132019527)
                    else stringResource(2132019524)
                }
                is SyncStatus.Unauthorized -> stringResource(2132019530)
                is SyncStatus.Pending -> stringResource(2132019522)
                is SyncStatus.Waiting -> stringResource(2132019523)
                is SyncStatus.Failed -> stringResource(2132019643)
                else -> ""
            }
            // Statuses with no detail text skip the spacer too, so no empty gap is left under the
            // title.
            if (detailText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = detailText, color = colorResource(id = R.color.secondary), fontSize = 14.sp, lineHeight = 16.8.sp)
            }
        }
    }
}
