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
    val hasPending = state.shareTarget.value != null
    val actions = listOf(
        ShareActionSheetAction(
            iconRes = R.drawable.system,
            label = stringResource(R.string.add_note_confirm),
            eventType = "create_new_note",
            enable = state.isVisible.value
        ) { coroutineScope.launch { ActionClickContinuation(state, state).run() } },
        ShareActionSheetAction(
            iconRes = R.drawable.image,
            label = stringResource(R.string.snip_image_source_screen),
            eventType = "image",
            enable = true
        ) { coroutineScope.launch { SecondaryActionContinuation(state, state).run() } },
        ShareActionSheetAction(
            iconRes = R.drawable.pdf,
            label = "PDF",
            eventType = "pdf",
            enable = true
        ) { coroutineScope.launch { TertiaryActionContinuation(state, state).run() } },
        ShareActionSheetAction(
            iconRes = R.drawable.word,
            label = "Word",
            eventType = "word",
            enable = true
        ) { coroutineScope.launch { QuaternaryActionContinuation(state, state).run() } },
        ShareActionSheetAction(
            iconRes = R.drawable.obsidian,
            label = "Markdown",
            eventType = "markdown",
            enable = true
        ) { ShareActionSheetState.open_new_obsidian_note(context, state.titleText.value, state.subtitleText.value) },
        ShareActionSheetAction(
            iconRes = R.drawable.custom,
            label = stringResource(R.string.shared_via),
            eventType = "system_share",
            enable = true
        ) { coroutineScope.launch { OptionClickContinuation(state, state).run() } },
    )
    // The shared-link section is only offered when the remote flag is set to "true".
    val config = AppContainer.get(context)
    val flag = RemoteConfigKey.SHARED_LINK_ENABLE
    val sharedLinkEnabled = if (config.configsLazy.value.value != null) {
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false". A value such as
        // "TRUE", "1" or "yes" yields null and falls back to false, so the section stays hidden
        // unless the flag is exactly "true".
        config.configsLazy.value.value?.firstOrNull { it.name == flag.value }?.value?.toBooleanStrictOrNull() ?: false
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
        isVisible = state.isLoading.value,
        onDismissClick = { coroutineScope.launch { clearSelection(state) } },
        content = {
            actionGrid(
                header = header,
                actions = actions,
                bottomStart = state.locationText.value,
                bottomEnd = null,
                transparent = state.isBusy.value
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
                                            val painter = painterResource(option.iconRes)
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

//w@Composable
//wfun shareTargets(
//w    onNotionClick: () -> Unit,
//w    onObsidianClick: () -> Unit,
//w    label: String,
//w    packageName: String,
//w    onClick: Boolean
//w) {
//w    val context = LocalContext.current
//w    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
//w        Text(
//w            text = stringResource(R.string.submit_notion_integration_request),
//w            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
//w            color = colorResource(R.color.text_primary),
//w            fontSize = 13.sp,
//w            fontWeight = FontWeight.Medium
//w        )
//w        Spacer(Modifier.height(8.dp))
//w        Column(
//w            Modifier
//w                .fillMaxWidth()
//w                .clip(RoundedCornerShape(CardCornerRadius))
//w                .background(colorResource(R.color.card_background))
//w        ) {
//w            // Until the integrations flow emits, collectAsState(null) yields null and the list is
//w            // empty. During that time the first row opens the integration settings instead of
//w            // calling onNotionClick.
//w            val configs = AppContainer.get(context).integrations.collectAsState(null).value?.connects ?: emptyList()
//w            val targets = configs.firstOrNull { it.type == IntegrationType.NOTION.value }
//w            // An unset vault setting reads as the empty string and is treated as not configured.
//w            // Tapping that row then opens the integration settings.
//w            val hasObsidianVault = ConfigManager.get(context).getSettingString(SettingKey.OBSIDIAN_VAULT, "").length > 0
//w            shareTargetRow(onClick, context, packageName, null, { NotionLogo() }, "Notion", listOf("notion.id")) {
//w                if (targets != null) onNotionClick() else openIntegrationSettings(context)
//w            }
//w            HorizontalDivider()
//w            shareTargetRow(
//w                onClick, context, packageName, painterResource(R.drawable.ic_obsidian), null, "Obsidian",
//w                listOf("md.obsidian")
//w            ) {
//w                if (hasObsidianVault) onObsidianClick() else openIntegrationSettings(context)
//w            }
//w            HorizontalDivider()
//w            shareTargetRow(
//w                onClick, context, packageName, painterResource(R.drawable.ic_api), null,
//w                stringResource(R.string.n2a_api), null
//w            ) { shareToApi(context, label) }
//w            // This row is left out when isLocaleDevelop() is true.
//w            if (!isLocaleDevelop()) {
//w                HorizontalDivider()
//w                shareTargetRow(
//w                    onClick, context, packageName, painterResource(R.drawable.ic_wechat), null,
//w                    stringResource(R.string.wechat), listOf("com.tencent.mm")
//w                ) { shareToWeChat(context, label) }
//w            }
//w            HorizontalDivider()
//w            shareTargetRow(
//w                onClick, context, packageName, painterResource(R.drawable.ic_day_one), null, "Day One",
//w                listOf("com.dayoneapp.dayone")
//w            ) { shareToDayOne(context, label) }
//w        }
//w    }
//w}

//w@Composable
//wfun shareTargetRow(
//w    given: Boolean,
//w    context: Context,
//w    packageName: String,
//w    icon: Painter?,
//w    leading: (@Composable () -> Unit)? = null,
//w    label: String,
//w    candidates: List<String>? = null,
//w    onClick: () -> Unit
//w) {
//w    // A target is usable when nothing is in progress and, if it needs an app, one of its packages is installed.
//w    val enabled = !given && (candidates == null || candidates.any {
//w        try {
//w            context.packageManager.getPackageInfo(it, 1)
//w            true
//w        } catch (_: PackageManager.NameNotFoundException) {
//w            false
//w        }
//w    })
//w    Row(
//w        Modifier
//w            .graphicsLayer { alpha = if (enabled) 1f else 0.5f }
//w            .fillMaxWidth()
//w            .clickable(enabled = enabled) { onShareTargetClick(context, label, packageName, onClick) }
//w            .padding(16.dp),
//w        verticalAlignment = Alignment.CenterVertically
//w    ) {
//w        // A row can show a painter icon, a composable leading slot, or both. The label spacer is
//w        // always added.
//w        if (icon != null) {
//w            Image(icon, null, Modifier.size(40.dp).clip(RoundedCornerShape(IconCornerRadius)))
//w        }
//w        leading?.invoke()
//w        Spacer(Modifier.width(IconLabelSpacing))
//w        Text(
//w            text = label,
//w            color = colorResource(R.color.text_primary),
//w            fontSize = 15.sp,
//w            fontWeight = FontWeight.Medium
//w        )
//w    }
//w}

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
                        .clickable(enabled = !onClick) { openLink(context, currentLink) },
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
                            .clickable(enabled = !onClick) { copyToClipboard(context, "", currentLink) }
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
                            .clickable(enabled = !onClick) { shareText(context, "", currentLink) },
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
 * Ends the sheet's request with no choice made (cancelling it, or after an action's handler ran).
 */
suspend fun clearSelection(state: ShareActionSheetState) {
    state.requestFlow.trySend(false)
}
