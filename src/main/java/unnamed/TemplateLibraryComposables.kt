/*
 * Builds the template library screen. TemplateLibraryPage cross-fades between the tabbed content
 * page and the search page, driven by the view model's isLoading flag: the search icon sets the
 * flag and the search page's cancel text clears it. The search page runs TemplateSearchFilterJob
 * again on every query change and shows the results in a staggered grid. The card, section-title,
 * empty and no-results composables are the pieces of these pages. launchTemplateLibrary starts the
 * library activity and then suspends until searchEvents emits a card or null.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateLibraryActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import com.lorleto.prirelia.R

// Awaited by launchTemplateLibrary after the library screen has been started
val searchEvents = MutableSharedFlow<ActionCard?>()

/**
 * Draws one template card as a column with up to three parts: an optional emoji row, an optional
 * author line and the name. The "added" badge sits inside the emoji row, so it appears only when
 * enabled is true and the card has an emoji.
 */
@Composable
fun TemplateCardItem(
    modifier: Modifier,
    item: ActionCard,
    enabled: Boolean = false,
) {
    val context = LocalContext.current
    Column(
        modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .background(colorResource(R.color.dialog_background))
            .padding(12.dp)
    ) {
        val emoji = item.emoji
        // If the emoji is null or empty, the whole row and its spacer are skipped, badge included,
        // so enabled has no visible effect on such a card.
        if (!emoji.isNullOrEmpty()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(text = emoji, fontSize = 24.sp)
                // The weighted spacer pushes the badge to the right end of the row.
                Spacer(Modifier.weight(1f))
                if (enabled) {
                    Text(
                        text = stringResource(R.string.template_added),
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(R.color.text_primary).copy(alpha = 0.06f))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = colorResource(R.color.text_secondary),
                        fontSize = 12.sp,
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
        }

        // The account is collected with a null initial value. On the first frames, display can
        // therefore only come from item.author; the session name takes over once it arrives.
        val session = AppContainer.get(context).accountProvider.collectAsState(initial = null).value
        // The author wins over the session name. For example, with author null and session name
        // "ana", the line reads "@ana". An empty author string is not null, so it does not fall
        // back to the session name, and the line is hidden.
        val display = item.author ?: session?.name

        if (!display.isNullOrEmpty()) {
            Text(
                text = "@$display",
                color = colorResource(R.color.ring_status_idle),
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(8.dp))
        }

        // localName is shown when present; otherwise name is shown.
        Text(
            text = item.localName ?: item.name,
            color = colorResource(R.color.text_primary),
            fontSize = 15.sp,
        )
    }
}

/**
 * Wraps a template card in a popup. The menu and the anchor share one TemplatePopupState, so
 * either side can show or hide the same popup. isCustom is true only for cards whose type is
 * ContentFormat.CUSTOM, and it is passed to the menu.
 */
@Composable
fun TemplateDetailSheet(
    template: ActionCard,
    policyHolder: PolicyHolder,
    enabled: Boolean,
    onA: () -> Unit,
    onB: () -> Unit,
    onC: () -> Unit,
    onD: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember has no key here, so the state keeps the first policyHolder for as long as this
    // composable stays in composition.
    val popupState = remember { TemplatePopupState(policyHolder) }
    val isCustom = template.type == ContentFormat.CUSTOM
    TemplatePopup(
        popupState,
        { TemplateCardMenu(isCustom, scope, popupState, onB, enabled, onA, context, onC) },
        { TemplateCardAnchor(template, scope, popupState, onD) },
    )
}

/**
 * Shows the tabbed library view: a header with a back button (onD), the title and a search button,
 * then a body that fills the remaining height.
 */
@Composable
fun TemplateContentPage(
    viewModel: NavigationTabsViewModel,
    onA: () -> Unit,
    onB: (ActionCard) -> Unit,
    onC: () -> Unit,
    onD: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val policyHolder = viewModel.tabState
    val reorderHandler = viewModel.sceneState
    Column(modifier = Modifier.fillMaxSize()) {
        val tabs = viewModel.items
        Box(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
            TemplateIconButton(
                Modifier.align(Alignment.CenterStart),
                40.dp,
                painterResource(R.drawable.add_preview_back),
                0.4f,
                onClick = onD,
            )
            Text(
                text = stringResource(R.string.template_library_title),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.text_primary),
                fontSize = AppTheme.fontSizes.title,
                fontWeight = FontWeight.W700,
            )
            // Setting isLoading to true makes TemplateLibraryPage swap this page for
            // TemplateSearchPage.
            TemplateIconButton(
                Modifier.align(Alignment.CenterEnd),
                40.dp,
                painterResource(R.drawable.ic_template_search),
                onClick = { viewModel.isLoading.value = true },
            )
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // With no tabs, the body stays blank but still takes the remaining height through
            // weight(1f). It fades in once the tab list becomes non-empty.
            androidx.compose.animation.AnimatedVisibility(visible = tabs.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
                TemplateTabsContent(tabs, viewModel, scope, context, onA, onC, reorderHandler, policyHolder, onB)
            }
        }
    }
}

/**
 * Chooses between the content page and the search page from the same isLoading state. Because both
 * use AnimatedVisibility, the outgoing page can stay on screen briefly while it fades. The overlay
 * lambda is stored in the shared contents map on every recomposition, replacing the earlier entry
 * under the same key.
 */
@Composable
fun TemplateLibraryPage(
    viewModel: NavigationTabsViewModel,
    onA: () -> Unit,
    onB: (ActionCard) -> Unit,
    onC: () -> Unit,
    onD: (ActionCard) -> Unit,
    onE: () -> Unit,
) {
    val policyHolder = viewModel.tabState
    val reorderHandler = viewModel.sceneState
    val pageState = viewModel.selectionState
    // Registers the overlay content of this page under its key
    LocalPopupContents.current.contents["template_library_page"] = {
        TemplateLibraryOverlay(policyHolder, reorderHandler, pageState, onD)
    }
    val loading = viewModel.isLoading

    AnimatedVisibility(visible = !loading.value, enter = fadeIn(), exit = fadeOut()) {
        // Arguments are passed by position, so the names shift: this page's onC becomes the
        // content page's onA, onA becomes its onC, and onE becomes its onD.
        TemplateContentPage(viewModel, onC, onB, onA, onE)
    }
    AnimatedVisibility(visible = loading.value, enter = fadeIn(), exit = fadeOut()) {
        TemplateSearchPage(viewModel, onB, onA)
    }
}

/**
 * Search mode: a text field that takes focus on entry, a cancel text that clears isLoading to
 * return to the tabs, and a staggered grid of matches. Each change of searchInput restarts the
 * LaunchedEffect, which cancels any filter still running and refills templateList. lastUpdated is
 * handed to the grid items.
 */
@Composable
fun TemplateSearchPage(
    viewModel: NavigationTabsViewModel,
    onB: (ActionCard) -> Unit,
    onA: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val policyHolder = viewModel.tabState
    val reorderHandler = viewModel.sceneState
    val focusRequester = remember { FocusRequester() }

    // Focuses the search field when the page is shown
    LaunchedEffect(Unit) {
        // requestFocus can throw IllegalStateException when the requester is not yet attached to a
        // focusable node. The exception is printed so the page still opens.
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    Column {
        Spacer(Modifier.height(12.dp))
        // The query lives only while this page is in composition. Once the exit fade after cancel
        // finishes, the page leaves composition, so reopening search starts from an empty field.
        val searchInput = remember { mutableStateOf("") }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(16.dp))
            val textStyle = TextStyle(color = colorResource(R.color.button_secondary_text), fontSize = 16.sp)
            BasicTextField(
                value = searchInput.value,
                onValueChange = { searchInput.value = it },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                textStyle = textStyle,
                decorationBox = { innerTextField -> TemplateSearchHint(searchInput, textStyle, innerTextField) },
            )
            Text(
                text = stringResource(R.string.template_search_cancel),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clip(CircleShape)
                    .clickable { viewModel.isLoading.value = false }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                color = colorResource(R.color.text_primary),
                fontSize = 18.sp,
            )
        }

        val templateList = remember { mutableStateListOf<ActionCard>() }
        val lastUpdated = remember { mutableStateOf(0L) }
        // Keyed on the query text, so typing "ab" runs the filter for "a" and then for "ab",
        // cancelling the first run if it is still going.
        LaunchedEffect(searchInput.value) {
            TemplateSearchFilterJob(viewModel, searchInput, templateList)
        }

        LazyVerticalStaggeredGrid(
            columns = TemplateGridCells(),
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = rememberLazyStaggeredGridState(),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 160.dp),
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        ) {
            templateSearchItems(
                searchInput, templateList, onA, policyHolder, onB, scope, context, viewModel, reorderHandler, lastUpdated
            )
        }
        // imePadding gives this spacer the height of the keyboard inset, so the weighted grid
        // above it shrinks instead of sliding under the keyboard.
        Spacer(Modifier.imePadding())
    }
}

/**
 * Pill-shaped tab label. Its background and text/icon colors animate between the selected and
 * unselected pairs. The leading icon appears only when expanded is true.
 */
@Composable
fun TemplateSectionTitle(
    onClick: () -> Unit,
    label: String,
    selected: Boolean,
    expanded: Boolean
) {
    val backgroundColor = animateColorAsState(
        if (selected) colorResource(R.color.text_primary) else colorResource(R.color.ring_button_disabled)
    )
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(backgroundColor.value)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val contentColor = animateColorAsState(
            if (selected) colorResource(R.color.text_on_primary) else colorResource(R.color.text_primary)
        )
        if (expanded) {
            Icon(painterResource(R.drawable.ic_template_tab), null, Modifier.size(16.dp), contentColor.value)
            Spacer(Modifier.width(4.dp))
        }
        Text(text = label, color = contentColor.value, fontSize = AppTheme.fontSizes.body)
    }
}

/**
 * Shown in place of an empty list. Both the whole panel and the create button call onA, so a tap
 * anywhere on it triggers the same action.
 */
@Composable
fun TemplateEmptyPage(onA: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.panel)
            .background(colorResource(R.color.dialog_background))
            .clickable { onA() }
            .padding(16.dp),
    ) {
        Text(
            "\ud83d\ude4b\ud83c\udffb\u200d\u2640\ufe0f\ud83d\ude4b\ud83c\udfff\u200d\u2642\ufe0f",
            fontSize = 36.sp,
        )
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.template_empty_title), color = colorResource(R.color.text_primary), fontSize = 16.sp)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.template_empty_hint), color = colorResource(R.color.text_secondary), fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.template_create),
            modifier = Modifier
                .clip(CircleShape)
                .background(colorResource(R.color.ring_button_disabled))
                .clickable { onA() }
                .padding(horizontal = 20.dp, vertical = 8.dp),
            fontSize = 15.sp,
            fontWeight = FontWeight.W900,
        )
    }
}

/**
 * Compact single-row notice. The whole row is clickable and calls onA, and the trailing arrow
 * marks it as tappable.
 */
@Composable
fun TemplateNoResultsPage(
    onA: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.banner)
            .background(colorResource(R.color.dialog_background))
            .clickable { onA() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("\ud83d\ude4b\ud83c\udffb\u200d\u2640\ufe0f", fontSize = 24.sp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.template_empty_title), color = colorResource(R.color.text_primary), fontSize = 16.sp)
            Text(stringResource(R.string.template_no_results_hint), color = colorResource(R.color.text_secondary), fontSize = 13.sp)
        }
        Icon(painterResource(R.drawable.ic_settings_arrow), null, Modifier.size(18.dp), colorResource(R.color.ring_button_disabled))
    }
}

/**
 * Opens TemplateLibraryActivity with the entryPoint extra and a slide-up enter animation, then
 * suspends until the first value on searchEvents. It returns that value as is, including null.
 */
suspend fun launchTemplateLibrary(context: Context, entryPoint: String): ActionCard? {
    val intent = Intent(context, TemplateLibraryActivity::class.java)
    intent.putExtra("entryPoint", entryPoint)
    context.startActivity(
        intent,
        ActivityOptions.makeCustomAnimation(
            context,
            R.anim.slide_up, R.anim.anim_nothing
        ).toBundle()
    )

    // searchEvents is a MutableSharedFlow created with no replay. A value emitted before this
    // first() starts collecting is dropped, so the emitting side must emit only after this call is
    // waiting. Each call receives just one emission.
    return searchEvents.first()
}
