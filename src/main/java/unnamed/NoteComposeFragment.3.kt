package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import java.util.Date

/**
 * Renders the status row of a note, using the icon and alpha picked for the kind
 * of its first attachment.
 */
@Composable
fun NoteFirstAttachment(note: Note2, isSortedByUpdateTime: Boolean) {
    // Keyed on note, so the attachment kind and icon are worked out again only when a different or
    // unequal note is passed.
    val (iconRes, alpha) = remember(note) { iconForSourceKind(getNoteFirstAttachmentKind(note)) }
    
    AttachmentDateRow(
        pinned = note.isPinned(),
        trashed = note.isTrashed(),
        createTime = note.getCreateTime(),
        updateTime = note.getUpdateTime(),
        useUpdateTime = isSortedByUpdateTime,
        iconRes = iconRes,
        iconAlpha = alpha,
        badgeType = null
    )
}

/**
 * Status row of a note: shows the subtitle when one is given, otherwise the pinned or
 * trashed label, otherwise the create or update date.
 */
@Composable
fun AttachmentDateRow(
    pinned: Boolean,
    trashed: Boolean,
    createTime: Date?,
    updateTime: Date?,
    useUpdateTime: Boolean,
    icon: AttachmentItem? = null,
    subtitle: String? = null,
    leadingIconRes: Int? = null,
    iconRes: Int?,
    iconAlpha: Float?,
    badgeType: BadgeType?
) {
    val ctx = LocalContext.current
    // A non-empty subtitle takes the place of the pinned, trashed and date texts.
    if (!subtitle.isNullOrEmpty()) {
        drawStatusRow(
            badgeType,
            icon,
            iconAlpha,
            leadingIconRes,
            subtitle,
            iconRes
        )
        // Returning here keeps a second status row from being drawn under the subtitle.
        return
    }
    when {
        // Pinned is tested before trashed, so a note that is both shows the pinned label.
        pinned -> drawStatusRow(
            badgeType,
            icon,
            iconAlpha,
            2131231439,
            stringResource(R.string.list_pinned),
            iconRes,
            colorResource(R.color.text_color_secondary)
        )
        trashed -> drawStatusRow(
            badgeType,
            icon,
            iconAlpha,
            2131231484,
            stringResource(R.string.list_removed),
            iconRes,
            colorResource(R.color.text_color_secondary)
        )
        else -> {
            // The sort order picks the date, with no fallback to the other one.
            val dateToFormat = if (useUpdateTime) updateTime else createTime
            // When the chosen date is null, no status row is drawn at all.
            if (dateToFormat != null) {
                drawStatusRow(
                    badgeType,
                    icon,
                    iconAlpha,
                    null,
                    DateFormats.formatRelative(ctx, dateToFormat, 0L, 12),
                    iconRes
                )
            }
        }
    }
}
