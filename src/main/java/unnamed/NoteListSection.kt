/*
 * Composes a row of toolbar action items for the note list, then an optional mode button beside
 * it, with the content depending on whether the UI state is select mode. invoke builds the
 * weighted row modifier and emits the row node. It derives the listed memos and the selected memos
 * from the captured view model, selection holder and state holders, then emits action items whose
 * click handlers are cached in composer slots. Every startReplaceGroup and startReusableNode is
 * paired with an end call on each path, so changing a branch means keeping those pairs balanced.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.main.HomeScreenComposables
import java.util.HashSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.PainterResources_androidKt
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.layout.LayoutModifier

/**
 * Holds the state holders, view model, coroutine scope and context that the composed row reads;
 * invoke receives the row scope, the composer and the changed-flags int.
 */
class NoteListSection(
    state: MutableBooleanState,
    isCompact: Boolean,
    viewModel: NoteViewModel2,
    callbacks: CoroutineScope,
    context: Context,
    selection: DrawerStateHolder,
    sortMode: MutableBooleanState,
    dataState: MutableBooleanState,
    displayMode: DisplayMode
) : ThreeArgFunction {
    /**
     * UI state holder whose value selects the SelectMode, InitialLoading, Loading and
     * RefreshingEmpty branches below.
     */
    @JvmField val state: BooleanState = state
    @JvmField val isCompact: Boolean = isCompact
    @JvmField val viewModel: NoteViewModel2 = viewModel
    @JvmField val callbacks: CoroutineScope = callbacks
    @JvmField val context: Context = context
    @JvmField val selection: DrawerStateHolder = selection
    /**
     * Its value is compared with ListStyle.LINEAR to choose the merged, de-duplicated list while
     * loading.
     */
    @JvmField val sortMode: BooleanState = sortMode
    /**
     * Its value is cast to MemoListPair only while loading in linear style; any other value type
     * fails that cast.
     */
    @JvmField val dataState: BooleanState = dataState
    /**
     * Captured display mode: Normal adds the list and mode-toggle items, and Merge shows the two
     * merge entries; the trailing mode button reads the view model's own display-mode state
     * instead.
     */
    @JvmField val displayMode: DisplayMode = displayMode

    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val rowScope = scope as FloatFrameMapper
        val composer = composerArg as Composer
        var flags = flagsArg as Int
        // Record whether the row scope changed since the last composition
        if ((flags and 6) == 0) {
            // A bit pair at 6 that is still 0 means the caller reported nothing, so the scope is
            // checked here: 4 marks it changed and 2 unchanged.
            flags = flags or (if (composer.changedInstance(rowScope)) 4 else 2)
        }
        // Masked with 0x13, the value 18 (scope unchanged, bit 16 set, bit 1 clear) is the only
        // case where the composer may skip and keep its earlier output via skipToGroupEnd. For
        // example, flags 18 allow skipping and flags 20 force execution.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val backgroundColor = ColorResources.colorOf(2131099795, composer)
            // True while the state is SelectMode; this one flag switches the modifier chain, the
            // toolbar contents and the trailing button.
            val selectedItems = state.value is HomeUiState.SelectMode
            composer.startReplaceGroup(191486207)
            val modifierCompanion = LayoutModifier.Companion
            // Weight 1 with fill set, so the row takes the remaining space of the enclosing row
            // scope.
            var rowModifier = rowScope.weight(1.0f, modifierCompanion, true)
            // In select mode the weighted modifier is used as it is; a group is still opened, so
            // both branches end with the same two closing calls below.
            if (selectedItems) {
                composer.startReplaceGroup(1961318126)
            } else {
                composer.startReplaceGroup(671354484)
                composer.startReplaceGroup(1961334888)
                if (isCompact) {
                    rowModifier = androidx.compose.foundation.layout.b.w(
                        rowModifier,
                        Alignment.Companion.wrapAlignment,
                        false
                    )
                }
                // The background goes on after the optional compact step, so it wraps whatever
                // that step produced.
                var backgroundModifier = HomeScreenComposables.withBackground(rowModifier, backgroundColor, PlainShape)
                // Only the wide layout scrolls horizontally, with a scroll state remembered inside
                // this group; the compact branch emits an empty group so both branches stay
                // balanced.
                if (isCompact) {
                    composer.startReplaceGroup(-36053890)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-36052255)
                    backgroundModifier = ScrollModifiers.horizontalScrolling(
                        backgroundModifier,
                        ScrollModifiers.rememberScroll(composer),
                        14
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // Padding of 0 and 4 comes last in the chain, after the background and any
                // scrolling.
                rowModifier = PaddingModifiers.paddingSymmetric(backgroundModifier, 0.0f, 4.0f, 1)
            }
            // Closes the branch group and then the outer group opened before the branch; each
            // branch leaves exactly these two open.
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            val arrangement: Arrangement.Horizontal
            // Compact rows pack items at the start, and wide rows space them 4 apart.
            if (isCompact) {
                composer.startReplaceGroup(1642097216)
                composer.endReplaceGroup()
                arrangement = Arrangement.Start
            } else {
                composer.startReplaceGroup(1642169322)
                arrangement = Arrangement.Spaced(4.0f, true, SpacingAlignment())
                composer.endReplaceGroup()
            }

            // Emit the row node
            val rowPolicy = RowPolicies.rowPolicy(
                arrangement,
                Alignment.Companion.rowVerticalAlignment,
                composer,
                48
            )
            // The key hash, the composition locals and the materialized modifier are read before
            // the node starts, then written into it by the setters below.
            val keyHash = composer.compoundKeyHash().hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val nodeFactory = UiNodeOps.Companion.nodeFactory
            // A node can only be emitted with an applier; without one the error helper runs before
            // any node is started.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a node is created from the factory; on recomposition the node
            // already at this position is reused and only updated by the setters.
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The measure policy, locals, key hash, node update and modifier are pushed in this
            // fixed order, and the same sequence is repeated for each box below.
            NodeUpdates.set(composer, UiNodeOps.Companion.setMeasurePolicy, rowPolicy)
            NodeUpdates.set(composer, UiNodeOps.Companion.setLocals, locals)
            NodeUpdates.set(composer, UiNodeOps.Companion.setKeyHash, keyHash)
            NodeUpdates.update(composer, UiNodeOps.Companion.nodeUpdate)
            NodeUpdates.set(composer, UiNodeOps.Companion.setModifier, materialized)

            // This group stays open across the whole toolbar below, and each toolbar branch ends
            // with the call that closes it, so any new branch must close it too.
            composer.startReplaceGroup(32048972)
            // The leading spacer of 4 appears only in the wide layout outside select mode.
            if (!selectedItems && !isCompact) {
                composer.startReplaceGroup(32035641)
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifierCompanion, 4.0f))
            } else {
                composer.startReplaceGroup(-10013410)
            }
            composer.endReplaceGroup()

            // This list is refilled only in select mode, after listSource has been chosen;
            // listSource keeps the empty list it was given, so selectedMemos is empty in select
            // mode.
            var selectedEntries: List<Any?> = emptyList()
            val listSource: List<Any?>
            if (selectedItems) {
                listSource = selectedEntries
            } else if (state.value is HomeUiState.Loading && sortMode.value == ListStyle.LINEAR) {
                val merged = CollectionUtils.concat(
                    (dataState.value as MemoListPair).primary,
                    (dataState.value as MemoListPair).secondary
                )
                // Drop memos whose id already appeared earlier in the merged list
                val seen = HashSet<Any?>()
                val unique = ArrayList<Any?>()
                listSource = unique
                for (item in merged) {
                    // HashSet.add returns false for an id it has already seen, so the first memo
                    // with each id wins. For example, primary [A id 1, B id 2] and secondary [C id
                    // 2, D id 3] give [A, B, D].
                    if (seen.add((item as MemoTable).id())) {
                        unique.add(item)
                    }
                }
            } else {
                // Any other state shows the view model's current memo list.
                listSource = viewModel.memoList
            }

            // Select mode draws from viewModel.entries instead, keeping in list order those whose
            // id is in the selection.
            if (selectedItems) {
                val matching = ArrayList<Any?>()
                val iterator = viewModel.entries.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (selection.selectedIds.contains(NoteViewModel2.idOf(entry))) {
                        matching.add(entry)
                    }
                }
                selectedEntries = matching
            }

            val initialLoading = HomeUiState.InitialLoading
            // The result picks the mode toggle's icon and title, and it is a remember key for the
            // toggle's action.
            val isInitialLoad = state.value == initialLoading
            val selectedMemos = ArrayList<Any?>()
            // selectedMemos keeps listSource order; every item must be a MemoTable or the cast
            // throws.
            for (item in listSource) {
                if (selection.selectedIds.contains((item as MemoTable).id())) {
                    selectedMemos.add(item)
                }
            }

            val normal = DisplayMode.Normal
            val boxAlignment = Alignment.Companion.boxAlignment
            val empty = Composer.Empty
            // Outside select mode the toolbar is built from selectedMemos; in select mode the else
            // branch shows a single selection item inside a box.
            if (!selectedItems) {
                composer.startReplaceGroup(-10013410)
                composer.endReplaceGroup()
                // Normal display mode adds the list action, except while initial loading or
                // refreshing empty, and then the mode toggle, each followed by a separator.
                if (displayMode == normal) {
                    composer.startReplaceGroup(34807630)
                    if (state.value != initialLoading && state.value != HomeUiState.RefreshingEmpty) {
                        composer.startReplaceGroup(35034705)
                        val icon = 2131231274
                        val title = StringResources.stringOf(2132019543, composer)
                        // The non-short-circuit or runs every changed call, so each key is
                        // recorded in its slot on every composition and the slot layout stays the
                        // same.
                        val changed = composer.changed(callbacks) or composer.changedInstance(selection) or
                            composer.changed(listSource) or composer.changed(viewModel) or composer.changed(context)
                        var action = composer.rememberedValue()
                        // The cached action is rebuilt when a key changed, or on first composition
                        // while the slot still holds Composer.Empty; otherwise the same instance
                        // is reused.
                        if (changed || action === empty) {
                            action = MemoListAction(callbacks, viewModel, selection, context, listSource)
                            composer.updateRememberedValue(action)
                        }
                        ToolbarItems.actionItem(
                            null, icon, title, false, 0L, 0L, null,
                            action as NoArgFunction, null, composer, 0, 377
                        )
                        ToolbarItems.itemSeparator(composer)
                    } else {
                        composer.startReplaceGroup(-10013410)
                    }
                    composer.endReplaceGroup()

                    // isInitialLoad switches the icon, the title resource and the group used to
                    // read the title together, so the two variants never share a group.
                    val modeIcon = if (isInitialLoad) 2131231301 else 2131231550
                    val groupKey: Int
                    val titleRes: Int
                    if (isInitialLoad) {
                        groupKey = 38087647
                        titleRes = 2132020448
                    } else {
                        groupKey = 38187777
                        titleRes = 2132018805
                    }
                    val modeTitle = GroupedStrings.stringInGroup(composer, groupKey, titleRes, composer)
                    val modeChanged = composer.changed(callbacks) or composer.changed(viewModel) or
                        composer.changedInstance(selection) or composer.changed(isInitialLoad)
                    var modeAction = composer.rememberedValue()
                    if (modeChanged || modeAction === empty) {
                        // isInitialLoad is both a key and a constructor argument, so the action is
                        // rebuilt whenever initial loading starts or ends.
                        modeAction = StateToggleAction(callbacks, viewModel, selection, isInitialLoad)
                        composer.updateRememberedValue(modeAction)
                    }
                    ToolbarItems.actionItem(
                        null, modeIcon, modeTitle, false, 0L, 0L, null,
                        modeAction as NoArgFunction, null, composer, 0, 377
                    )
                    ToolbarItems.itemSeparator(composer)
                } else {
                    composer.startReplaceGroup(-10013410)
                }
                composer.endReplaceGroup()

                // Each pending check below stops at its first match; hasPending combines them to
                // disable the secondary merge item.
                val withAttachments = ArrayList<Any?>()
                for (item in selectedMemos) {
                    val attachments = (item as MemoTable).attachments()
                    if (attachments != null && !attachments.isEmpty()) {
                        withAttachments.add(item)
                    }
                }
                var attachmentsPending = false
                for (index in 0 until withAttachments.size) {
                    // A memo with at least one attachment counts as pending when its status is not
                    // 2.
                    if ((withAttachments[index] as MemoTable).status() != 2) {
                        attachmentsPending = true
                        break
                    }
                }

                var recordingsPending = false
                // The label lets the inner break leave both loops as soon as one recording has a
                // status other than 2; null recording lists are skipped.
                memoLoop@ for (index in 0 until selectedMemos.size) {
                    val recordings = (selectedMemos[index] as MemoTable).recordings()
                    if (recordings != null) {
                        for (recordingIndex in 0 until recordings.size) {
                            if (recordings[recordingIndex].status() != 2) {
                                recordingsPending = true
                                break@memoLoop
                            }
                        }
                    }
                }

                val withMedia = ArrayList<Any?>()
                for (item in selectedMemos) {
                    val media = (item as MemoTable).mediaItems()
                    if (media != null && !media.isEmpty()) {
                        withMedia.add(item)
                    }
                }
                var mediaPending = false
                for (index in 0 until withMedia.size) {
                    val memo = withMedia[index] as MemoTable
                    // Media-backed memos are judged by the status code of the item that pickOrNull
                    // returns from their media: negative means pending, and null or non-negative
                    // means not. Other memos with media compare their own status with 2.
                    if (memo.isMediaBacked()) {
                        val media = memo.mediaItems()
                        val code = if (media != null) CollectionUtils.pickOrNull(media)?.statusCode() else null
                        if (code != null && code < 0) {
                            mediaPending = true
                            break
                        }
                    } else if (memo.status() != 2) {
                        mediaPending = true
                        break
                    }
                }
                val hasPending = attachmentsPending || recordingsPending || mediaPending

                // Needs at least two selected memos, all of them eligible. For example, one
                // eligible memo gives false, three eligible give true, and three with one
                // ineligible give false.
                val primaryMergeEnabled = if (!selectedMemos.isEmpty()) {
                    selectedMemos.all { MemoChecks.Companion.isEligible(it as MemoTable) } && selectedMemos.size > 1
                } else {
                    false
                }
                // Needs at least two selected memos and nothing pending, whatever their
                // eligibility.
                val secondaryMergeEnabled = !hasPending && selectedMemos.size > 1

                val secondaryChanged = composer.changed(callbacks) or composer.changed(context) or
                    composer.changed(viewModel) or composer.changed(selectedMemos)
                // Each rememberedValue call reads the next slot in order, so these three cached
                // actions must keep this order on every composition.
                var secondaryAction = composer.rememberedValue()
                if (secondaryChanged || secondaryAction === empty) {
                    secondaryAction = MergeOptionAction(callbacks, context, viewModel, selectedMemos)
                    composer.updateRememberedValue(secondaryAction)
                }
                val secondaryClick = secondaryAction as NoArgFunction
                val primaryChanged = composer.changed(callbacks) or composer.changed(context) or
                    composer.changed(viewModel) or composer.changed(selectedMemos)
                var primaryAction = composer.rememberedValue()
                if (primaryChanged || primaryAction === empty) {
                    primaryAction = MergeAction(callbacks, context, viewModel, selectedMemos)
                    composer.updateRememberedValue(primaryAction)
                }
                val primaryClick = primaryAction as NoArgFunction
                val longChanged = composer.changed(selectedMemos) or composer.changed(context)
                var primaryLongAction = composer.rememberedValue()
                // Keyed only on the selected memos and the context, not on the scope or the view
                // model.
                if (longChanged || primaryLongAction === empty) {
                    primaryLongAction = ListContextAction(1, selectedMemos, context)
                    composer.updateRememberedValue(primaryLongAction)
                }
                val primaryLongClick = primaryLongAction as NoArgFunction

                // Merge mode shows the two merge entries with their long-press actions; other
                // modes show the default entry.
                if (displayMode == DisplayMode.Merge) {
                    composer.startReplaceGroup(43224130)
                    val primaryEntry = MenuEntries.primaryMergeEntry
                    ToolbarItems.actionItem(
                        null, primaryEntry.icon, StringResources.stringOf(primaryEntry.title, composer),
                        primaryMergeEnabled, 0L, 0L, null, primaryClick, primaryLongClick, composer, 0, 113
                    )
                    ToolbarItems.itemSeparator(composer)
                    val secondaryEntry = MenuEntries.secondaryMergeEntry
                    val icon = secondaryEntry.icon
                    val title = StringResources.stringOf(secondaryEntry.title, composer)
                    // This long-press action is remembered only inside the Merge group, so its
                    // slot exists only while Merge is shown.
                    val secondaryLongChanged = composer.changed(selectedMemos) or composer.changed(context)
                    var secondaryLongAction = composer.rememberedValue()
                    if (secondaryLongChanged || secondaryLongAction === empty) {
                        secondaryLongAction = MergeOptionLongAction(context, selectedMemos)
                        composer.updateRememberedValue(secondaryLongAction)
                    }
                    ToolbarItems.actionItem(
                        null, icon, title, secondaryMergeEnabled, 0L, 0L, null,
                        secondaryClick, secondaryLongAction as NoArgFunction, composer, 0, 113
                    )
                    composer.endReplaceGroup()
                    // Closes the Merge group and then the group opened before the leading spacer.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-10013410)
                    composer.endReplaceGroup()
                    val entry = MenuEntries.defaultEntry
                    val icon = entry.icon
                    val title = StringResources.stringOf(entry.title, composer)
                    // The default entry is enabled while at least one listed memo is selected.
                    val hasSelection = !selectedMemos.isEmpty()
                    val viewModelChanged = composer.changed(viewModel)
                    var action = composer.rememberedValue()
                    if (viewModelChanged || action === empty) {
                        action = ViewModelAction(viewModel, 0)
                        composer.updateRememberedValue(action)
                    }
                    val click = action as NoArgFunction
                    var longAction = composer.rememberedValue()
                    // Has no keys, so it is created on first composition and reused afterwards.
                    if (longAction === empty) {
                        longAction = EmptyAction()
                        composer.updateRememberedValue(longAction)
                    }
                    ToolbarItems.actionItem(
                        null, icon, title, hasSelection, 0L, 0L, null,
                        click, longAction as NoArgFunction, composer, 100663296, 113
                    )
                    // A trailing spacer of 4 follows the default entry, and the next call closes
                    // the group opened before the leading spacer.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifierCompanion, 4.0f))
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(33252794)
                // Emit the box holding the selection action
                val boxModifier = androidx.compose.foundation.layout.b.g(modifierCompanion, 1.0f)
                val boxPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
                val boxKeyHash = composer.compoundKeyHash().hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                val boxFactory = UiNodeOps.Companion.nodeFactory
                if (composer.applier() == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, UiNodeOps.Companion.setMeasurePolicy, boxPolicy)
                NodeUpdates.set(composer, UiNodeOps.Companion.setLocals, boxLocals)
                NodeUpdates.set(composer, UiNodeOps.Companion.setKeyHash, boxKeyHash)
                NodeUpdates.update(composer, UiNodeOps.Companion.nodeUpdate)
                NodeUpdates.set(composer, UiNodeOps.Companion.setModifier, boxMaterialized)
                // Only the item gets the background; the surrounding box carries the 1.0f modifier
                // and the box alignment.
                val itemModifier = HomeScreenComposables.withBackground(modifierCompanion, backgroundColor, PlainShape)
                val entry = MenuEntries.selectionEntry
                val icon = entry.icon
                val title = StringResources.stringOf(entry.title, composer)
                // The selection item is enabled while at least one entry of viewModel.entries is
                // selected.
                val hasEntries = !selectedEntries.isEmpty()
                val iconTint = ColorResources.colorOf(2131099816, composer)
                val textTint = ColorResources.colorOf(2131099816, composer)
                // Keyed on selectedEntries, the list just filtered, so the handler is rebuilt
                // whenever the selection changes.
                val changed = composer.changed(callbacks) or composer.changed(context) or composer.changed(viewModel) or
                    composer.changed(selectedEntries) or composer.changedInstance(selection)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = EntriesAction(callbacks, viewModel, selection, context, selectedEntries)
                    composer.updateRememberedValue(action)
                }
                ToolbarItems.actionItem(
                    itemModifier, icon, title, hasEntries, iconTint, textTint, null,
                    action as NoArgFunction, null, composer, 1572864, 256
                )
                // Ends the box node; the row node is ended after both toolbar branches.
                composer.endNode()
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            // Closes the row node opened above, and everything emitted since then became its
            // children.
            composer.endNode()

            // The mode button follows the row only when the view model's display-mode state is
            // Normal and select mode is off; it reads that live state rather than the captured
            // displayMode.
            if (viewModel.displayModeState.value == normal && !selectedItems) {
                composer.startReplaceGroup(1655733279)
                // The chain is the background, then the 1.0f modifier, then a ratio of 1.0f.
                val buttonModifier = RatioModifiers.ratio(
                    androidx.compose.foundation.layout.b.c(
                        HomeScreenComposables.withBackground(modifierCompanion, backgroundColor, PlainShape),
                        1.0f
                    ),
                    1.0f
                )
                val changed = composer.changed(callbacks) or composer.changed(context) or
                    composer.changed(viewModel) or composer.changedInstance(selection)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = ModeButtonAction(callbacks, context, viewModel, selection)
                    composer.updateRememberedValue(action)
                }
                // The cached ModeButtonAction becomes the click handler of the button box.
                val clickableModifier = androidx.compose.foundation.b.b(
                    buttonModifier, false, null, null, action as NoArgFunction, 15
                )
                val boxPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
                val boxKeyHash = composer.compoundKeyHash().hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = ModifierMaterializer.materialize(composer, clickableModifier)
                val boxFactory = UiNodeOps.Companion.nodeFactory
                if (composer.applier() == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, UiNodeOps.Companion.setMeasurePolicy, boxPolicy)
                NodeUpdates.set(composer, UiNodeOps.Companion.setLocals, boxLocals)
                NodeUpdates.set(composer, UiNodeOps.Companion.setKeyHash, boxKeyHash)
                NodeUpdates.update(composer, UiNodeOps.Companion.nodeUpdate)
                NodeUpdates.set(composer, UiNodeOps.Companion.setModifier, boxMaterialized)
                // A 28-size icon, tinted with the same color resource as the selection item.
                val iconModifier = androidx.compose.foundation.layout.b.n(modifierCompanion, 28.0f)
                IconImages.tintedIcon(
                    PainterResources_androidKt.painterOf(2131231382, composer, 0),
                    null,
                    iconModifier,
                    ColorResources.colorOf(2131099816, composer),
                    composer,
                    440,
                    0
                )
                composer.endNode()
            } else {
                // An empty group, so both branches close exactly one group below.
                composer.startReplaceGroup(1600646434)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
