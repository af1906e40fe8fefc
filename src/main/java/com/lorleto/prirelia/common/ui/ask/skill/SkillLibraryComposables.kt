/*
 * Builds the skill library screens in Compose. A top-level page fades between a tabbed main view
 * and a search view and hosts a bottom action sheet; beside it sit a template card, a search page
 * with a query field and a staggered grid, a filter chip, and a template detail sheet that loads
 * its text and can be flung closed. Each composable opens a restart group and folds every
 * argument's change state into three-bit slots of a dirty mask. It skips its body when every slot
 * reads unchanged, and it registers a restart block that reruns it with the same arguments.
 * Remembered values are read back by position, so remember calls must happen in the same order on
 * every composition.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImagePainter
import com.lorleto.prirelia.common.ui.ask.AskComposables
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateButtons
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.AnimationSpecs
import unnamed.Alignments
import unnamed.AppGraph
import unnamed.AppShapes
import unnamed.Backgrounds
import unnamed.BottomSheets
import unnamed.BoxAligner
import unnamed.BoxLayouts
import unnamed.Clips
import unnamed.ColorAnimations
import unnamed.ColorResources
import unnamed.ColorValue
import unnamed.ColumnLayouts
import unnamed.ComposableLambdas
import unnamed.ComposeErrors
import unnamed.ComposerHandle
import unnamed.CompositionLocals
import unnamed.CompositionScopes
import unnamed.ContinuationRef
import unnamed.CoroutineSignals
import unnamed.EdgePadding
import unnamed.Effects
import unnamed.Errors
import unnamed.FadeTransitions
import unnamed.FlingVelocity
import unnamed.FocusController
import unnamed.FocusHandle
import unnamed.FocusModifiers
import unnamed.FontWeights
import unnamed.GridCellSpec
import unnamed.GroupHelpers
import unnamed.GroupedColors
import unnamed.GroupedResources
import unnamed.IconViews
import unnamed.Images
import unnamed.InsetModifiers
import unnamed.ItemScope
import unnamed.Lambda0
import unnamed.Lambda1
import unnamed.Lambda2
import unnamed.Launchers
import unnamed.ListScrollStates
import unnamed.MarkdownLinkHandler
import unnamed.ModifierMaterializer
import unnamed.ModifierUpdates
import unnamed.MutableValue
import unnamed.NestedScrollHandler
import unnamed.NestedScrolls
import unnamed.NodeEndHelpers
import unnamed.NodeUpdater
import unnamed.Paddings
import unnamed.PlainShapes
import unnamed.PointerModifiers
import unnamed.ProgressIndicators
import unnamed.RequestFocusEffect
import unnamed.RoundShapes
import unnamed.RowLayouts
import unnamed.RowWeights
import unnamed.ScrollStates
import unnamed.SearchPlaceholder
import unnamed.SkillFilterChipRestart
import unnamed.SkillLibraryMainContent
import unnamed.SkillLibraryPageRestart
import unnamed.SkillLibrarySearchContent
import unnamed.SkillLibraryTabEffect
import unnamed.SkillPagerActionSheetRestart
import unnamed.SkillPagerDismissAction
import unnamed.SkillPagerSheetContent
import unnamed.SkillPagerState
import unnamed.SkillSelection
import unnamed.SkillTab
import unnamed.SkillTemplate
import unnamed.SkillTemplateCardRestart
import unnamed.SkillTemplateDetailPageRestart
import unnamed.SkillTemplateListRestart
import unnamed.SpacerHelpers
import unnamed.Spacers
import unnamed.SpacingAlignment
import unnamed.StaggeredGrids
import unnamed.StateForwardingLambda
import unnamed.StateHelpers
import unnamed.StringChecks
import unnamed.StringResources
import unnamed.SwipeTracker
import unnamed.TapGestures
import unnamed.TaskScope
import unnamed.TemplateListContent
import unnamed.TemplatePrimaryAction
import unnamed.TemplateSearchEffect
import unnamed.TextFields
import unnamed.TextStyleSpec
import unnamed.TextUnits
import unnamed.Texts
import unnamed.ThemeChecks
import unnamed.TintFilter
import unnamed.UiNodeOps
import unnamed.UserAccount
import unnamed.UserFlagKey
import unnamed.VisibilityAnimations
import unnamed.WeightElement
import unnamed.WeightHelpers
import unnamed.WhenErrors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.foundation.lazy.LazyListState

val skillAnimationSpec = AnimationSpecs.defaultSpec(0, 7, null)

/**
 * Per-user boolean flag that SkillSnapHintTask reads before playing its pager nudge and sets to
 * true after the nudge finishes, so later runs for the same user return early.
 */
val skillSnapAnimationShowKey = UserFlagKey("SKILL_SNAP_ANIMATION_SHOW")

val skillAddedIntroShownKey = UserFlagKey("SKILL_ADDED_INTRO_SHOWN")

/**
 * Top-level skill library screen. It remembers a list state, a coroutine scope, a SkillPagerState
 * and an intro flag, and hands them to two content layers. SkillLibraryMainContent is visible
 * while searchMode is false and SkillLibrarySearchContent while it is true, each fading in and
 * out. A launched effect built from SkillLibraryTabEffect is keyed on the list state, selectedTab,
 * showAddedIntro and resetScroll. SkillPagerActionSheet follows both layers inside the same root
 * box and shares the pager state with them, so either layer can open the sheet through that state.
 */
@Suppress("UNCHECKED_CAST")
fun SkillLibraryPage(
    skills: List<*>,
    templates: List<SkillTemplate>,
    detailStates: Map<String, SkillDetailState>,
    selectedTab: SkillTab,
    isLoading: Boolean,
    searchMode: Boolean,
    searchQuery: String,
    searchLoading: Boolean,
    searchCanLoadMore: Boolean,
    searchLoadingMore: Boolean,
    searchShowEmpty: Boolean,
    searchFailed: Boolean,
    showAddedIntro: Boolean,
    resetScroll: Boolean,
    addedStates: Map<String, Boolean>,
    pendingIds: Set<String>,
    onBack: Lambda0<Unit>,
    onSearchClick: Lambda0<Unit>,
    onVoiceClick: Lambda0<Unit>,
    onTemplateClick: Lambda1<SkillTemplate, Unit>,
    onTabSelected: Lambda1<SkillTab, Unit>,
    onAddClick: Lambda0<Unit>,
    onCancelSearch: Lambda0<Unit>,
    onSearchQueryChange: Lambda1<String, Unit>,
    onLoadMore: Lambda0<Unit>,
    onIntroShown: Lambda0<Unit>,
    onOpenSkill: Lambda1<String, Unit>,
    onToggleTemplate: Lambda2<SkillTemplate, Boolean, Unit>,
    onSelection: Lambda1<SkillSelection, Unit>,
    composer: ComposerHandle,
    changed: Int,
) {
    // startRestart opens the restart group; endRestart below must be reached on both the run and
    // the skip path, or the group structure breaks.
    val c = composer.startRestart(225598300)
    // Each argument owns a three-bit slot; the comparison sets the upper value (changed) or the
    // lower one (same). For example, selectedTab is the fourth argument and is compared by
    // ordinal, so its slot holds 2048 when the tab differs from the last composition and 1024
    // otherwise. This first mask covers ten arguments, skills through searchLoadingMore, and also
    // carries the caller's bits from changed.
    val dirty = changed or (if (c.changedInstance(skills)) 4 else 2) or (if (c.changedInstance(templates)) 32 else 16) or
        (if (c.changedInstance(detailStates)) 256 else 128) or (if (c.changedInt(selectedTab.ordinal)) 2048 else 1024) or
        (if (c.changedBoolean(isLoading)) 16384 else 8192) or (if (c.changedBoolean(searchMode)) 131072 else 65536) or
        (if (c.changedValue(searchQuery)) 1048576 else 524288) or (if (c.changedBoolean(searchLoading)) 8388608 else 4194304) or
        (if (c.changedBoolean(searchCanLoadMore)) 67108864 else 33554432) or
        (if (c.changedBoolean(searchLoadingMore)) 536870912 else 268435456)
    // The second mask covers the next ten arguments, searchShowEmpty through onTemplateClick,
    // using the same 4/2 slot values starting again from the lowest slot.
    val dirty1 = (if (c.changedBoolean(searchShowEmpty)) 4 else 2) or (if (c.changedBoolean(searchFailed)) 32 else 16) or
        (if (c.changedBoolean(showAddedIntro)) 256 else 128) or (if (c.changedBoolean(resetScroll)) 2048 else 1024) or
        (if (c.changedInstance(addedStates)) 16384 else 8192) or (if (c.changedInstance(pendingIds)) 131072 else 65536) or
        (if (c.changedInstance(onBack)) 1048576 else 524288) or (if (c.changedInstance(onSearchClick)) 8388608 else 4194304) or
        (if (c.changedInstance(onVoiceClick)) 67108864 else 33554432) or
        (if (c.changedInstance(onTemplateClick)) 536870912 else 268435456)
    // The third mask covers the last nine arguments, onTabSelected through onSelection, so its
    // skip test below uses a shorter mask.
    val dirty2 = (if (c.changedInstance(onTabSelected)) 4 else 2) or (if (c.changedInstance(onAddClick)) 32 else 16) or
        (if (c.changedInstance(onCancelSearch)) 256 else 128) or (if (c.changedInstance(onSearchQueryChange)) 2048 else 1024) or
        (if (c.changedInstance(onLoadMore)) 16384 else 8192) or (if (c.changedInstance(onIntroShown)) 131072 else 65536) or
        (if (c.changedInstance(onOpenSkill)) 1048576 else 524288) or (if (c.changedInstance(onToggleTemplate)) 8388608 else 4194304) or
        (if (c.changedInstance(onSelection)) 67108864 else 33554432)
    // Each test keeps the force bit and the 'same' bit of every slot; the constant is that mask
    // without its force bit, which is the pattern when every slot reads same. Example: if only
    // searchQuery changed, its slot holds 1048576 instead of 524288, so bit 19 is missing and the
    // body runs. All three masks must match for the body to be skipped.
    if (c.shouldRun(dirty and 1, ((dirty and 0x12492493) != 306783378) || ((dirty1 and 0x12492493) != 306783378) || ((dirty2 and 0x2492493) != 38347922))) {
        // The same list state goes to the main content and keys the tab effect, so a new instance
        // would restart that effect.
        val listState = ListScrollStates.remember(c)
        // The scope, pager state and intro flag are created only when the slot still holds the
        // EMPTY sentinel, that is, on the first composition, and are read back in this order
        // afterwards.
        var scopeValue = c.rememberedValue()
        val empty = ComposerHandle.Sentinels.EMPTY
        if (scopeValue === empty) {
            // The scope is built once from the composer's apply context and handed to the main
            // content, so coroutines launched there share this group's lifetime.
            scopeValue = CompositionScopes.create(c.applyContext(), c)
            c.updateRemembered(scopeValue)
        }
        val scope = scopeValue as TaskScope
        var pagerValue = c.rememberedValue()
        if (pagerValue === empty) {
            // One SkillPagerState is shared by the main content, the search content and the action
            // sheet, so all three observe the same isShowing and page values.
            pagerValue = SkillPagerState()
            c.updateRemembered(pagerValue)
        }
        val pagerState = pagerValue as SkillPagerState
        var introValue = c.rememberedValue()
        if (introValue === empty) {
            // The intro flag starts false and is passed only to the main content.
            introValue = StateHelpers.mutableOf(false)
            c.updateRemembered(introValue)
        }
        val introState = introValue as MutableValue<Boolean>
        // These four values are the effect's keys; the running effect is restarted only when one
        // of them changes between compositions.
        val keys = arrayOf<Any?>(listState, selectedTab, showAddedIntro, resetScroll)
        // The effect block is rebuilt when selectedTab, searchMode, showAddedIntro, resetScroll or
        // onIntroShown report changed in their slots, or when listState differs. Example: a new
        // searchMode sets its slot to 131072, so (dirty and 0x70000) == 131072 and a fresh
        // SkillLibraryTabEffect captures the new value.
        val invalid = ((dirty and 0x1c00) == 2048) or (c.changedValue(listState) or ((dirty and 0x70000) == 131072)) or
            ((dirty1 and 0x380) == 256) or ((dirty1 and 0x1c00) == 2048) or ((dirty2 and 0x70000) == 131072)
        val cachedEffect = c.rememberedValue()
        // Holds either the cached block or a new SkillLibraryTabEffect; the cached one is reused
        // only when nothing it captures has changed and a value was stored before.
        val effect: Any?
        if (!invalid && cachedEffect !== empty) {
            effect = cachedEffect
        } else {
            effect = SkillLibraryTabEffect(listState, searchMode, selectedTab, showAddedIntro, resetScroll, onIntroShown, null)
            c.updateRemembered(effect)
        }
        // The effect block reads from the remembered slot, so rebuilding it without a key change
        // gives later restarts the new captured values.
        Effects.launchedEffectKeys(keys, effect as Lambda2<Any?, Any?, Any?>, c)
        // Root box that stacks the two content layers and the action sheet at the top start.
        val boxModifier = androidx.compose.foundation.layout.b.e(Modifier.Base.INSTANCE, 1.0f)
        val boxPolicy = BoxLayouts.measurePolicy(Alignments.Defaults.topStart, false)
        val keyHash = c.compoundKey.hashCode()
        val locals = c.currentLocals()
        val materialized = ModifierMaterializer.materialize(c, boxModifier)
        val nodeFactory = UiNodeOps.Setters.constructor
        // A node can only be emitted while an applier exists; without one the composer reports an
        // invalid applier and composition stops with a NullPointerException.
        if (c.applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // startNode, then createNode on first insertion or reuseNode on recomposition, followed by
        // the setters for measure policy, locals, key hash and modifier. The same sequence repeats
        // for every layout node in this file.
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, UiNodeOps.Setters.setMeasurePolicy, boxPolicy)
        NodeUpdater.set(c, UiNodeOps.Setters.setLocals, locals)
        NodeUpdater.set(c, UiNodeOps.Setters.setKeyHash, keyHash)
        NodeUpdater.init(c, UiNodeOps.Setters.attachCheck)
        NodeUpdater.set(c, UiNodeOps.Setters.setModifier, materialized)
        // Main content is shown while searchMode is false. Because both layers fade, during a mode
        // switch the outgoing and incoming layers can be on screen together until the fades end.
        VisibilityAnimations.animatedVisibility(
            !searchMode, null, FadeTransitions.fadeInDefault(null, 3), FadeTransitions.fadeOutDefault(null, 3), null,
            ComposableLambdas.remember(
                -231646022, true,
                SkillLibraryMainContent(selectedTab, scope, listState, onTabSelected, isLoading, skills, onSelection, resetScroll, onBack, onAddClick, introState, onSearchClick, onVoiceClick, pagerState),
                c,
            ),
            c, 200064, 18,
        )
        // Search content is shown while searchMode is true. Its flags forward searchMode's slot:
        // (dirty shr 15) and 0xe moves bits 16–18 down to bits 1–3, the slot of the visibility
        // argument, so a changed searchMode arrives as changed there.
        VisibilityAnimations.animatedVisibility(
            searchMode, null, FadeTransitions.fadeInDefault(null, 3), FadeTransitions.fadeOutDefault(null, 3), null,
            ComposableLambdas.remember(
                902371825, true,
                SkillLibrarySearchContent(templates, searchQuery, searchLoading, searchCanLoadMore, searchLoadingMore, searchShowEmpty, searchFailed, onCancelSearch, onSearchQueryChange, onLoadMore, onSelection, pagerState),
                c,
            ),
            c, ((dirty shr 15) and 0xe) or 0x30d80, 18,
        )
        // Repacks the caller's changed bits into the slots of SkillPagerActionSheet
        val shifted1 = dirty1 shr 6
        // shifted1 and shifted2 line up slots from the second and third masks with the sheet's
        // parameter slots.
        val shifted2 = dirty2 shr 6
        // Each term moves one argument's slot. detailStates' slot 0x380 shifted right by 3 lands
        // at 0x70, the sheet's second slot; addedStates' slot 0xE000 in dirty1 shifted by 6 lands
        // at 0x380; onSelection's slot 0xE000000 in dirty2 shifted by 3 lands at 0x1C00000. The
        // constant 6 fills pagerState's slot, so the sheet treats the remembered pager state as
        // settled and does not compare it.
        SkillPagerActionSheet(
            pagerState, detailStates, addedStates, pendingIds, onOpenSkill, onToggleTemplate, onTemplateClick, onSelection, c,
            ((dirty shr 3) and 0x70) or 6 or (shifted1 and 0x380) or (shifted1 and 0x1c00) or (0xe000 and shifted2) or
                (shifted2 and 0x70000) or ((dirty1 shr 9) and 0x380000) or (0x1c00000 and (dirty2 shr 3)),
        )
        // Closes the root box node opened above.
        c.endGroup(true)
    } else {
        // When nothing changed, the body's groups are skipped and the nodes from the last
        // composition stay as they are.
        c.skipToGroupEnd()
    }
    // endRestart returns a scope only when the body read observable state; in that case the
    // restart block reruns this function with the same arguments and the original changed bits.
    val restartScope = c.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = SkillLibraryPageRestart(
            skills, templates, detailStates, selectedTab, isLoading, searchMode, searchQuery, searchLoading,
            searchCanLoadMore, searchLoadingMore, searchShowEmpty, searchFailed, showAddedIntro, resetScroll, addedStates,
            pendingIds, onBack, onSearchClick, onVoiceClick, onTemplateClick, onTabSelected, onAddClick, onCancelSearch,
            onSearchQueryChange, onLoadMore, onIntroShown, onOpenSkill, onToggleTemplate, onSelection, changed,
        )
    }
}

/**
 * Launches a scroll of listState back to item 0 in scope and then calls onTabSelected at once. The
 * callback does not wait for the scroll, so the tab change is reported while the list may still be
 * moving.
 */
@Suppress("UNCHECKED_CAST")
fun selectTab(scope: TaskScope, onTabSelected: Lambda1<in SkillTab, Unit>, listState: LazyListState, tab: SkillTab) {
    // Scrolls the list back to its first item
    class ScrollToTopTask(completion: ContinuationRef<Any?>?) : SuspendLambda(2, completion), Lambda2<Any?, Any?, Any?> {
        /**
         * 0 means not started, 1 means the scroll has been requested; resuming with any other
         * value is treated as an illegal state.
         */
        var stage = 0

        /**
         * Each launch gets a fresh instance, so stage always starts at 0 for a new run.
         */
        override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
            return ScrollToTopTask(completion as ContinuationRef<Any?>) as ContinuationRef<Unit>
        }

        override fun invoke(p1: Any?, p2: Any?): Any? {
            // invoke builds the instance bound to the given continuation and runs its first step
            // directly.
            return (create(p1 as TaskScope, p2 as ContinuationRef<*>) as ScrollToTopTask).invokeSuspend(Unit.INSTANCE)
        }

        /**
         * Resumable step machine: on stage 0 it starts the scroll and may suspend; when resumed
         * with stage 1 it only rethrows a failed scroll result and finishes.
         */
        override fun invokeSuspend(result: Any?): Any? {
            val current = stage
            if (current != 0) {
                if (current != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
            } else {
                ResultKt.throwOnFailure(result)
                // Stage is set before the call that may suspend, so the resume lands in the
                // stage-1 branch instead of starting the scroll again.
                stage = 1
                // Scrolls to index 0 with the default offset; if this returns the suspension
                // marker, the coroutine returns it and continues later with stage 1.
                val outcome = LazyListState.scrollToDefault(listState, 0, this)
                val suspended = CoroutineSignals.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            return Unit.INSTANCE
        }
    }
    // The scroll coroutine is launched before the callback runs, so it starts even if
    // onTabSelected changes composition state.
    Launchers.launchDefault(scope, null, null, ScrollToTopTask(null), 3)
    onTabSelected.invoke(tab)
}

/**
 * Template card: a column with a header row (icon at the start, round add area at the end)
 * followed by the title and the description. onClick is attached to the whole card's modifier
 * chain and onAdd to the add area inside it.
 */
fun SkillTemplateCard(
    template: SkillTemplate,
    onClick: Lambda0<Unit>,
    onAdd: Lambda0<Unit>,
    composer: ComposerHandle,
    changed: Int,
) {
    // Three slots: template is compared by equality and the two callbacks by instance. The skip
    // test masks with 0x93 and expects 146, the value when all three slots read same and the force
    // bit is clear.
    val c = composer.startRestart(1369852519)
    // The applier is read once and checked before each of the four nodes this card emits.
    val applier = c.applier
    val dirty = (if (c.changedValue(template)) 4 else 2) or changed or (if (c.changedInstance(onClick)) 32 else 16) or
        (if (c.changedInstance(onAdd)) 256 else 128)
    if (c.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
        // A null or blank iconUrl is replaced by null before loading, so such templates keep the
        // fallback icon unless the painter's state becomes Success.
        val iconUrl = template.iconUrl
        val painter = coil3.compose.g.a(if (iconUrl == null || StringChecks.isBlank(iconUrl)) null else iconUrl, c, 0)
        // Collecting the painter state makes the card recompose when loading finishes, which swaps
        // the fallback icon for the loaded image.
        val painterState = StateHelpers.collect(painter.state, c)
        val companion = Modifier.Base.INSTANCE
        // The card modifier clips to the rounded card shape, paints the background colour and
        // attaches onClick as the outermost step, so the whole card area, padding included,
        // receives it.
        val cardModifier = androidx.compose.foundation.b.b(
            Backgrounds.background(
                Clips.clip(
                    androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.g(companion, 1.0f), 135.0f),
                    AppShapes.Rounded.card,
                ),
                ColorResources.color(2131099795, c), PlainShapes.rectangle,
            ),
            false, null, null, onClick, 15,
        )
        // Padding is added after the click wrapper, so it insets the content without shrinking the
        // clickable area.
        val paddedModifier = Paddings.all(cardModifier, 12.0f)
        // 8 of vertical space separates the header row from the text column.
        val spacing = Arrangement.Spaced(8.0f, true, SpacingAlignment())
        val start = Alignments.Defaults.start
        val columnPolicy = ColumnLayouts.measurePolicy(spacing, start, c, 0)
        val keyHash = c.compoundKey.hashCode()
        val locals = c.currentLocals()
        val materialized = ModifierMaterializer.materialize(c, paddedModifier)
        val nodeFactory = UiNodeOps.Setters.constructor
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
        NodeUpdater.set(c, setMeasurePolicy, columnPolicy)
        val setLocals = UiNodeOps.Setters.setLocals
        NodeUpdater.set(c, setLocals, locals)
        val setKeyHash = UiNodeOps.Setters.setKeyHash
        NodeUpdater.set(c, setKeyHash, keyHash)
        val attachCheck = UiNodeOps.Setters.attachCheck
        NodeUpdater.init(c, attachCheck)
        val setModifier = UiNodeOps.Setters.setModifier
        NodeUpdater.set(c, setModifier, materialized)
        val headerModifier = androidx.compose.foundation.layout.b.g(companion, 1.0f)
        val centerVertically = Alignments.Defaults.centerVertically
        // SpaceBetween places the icon at the start and the add area at the end of the full-width
        // header row.
        val rowPolicy = RowLayouts.measurePolicy(Arrangement.SpaceBetween, centerVertically, c, 54)
        val keyHash1 = c.compoundKey.hashCode()
        val locals1 = c.currentLocals()
        val materialized1 = ModifierMaterializer.materialize(c, headerModifier)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, rowPolicy)
        NodeUpdater.set(c, setLocals, locals1)
        NodeUpdater.setKeyHash(keyHash1, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized1)
        // Only a Success state shows the loaded image; loading, error and empty states all fall
        // through to the fallback icon.
        if (painterState.getValue() is AsyncImagePainter.State.Success) {
            // Each branch uses its own replace-group key, so the image branch and the fallback
            // branch never share slots when the card switches between them.
            c.startReplaceGroup(269162561)
            val imageModifier = androidx.compose.foundation.layout.b.n(companion, 32.0f)
            val tint: TintFilter?
            if (ThemeChecks.isDarkTheme(c)) {
                c.startReplaceGroup(1948352197)
                val tintColor = ColorResources.color(2131099920, c)
                tint = TintFilter(tintColor, 5)
                c.endGroup(false)
            } else {
                // An empty group is still opened in the light branch, so both theme branches have
                // the same group shape.
                c.startReplaceGroup(269416636)
                c.endGroup(false)
                tint = null
            }
            // The image has no content description, and the tint chosen above is passed into it.
            Images.image(painter, null, imageModifier, null, null, 0.0f, tint, c, 432, 56)
            c.endGroup(false)
        } else {
            c.startReplaceGroup(269484992)
            val iconModifier = androidx.compose.foundation.layout.b.n(companion, 32.0f)
            // The fallback icon uses a drawable resource and is tinted with the same colour
            // resource as the dark-theme tint and the title.
            IconViews.icon(PainterResources_androidKt.painter(2131231516, c, 0), iconModifier, ColorResources.color(2131099920, c), c, 440)
            c.endGroup(false)
        }
        // The add area is clipped to a circle before onAdd is attached, so its touch target
        // follows the clipped shape.
        val addModifier = androidx.compose.foundation.b.b(
            Clips.clip(androidx.compose.foundation.layout.b.n(companion, 48.0f), RoundShapes.circle),
            false, null, null, onAdd, 15,
        )
        val boxPolicy = BoxLayouts.measurePolicy(Alignments.Defaults.center, false)
        val keyHash2 = c.compoundKey.hashCode()
        val locals2 = c.currentLocals()
        val materialized2 = ModifierMaterializer.materialize(c, addModifier)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, boxPolicy)
        NodeUpdater.set(c, setLocals, locals2)
        NodeUpdater.setKeyHash(keyHash2, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized2)
        val addIconModifier = androidx.compose.foundation.layout.b.n(companion, 20.0f)
        // Add icon drawn inside the centred box of the add area.
        IconViews.icon(PainterResources_androidKt.painter(2131231162, c, 0), addIconModifier, ColorResources.color(2131099924, c), c, 440)
        // The first end closes the add box and the second closes the header row; the text column
        // that follows becomes the card column's second child.
        c.endGroup(true)
        c.endGroup(true)
        // The title and the description sit 4 apart in their own column below the header.
        val textPolicy = ColumnLayouts.measurePolicy(Arrangement.Spaced(4.0f, true, SpacingAlignment()), start, c, 0)
        val keyHash3 = c.compoundKey.hashCode()
        val locals3 = c.currentLocals()
        val materialized3 = ModifierMaterializer.materialize(c, companion)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, textPolicy)
        NodeUpdater.set(c, setLocals, locals3)
        NodeUpdater.setKeyHash(keyHash3, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized3)
        val title = template.title
        val titleColor = ColorResources.color(2131099920, c)
        val titleSize = TextUnits.sp(16)
        val titleLineHeight = TextUnits.sp(19)
        // The title uses 16 sp text with a 19 sp line height and the title font weight.
        Texts.text(title, null, titleColor, titleSize, null, FontWeights.titleWeight, null, 0L, null, null, titleLineHeight, 2, false, 1, 0, null, null, c, 199680, 3126, 119762)
        // The description uses 13 sp text with a 16 sp line height in a different colour resource
        // from the title.
        Texts.text(template.description, null, ColorResources.color(2131099922, c), TextUnits.sp(13), null, null, null, 0L, null, null, TextUnits.sp(16), 2, false, 3, 0, null, null, c, 3072, 3126, 119794)
        // Closes the text column and then the card's outer column.
        c.endGroup(true)
        c.endGroup(true)
    } else {
        c.skipToGroupEnd()
    }
    val restartScope = c.endRestart()
    if (restartScope != null) {
        // The restart block keeps the caller's changed bits so a rerun compares the arguments in
        // the same way.
        restartScope.updateBlock = SkillTemplateCardRestart(template, onClick, onAdd, changed)
    }
}

/**
 * Bottom sheet for the skill pager. Its visibility follows pagerState.isShowing, and it is
 * dismissed by a remembered action built from the pager state. Its content,
 * SkillPagerSheetContent, receives the pager state, the focus controller, the current user, the
 * context and all state maps and callbacks.
 */
@Suppress("UNCHECKED_CAST")
fun SkillPagerActionSheet(
    pagerState: SkillPagerState,
    detailStates: Map<String, SkillDetailState>,
    addedStates: Map<String, Boolean>,
    pendingIds: Set<String>,
    onOpenSkill: Lambda1<in String, Unit>,
    onToggleTemplate: Lambda2<in SkillTemplate, in Boolean, Unit>,
    onTemplateClick: Lambda1<in SkillTemplate, Unit>,
    onSelection: Lambda1<in SkillSelection, Unit>,
    composer: ComposerHandle,
    changed: Int,
) {
    // Unlike SkillLibraryPage, each slot is compared only when the caller left it at 0; a nonzero
    // slot from the caller is taken as already known. Example: SkillLibraryPage passes 6 for
    // pagerState, so changedValue(pagerState) is not called here.
    val c = composer.startRestart(-2127786961)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (c.changedValue(pagerState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.changedInstance(detailStates)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.changedInstance(addedStates)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.changedInstance(pendingIds)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.changedInstance(onOpenSkill)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (c.changedInstance(onToggleTemplate)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (c.changedInstance(onTemplateClick)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (c.changedInstance(onSelection)) 8388608 else 4194304)
    }
    // Eight slots; 4793490 is the 0x492493 mask without the force bit. A caller slot of 6 keeps
    // its 'same' bit, so it counts as unchanged.
    if (c.shouldRun(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // The focus controller and the context come from composition locals and are passed into
        // the sheet content.
        val focusController = c.consume(CompositionLocals.focusController) as FocusController
        val context = c.consume(LocalContext) as Context
        // The user flow is collected with a null initial value, so the sheet content sees no user
        // until the flow emits.
        val user = StateHelpers.collectDefault(AppGraph.from(context).userFlow, null, null, c, 48, 2).getValue() as UserAccount?
        val visible = pagerState.isShowing.getValue() as Boolean
        // Scrim colour: black with alpha 0.6.
        val scrim = ColorValue.withAlpha(ColorValue.black, 0.6f)
        // The dismiss action is rebuilt only when pagerState differs from the last composition;
        // otherwise the remembered one is reused so the sheet keeps a stable callback.
        val stateChanged = c.changedValue(pagerState)
        var dismiss = c.rememberedValue()
        if (stateChanged || dismiss === ComposerHandle.Sentinels.EMPTY) {
            dismiss = SkillPagerDismissAction(pagerState)
            c.updateRemembered(dismiss)
        }
        // Reading isShowing above makes this sheet recompose whenever the pager state opens or
        // closes it.
        BottomSheets.sheet(
            visible, true, false, scrim, false, dismiss as Lambda0<Unit>, null,
            ComposableLambdas.remember(
                1862737091, true,
                SkillPagerSheetContent(pagerState, focusController, user, context, addedStates, detailStates, pendingIds, onOpenSkill, onToggleTemplate, onTemplateClick, onSelection),
                c,
            ),
            c, 12586032, 84,
        )
    } else {
        c.skipToGroupEnd()
    }
    val restartScope = c.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = SkillPagerActionSheetRestart(pagerState, detailStates, addedStates, pendingIds, onOpenSkill, onToggleTemplate, onTemplateClick, onSelection, changed)
    }
}

/**
 * Template search page: a row with a focused text field and a cancel label above a staggered grid
 * of results. A keyed effect built from TemplateSearchEffect reacts to the query, result count,
 * loading flags and error state together with the grid's list state. A one-time effect requests
 * focus for the field. The field edits a local text state, and changes reach onQueryChange through
 * a remembered forwarding lambda.
 */
@Suppress("UNCHECKED_CAST")
fun SkillTemplateSearchPage(
    templates: List<SkillTemplate>,
    query: String,
    isLoading: Boolean,
    canLoadMore: Boolean,
    isLoadingMore: Boolean,
    showEmptyHint: Boolean,
    hasError: Boolean,
    onCancel: Lambda0<Unit>,
    onQueryChange: Lambda1<String, Unit>,
    onLoadMore: Lambda0<Unit>,
    onSelection: Lambda1<SkillSelection, Unit>,
    onToggleTemplate: Lambda2<SkillTemplate, Boolean, Unit>,
    composer: ComposerHandle,
    changed: Int,
) {
    // The applier is read once here and checked before every node below.
    val c = composer.startRestart(-102598047)
    val applier = c.applier
    // The first mask covers ten arguments, templates through onLoadMore, with the usual 4/2 slot
    // values.
    val dirty = changed or (if (c.changedInstance(templates)) 4 else 2) or (if (c.changedValue(query)) 32 else 16) or
        (if (c.changedBoolean(isLoading)) 256 else 128) or (if (c.changedBoolean(canLoadMore)) 2048 else 1024) or
        (if (c.changedBoolean(isLoadingMore)) 16384 else 8192) or (if (c.changedBoolean(showEmptyHint)) 131072 else 65536) or
        (if (c.changedBoolean(hasError)) 1048576 else 524288) or (if (c.changedInstance(onCancel)) 8388608 else 4194304) or
        (if (c.changedInstance(onQueryChange)) 67108864 else 33554432) or (if (c.changedInstance(onLoadMore)) 536870912 else 268435456)
    // The second mask carries onSelection's slot and a fixed 0x30 in the next slot; the skip test
    // keeps the force bit and the 'same' bits and expects 18.
    val dirty1 = 0x30 or (if (c.changedInstance(onSelection)) 4 else 2)
    if (c.shouldRun(dirty and 1, ((dirty and 0x12492493) != 306783378) || ((dirty1 and 0x13) != 18))) {
        // The focus handle and the input state are created once and read back in this order; the
        // handle links the field's focus modifier to the focus effect.
        var focusValue = c.rememberedValue()
        val empty = ComposerHandle.Sentinels.EMPTY
        if (focusValue === empty) {
            focusValue = FocusHandle()
            c.updateRemembered(focusValue)
        }
        val focusHandle = focusValue as FocusHandle
        var inputValue = c.rememberedValue()
        if (inputValue === empty) {
            // The field's text starts empty and lives here, apart from the query argument, so the
            // field keeps what the user typed across recompositions.
            inputValue = StateHelpers.mutableOf("")
            c.updateRemembered(inputValue)
        }
        val input = inputValue as MutableValue<String>
        // Seven keys restart the search effect: list state, query, result count, isLoading,
        // canLoadMore, isLoadingMore and hasError. Using templates.size means a page appended by
        // load-more also restarts it.
        val keys = arrayOfNulls<Any>(7)
        val listState = ListScrollStates.remember(c)
        keys[0] = listState
        keys[1] = query
        keys[2] = templates.size
        keys[3] = isLoading
        keys[4] = canLoadMore
        keys[5] = isLoadingMore
        keys[6] = hasError
        // The bit tests below reuse these extracted slots to decide whether the effect block and
        // the grid content must be rebuilt.
        val listChanged = c.changedValue(listState)
        val queryBits = dirty and 0x70
        val canLoadMoreBits = dirty and 0x1c00
        val loadingMoreBits = dirty and 0xe000
        val errorBits = dirty and 0x380000
        val loadMoreBits = dirty and 0x70000000
        // The effect block is rebuilt when query, isLoading, canLoadMore, isLoadingMore, hasError
        // or onLoadMore report changed, or when the list state differs.
        val invalid = (canLoadMoreBits == 2048) or ((queryBits == 32) or listChanged or ((dirty and 0x380) == 256)) or
            (loadingMoreBits == 16384) or (errorBits == 1048576) or (loadMoreBits == 536870912)
        var searchEffect = c.rememberedValue()
        if (invalid || searchEffect === empty) {
            // The new effect captures the current values and onLoadMore, so it acts on the latest
            // state after a restart.
            searchEffect = TemplateSearchEffect(listState, query, isLoading, canLoadMore, isLoadingMore, hasError, onLoadMore, null)
            c.updateRemembered(searchEffect)
        }
        Effects.launchedEffectKeys(keys, searchEffect as Lambda2<Any?, Any?, Any?>, c)
        val unit = Unit.INSTANCE
        // The focus effect is built once and keyed on Unit, so it runs a single time when the page
        // enters composition.
        var focusEffect = c.rememberedValue()
        if (focusEffect === empty) {
            focusEffect = RequestFocusEffect(focusHandle, null)
            c.updateRemembered(focusEffect)
        }
        Effects.launchedEffect(c, focusEffect as Lambda2<Any?, Any?, Any?>, unit)
        val companion = Modifier.Base.INSTANCE
        // The root column paints the page background behind both the search bar and the grid.
        val rootModifier = Backgrounds.background(androidx.compose.foundation.layout.b.e(companion, 1.0f), ColorResources.color(2131099768, c), PlainShapes.rectangle)
        val columnPolicy = ColumnLayouts.measurePolicy(Arrangement.Top, Alignments.Defaults.start, c, 0)
        val keyHash = c.compoundKey.hashCode()
        val locals = c.currentLocals()
        val materialized = ModifierMaterializer.materialize(c, rootModifier)
        val nodeFactory = UiNodeOps.Setters.constructor
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
        NodeUpdater.set(c, setMeasurePolicy, columnPolicy)
        val setLocals = UiNodeOps.Setters.setLocals
        NodeUpdater.set(c, setLocals, locals)
        val setKeyHash = UiNodeOps.Setters.setKeyHash
        NodeUpdater.set(c, setKeyHash, keyHash)
        val attachCheck = UiNodeOps.Setters.attachCheck
        NodeUpdater.init(c, attachCheck)
        val setModifier = UiNodeOps.Setters.setModifier
        ModifierUpdates.apply(c, materialized, setModifier, companion, c)
        // Search bar row: the leading spacer, the text field and the cancel label, centred
        // vertically.
        val searchBarModifier = Paddings.symmetricDefault(SpacerHelpers.spacerThenFill(companion, 12.0f, c, companion, 1.0f), 0.0f, 12.0f, 1)
        val centerVertically = Alignments.Defaults.centerVertically
        val rowPolicy = RowLayouts.measurePolicy(Arrangement.Start, centerVertically, c, 48)
        val keyHash1 = c.compoundKey.hashCode()
        val locals1 = c.currentLocals()
        val materialized1 = ModifierMaterializer.materialize(c, searchBarModifier)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, rowPolicy)
        NodeUpdater.set(c, setLocals, locals1)
        NodeUpdater.setKeyHash(keyHash1, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized1)
        Spacers.spacer(c, androidx.compose.foundation.layout.b.r(companion, 16.0f))
        val fontSize = TextUnits.sp(16)
        val textColor = ColorResources.color(2131099921, c)
        // Text style shared by the field and its placeholder: a colour resource at 16 sp.
        val textStyle = TextStyleSpec(textColor, fontSize, null, null, 0L, null, 0, 0, 0L, 0, 16777212)
        // Weight 1 lets the field take the row width left after the spacer and the cancel label.
        // The focus requester attaches the handle that the focus effect uses.
        val fieldModifier = FocusModifiers.focusRequester(WeightElement(1.0f, true), focusHandle)
        // The field displays the local input text, not the query argument.
        val inputText = input.getValue() as String
        // The forwarding lambda is rebuilt only when onQueryChange's slot reports changed
        // (0x4000000 within 0xE000000). It is built from input and onQueryChange, so both the
        // local text and the caller are updated from one callback.
        val queryChangeBits = dirty and 0xe000000
        val queryChangeChanged = queryChangeBits == 67108864
        var onValueChange = c.rememberedValue()
        if (queryChangeChanged || onValueChange === empty) {
            onValueChange = StateForwardingLambda(2, input, onQueryChange)
            c.updateRemembered(onValueChange)
        }
        // The placeholder lambda gets the same input state and text style, so it can read whether
        // the field is empty.
        TextFields.basicTextField(
            inputText, onValueChange as Lambda1<String, Unit>, fieldModifier, false, false, textStyle, null, null, false, 0, 0,
            null, null, null, null,
            ComposableLambdas.remember(-1289713928, true, SearchPlaceholder(input, textStyle), c),
            c, 0, 196608, 32728,
        )
        // The cancel label is clipped to a circle before onCancel is attached and is padded by 8
        // on both axes outside that.
        val cancelModifier = Paddings.symmetric(
            androidx.compose.foundation.b.b(Clips.clip(Paddings.symmetricDefault(companion, 8.0f, 0.0f, 2), RoundShapes.circle), false, null, null, onCancel, 15),
            8.0f, 8.0f,
        )
        // The cancel label is a string resource at 18 sp.
        Texts.text(StringResources.string(2132018337, c), cancelModifier, ColorResources.color(2131099920, c), TextUnits.sp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 3072, 0, 131056)
        // Closes the search bar row, so the grid becomes the root column's second child.
        c.endGroup(true)
        // Weight 1 makes the grid fill the height left between the search bar and the bottom inset
        // spacer.
        val gridModifier = WeightHelpers.weighted(1.0f, androidx.compose.foundation.layout.b.g(companion, 1.0f), true)
        val columns = GridCellSpec.Auto()
        val contentPadding = EdgePadding(16.0f, 8.0f, 16.0f, 20.0f)
        val horizontalSpacing = Arrangement.Spaced(12.0f, true, SpacingAlignment())
        val verticalSpacing = Arrangement.Spaced(12.0f, true, SpacingAlignment())
        // The grid content is rebuilt when onQueryChange, onSelection, canLoadMore, showEmptyHint,
        // query, isLoadingMore, hasError or onLoadMore report changed, or when templates is a
        // different instance. isLoading is not in this list, so it alone does not rebuild the grid
        // content.
        val contentChanged = (queryChangeBits == 67108864) or
            (c.changedInstance(templates) or ((dirty1 and 0xe) == 4) or (canLoadMoreBits == 2048) or ((dirty and 0x70000) == 131072)) or
            (queryBits == 32) or (loadingMoreBits == 16384) or (errorBits == 1048576) or (loadMoreBits == 536870912)
        var content = c.rememberedValue()
        if (contentChanged || content === empty) {
            // The content captures the input state together with query and onQueryChange, so list
            // items can read the typed text alongside the results.
            val listContent = TemplateListContent(templates, canLoadMore, showEmptyHint, query, isLoadingMore, hasError, onSelection, onToggleTemplate, onQueryChange, input, onLoadMore)
            c.updateRemembered(listContent)
            content = listContent
        }
        // The grid uses the same list state as the search effect, so the effect sees the grid's
        // scroll position.
        StaggeredGrids.verticalGrid(columns, gridModifier, listState, contentPadding, verticalSpacing, horizontalSpacing, null, false, null, content as Lambda1<Any?, Unit>, c, 0, 912)
        // The spacer after the grid reserves the bottom window inset inside the column.
        Spacers.spacer(c, InsetModifiers.bottomInsets(companion))
        c.endGroup(true)
    } else {
        c.skipToGroupEnd()
    }
    val restartScope = c.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = SkillTemplateListRestart(templates, query, isLoading, canLoadMore, isLoadingMore, showEmptyHint, hasError, onCancel, onQueryChange, onLoadMore, onSelection, onToggleTemplate, changed)
    }
}

/**
 * Filter chip inside a lazy item scope. The background and label colours animate between their
 * selected and unselected values, and onClick is attached to the clipped, pill-shaped chip.
 */
fun SkillFilterChip(
    itemScope: ItemScope,
    label: String,
    selected: Boolean,
    onClick: Lambda0<Unit>,
    composer: ComposerHandle,
    changed: Int,
) {
    // Each slot is compared only when the caller left it at 0, as in SkillPagerActionSheet.
    val c = composer.startRestart(-1295478926)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (c.changedValue(itemScope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.changedValue(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.changedBoolean(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.changedInstance(onClick)) 2048 else 1024)
    }
    // Four slots; 1170 is the 0x493 mask without the force bit.
    if (c.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
        // Both colours are animated states: flipping selected starts a transition, and reading
        // getValue below recomposes the chip on each animation frame.
        val backgroundColor = ColorAnimations.animateDefault(ColorResources.color(if (selected) 2131099920 else 2131099795, c), null, null, c, 0, 14)
        val contentColor = ColorAnimations.animateDefault(ColorResources.color(if (selected) 2131100965 else 2131099920, c), null, null, c, 0, 14)
        val chipModifier = androidx.compose.foundation.b.b(
            Backgrounds.background(
                Clips.clip(androidx.compose.foundation.layout.b.i(Modifier.Base.INSTANCE, 36.0f), RoundShapes.circle),
                (backgroundColor.getValue() as ColorValue).value, PlainShapes.rectangle,
            ),
            false, null, null, onClick, 15,
        )
        // Horizontal padding of 16 is added around the clickable chip, and the item scope's
        // placement animation is applied outermost.
        val itemModifier = ItemScope.animateItemDefault(itemScope, Paddings.symmetricDefault(chipModifier, 16.0f, 0.0f, 2), null, 7)
        val boxPolicy = BoxLayouts.measurePolicy(Alignments.Defaults.center, false)
        val keyHash = c.compoundKey.hashCode()
        val locals = c.currentLocals()
        val materialized = ModifierMaterializer.materialize(c, itemModifier)
        val nodeFactory = UiNodeOps.Setters.constructor
        if (c.applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, UiNodeOps.Setters.setMeasurePolicy, boxPolicy)
        NodeUpdater.set(c, UiNodeOps.Setters.setLocals, locals)
        NodeUpdater.set(c, UiNodeOps.Setters.setKeyHash, keyHash)
        NodeUpdater.init(c, UiNodeOps.Setters.attachCheck)
        NodeUpdater.set(c, UiNodeOps.Setters.setModifier, materialized)
        val fontSize = TextUnits.sp(14)
        // The label's slot is forwarded: (dirty shr 3) and 0xe moves bits 4–6 to bits 1–3, the
        // text argument's slot. Example: a changed label (32) arrives as 4, so the text is treated
        // as changed.
        Texts.text(label, null, (contentColor.getValue() as ColorValue).value, fontSize, null, FontWeights.chipWeight, null, 0L, null, null, fontSize, 0, false, 0, 0, null, null, c, ((dirty shr 3) and 0xe) or 0x30c00, 6, 130002)
        c.endGroup(true)
    } else {
        c.skipToGroupEnd()
    }
    val restartScope = c.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = SkillFilterChipRestart(itemScope, label, selected, onClick, changed)
    }
}

/**
 * Template detail sheet. It launches onLoad for each template id and shows a header with a close
 * button, the title, a source line, and a body chosen by detailState. It ends with a primary and a
 * secondary action button. A drag at the top of the body that becomes a fast enough downward fling
 * calls onDismiss; SwipePressTask resets the shared tracker on each press.
 */
@Suppress("UNCHECKED_CAST")
fun SkillTemplateDetailPage(
    template: SkillTemplate,
    sourceName: String,
    detailState: SkillDetailState,
    actionLoading: Boolean,
    onDismiss: Lambda0<Unit>,
    onLoad: Lambda0<Unit>,
    onToggle: Lambda1<in Boolean, Unit>,
    onUse: Lambda0<Unit>,
    onSecondaryAction: Lambda0<Unit>,
    composer: ComposerHandle,
    changed: Int,
) {
    // installed and enabled are read before the restart group and drive both the remove decision
    // and the primary button's label and colour.
    val installed = template.installed
    val enabled = template.enabled
    val c = composer.startRestart(-1304212546)
    val applier = c.applier
    // Nine slots; the skip test below expects 38347922, the 0x2492493 mask without the force bit.
    val dirty = changed or (if (c.changedValue(template)) 4 else 2) or (if (c.changedValue(sourceName)) 32 else 16) or
        (if (c.changedValue(detailState)) 256 else 128) or (if (c.changedBoolean(actionLoading)) 2048 else 1024) or
        (if (c.changedInstance(onDismiss)) 16384 else 8192) or (if (c.changedInstance(onLoad)) 131072 else 65536) or
        (if (c.changedInstance(onToggle)) 1048576 else 524288) or (if (c.changedInstance(onUse)) 8388608 else 4194304) or
        (if (c.changedInstance(onSecondaryAction)) 67108864 else 33554432)
    if (c.shouldRun(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        val templateId = template.id
        // The load effect block is rebuilt only when onLoad's slot reports changed (131072 within
        // 0x70000).
        val onLoadChanged = (dirty and 0x70000) == 131072
        var loadEffect = c.rememberedValue()
        val empty = ComposerHandle.Sentinels.EMPTY
        if (onLoadChanged || loadEffect === empty) {
            // Runs onLoad whenever the shown template changes
            class LoadTemplateTask(completion: ContinuationRef<Any?>?) : SuspendLambda(2, completion), Lambda2<Any?, Any?, Any?> {
                override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
                    return LoadTemplateTask(completion as ContinuationRef<Any?>) as ContinuationRef<Unit>
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return (create(p1 as TaskScope, p2 as ContinuationRef<*>) as LoadTemplateTask).invokeSuspend(Unit.INSTANCE)
                }

                override fun invokeSuspend(result: Any?): Any? {
                    ResultKt.throwOnFailure(result)
                    onLoad.invoke()
                    return Unit.INSTANCE
                }
            }
            loadEffect = LoadTemplateTask(null)
            c.updateRemembered(loadEffect)
        }
        // Keyed on templateId, so onLoad runs when the page first shows a template and again
        // whenever the id changes, not on every recomposition.
        Effects.launchedEffect(c, loadEffect as Lambda2<Any?, Any?, Any?>, templateId)
        // The scroll state is shared by the body column, the scrollable check and the nested
        // scroll handler.
        val scrollState = ScrollStates.remember(c)
        var trackerValue = c.rememberedValue()
        if (trackerValue === empty) {
            // The tracker is created once and shared: SwipePressTask resets it on each press, and
            // the nested scroll handler accumulates into it and reads it at fling time.
            trackerValue = SwipeTracker()
            c.updateRemembered(trackerValue)
        }
        val tracker = trackerValue as SwipeTracker
        val companion = Modifier.Base.INSTANCE
        val sheetModifier = Clips.clip(androidx.compose.foundation.layout.b.e(companion, 1.0f), AppShapes.Rounded.sheet)
        val surfaceColor = ColorResources.color(2131099795, c)
        val rectangle = PlainShapes.rectangle
        val backgroundModifier = Backgrounds.background(sheetModifier, surfaceColor, rectangle)
        val trackerChanged = c.changedInstance(tracker)
        var pressHandler = c.rememberedValue()
        if (trackerChanged || pressHandler === empty) {
            // The pointer handler hands SwipePressTask to the tap detector, passes its
            // continuation through directly, and forwards the suspension marker when the detector
            // suspends.
            pressHandler = PointerInputEventHandler {
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    val outcome = TapGestures.detectDefault(this, null, SwipePressTask(tracker, null), null, cont as ContinuationRef<Any?>, 11)
                    if (outcome === CoroutineSignals.COROUTINE_SUSPENDED) outcome else Unit.INSTANCE
                }
            }
            c.updateRemembered(pressHandler)
        }
        // The pointer input is keyed on the tracker, so its gesture loop restarts only if a
        // different tracker is supplied.
        val pointerModifier = PointerModifiers.pointerInput(backgroundModifier, tracker, pressHandler as PointerInputEventHandler)
        val paddedModifier = Paddings.all(pointerModifier, 16.0f)
        val topArrangement = Arrangement.Top
        // The outer column centres its children horizontally, which places the title and the
        // source line in the middle.
        val columnPolicy = ColumnLayouts.measurePolicy(topArrangement, Alignments.Defaults.centerHorizontally, c, 48)
        val keyHash = c.compoundKey.hashCode()
        val locals = c.currentLocals()
        val materialized = ModifierMaterializer.materialize(c, paddedModifier)
        val nodeFactory = UiNodeOps.Setters.constructor
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
        NodeUpdater.set(c, setMeasurePolicy, columnPolicy)
        val setLocals = UiNodeOps.Setters.setLocals
        NodeUpdater.set(c, setLocals, locals)
        val setKeyHash = UiNodeOps.Setters.setKeyHash
        NodeUpdater.set(c, setKeyHash, keyHash)
        val attachCheck = UiNodeOps.Setters.attachCheck
        NodeUpdater.init(c, attachCheck)
        val setModifier = UiNodeOps.Setters.setModifier
        NodeUpdater.set(c, setModifier, materialized)
        val headerModifier = androidx.compose.foundation.layout.b.g(companion, 1.0f)
        val startArrangement = Arrangement.Start
        val headerPolicy = RowLayouts.measurePolicy(startArrangement, Alignments.Defaults.centerVertically, c, 48)
        val keyHash1 = c.compoundKey.hashCode()
        val locals1 = c.currentLocals()
        val materialized1 = ModifierMaterializer.materialize(c, headerModifier)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, headerPolicy)
        NodeUpdater.set(c, setLocals, locals1)
        NodeUpdater.setKeyHash(keyHash1, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized1)
        val rowWeights = RowWeights.INSTANCE
        // The weighted spacer pushes the close button to the end of the header row.
        Spacers.spacer(c, rowWeights.weight(1.0f, companion, true))
        // The close button is a circle with its own background colour, and onDismiss is attached
        // around it.
        val closeBackground = Backgrounds.background(Clips.clip(androidx.compose.foundation.layout.b.n(companion, 24.0f), RoundShapes.circle), ColorResources.color(2131099923, c), rectangle)
        val closeModifier = androidx.compose.foundation.b.b(closeBackground, false, null, null, onDismiss, 15)
        val topStart = Alignments.Defaults.topStart
        val closePolicy = BoxLayouts.measurePolicy(topStart, false)
        val keyHash2 = c.currentCompoundKey().hashCode()
        val locals2 = c.currentLocals()
        val materialized2 = ModifierMaterializer.materialize(c, closeModifier)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, closePolicy)
        NodeUpdater.set(c, setLocals, locals2)
        NodeUpdater.setKeyHash(keyHash2, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized2)
        // The close icon is centred inside the button box.
        val closeIconArea = androidx.compose.foundation.layout.b.e(companion, 0.44f)
        val boxAligner = BoxAligner.INSTANCE
        val center = Alignments.Defaults.center
        val closeIconModifier = boxAligner.align(closeIconArea, center)
        IconViews.icon(PainterResources_androidKt.painter(2131231408, c, 0), closeIconModifier, ColorResources.color(2131100965, c), c, 56)
        // The two true flags close the close-button box and the header row before the spacer, so
        // the title lands in the outer column.
        Spacers.spacer(c, NodeEndHelpers.endNodesThenHeight(c, true, true, companion, 40.0f))
        Texts.text(template.title, null, ColorResources.color(2131099920, c), TextUnits.sp(17), null, FontWeights.headlineWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 199680, 0, 131026)
        Spacers.spacer(c, androidx.compose.foundation.layout.b.i(companion, 4.0f))
        // The source line formats a string resource with a label built from sourceName, the
        // template's author and installed.
        Texts.text(
            StringResources.format(2132017465, arrayOf<Any?>(SkillLabels.sourceLabel(sourceName, template.author, installed)), c),
            null, ColorResources.color(2131099923, c), TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 3072, 0, 131058,
        )
        Spacers.spacer(c, androidx.compose.foundation.layout.b.i(companion, 18.0f))
        // The nested scroll handler is created once and captures the scroll state, the tracker and
        // onDismiss.
        var connectionValue = c.rememberedValue()
        if (connectionValue === empty) {
            val scroll = scrollState
            // Tracks downward drag at the top of the content so a quick fling dismisses the page
            connectionValue = object : NestedScrollHandler {
                // Scroll events reaching this handler first open a measurement by zeroing distance
                // and stamping startTime, unless a press already set startTime. Downward movement
                // is counted only while the content is at the top and nothing has cancelled the
                // gesture. It returns 0, so it never consumes scroll from the content.
                override fun onPreScroll(source: Int, available: Long): Long {
                    val state = tracker
                    if (state.startTime == 0L) {
                        state.distance = 0.0f
                        state.startTime = System.currentTimeMillis()
                        state.cancelled = false
                    }
                    if (!state.cancelled && scroll.position.getIntValue() == 0) {
                        // The packed offset keeps the y value's float bits in its low 32 bits; a
                        // positive y means a downward drag.
                        val yBits = (available and 0xffffffffL).toInt()
                        if (Float.fromBits(yBits) > 0.0f) {
                            val current = state.distance
                            state.distance = Float.fromBits(yBits) + current
                        }
                    }
                    return 0L
                }

                // If the content itself consumed any vertical scroll, the gesture is treated as
                // content scrolling: the measurement is cancelled and its distance cleared.
                override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
                    if (Float.fromBits((consumed and 0xffffffffL).toInt()) != 0.0f) {
                        val state = tracker
                        state.cancelled = true
                        state.distance = 0.0f
                    }
                    return 0L
                }

                // Speed is accumulated distance over elapsed milliseconds. Example: 60 over 300 ms
                // gives 0.2, above 0.1, so the page is dismissed; 60 over 1000 ms gives 0.06 and
                // it stays open. Dismissal also needs the content at the top and an uncancelled
                // measurement.
                override suspend fun onPostFling(consumed: Long, available: Long): FlingVelocity {
                    val currentTimeMillis = System.currentTimeMillis()
                    val state = tracker
                    val elapsed = currentTimeMillis - state.startTime
                    // Elapsed time is clamped to at least 1 ms so the division never divides by
                    // zero.
                    val duration = if (elapsed < 1L) 1L else elapsed
                    val speed = state.distance / duration
                    if (!state.cancelled && scroll.position.getIntValue() == 0 && speed > 0.1f) {
                        onDismiss.invoke()
                    }
                    // The tracker is reset after every fling, so the next gesture starts a new
                    // measurement in onPreScroll.
                    state.distance = 0.0f
                    state.startTime = 0L
                    state.cancelled = false
                    return super.onPostFling(consumed, available)
                }
            }
            c.updateRemembered(connectionValue)
        }
        val connection = connectionValue as NestedScrollHandler
        val scrollable: Boolean
        // The body counts as scrollable only when its content is taller than the viewport; this
        // also enables the column's vertical scroll below.
        if (scrollState.maxPosition.getIntValue() > 0) {
            scrollable = true
        } else {
            scrollable = false
        }
        val bodyBase = WeightHelpers.weighted(1.0f, androidx.compose.foundation.layout.b.g(companion, 1.0f), true)
        // The fling-to-dismiss handler is attached only while the body is scrollable; with short
        // content no nested scroll events reach it.
        val bodyModifier = if (scrollable) NestedScrolls.nestedScroll(bodyBase, connection, null) else bodyBase
        val bodyPolicy = BoxLayouts.measurePolicy(topStart, false)
        val keyHash3 = c.currentCompoundKey().hashCode()
        val locals3 = c.currentLocals()
        val materialized3 = ModifierMaterializer.materialize(c, bodyModifier)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, bodyPolicy)
        NodeUpdater.set(c, setLocals, locals3)
        NodeUpdater.setKeyHash(keyHash3, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized3)
        // Content shows the markdown body, Empty leaves the body box blank, and every other state
        // shows a centred progress indicator.
        if (detailState is SkillDetailState.Content) {
            c.startReplaceGroup(-665306070)
            // The content column scrolls with the shared scroll state, and scrolling is enabled
            // only when the content overflows.
            val contentModifier = ScrollStates.verticalScrollDefault(androidx.compose.foundation.layout.b.e(companion, 1.0f), scrollState, scrollable, 12)
            val contentPolicy = ColumnLayouts.measurePolicy(topArrangement, Alignments.Defaults.start, c, 0)
            val keyHash4 = c.currentCompoundKey().hashCode()
            val locals4 = c.currentLocals()
            val materialized4 = ModifierMaterializer.materialize(c, contentModifier)
            if (applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            c.startNode()
            if (c.inserting) {
                c.createNode(nodeFactory)
            } else {
                c.reuseNode()
            }
            NodeUpdater.set(c, setMeasurePolicy, contentPolicy)
            NodeUpdater.set(c, setLocals, locals4)
            NodeUpdater.setKeyHash(keyHash4, c, setKeyHash, c, attachCheck)
            NodeUpdater.set(c, setModifier, materialized4)
            Spacers.spacer(c, androidx.compose.foundation.layout.b.i(companion, 18.0f))
            val markdown = detailState.text
            var linkHandler = c.rememberedValue()
            // The link handler is created once and reused for every markdown body this page shows.
            if (linkHandler === empty) {
                linkHandler = MarkdownLinkHandler()
                c.updateRemembered(linkHandler)
            }
            // The markdown text is given two colour resource ids and the remembered link handler.
            AskComposables.markdownText(markdown, null, 2131099922, 2131099924, linkHandler as Lambda1<Any?, Unit>, 0.0f, false, null, false, false, null, null, null, false, false, 0, c, 905994240, 64738)
            Spacers.spacer(c, androidx.compose.foundation.layout.b.i(companion, 36.0f))
            // Closes the content column node and then its replace group.
            c.endGroup(true)
            c.endGroup(false)
        } else if (detailState == SkillDetailState.Empty.INSTANCE) {
            // The empty branch still opens and closes its own group, so switching states keeps the
            // group keys distinct.
            c.startReplaceGroup(-1961093954)
            c.endGroup(false)
        } else {
            c.startReplaceGroup(-1961092610)
            val loadingModifier = androidx.compose.foundation.layout.b.e(companion, 1.0f)
            val loadingPolicy = BoxLayouts.measurePolicy(center, false)
            val keyHash4 = c.currentCompoundKey().hashCode()
            val locals4 = c.currentLocals()
            val materialized4 = ModifierMaterializer.materialize(c, loadingModifier)
            if (applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            c.startNode()
            if (c.inserting) {
                c.createNode(nodeFactory)
            } else {
                c.reuseNode()
            }
            NodeUpdater.set(c, setMeasurePolicy, loadingPolicy)
            NodeUpdater.set(c, setLocals, locals4)
            NodeUpdater.setKeyHash(keyHash4, c, setKeyHash, c, attachCheck)
            NodeUpdater.set(c, setModifier, materialized4)
            // The progress indicator is drawn as a small centred spinner in a colour resource with
            // a stroke width of 2.
            ProgressIndicators.circular(androidx.compose.foundation.layout.b.n(companion, 20.0f), ColorResources.color(2131099922, c), 2.0f, 0L, 0, 0.0f, c, 390, 56)
            c.endGroup(true)
            c.endGroup(false)
        }
        // Closes the body box and adds 12 of space before the action row.
        GroupHelpers.endNodeWithSpacer(c, true, companion, 12.0f, c)
        val canRemove: Boolean
        // The template can be removed only when it is installed, not built in, and enabled.
        // Example: installed=true, builtIn=false, enabled=true gives canRemove=true; if builtIn is
        // true, canRemove is false and the label falls back to the enabled or disabled text.
        if (installed && !template.builtIn && enabled) {
            canRemove = true
        } else {
            canRemove = false
        }
        val actionsPolicy = RowLayouts.measurePolicy(startArrangement, Alignments.Defaults.top, c, 0)
        val keyHash4 = c.currentCompoundKey().hashCode()
        val locals4 = c.currentLocals()
        val materialized4 = ModifierMaterializer.materialize(c, companion)
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        c.startNode()
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.reuseNode()
        }
        NodeUpdater.set(c, setMeasurePolicy, actionsPolicy)
        NodeUpdater.set(c, setLocals, locals4)
        NodeUpdater.setKeyHash(keyHash4, c, setKeyHash, c, attachCheck)
        NodeUpdater.set(c, setModifier, materialized4)
        val primaryModifier = rowWeights.weight(1.0f, companion, true)
        val primaryLabel: String
        // The label comes from one of three string resources: one for remove, and for the other
        // action one each for enabled and not enabled.
        if (canRemove) {
            primaryLabel = GroupedResources.string(c, 1109127684, 2132020422, c, false)
        } else {
            primaryLabel = if (enabled) GroupedResources.string(c, 1109233022, 2132020099, c, false)
            else GroupedResources.string(c, 1109323201, 2132020088, c, false)
        }
        // The primary colour uses its first resource only for a non-removable, enabled template;
        // the other resource covers removal and disabled templates.
        val primaryColor = if (!canRemove && enabled) GroupedColors.color(c, 1109539240, 2131099816, c, false)
        else GroupedColors.color(c, 1109463693, 2131099920, c, false)
        val primaryTextColor = ColorResources.color(2131099924, c)
        // The loading indicator on the primary button shows only for the non-remove action, even
        // while actionLoading is true.
        val primaryLoading = !canRemove && actionLoading
        // The action is rebuilt when canRemove changes or when onUse, onToggle or template report
        // changed in their slots (8388608, 1048576 and 4).
        val actionChanged = c.changedBoolean(canRemove) or ((dirty and 0x1c00000) == 8388608) or
            ((dirty and 0x380000) == 1048576) or ((dirty and 0xe) == 4)
        var primaryAction = c.rememberedValue()
        if (actionChanged || primaryAction === empty) {
            // The action captures canRemove, onUse, onToggle and template, so a click runs the
            // behaviour that matches the state at build time.
            primaryAction = TemplatePrimaryAction(canRemove, onUse, onToggle, template)
            c.updateRemembered(primaryAction)
        }
        // Both buttons take weight 1 and share the row equally around the 12 spacer.
        TemplateButtons.actionButton(primaryModifier, primaryLabel, false, primaryLoading, primaryColor, primaryTextColor, primaryAction as Lambda0<Unit>, c, 0, 4)
        Spacers.spacer(c, androidx.compose.foundation.layout.b.r(companion, 12.0f))
        // The secondary button forwards onSecondaryAction's slot: (dirty shr 6) and 0x380000 moves
        // bits 25–27 to 19–21, the click argument's slot.
        TemplateButtons.actionButton(
            rowWeights.weight(1.0f, companion, true), StringResources.string(2132020103, c), false, false,
            ColorResources.color(2131100965, c), ColorResources.color(2131099920, c), onSecondaryAction, c, (dirty shr 6) and 0x380000, 12,
        )
        // Closes the action row and then the outer column.
        c.endGroup(true)
        c.endGroup(true)
    } else {
        c.skipToGroupEnd()
    }
    val restartScope = c.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = SkillTemplateDetailPageRestart(template, sourceName, detailState, actionLoading, onDismiss, onLoad, onToggle, onUse, onSecondaryAction, changed)
    }
}

/**
 * Maps a tab to its tracking name by ordinal: 0 "added", 1 "recently", 2 "explore". The mapping
 * follows SkillTab's declaration order, so reordering the enum changes it. Any other ordinal
 * reaches WhenErrors.noBranch and, if that returns, gives null.
 */
fun tabTrackingName(tab: SkillTab): String? {
    val ordinal = tab.ordinal
    if (ordinal != 0) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return "explore"
            }
            WhenErrors.noBranch()
            return null
        }
        return "recently"
    }
    return "added"
}
