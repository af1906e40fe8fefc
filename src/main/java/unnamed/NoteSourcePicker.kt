package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

@Composable
fun addNoteSheet(state: ShareActionSheetState) {
    val context = LocalContext.current
    // Coroutines started from this scope are cancelled when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val hasPending = state.sharedNote.value != null
    val actions = listOf(
        ShareActionSheetAction(
            icon = R.drawable.system,
            label = stringResource(R.string.add_note_confirm),
            eventType = "create_new_note",
            given = state.canCreateNote.value
        ) { state.requestShare(coroutineScope, context) },
        ShareActionSheetAction(
            icon = R.drawable.image,
            label = stringResource(R.string.snip_image_source_screen),
            eventType = "image",
            given = true
        ) { state.requestFlow(coroutineScope) },
        ShareActionSheetAction(
            icon = R.drawable.pdf,
            label = "PDF",
            eventType = "pdf",
            given = true
        ) { state.exportPdf(coroutineScope) },
        ShareActionSheetAction(
            icon = R.drawable.word,
            label = "Word",
            eventType = "word",
            given = true
        ) { state.exportWord(coroutineScope) },
        ShareActionSheetAction(
            icon = R.drawable.obsidian,
            label = "Markdown",
            eventType = "markdown",
            given = true
        ) { state.openNewObsidianNote(context) },
        ShareActionSheetAction(
            icon = R.drawable.custom,
            label = stringResource(R.string.shared_via),
            eventType = "system_share",
            given = true
        ) { state.sendNoteToApp(context) },
    )
    // The shared-link section is only offered when the remote flag is set to "true".
    val config = AppContainer.get(context)
    val flag = FeatureFlag.SHARED_LINK_ENABLE
    val sharedLinkEnabled = if (config.featureFlags != null) {
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false". A value such as
        // "TRUE", "1" or "yes" yields null and falls back to false, so the section stays hidden
        // unless the flag is exactly "true".
        config.featureFlags?.firstOrNull { it.name == flag.value }?.value?.toBooleanStrictOrNull() ?: false
    } else {
        false
    }
    // The header appears only when a shared note is pending and the flag is on. Otherwise
    // actionGrid gets null and also leaves out the spacer that follows a header.
    val header: (@Composable () -> Unit)? = if (hasPending && sharedLinkEnabled) {
        { headerBlock(state, coroutineScope, context) }
    } else {
        null
    }
    // clearSelection suspends, so cancelling launches it in the composition-bound scope instead of
    // calling it directly.
    ActionSheetContent(
        visible = state.isVisible.value,
        expanded = false,
        loading = !state.isProcessing.value,
        onCancel = { coroutineScope.launch { clearSelection(state) } },
        content = {
            actionGrid(
                header = header,
                actions = actions,
                bottomStart = textBlock(stringResource(R.string.add_note_suggestion)),
                bottomEnd = null,
                transparent = state.isProcessing.value
            )
        }
    )
}

@Composable
fun actionGrid(
    header: (@Composable () -> Unit)?,
    actions: List<ShareActionSheetAction>,
    bottomStart: String,
    bottomEnd: (@Composable () -> Unit)?,
    space: Dp? = 500.dp,
    cornerRadius: Dp = 188.dp,
    transparent: Boolean,
    messageRes: Int = if (actions.isEmpty()) R.string.share_note_empty_message else R.string.share_note_message
) {
    val context = LocalContext.current
    val labelStyle = LocalTextStyle.current.copy(
        fontSize = ItemLabelFontSize,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp
    )
    Box(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .navigationBarsPadding()
                .padding(12.dp)
                .fillMaxWidth()
                // Swallows taps so that they do not reach the scrim behind the sheet.
                .pointerInput(Unit) { detectTapGestures { } }
                .clip(AppTheme.shapes.large)
                .background(colorResource(R.color.sheet_background)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(12.dp))
            Box(
                Modifier
                    .width(36.dp)
                    .height(5.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.text_secondary))
            )
            Spacer(Modifier.height(8.dp))
            Column(
                Modifier
                    .fillMaxWidth()
                    .then(if (space != null) Modifier.height(space) else Modifier)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.share_note_title),
                    color = colorResource(R.color.text_primary),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(messageRes),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    color = colorResource(R.color.text_secondary),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(36.dp))
                // The header slot is optional. The spacer below it is added only when a header is
                // given, so there is no gap when it is absent.
                header?.invoke()
                if (header != null) {
                    Spacer(Modifier.height(16.dp))
                }
                if (actions.isNotEmpty()) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = cornerRadius)
                            .padding(horizontal = GridHorizontalPadding)
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(GridSpacing)) {
                            // The actions are laid out four per row. For example, 6 actions give
                            // one row of 4 and one row of 2, and the short row is padded with 2
                            // weighted spacers.
                            actions.chunked(4).forEach { chunk ->
                                Row(Modifier.fillMaxWidth()) {
                                    chunk.forEach { option ->
                                        Box(Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
                                            // The painter is resolved once per action, outside
                                            // BoxWithConstraints, and handed to ShareActionItem.
                                            val painter = painterResource(option.icon)
                                            BoxWithConstraints(
                                                Modifier.fillMaxWidth(),
                                                contentAlignment = Alignment.TopCenter
                                            ) {
                                                ShareActionItem(option, labelStyle, transparent, context, bottomStart, painter)
                                            }
                                        }
                                    }
                                    // Keeps the cells of a short last row aligned with the full rows.
                                    repeat(4 - chunk.size) { Spacer(Modifier.weight(1f)) }
                                }
                            }
                        }
                    }
                }
                // The bottomEnd slot gets its own leading 36dp gap only when present.
                if (bottomEnd != null) {
                    Spacer(Modifier.height(36.dp))
                    bottomEnd()
                }
                Spacer(Modifier.height(36.dp))
            }
        }
    }
}

@Composable
fun shareTargets(
    onNotionClick: () -> Unit,
    onObsidianClick: () -> Unit,
    label: String,
    packageName: String,
    onClick: Boolean
) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(
            text = stringResource(R.string.submit_notion_integration_request),
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            color = colorResource(R.color.text_primary),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.card_background))
        ) {
            // Until the integrations flow emits, collectAsState(null) yields null and the list is
            // empty. During that time the first row opens the integration settings instead of
            // calling onNotionClick.
            val configs = AppContainer.get(context).integrations.collectAsState(null).value?.connects ?: emptyList()
            val targets = configs.firstOrNull { it.type == IntegrationType.NOTION.value }
            // An unset vault setting reads as the empty string and is treated as not configured.
            // Tapping that row then opens the integration settings.
            val hasObsidianVault = ConfigManager.get(context).getSettingString(SettingKey.OBSIDIAN_VAULT, "").length > 0
            shareTargetRow(onClick, context, packageName, null, { NotionLogo() }, "Notion", listOf("notion.id")) {
                if (targets != null) onNotionClick() else openIntegrationSettings(context)
            }
            HorizontalDivider()
            shareTargetRow(
                onClick, context, packageName, painterResource(R.drawable.ic_obsidian), null, "Obsidian",
                listOf("md.obsidian")
            ) {
                if (hasObsidianVault) onObsidianClick() else openIntegrationSettings(context)
            }
            HorizontalDivider()
            shareTargetRow(
                onClick, context, packageName, painterResource(R.drawable.ic_api), null,
                stringResource(R.string.n2a_api), null
            ) { shareToApi(context, label) }
            // This row is left out when isLocaleDevelop() is true.
            if (!isLocaleDevelop()) {
                HorizontalDivider()
                shareTargetRow(
                    onClick, context, packageName, painterResource(R.drawable.ic_wechat), null,
                    stringResource(R.string.wechat), listOf("com.tencent.mm")
                ) { shareToWeChat(context, label) }
            }
            HorizontalDivider()
            shareTargetRow(
                onClick, context, packageName, painterResource(R.drawable.ic_day_one), null, "Day One",
                listOf("com.dayoneapp.dayone")
            ) { shareToDayOne(context, label) }
        }
    }
}

@Composable
fun shareTargetRow(
    given: Boolean,
    context: Context,
    packageName: String,
    icon: Painter?,
    leading: (@Composable () -> Unit)? = null,
    label: String,
    candidates: List<String>? = null,
    onClick: () -> Unit
) {
    // A target is usable when nothing is in progress and, if it needs an app, one of its packages is installed.
    val enabled = !given && (candidates == null || candidates.any {
        try {
            context.packageManager.getPackageInfo(it, 1)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    })
    Row(
        Modifier
            .graphicsLayer { alpha = if (enabled) 1f else 0.5f }
            .fillMaxWidth()
            .clickable(enabled = enabled) { onShareTargetClick(context, label, packageName, onClick) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A row can show a painter icon, a composable leading slot, or both. The label spacer is
        // always added.
        if (icon != null) {
            Image(icon, null, Modifier.size(40.dp).clip(RoundedCornerShape(IconCornerRadius)))
        }
        leading?.invoke()
        Spacer(Modifier.width(IconLabelSpacing))
        Text(
            text = label,
            color = colorResource(R.color.text_primary),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun connectPrompt(
    onConnect: () -> Unit,
    onSupport: () -> Unit,
    link: String?,
    onClick: Boolean
) {
    val context = LocalContext.current
    // Both null and "" count as no link. In that case only the single connect button is shown.
    val isEmpty = link.isNullOrEmpty()
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(AppTheme.shapes.large)
            .background(colorResource(R.color.surface_secondary))
            .animateContentSize()
            .padding(horizontal = 12.dp, vertical = 16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painterResource(R.drawable.ic_link),
                    null,
                    Modifier.fillMaxSize().scale(1.8f),
                    tint = colorResource(R.color.text_primary)
                )
            }
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.submit_new_integration_request),
                color = colorResource(R.color.text_primary),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(Modifier.height(8.dp))
        HorizontalDivider()
        Spacer(Modifier.height(16.dp))
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(if (!isEmpty) R.string.go_connect else R.string.add_settings_title),
                color = colorResource(R.color.text_secondary),
                fontSize = 13.sp
            )
            Spacer(Modifier.height(16.dp))
            if (!isEmpty) {
                // The null check on link is held in isEmpty, so the compiler cannot narrow link to
                // non-null here. checkNotNull gives a non-null value, and it cannot throw because
                // isEmpty was false.
                val currentLink = checkNotNull(link)
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(AppTheme.shapes.medium)
                        .background(colorResource(R.color.text_primary).copy(alpha = 0.06f))
                        .clickable(enabled = !onClick) { openLink(currentLink, context) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(16.dp))
                    Text(
                        text = currentLink,
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.text_secondary),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Icon(
                        painterResource(R.drawable.ic_share),
                        null,
                        Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable(enabled = !onClick) { copyLink(context, currentLink) }
                            .padding(8.dp),
                        tint = colorResource(R.color.text_secondary)
                    )
                    Spacer(Modifier.width(4.dp))
                }
                Spacer(Modifier.height(16.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Box(
                        Modifier
                            .weight(1f)
                            .height(40.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.primary))
                            .clickable(enabled = !onClick) { shareLink(context, currentLink) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.add_integration),
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Box(
                        Modifier
                            .weight(1f)
                            .height(40.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.card_background).copy(alpha = 0.2f))
                            .clickable(enabled = !onClick) { onSupport() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.add_new_integration),
                            color = colorResource(R.color.danger),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            } else {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.primary))
                        .clickable(enabled = !onClick) { onConnect() },
                    contentAlignment = Alignment.Center
                ) {
                    // While onClick is true, the button shows a spinner in place of its label, and
                    // every click target in this prompt is disabled.
                    if (onClick) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = colorResource(R.color.white),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.current_integrations),
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Cancelling the sheet emits null to the repository.
 */
suspend fun clearSelection(state: ShareActionSheetState) {
    state.repository.emit(null)
}
