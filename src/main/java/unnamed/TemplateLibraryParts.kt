package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateAction
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// The template library (TemplateLibraryActivity, TemplateLibraryComposables.kt) and the template
// editor (template/TemplateEditorActivity): the pieces their calls name that the first commit
// lacks, written from those calls.

/**
 * This is a top-level state, not a remembered one, so every composition reading it shares one
 * value for the life of the process.
 */
val sheetExpandedState = mutableStateOf(false) // moved from LongAudioComposeKt.kt (out of the build)

/** Where a tab of the server's cards is shown (ActionCardTab.scene; SceneType was its other name). */
enum class ActionCardScene(val value: String) {
    Navigation("navigation"),
    AudioSummary("audio_summary"),
}

/** A tab of the library: its cards (the user's own for the shared tab). */
data class TabItem(val id: Int?, val name: String?, val isShared: Boolean, val cards: List<ActionCard>)

/** The library's open card menu: one at a time. */
class PolicyHolder {
    val openPopup = mutableStateOf<TemplatePopupState?>(null)
}

/** The library's selected tab (null: the first). */
class SceneState {
    val selectedTabId = mutableStateOf<Int?>(null)
}

/** The card whose detail shows over the library (null: none). */
class TranslationRequestState {
    val card = mutableStateOf<ActionCard?>(null)
}

/** A list kept as JSON under one key of the app's preferences; null until first set. */
class JsonListStore<T>(private val prefs: SharedPreferences, private val key: String, private val type: Class<Array<T>>) {
    fun get(): List<T>? = prefs.getString(key, null)?.let { Gson().fromJson(it, type).toList() }

    fun set(value: List<T>?) {
        prefs.edit().putString(key, value?.let { Gson().toJson(it) }).apply()
    }
}

/** The signed-in user's own prompts, as the server last handed them out. */
val ConfigManager.userPromptCache get() = JsonListStore(prefs, "user_prompts_${uid.orEmpty()}", Array<UserPrompt>::class.java)

/** The server's tabs of action cards (its remote configuration). */
val ConfigManager.actionCardTabCache get() = JsonListStore(prefs, "action_card_tabs", Array<ActionCardTab>::class.java)

/** The server's action cards (its remote configuration). */
val ConfigManager.actionCardCache get() = JsonListStore(prefs, "action_cards", Array<ActionCard>::class.java)

/** The cards the signed-in user picked or added from the library, newest first. */
val ConfigManager.recentCardCache get() = JsonListStore(prefs, "recent_action_cards_${uid.orEmpty()}", Array<ActionCard>::class.java)

/** The signed-in user's record, for the author line of a card. */
val ConfigManager.accountProvider get() = profileFlow

fun ConfigManager.userPrompts(): List<ActionCard> = userPromptCache.get().orEmpty().map { ActionCard(it) }

fun ConfigManager.visibleActionCards(): List<ActionCard> = actionCardCache.get().orEmpty()

fun ConfigManager.loadRecentCards(): List<ActionCard>? = recentCardCache.get()

/** Every card the user can open: the server's, their own and the ones they picked. */
fun ConfigManager.actionCards(): List<ActionCard> = visibleActionCards() + userPrompts() + loadRecentCards().orEmpty()

/** Keeps the card first among the user's picked cards (once). */
fun ConfigManager.saveCustomCard(card: ActionCard) {
    recentCardCache.set(listOf(card) + loadRecentCards().orEmpty().filter { it.id != card.id })
}

/** The server's answer to a prompt update or delete: the user's prompts as it now keeps them. */
class PromptsResponse(val prompts: List<UserPrompt>? = null)

/** What the template editor hands back when it closes, and the prompt it last added. */
object TemplateResults {
    val results = MutableSharedFlow<TemplateAction?>()
    val openNoteLocalSheetContent = mutableStateOf<UserPrompt?>(null)
}

/** The overlays a page registers under its key; the library draws them over its page. */
class PopupContents {
    val contents = mutableMapOf<String, @Composable () -> Unit>()
}

val LocalPopupContents = staticCompositionLocalOf { PopupContents() }

/** A card's menu: shown on a long press, hidden before its action runs. */
class TemplatePopupState(private val holder: PolicyHolder) {
    val expanded = mutableStateOf(false)

    fun show() {
        holder.openPopup.value?.expanded?.value = false
        holder.openPopup.value = this
        expanded.value = true
    }

    suspend fun hide() {
        expanded.value = false
        if (holder.openPopup.value === this) holder.openPopup.value = null
    }
}

@Composable
fun TemplatePopup(state: TemplatePopupState, menu: @Composable () -> Unit, anchor: @Composable () -> Unit) {
    Box {
        anchor()
        DropdownMenu(expanded = state.expanded.value, onDismissRequest = { state.expanded.value = false }) { menu() }
    }
}

/** Edit and delete for the user's own card; add to their cards for another one not yet added. */
@Composable
fun TemplateCardMenu(
    isCustom: Boolean,
    scope: CoroutineScope,
    popupState: TemplatePopupState,
    onEdit: () -> Unit,
    enabled: Boolean,
    onAdd: () -> Unit,
    context: Context,
    onDelete: () -> Unit,
) {
    if (isCustom) {
        DropdownMenuItem(text = { Text(stringResource(R.string.template_edit)) },
            onClick = { scope.launch { TemplateCardClickJob(popupState, onEdit) } })
        DropdownMenuItem(text = { Text(stringResource(R.string.template_delete)) },
            onClick = { scope.launch { TemplateCardSecondClickJob(popupState, onDelete) } })
    } else if (!enabled) {
        DropdownMenuItem(text = { Text(stringResource(R.string.template_add)) },
            onClick = { scope.launch { TemplateCardClickJob(popupState, onAdd) } })
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TemplateCardAnchor(template: ActionCard, scope: CoroutineScope, popupState: TemplatePopupState, onOpen: () -> Unit) {
    TemplateCardItem(Modifier.combinedClickable(onLongClick = { popupState.show() }, onClick = onOpen), template)
}

@Composable
fun TemplateIconButton(modifier: Modifier, size: Dp, painter: Painter, alpha: Float = 1f, onClick: () -> Unit) {
    Box(modifier.size(size).clip(CircleShape).clickable { onClick() }, contentAlignment = Alignment.Center) {
        Icon(painter, null, Modifier.size(size / 2).alpha(alpha), colorResource(R.color.text_primary))
    }
}

fun TemplateGridCells() = StaggeredGridCells.Fixed(2)

@Composable
fun TemplateSearchHint(searchInput: MutableState<String>, textStyle: TextStyle, innerTextField: @Composable () -> Unit) {
    Box {
        if (searchInput.value.isEmpty()) Text(stringResource(R.string.template_search_hint), style = textStyle.copy(color = colorResource(R.color.text_secondary)))
        innerTextField()
    }
}

/** One card of a grid: opens its detail, with its menu on a long press. */
@Composable
private fun TemplateGridCard(
    card: ActionCard,
    viewModel: NavigationTabsViewModel,
    policyHolder: PolicyHolder,
    scope: CoroutineScope,
    context: Context,
    onEdit: (ActionCard) -> Unit,
    onDelete: suspend () -> Unit,
) {
    val added = context.getPreferences().loadRecentCards().orEmpty().any { it.id == card.id }
    TemplateDetailSheet(
        card, policyHolder, added,
        { scope.launch { TemplateInstallJob(context, card, viewModel) } },
        { onEdit(card) },
        { scope.launch { onDelete() } },
        { viewModel.selectionState.card.value = card },
    )
}

@Composable
fun TemplateTabsContent(
    tabs: List<TabItem>,
    viewModel: NavigationTabsViewModel,
    scope: CoroutineScope,
    context: Context,
    onA: () -> Unit,
    onCreate: () -> Unit,
    sceneState: SceneState,
    policyHolder: PolicyHolder,
    onEdit: (ActionCard) -> Unit,
) {
    // While the page fades out its tabs may be gone.
    val selected = tabs.firstOrNull { it.id == sceneState.selectedTabId.value } ?: tabs.firstOrNull() ?: return
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            tabs.forEach { tab ->
                TemplateSectionTitle({ sceneState.selectedTabId.value = tab.id }, tab.name.orEmpty(), tab === selected, tab.isShared)
            }
        }
        if (selected.isShared && selected.cards.isEmpty()) {
            Box(Modifier.padding(16.dp)) { TemplateEmptyPage(onCreate) }
            return@Column
        }
        LazyVerticalStaggeredGrid(
            columns = TemplateGridCells(),
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 160.dp),
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        ) {
            items(selected.cards, key = { it.id }) { card ->
                TemplateGridCard(card, viewModel, policyHolder, scope, context, onEdit) { TemplateOpenJob(context, card, viewModel) }
            }
        }
    }
}

fun LazyStaggeredGridScope.templateSearchItems(
    searchInput: MutableState<String>,
    templateList: SnapshotStateList<ActionCard>,
    onCreate: () -> Unit,
    policyHolder: PolicyHolder,
    onEdit: (ActionCard) -> Unit,
    scope: CoroutineScope,
    context: Context,
    viewModel: NavigationTabsViewModel,
    sceneState: SceneState,
    lastUpdated: MutableState<Long>,
) {
    if (searchInput.value.isNotEmpty() && templateList.isEmpty()) {
        item(span = StaggeredGridItemSpan.FullLine) { TemplateNoResultsPage(onCreate) }
    }
    items(templateList, key = { it.id }) { card ->
        TemplateGridCard(card, viewModel, policyHolder, scope, context, onEdit) {
            TemplateSearchOpenJob(context, card, viewModel, lastUpdated)
            templateList.remove(card)
        }
    }
}

/** The opened card's detail over the page: its prompt, and Use, which hands the card on. */
@Composable
fun TemplateLibraryOverlay(policyHolder: PolicyHolder, sceneState: SceneState, pageState: TranslationRequestState, onUse: (ActionCard) -> Unit) {
    val card = pageState.card.value ?: return
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable { pageState.card.value = null },
        contentAlignment = Alignment.BottomCenter) {
        Column(Modifier.fillMaxWidth().clip(AppTheme.shapes.sheet).background(colorResource(R.color.dialog_background))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}.padding(20.dp)) {
            Text(listOfNotNull(card.emoji, card.displayName()).joinToString(" "), color = colorResource(R.color.text_primary), fontSize = 18.sp)
            Spacer(Modifier.height(12.dp))
            Text(card.promptDetail ?: card.description.orEmpty(), color = colorResource(R.color.text_secondary), fontSize = 14.sp)
            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.template_use),
                Modifier.fillMaxWidth().clip(CircleShape).background(colorResource(R.color.text_primary))
                    .clickable { pageState.card.value = null; onUse(card) }.padding(12.dp),
                color = colorResource(R.color.text_on_primary), fontSize = 16.sp,
            )
        }
    }
}

/**
 * The library screen (TemplateLibraryActivity's content): its page with the overlays the page
 * registers drawn over it. A card used hands it to [onPick] (logged for the entry points that
 * ask with it); Back hands on nothing; a card's Edit opens the template editor with its id.
 */
@Composable
fun TemplateLibrary(entryPoint: String, viewModel: NavigationTabsViewModel, onPick: (ActionCard?) -> Unit) {
    val context = LocalContext.current
    val popups = remember { PopupContents() }
    CompositionLocalProvider(LocalPopupContents provides popups) {
        Box(Modifier.fillMaxSize().background(colorResource(R.color.dialog_background))) {
            TemplateLibraryPage(
                viewModel,
                onA = { TemplateCreateClickAction({ context.startActivity(Intent(context, TemplateCreateActivity::class.java)) }, context).invoke() },
                onB = { card -> context.startActivity(Intent(context, TemplateEditorActivity::class.java).putExtra("id", card.id)) },
                onC = {},
                onD = { card ->
                    if (entryPoint in setOf("askai", "note_chat", "summary_to_library")) {
                        Analytics3.logEvent(context, "template_use_click", mapOf("entry_point" to entryPoint,
                            "click_location" to "template_library", "content" to card.name))
                    }
                    onPick(card)
                },
                onE = { onPick(null) },
            )
            popups.contents.values.forEach { it() }
        }
    }
}

/** The template editor's page: emoji, name and prompt; Save, Delete for a stored card, Back. */
@Composable
fun TemplateEditor(
    emojiState: MutableState<String>,
    nameState: MutableState<String>,
    promptState: MutableState<String>,
    isEditing: Boolean,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    onBack: () -> Unit,
) {
    val style = TextStyle(color = colorResource(R.color.text_primary), fontSize = 16.sp)
    Column(Modifier.fillMaxSize().background(colorResource(R.color.dialog_background)).padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.editor_back), Modifier.clickable { onBack() }.padding(8.dp), color = colorResource(R.color.text_primary))
            Spacer(Modifier.weight(1f))
            if (isEditing) {
                Text(stringResource(R.string.template_delete), Modifier.clickable { onDelete() }.padding(8.dp), color = colorResource(R.color.text_primary))
            }
            Text(stringResource(R.string.template_save), Modifier.clickable { onSave() }.padding(8.dp), color = colorResource(R.color.text_primary))
        }
        listOf(emojiState to R.string.template_emoji, nameState to R.string.template_name, promptState to R.string.template_prompt).forEach { (state, label) ->
            Spacer(Modifier.height(16.dp))
            Text(stringResource(label), color = colorResource(R.color.text_secondary), fontSize = 13.sp)
            BasicTextField(state.value, { state.value = it }, Modifier.fillMaxWidth().padding(vertical = 8.dp), textStyle = style)
        }
    }
}
