/*
 * Renders the sidebar favourites: a reorderable column of rows, each with a kind icon, a title and
 * a drag grip; an icon button that shows and toggles one target's favourite state; and a selection
 * dialog that reports favourites through a callback. Each composable builds a dirty mask from
 * which arguments changed and skips its body when nothing did. It keeps derived objects in
 * remembered slots keyed on the inputs that should rebuild them, and registers a restart lambda at
 * the end. Row icons come from getItemIcon, which builds each vector once into a static field. The
 * toggle path ends in toggleFavWithToast, which awaits the view model and toasts the outcome.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.layout.b
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.IconButton
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Emits a column node holding one row node per FavItem. All rows share one remembered
 * ReorderState, and each row's grip carries the pointer handlers that read and change that state.
 */
fun SidebarFavList(
    items: List<FavItem>,
    onOpen: (Int, Int) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer = composer.startRestartGroup(432525351)
    val applier0 = composer.applier
    // Each argument adds one of two bits: 0x04 if items changed, else 0x02; 0x20 if onOpen
    // changed, else 0x10. The caller's bits are ORed in. The next check skips only when (dirty and
    // 0x13) equals 0x12, that is, both "unchanged" bits are set and 0x01 is clear. For example,
    // 0x02 or 0x10 gives 0x12 and skips, while 0x04 or 0x10 gives 0x14 and runs.
    val dirty = changed or (if (composer.changedInstance(items)) 0x04 else 0x02) or (if (composer.changedInstance(onOpen)) 0x20 else 0x10)
    if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 0x01)) {
        val density = composer.consume(u0d.h_3) as Density
        // The row height comes from the current Density and 60f, so it can differ between screens
        // and is not a fixed constant.
        val itemHeightPx = density.x0(60.0f)
        val heightChanged = composer.changed(itemHeightPx)
        var reorderStateValue = composer.rememberedValue()
        // ReorderState is rebuilt only on first composition or when that height changes, and the
        // new state starts empty. Otherwise the same instance survives recompositions, and every
        // row below reads it.
        if (heightChanged || reorderStateValue === Composer.Empty) {
            reorderStateValue = ReorderState(itemHeightPx)
            composer.updateRememberedValue(reorderStateValue)
        }
        val autoScroll = reorderStateValue as ReorderState
        // The drag handlers receive these two holders rather than items and onOpen themselves, and
        // the remembered handler is keyed on the holders.
        val itemsState = uru.m(items, composer)
        val onOpenState = uru.m(onOpen, composer)
        val modifier3 = b.g(Modifier.Companion, 1.0f)
        val modifier4 = ghs.d(modifier3, ghs.b(composer), false, 14)
        val modifier6 = v3p.g(modifier4, 24.0f, 12.0f)
        val modifier7 = modifier6.clip(itr.b(16.0f))
        val customColor = hcc.a(R.color.sidebar_bg, composer)
        val modifier8 = b03.b(modifier7, customColor, lqq.a)
        val maxSize = qdc.a(Arrangement.Top, Alignment.Start, composer, 6)
        val currentCompositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val compositionLocalMap0 = composer.currentCompositionLocalMap
        val modifier0 = ozc.c(composer, modifier8)
        val factory0 = ComposeUiNode.Constructor
        if (applier0 == null) {
            ayc.b()
            throw NullPointerException()
        }
        // The column node is created only while inserting and reused afterwards. Its measure
        // policy, locals, key hash and modifier are then set on it, and the node stays open until
        // the final endNode after the loop.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory0)
        else composer.useNode()
        NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, maxSize)
        NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, compositionLocalMap0)
        NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, currentCompositeKeyHash)
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
        NodeUpdater.set(composer, ComposeUiNode.SetModifier, modifier0)
        // This group wraps the whole item loop and is closed after the loop, before the column
        // node ends.
        composer.startReplaceGroup(-10181373)
        // Each row's movable group is keyed by kind and id, so the row's remembered values follow
        // the item when the list order changes. Two items with the same kind and id would share
        // one key.
        items.forEachIndexed { itemIndex, item ->
            composer.startMovableGroup(-230141060, "${item.target.type.kind}:${item.target.id}")
            // draggedIndex holds the index of the row being dragged, or null when no drag is
            // active. Because it is a single index, at most one row gets isDragged.
            val draggedFrom = autoScroll.draggedIndex.value as Int?
            val isDragged = draggedFrom == itemIndex
            // A divider goes above every row except the first and the dragged one. With three
            // items and row 1 dragged, only row 2 gets a divider: row 0 is first and row 1 is
            // dragged.
            if (itemIndex > 0 && !isDragged) {
                composer.startReplaceGroup(1455601073)
                val dividerModifier = b03.b(
                    b.i(v3p.j(b.g(Modifier.Companion, 1.0f), 48.0f, 0.0f, 0.0f, 0.0f, 14), 0.5f),
                    hcc.a(R.color.sidebar_divider, composer),
                    lqq.a
                )
                ws3.a(dividerModifier, composer, 0)
            } else {
                // The two branches use different group keys, so the divider-present and
                // divider-absent shapes stay separate. Both branches close at the shared
                // endReplaceGroup.
                composer.startReplaceGroup(1444585068)
            }
            composer.endReplaceGroup()
            var rowModifier = b.g(Modifier.Companion, 1.0f)
            rowModifier = b.i(rowModifier, 60.0f)
            // Only the dragged row passes 1f here; every other row passes 0f.
            rowModifier = ccz.a(rowModifier, if (isDragged) 1.0f else 0.0f)
            val animateDrag = composer.changed(isDragged) or composer.changed(autoScroll)
            var slideOffset = composer.rememberedValue()
            // The transform is rebuilt when this row's drag status flips or the ReorderState
            // instance is replaced, so it never holds a stale state or flag.
            if (animateDrag || slideOffset === Composer.Empty) {
                slideOffset = ItemDragTransform(isDragged, autoScroll)
                composer.updateRememberedValue(slideOffset)
            }
            rowModifier = ymo.b(rowModifier, slideOffset as ItemDragTransform)
            val animateRescue = composer.changed(isDragged)
            var rescueOffset = composer.rememberedValue()
            // The drag layer depends only on isDragged, so it is rebuilt just when the row starts
            // or stops being dragged.
            if (animateRescue || rescueOffset === Composer.Empty) {
                rescueOffset = ItemDragLayer(isDragged)
                composer.updateRememberedValue(rescueOffset)
            }
            rowModifier = dqh.a(rowModifier, rescueOffset as ItemDragLayer)
            // Each row paints the same sidebar_bg colour as the column, after its drag modifiers.
            rowModifier = b03.b(rowModifier, hcc.a(R.color.sidebar_bg, composer), lqq.a)
            rowModifier = v3p.j(rowModifier, 8.0f, 0.0f, 8.0f, 0.0f, 10)
            val rowPolicy = bur.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifierResolved = ozc.c(composer, rowModifier)
            val rowBody = ComposeUiNode.Constructor
            if (applier0 == null) {
                ayc.b()
                throw NullPointerException()
            }
            // The row node is opened here and closed by the endNode after the grip icon, so the
            // icon box, spacer, label and grip all become its children.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(rowBody)
            else composer.useNode()
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
            NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, rowKeyHash)
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, rowModifierResolved)
            // This 32f box centres the kind icon. It is created with the same node constructor as
            // the row and closed right after the icon.
            val dragModifier = b.n(Modifier.Companion, 32.0f)
            val dragPolicy = ws3.d(Alignment.Center, false)
            val dragKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val dragLocals = composer.currentCompositionLocalMap
            val dragModifierResolved = ozc.c(composer, dragModifier)
            if (applier0 == null) {
                ayc.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(rowBody)
            else composer.useNode()
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, dragPolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, dragLocals)
            NodeUpdater.setKeyHash(dragKeyHash, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, dragModifierResolved)
            val catModifier = b.n(Modifier.Companion, 18.0f)
            // The icon is chosen by the item's kind. An unknown kind ordinal throws from
            // getItemIcon during composition.
            val catIcon = getItemIcon(item)
            val catTint = hcc.a(R.color.sidebar_icon_muted, composer)
            eki.a(catIcon, null, catModifier, catTint, composer, 432, 0)
            composer.endNode()
            // An 8f gap separates the icon box from the title.
            o6v.a(composer, b.r(Modifier.Companion, 8.0f))
            // The label takes weight 1 with fill, so it uses the leftover row width and pushes the
            // grip to the trailing edge.
            val labelModifier = LayoutWeightElement(1.0f, true)
            // A null title is shown as an empty string rather than being skipped.
            val labelText = item.title ?: ""
            val labelType = vow.d(18)
            val labelTint = hcc.a(R.color.sidebar_text, composer)
            olw.b(labelText, labelModifier, labelTint, labelType, null, FontWeight.Medium, null, 0L,
                null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784)
            val itemTarget = item.target
            val dragIconModifier = v3p.f(b.n(Modifier.Companion, 40.0f), 11.0f)
            // The pointer handler is rebuilt when the ReorderState, either holder, the target
            // instance or the onOpen holder changes. Otherwise the same handler object is reused
            // across recompositions.
            val dragInputHandler = composer.changed(autoScroll) or composer.changed(itemsState) or
                composer.changedInstance(itemTarget) or composer.changed(onOpenState)
            var dragInput = composer.rememberedValue()
            if (dragInputHandler || dragInput === Composer.Empty) {
                // Inside the pointer scope, b6f.g gets four handlers. The start handler gets the
                // state, the items holder and this row's target. The end and cancel handlers get
                // only the state. The drag handler gets the state and both holders.
                dragInput = object : PointerInputEventHandler {
                    override suspend fun PointerInputScope.invoke() {
                        b6f.g(
                            this,
                            DragStartHandler(autoScroll, itemsState, itemTarget),
                            DragEndHandler(autoScroll, 1),
                            DragCancelHandler(autoScroll, 2),
                            DragHandler(autoScroll, itemsState, onOpenState)
                        )
                    }
                }
                composer.updateRememberedValue(dragInput)
            }
            val gripModifier = osv.a(dragIconModifier, itemTarget, dragInput as PointerInputEventHandler)
            // Builds the drag-handle icon once and caches it.
            val gripIcon = g6f.a ?: run {
                val builder = ImageVector.a("Filled.DragHandle",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = u5y.a
                val fill = j5v(Color.b)
                val pathBuilder = xap().apply {
                    h(20.0f, 9.0f)
                    d(4.0f)
                    m(2.0f)
                    e(16.0f)
                    l(9.0f)
                    a()
                    h(4.0f, 15.0f)
                    e(16.0f)
                    m(-2.0f)
                    d(4.0f)
                    l(15.0f)
                    a()
                }
                val pathBuilder2 = pathBuilder
                ImageVector.a.a(builder, pathBuilder2.a, fill)
                val gripResult = builder.b()
                g6f.a = gripResult
                gripResult
            }
            eki.a(gripIcon, null, gripModifier, hcc.a(R.color.sidebar_drag_handle, composer), composer, 48, 0)
            // This endNode closes the row node. The next call closes the movable group opened for
            // this item.
            composer.endNode()
            composer.endReplaceGroup()
        }
        // The loop group closes first and the column node last, in the reverse order they were
        // opened.
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        // When skipped, nothing is emitted again and the previous rows stay as they were.
        composer.skipToGroupEnd()
    }
    // The restart scope exists only if this group was composed in a restartable way. It re-runs
    // the function with the same items, onOpen and changed bits.
    val scope0 = composer.endRestartGroup()
    if (scope0 != null) {
        scope0.updateScope(SidebarFavListRestart(changed, onOpen, items))
    }
}

/**
 * Shows an icon button reflecting one target's favourite state. Nothing is drawn while the view
 * model has no chat service, or while the favourite flow's current value is null.
 */
fun FavToggleMenuItem(
    viewModel: SidebarViewModel,
    target: ShakeItemTarget,
    onItemClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The service is read before the restart group opens. When it is null, the body ends the
    // group, registers a restart and returns without a button.
    val service = viewModel.chatService
    val composer = composer.startRestartGroup(566134057)
    var dirty = changed
    // A parameter is probed only when the caller's two bits for it are zero. For example, changed
    // = 0x04 already marks viewModel as changed, so changedInstance is not called for it.
    if ((changed and 0x06) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 0x04 else 0x02)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(target)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClick)) 0x100 else 0x80)
    }
    // The body is skipped only when all three "unchanged" bits (0x02, 0x10 and 0x80) are set and
    // 0x01 is clear, which is the value 0x92.
    if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x01)) {
        if (service == null) {
            val scope0 = composer.endRestartGroup()
            if (scope0 != null) {
                scope0.updateScope(FavToggleMenuItemNoServiceRestart(viewModel, target, onItemClick, changed))
            }
            return
        }
        val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
        var scopeValue = composer.rememberedValue()
        // The coroutine scope is remembered without a key, so one scope serves this call site for
        // its whole lifetime, even when the target changes.
        if (scopeValue === Composer.Empty) {
            val defaultContext = ygf.a_4
            scopeValue = slx.a(composer.applyCoroutineContext, composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val targetChanged = composer.changed(target)
        var favFlow = composer.rememberedValue()
        // The favourite flow is keyed on target, so a new target replaces the remembered flow and
        // the old one is no longer collected here.
        if (targetChanged || favFlow === Composer.Empty) {
            favFlow = if (service != null) service.observeFavorite(target) else wwg(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(favFlow)
        }
        // The collected value is read as a nullable Boolean; null means no favourite state is
        // known yet.
        val favState = uru.a(favFlow as Flow<Boolean?>, null, null, composer, 48, 2)
        val fav = favState.value as Boolean?
        if (fav == null) {
            // While the state is null, no button is drawn. The pending restart lets a later
            // recomposition draw it once a value arrives.
            val scope0 = composer.endRestartGroup()
            if (scope0 != null) {
                scope0.updateScope(FavToggleMenuItemPendingRestart(viewModel, target, onItemClick, changed))
            }
            return
        }
        // The click lambda is rebuilt when onItemClick's bits show a change (0x100 inside the
        // 0x380 field), or when the scope, context, view model or target instance changes, or when
        // fav changes. Because the lambda captures fav, reusing an old one would act on an
        // outdated state.
        val changedCtx = ((dirty and 0x380) == 0x100) or composer.changedInstance(coroutineScope) or
            composer.changedInstance(context) or composer.changedInstance(viewModel) or composer.changedInstance(target)
        val changedFav = composer.changed(fav)
        var onClick = composer.rememberedValue()
        if ((changedCtx or changedFav) || onClick === Composer.Empty) {
            onClick = FavToggleClick(onItemClick, coroutineScope, context, viewModel, target, fav)
            composer.updateRememberedValue(onClick)
        }
        // The button gets the remembered click and content built from fav, so its appearance
        // follows the collected state.
        IconButton(
            onClick as Function0<Unit>,
            null,
            false,
            null,
            kic.c(-776267802, true, FavToggleMenuItemContent(fav), composer),
            composer,
            196608,
            0x1E
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope0 = composer.endRestartGroup()
    if (scope0 != null) {
        scope0.updateScope(FavToggleMenuItemRestart(viewModel, target, onItemClick, changed))
    }
}

/**
 * Shows a dialog backed by a snapshot copy of favItems and a multi-selection flag, and reports the
 * outcome through onResult.
 */
fun FavSelectionDialog(
    visible: Boolean,
    favItems: ArrayList<FavItem>,
    onResult: (List<ShakeItemTarget>?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer = composer.startRestartGroup(-1978140209)
    // The bits follow the same scheme as above: visible sets 0x04 or 0x02, favItems 0x20 or 0x10,
    // onResult 0x100 or 0x80.
    val dirty = (if (composer.changed(visible)) 0x04 else 0x02) or changed or
        (if (composer.changedInstance(favItems)) 0x20 else 0x10) or
        (if (composer.changedInstance(onResult)) 0x100 else 0x80)
    if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x01)) {
        var stateList = composer.rememberedValue()
        // This is true only when visible changed. The list is then reseeded from favItems and the
        // flag reset to false. A new favItems instance alone, with visible unchanged, does not
        // reseed the list.
        val keyChanged = (dirty and 0x0E) == 0x04
        if (keyChanged || stateList === Composer.Empty) {
            // The dialog works on its own SnapshotStateList, so adding or removing entries there
            // leaves favItems unchanged.
            stateList = SnapshotStateList<FavItem>()
            stateList.addAll(favItems)
            composer.updateRememberedValue(stateList)
        }
        val multiSelect = stateList as SnapshotStateList<FavItem>
        var multiSelection = composer.rememberedValue()
        if (keyChanged || multiSelection === Composer.Empty) {
            multiSelection = mutableStateOf(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(multiSelection)
        }
        val isMultiSelection = multiSelection as MutableState<Boolean>
        // This is true when onResult's bits show a change.
        val changedDismiss = (dirty and 0x380) == 0x100
        val changedSelection = composer.changed(isMultiSelection) or changedDismiss or
            composer.changed(multiSelect)
        var onConfirm = composer.rememberedValue()
        // The lambda is rebuilt when the flag state object, the list object or onResult changes,
        // so it always refers to the current list and flag.
        if (changedSelection || onConfirm === Composer.Empty) {
            onConfirm = FavSelectionDismiss(onResult, isMultiSelection, multiSelect)
            composer.updateRememberedValue(onConfirm)
        }
        val dismiss = onConfirm as Function0<Unit>
        // visible is passed first. Its change bits travel in (dirty and 0x0E), together with
        // 0x00C00000.
        c83.d(
            visible, false, false, 0L, false, dismiss, null,
            kic.c(-1167306867, true, FavSelectionDialogContent(onResult, isMultiSelection, multiSelect), composer),
            composer,
            (dirty and 0x0E) or 0x00C00000,
            0x5E
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope0 = composer.endRestartGroup()
    if (scope0 != null) {
        scope0.updateScope(FavSelectionDialogRestart(visible, favItems, onResult, changed))
    }
}

/**
 * Builds the result for onConfirm. With the flag set, every entry in the list is mapped to its
 * target in list order; for example, three items give a list of three targets, and an empty list
 * gives an empty list. With the flag clear, null is passed whatever the list holds.
 */
fun invokeWithSelection(
    onConfirm: (List<ShakeItemTarget>?) -> Unit,
    isMultiSelection: MutableState<Boolean>,
    multiSelect: SnapshotStateList<FavItem>
) {
    val targets = if (isMultiSelection.value) {
        multiSelect.map { it.target }
    } else null
    onConfirm.invoke(targets)
}

/**
 * Picks a 24 by 24 black vector icon by the ordinal of the target's kind. Each icon is built only
 * on first use and stored in a static field, and later calls return the stored instance. An
 * ordinal other than 0 to 3 throws NoWhenBranchMatchedException.
 */
fun getItemIcon(item: FavItem): ImageVector =
    when (item.target.type.kind.ordinal) {
        // Ordinal 0 uses the "Outlined.Description" icon.
        0 -> wle.a ?: run {
            val builder = ImageVector.a("Outlined.Description", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = u5y.a
            val fill = j5v(Color.b)
            val pathBuilder = xap().apply {
                h(8.0f, 16.0f)
                e(8.0f)
                m(2.0f)
                f(8.0f, 18.0f)
                a()
                h(8.0f, 12.0f)
                e(8.0f)
                m(2.0f)
                f(8.0f, 14.0f)
                a()
                h(14.0f, 2.0f)
                f(6.0f, 2.0f)
                c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                m(16.0f)
                c(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                f(18.0f, 22.0f)
                c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                f(20.0f, 8.0f)
                g(-6.0f, -6.0f)
                a()
                h(18.0f, 20.0f)
                f(6.0f, 20.0f)
                f(6.0f, 4.0f)
                e(7.0f)
                m(5.0f)
                e(5.0f)
                m(11.0f)
                a()
            }
            ImageVector.a.a(builder, pathBuilder.a, fill)
            val icon = builder.b()
            wle.a = icon
            icon
        }
        1 -> {
            val folderTarget = item.folderType
            // Only folderType 0 gets the palette icon; null or any other value gets the folder.
            // For example, null gives folder, 2 gives folder and 0 gives palette.
            if (folderTarget == null || folderTarget != 0) {
                m2h.a ?: run {
                    val builder = ImageVector.a("Outlined.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = u5y.a
                    val fill = j5v(Color.b)
                    val pathBuilder = xap().apply {
                        h(9.17f, 6.0f)
                        g(2.0f, 2.0f)
                        d(20.0f)
                        m(10.0f)
                        d(4.0f)
                        l(6.0f)
                        e(5.17f)
                        h(10.0f, 4.0f)
                        d(4.0f)
                        c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        f(2.0f, 18.0f)
                        c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        e(16.0f)
                        c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        l(8.0f)
                        c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        e(-8.0f)
                        g(-2.0f, -2.0f)
                        a()
                    }
                    ImageVector.a.a(builder, pathBuilder.a, fill)
                    val icon = builder.b()
                    m2h.a = icon
                    icon
                }
            } else {
                x6p.a ?: run {
                    val builder = ImageVector.a("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = u5y.a
                    val black = Color.b
                    val fill = j5v(black)
                    // The palette outline is started through jt.a rather than xap, and holds the
                    // outer shape and its inner cutout.
                    val pathBuilder = jt.a(12.0f, 22.0f).apply {
                        b(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                        j(6.49f, 2.0f, 12.0f, 2.0f)
                        k(10.0f, 4.04f, 10.0f, 9.0f)
                        c(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                        e(-1.77f)
                        c(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f)
                        c(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f)
                        c(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f)
                        b(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f)
                        a()
                        h(12.0f, 4.0f)
                        c(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f)
                        k(3.59f, 8.0f, 8.0f, 8.0f)
                        c(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
                        c(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f)
                        c(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f)
                        c(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                        d(16.0f)
                        c(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                        b(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f)
                        a()
                    }
                    // The outline path is added first, and the four dots are added after it as
                    // separate paths, each with its own black fill.
                    ImageVector.a.a(builder, pathBuilder.a, fill)
                    // The four paint dots of the palette.
                    val dotFill1 = j5v(black)
                    val dot1 = ArrayList<PathNode>(32)
                    dot1.add(PathNode.f(6.5f, 11.5f))
                    dot1.add(PathNode.n(-1.5f, 0.0f))
                    dot1.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    dot1.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVector.a.a(builder, dot1, dotFill1)
                    val dotFill2 = j5v(black)
                    val dot2 = ArrayList<PathNode>(32)
                    dot2.add(PathNode.f(9.5f, 7.5f))
                    dot2.add(PathNode.n(-1.5f, 0.0f))
                    dot2.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    dot2.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVector.a.a(builder, dot2, dotFill2)
                    val dotFill3 = j5v(black)
                    val dot3 = ArrayList<PathNode>(32)
                    dot3.add(PathNode.f(14.5f, 7.5f))
                    dot3.add(PathNode.n(-1.5f, 0.0f))
                    dot3.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    dot3.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVector.a.a(builder, dot3, dotFill3)
                    val dotFill4 = j5v(black)
                    val dot4 = ArrayList<PathNode>(32)
                    dot4.add(PathNode.f(17.5f, 11.5f))
                    dot4.add(PathNode.n(-1.5f, 0.0f))
                    dot4.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    dot4.add(PathNode.j(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVector.a.a(builder, dot4, dotFill4)
                    val icon = builder.b()
                    x6p.a = icon
                    icon
                }
            }
        }
        // Ordinal 2 uses the "Outlined.ChatBubbleOutline" icon.
        2 -> o3c.a ?: run {
            val builder = ImageVector.a("Outlined.ChatBubbleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = u5y.a
            val fill = j5v(Color.b)
            val pathBuilder = xap().apply {
                h(20.0f, 2.0f)
                f(4.0f, 2.0f)
                c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                m(18.0f)
                g(4.0f, -4.0f)
                e(14.0f)
                c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                f(22.0f, 4.0f)
                c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                a()
                h(20.0f, 16.0f)
                f(6.0f, 16.0f)
                g(-2.0f, 2.0f)
                f(4.0f, 4.0f)
                e(16.0f)
                m(12.0f)
                a()
            }
            ImageVector.a.a(builder, pathBuilder.a, fill)
            val icon = builder.b()
            o3c.a = icon
            icon
        }
        // Ordinal 3 uses the "Filled.Tag" icon.
        3 -> a0w.a ?: run {
            val builder = ImageVector.a("Filled.Tag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = u5y.a
            val fill = j5v(Color.b)
            val pathBuilder = xap().apply {
                h(20.0f, 10.0f)
                f(20.0f, 8.0f)
                e(-4.0f)
                f(16.0f, 4.0f)
                e(-2.0f)
                m(4.0f)
                e(-4.0f)
                f(10.0f, 4.0f)
                f(8.0f, 4.0f)
                m(4.0f)
                f(4.0f, 8.0f)
                m(2.0f)
                e(4.0f)
                m(4.0f)
                f(4.0f, 14.0f)
                m(2.0f)
                e(4.0f)
                m(4.0f)
                e(2.0f)
                m(-4.0f)
                e(4.0f)
                m(4.0f)
                e(2.0f)
                m(-4.0f)
                e(4.0f)
                m(-2.0f)
                e(-4.0f)
                m(-4.0f)
                e(4.0f)
                a()
                h(14.0f, 14.0f)
                e(-4.0f)
                m(-4.0f)
                e(4.0f)
                m(4.0f)
                a()
            }
            ImageVector.a.a(builder, pathBuilder.a, fill)
            val icon = builder.b()
            a0w.a = icon
            icon
        }
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * favorite is the requested new state, not the current one. FavToggleCoroutine passes the negation
 * of its isFavorite, so a favourite item arrives here as false and a success shows the remove
 * message.
 */
suspend fun toggleFavWithToast(
    context: Context,
    viewModel: SidebarViewModel,
    target: ShakeItemTarget,
    favorite: Boolean
) {
    // The call suspends until the view model returns, so the toast always reflects the finished
    // update. The result is cast to Boolean; false selects the failure string, and true selects
    // the add or remove string by favorite.
    val toggled = viewModel.updateFavorite(target, favorite)
    Toasts.show(
        context,
        if (!(toggled as Boolean)) R.string.sidebar_menu_toggle_fav_failure
        else if (favorite) R.string.sidebar_menu_toggle_fav_success_add
        else R.string.sidebar_menu_toggle_fav_success_remove
    )
}
