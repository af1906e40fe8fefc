/*
 * Builds Compose UI for several screens. One group shows a bottom sheet, centered dialog or
 * fade-in panel whose visibility is read from a state value on the object passed in. Each of these
 * remembers a dismiss handler built from its coroutine scope and that object, then hands the
 * scope, the object and any context to a separate content composable. The other group holds
 * stateless building blocks (cards, buttons, list rows, containers, headers) that take text,
 * painters and callbacks and style themselves with colour resources and theme shapes. Per-use
 * state lives only in the passed-in objects or in values remembered at each call site.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds no fields, and every member is composable, so each one can only be called from inside a
 * composition.
 */
object SurfaceFactory {
    @Composable
    fun ToggleSetting(
        provider: UriImporter,
        viewModel: MediaSelector
    ) {
        // The scope is tied to this composable's place in the composition, and the remembered
        // values below persist across recompositions but are dropped when it leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        // Starts false and is handed to the content, so the content can open or close its sheet
        // without this composable reading the flag itself.
        val isSheetShown = remember { mutableStateOf(false) }
        val pagerViewModel = remember { PagerViewModel() }

        // Shown only while provider.isLoading is true, fading in and out as that value changes.
        AnimatedVisibility(
            visible = provider.isLoading.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ImportOptionsContent(provider, coroutineScope, viewModel, isSheetShown, pagerViewModel, context)
        }
    }

    @Composable
    fun CheckboxItem(
        provider: LoadingStateGuard, selected: Boolean, onToggle: () -> Unit
    ) {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // Visibility comes from the caller's selected flag rather than from provider, and dismiss
        // requests are forwarded to onToggle.
        BottomSheet(
            visible = selected,
            skipPartiallyExpanded = true,
            onDismissRequest = onToggle
        ) {
            CheckboxItemContent(coroutineScope, provider, context)
        }
    }

    @Composable
    fun SwitchItem(
        provider: LoadingStateGuard
    ) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()

        val selected = provider.isLoading.value
        // Keyed on scope and provider, so the dismiss object is rebuilt only when either changes
        // and the dialog gets the same callback between recompositions.
        val onToggle = remember(coroutineScope, provider) {
            SwitchItemDismiss(coroutineScope, provider)
        }

        CenterDialog(
            visible = selected,
            onDismissRequest = onToggle
        ) {
            SwitchItemContent(coroutineScope, provider, context)
        }
    }


    @Composable
    fun SettingsSection(
        provider: ViewModel2
    ) {
        val coroutineScope = rememberCoroutineScope()
        val importGranted = rememberImportGranted()
        val messageState = remember { MessageHostState() }

        // stringResource must run in composition, so the four strings are resolved here and passed
        // to the content as plain values.
        val title = stringResource(2132019282)
        val firstLabel = stringResource(2132017783)
        val secondLabel = stringResource(2132018780)
        val thirdLabel = stringResource(2132018139)

        BottomSheet(
            visible = provider.isSheetVisible.value,
            skipPartiallyExpanded = true,
            onDismissRequest = remember(coroutineScope, provider) {
                SettingsSectionDismiss(coroutineScope, provider)
            }
        ) {
            SettingsSectionContent(
                coroutineScope,
                provider,
                importGranted,
                title,
                messageState,
                firstLabel,
                secondLabel,
                thirdLabel
            )
        }

        // Composed after the sheet and outside its content, so the message host and status banner
        // are present whether or not the sheet is shown, and messageState is shared between the
        // sheet content and this host.
        MessageHost(messageState, null)
        StatusBanner(provider)
    }

    // iconScale scales the icon through its graphics layer
    @Composable
    fun InfoCard(
        icon: Painter,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        iconScale: Float = 1.0f
    ) {
        // Resolved once for the icon tint; the title text looks up the same colour id again.
        val accent = colorResource(2131099920)

        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clip(AppTheme.shapes.item)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier.size(36.dp),
                contentAlignment = Alignment.Center
            ) {
                // graphicsLayer scales only at draw time, so layout still reserves 24dp; with
                // iconScale 1.5 the icon draws at 36dp, exactly filling the surrounding Box, and
                // larger values draw past it.
                TintedIcon(
                    Modifier
                        .graphicsLayer {
                            scaleX = iconScale
                            scaleY = iconScale
                        }
                        .size(24.dp),
                    icon,
                    accent
                )
            }

            Spacer(Modifier.width(12.dp))

            Column {
                Text(
                    text = title,
                    color = colorResource(2131099920),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.ExtraBold
                )

                Text(
                    text = subtitle,
                    color = colorResource(2131099922),
                    fontSize = 14.sp
                )
            }
        }
    }

    @Composable
    fun ActionButton(
        modifier: Modifier,
        icon: Painter,
        label: String,
        fontSize: TextUnit = 14.sp,
        selected: Boolean = false,
        onClick: () -> Unit,
        iconScale: Float = 1.0f,
        horizontalPadding: Dp = 11.dp
    ) {
        // The background is the selected or unselected accent at 10% alpha, while the label keeps
        // the same colour in both states.
        val background = if (selected) {
            colorResource(2131099779).copy(alpha = 0.1f)
        } else {
            colorResource(2131099920).copy(alpha = 0.1f)
        }

        // Clip comes before background and clickable so both follow the item shape. Padding comes
        // after clickable, so the whole 100dp area, padding included, reacts to taps.
        Column(
            modifier
                .height(100.dp)
                .clip(AppTheme.shapes.item)
                .background(background)
                .clickable { onClick() }
                .padding(
                    start = horizontalPadding,
                    top = 15.dp,
                    end = horizontalPadding,
                    bottom = 10.dp
                )
        ) {
            TintedIcon(
                Modifier
                    .graphicsLayer {
                        scaleX = iconScale
                        scaleY = iconScale
                    }
                    .size(24.dp),
                icon,
                colorResource(if (!selected) 2131099920 else 2131099779)
            )
            // Pushes the label to the bottom. Of the 100dp height, 25dp goes to vertical padding,
            // leaving 75dp for icon, spacer and label.
            Spacer(Modifier.weight(1.0f))
            Text(
                text = label,
                color = colorResource(2131099920),
                fontSize = fontSize,
                fontWeight = FontWeight.ExtraBold,
                softWrap = true
            )
        }
    }

    @Composable
    fun StatusBanner(
        provider: ViewModel2
    ) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()

        val selected = provider.isBannerVisible.value
        // Keyed only on provider because the dismiss handler does not take the coroutine scope;
        // the scope is still passed to the content.
        val onToggle = remember(provider) {
            StatusBannerDismiss(provider)
        }

        BottomSheet(
            visible = selected,
            skipPartiallyExpanded = true,
            onDismissRequest = onToggle
        ) {
            StatusBannerContent(context, coroutineScope, provider)
        }
    }

    @Composable
    fun IconCard(
        provider: () -> Unit,
        icon: Painter,
        label: String
    ) {
        // Clickable sits after the clip, so the ripple follows the card shape, and the 12dp
        // padding lies inside the tappable area.
        Column(
            Modifier
                .clip(AppTheme.shapes.card)
                .clickable { provider() }
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                Modifier
                    .size(60.dp)
                    .clip(AppTheme.shapes.item)
            ) {
                // Crop scales the image to cover the 60dp box, and the Box clip trims whatever
                // spills past the item shape.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(Modifier.height(8.dp))

            Text(
                text = label,
                color = colorResource(2131099921),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    fun GridSettings(
        provider: NoteViewModel2,
        sheetState: GridSheetState
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The given initial values (GRID and UPDATE_DESC) are shown until each flow emits its
        // first value.
        val viewMode = provider.viewModeFlow.collectAsState(RowPlacement.GRID)
        val sortOrder = provider.sortOrderFlow.collectAsState(NoteSortOrder.UPDATE_DESC)

        // Visibility is read from sheetState rather than provider, so whoever owns sheetState
        // opens and closes this sheet.
        BottomSheet(
            visible = sheetState.isVisible.value,
            skipPartiallyExpanded = true,
            onDismissRequest = remember(coroutineScope, sheetState) {
                GridSettingsDismiss(coroutineScope, sheetState)
            }
        ) {
            GridSettingsContent(coroutineScope, viewMode, sortOrder, provider)
        }
    }

    @Composable
    fun ListRow(
        label: String,
        selected: Boolean,
        isExpanded: Boolean,
        expandedText: String? = null,
        collapsedText: String? = null,
        onClick: () -> Unit,
        onToggle: () -> Unit
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable { onClick() }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Animates between the two title colours whenever selected changes, instead of
            // switching at once.
            val titleColor = animateColorAsState(
                colorResource(if (selected) 2131099920 else 2131099922)
            )

            Column {
                Text(
                    text = label,
                    color = titleColor.value,
                    fontSize = 17.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold
                )
                // The subtitle and arrow exist only for the selected row. The subtitle prefers the
                // caller's text for the current state and falls back to a string resource when
                // that text is null.
                if (selected) {
                    Spacer(Modifier.height(2.dp))
                    val subtitle = if (isExpanded) {
                        expandedText ?: stringResource(2132019138)
                    } else {
                        collapsedText ?: stringResource(2132019139)
                    }
                    Text(
                        text = subtitle,
                        color = colorResource(2131099779),
                        fontSize = AppTheme.textSizes.caption
                    )
                }
            }

            Spacer(Modifier.weight(1.0f))

            Box(Modifier.wrapContentSize(Alignment.Center)) {
                if (selected) {
                    // The target is 360 when collapsed and 180 when expanded, so expanding
                    // animates half a turn backwards and collapsing turns it forward again. 360
                    // draws the same as 0. On first composition the value starts at the target
                    // without animating.
                    val rotation = animateFloatAsState(if (!isExpanded) 360.0f else 180.0f)
                    // The arrow has its own clickable that calls onToggle, separate from the row's
                    // onClick. Clipping to CircleShape before clickable keeps its ripple round.
                    Image(
                        painter = painterResource(2131231401),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .rotate(rotation.value)
                            .clip(CircleShape)
                            .clickable { onToggle() }
                    )
                }
            }
        }
    }

    @Composable
    fun ContentContainer(
        content: @Composable ColumnScope.() -> Unit
    ) {
        // animateContentSize smooths height changes when children appear or vanish, such as the
        // subtitle of a ListRow.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.item)
                .background(colorResource(2131099795))
                .animateContentSize()
        ) {
            content()
        }
    }

    @Composable
    fun LabeledAction(
        label: String,
        textColor: Color = colorResource(2131099920),
        secondaryColor: Color = textColor,
        showArrow: Boolean = true,
        trailing: @Composable () -> Unit = {},
        bottom: (@Composable () -> Unit)? = null,
        onClick: (() -> Unit)? = null
    ) {
        // With onClick null, the clickable is disabled, so the row shows no ripple and ignores
        // taps.
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(20.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    color = textColor,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.weight(1.0f))
                trailing()
                // The arrow is tinted with textColor at 60% alpha, so it always follows the label
                // colour.
                if (showArrow) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(2131231156),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = textColor.copy(alpha = 0.6f)
                    )
                }
            }
            // The bottom slot and its 4dp spacer are added only when a bottom composable is
            // supplied.
            if (bottom != null) {
                Spacer(Modifier.height(4.dp))
                bottom()
            }
        }
    }

    @Composable
    fun SectionHeader(
        title: String
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp, bottom = 8.dp),
            color = colorResource(2131099922),
            fontSize = AppTheme.textSizes.label
        )
    }

    @Composable
    fun ListContent(
        protectRow: ViewModelState
    ) {
        val coroutineScope = rememberCoroutineScope()

        // Remembered once per call site and shared between the sheet content and the picker host
        // below.
        val state = remember { AttachmentState() }

        val selected = protectRow.isVisible.value
        // Remembered with no keys, so this handler is created once and never rebuilt while the
        // composable stays in composition.
        val onDismiss = remember {
            SheetDismissAction()
        }
        // Unlike the other sheets here, this one passes skipPartiallyExpanded as false.
        BottomSheet(
            visible = selected,
            skipPartiallyExpanded = false,
            onDismissRequest = onDismiss
        ) {
            ListContentSheet(protectRow, coroutineScope, state)
        }
        val onResult = remember {
            SheetResultHandler()
        }
        // Composed outside the sheet, so it is present whether or not the sheet is shown, and it
        // reads the same state object that the sheet content receives.
        AttachmentPickerHost(state, false, false, onResult)
    }

    @Composable
    fun ToggleSettings(
        provider: ComposableSlot
    ) {
        val coroutineScope = rememberCoroutineScope()
        val selected = provider.isVisible.value
        // Same pattern as SwitchItem: the visibility flag comes from provider, and the dismiss
        // handler is remembered per scope and provider pair.
        val onToggle = remember(coroutineScope, provider) { ToggleSettingsDismiss(coroutineScope, provider) }

        CenterDialog(
            visible = selected,
            onDismissRequest = onToggle
        ) {
            ToggleSettingsContent(coroutineScope, provider)
        }
    }
}
