/*
 * Draws one page of a paged month calendar. The page index shifts currentMonth to pick the month,
 * and a column then emits a header row of weekday labels, a spacer and six rows of seven day
 * cells. Each node is emitted by hand through the composer: start a reusable node, create or reuse
 * it, set its measure policy, locals, key hash and modifier, emit its children, then end it. Cells
 * inside the month show the day number, reflect selectedDateState and get a remembered click
 * callback, while cells outside the month stay empty. Every start call is paired with an end call,
 * so group and node nesting must stay balanced when editing.
 */
package unnamed

import java.time.LocalDate
import java.time.YearMonth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.MutableState

/**
 * Holds the inputs shared by every page. Callers pass the page index as the second argument and
 * the composer as the third, so the casts at the top of invoke throw ClassCastException if other
 * types arrive.
 */
class CalendarMonthContent2(
    val currentMonth: YearMonth,
    val weekdayLabels: List<String>,
    val minDate: LocalDate,
    val selectedDateState: MutableState<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        // Page 0 is currentMonth itself, and page 3 is three months later: January becomes April.
        val pageIndex = page as Int
        val composerHandle = composer as ComposerHandle
        val month = currentMonth.plusMonths(pageIndex.toLong())
        val firstDow = month.atDay(1).dayOfWeek.value // 1=Mon ... 7=Sun
        // Weeks start on Monday, so a month beginning on Wednesday (3) gets 2 blanks and a month
        // beginning on Sunday gets 6.
        val leadingBlanks = firstDow - 1

        // Column holding the weekday header and the day grid
        val columnPolicy = ColumnPolicies.measurePolicy(
            Arrangement.Top,
            TransformationMappingInfo.Companion.start,
            composerHandle,
            0
        )
        // The key hash, locals and materialized modifier are captured before the node is started,
        // and the setters below write them into it.
        val columnKeyHash = composerHandle.compositeKeyHash().hashCode()
        val columnLocals = composerHandle.currentLocals()
        val modifier = ModifierChain.Companion
        val columnModifier = ModifierMaterializer.materialize(composerHandle, modifier)
        val nodeFactory = ComposeUiNode.Companion.nodeFactory
        // A missing applier is reported through ApplierChecks, and the call then ends with
        // NullPointerException before any node is opened.
        if (composerHandle.applier() == null) {
            ApplierChecks.invalidApplier()
            throw NullPointerException()
        }
        // When the composer is inserting, a fresh node is made from nodeFactory; otherwise the
        // existing node at this slot is reused, and the setters update it in either case.
        composerHandle.startReusableNode()
        if (composerHandle.inserting()) {
            composerHandle.createNode(nodeFactory)
        } else {
            composerHandle.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdater.set(composerHandle, setMeasurePolicy, columnPolicy)
        val setLocals = ComposeUiNode.Companion.setLocals
        NodeUpdater.set(composerHandle, setLocals, columnLocals)
        val setKeyHash = ComposeUiNode.Companion.setKeyHash
        NodeUpdater.set(composerHandle, setKeyHash, columnKeyHash)
        val onKeyHash = ComposeUiNode.Companion.onKeyHash
        // After the key hash is stored, reconcile runs with onKeyHash; the header row below does
        // both steps through one setKeyHash call.
        NodeUpdater.reconcile(composerHandle, onKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdater.set(composerHandle, setModifier, columnModifier)

        // Weekday header row
        val headerModifier = androidx.compose.foundation.layout.b.g(modifier, 1.0f)
        val rowArrangement = Arrangement.Start
        val rowAlignment = TransformationMappingInfo.Companion.top
        val headerPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composerHandle, 0)
        val headerKeyHash = composerHandle.compositeKeyHash().hashCode()
        val headerLocals = composerHandle.currentLocals()
        val headerNodeModifier = ModifierMaterializer.materialize(composerHandle, headerModifier)
        if (composerHandle.applier() == null) {
            ApplierChecks.invalidApplier()
            throw NullPointerException()
        }
        composerHandle.startReusableNode()
        if (composerHandle.inserting()) {
            composerHandle.createNode(nodeFactory)
        } else {
            composerHandle.useNode()
        }
        NodeUpdater.set(composerHandle, setMeasurePolicy, headerPolicy)
        NodeUpdater.set(composerHandle, setLocals, headerLocals)
        NodeUpdater.setKeyHash(headerKeyHash, composerHandle, setKeyHash, composerHandle, onKeyHash)
        NodeUpdater.set(composerHandle, setModifier, headerNodeModifier)
        // Each label gets weight 1, like each day cell, so the header columns match the seven day
        // columns when weekdayLabels has seven entries.
        composerHandle.startReplaceGroup(1799831413)
        for (label in weekdayLabels) {
            TextLabel.text(
                label, WeightModifier(1.0f, true), ColorResources.colorResource(2131099922, composerHandle),
                TextSizes.defaults.caption, null, null, null, 0L, null, TextAlignment(3), 0L,
                0, false, 0, 0, null, null, composerHandle, 0, 0, 130544
            )
        }
        composerHandle.endReplaceGroup()
        // Closes the header row, so the spacer that follows is its sibling inside the column.
        composerHandle.endNode()
        val textSizes = TextSizes.defaults
        Spacers.spacer(composerHandle, androidx.compose.foundation.layout.b.i(modifier, 8.0f))

        // Six week rows of seven day cells each
        composerHandle.startReplaceGroup(801599753)
        // Six rows give 42 cells. That covers the worst case of 6 leading blanks plus a 31-day
        // month (37 cells), and trailing rows may be wholly blank.
        for (weekRow in 0 until 6) {
            val weekModifier = androidx.compose.foundation.layout.b.g(modifier, 1.0f)
            val weekPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composerHandle, 0)
            val weekKeyHash = composerHandle.compositeKeyHash().hashCode()
            val weekLocals = composerHandle.currentLocals()
            val weekNodeModifier = ModifierMaterializer.materialize(composerHandle, weekModifier)
            val weekNodeFactory = ComposeUiNode.Companion.nodeFactory
            if (composerHandle.applier() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composerHandle.startReusableNode()
            if (composerHandle.inserting()) {
                composerHandle.createNode(weekNodeFactory)
            } else {
                composerHandle.useNode()
            }
            NodeUpdater.set(composerHandle, ComposeUiNode.SetMeasurePolicy, weekPolicy)
            NodeUpdater.set(composerHandle, ComposeUiNode.Companion.setLocals, weekLocals)
            NodeUpdater.set(composerHandle, ComposeUiNode.Companion.setKeyHash, weekKeyHash)
            NodeUpdater.reconcile(composerHandle, ComposeUiNode.Companion.onKeyHash)
            NodeUpdater.set(composerHandle, ComposeUiNode.SetModifier, weekNodeModifier)
            composerHandle.startReplaceGroup(1045715326)
            for (weekday in 0 until 7) {
                // The cell position minus the blanks gives a 1-based day: with 2 leading blanks,
                // row 0 col 0 gives -1 (blank), col 2 gives 1, and row 1 col 0 gives 6.
                val day = weekRow * 7 + weekday - leadingBlanks + 1
                val cellModifier = androidx.compose.foundation.layout.b.i(WeightModifier(1.0f, true), 48.0f)
                val center = TransformationMappingInfo.Companion.center
                val cellPolicy = BoxPolicies.measurePolicy(center, false)
                val cellKeyHash = composerHandle.compositeKeyHash().hashCode()
                val cellLocals = composerHandle.currentLocals()
                val cellNodeModifier = ModifierMaterializer.materialize(composerHandle, cellModifier)
                val cellNodeFactory = ComposeUiNode.Companion.nodeFactory
                if (composerHandle.applier() == null) {
                    ApplierChecks.invalidApplier()
                    throw NullPointerException()
                }
                composerHandle.startReusableNode()
                if (composerHandle.inserting()) {
                    composerHandle.createNode(cellNodeFactory)
                } else {
                    composerHandle.useNode()
                }
                val cellSetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(composerHandle, cellSetMeasurePolicy, cellPolicy)
                val cellSetLocals = ComposeUiNode.Companion.setLocals
                NodeUpdater.set(composerHandle, cellSetLocals, cellLocals)
                val cellSetKeyHash = ComposeUiNode.Companion.setKeyHash
                NodeUpdater.set(composerHandle, cellSetKeyHash, cellKeyHash)
                val cellOnKeyHash = ComposeUiNode.Companion.onKeyHash
                NodeUpdater.reconcile(composerHandle, cellOnKeyHash)
                val cellSetModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(composerHandle, cellSetModifier, cellNodeModifier)
                // Only days 1 through lengthOfMonth get content, so in a non-leap February day 29
                // and later become blank cells.
                if (1 <= day && day <= month.lengthOfMonth()) {
                    composerHandle.startReplaceGroup(1353470209)
                    val date = month.atDay(day)
                    val before = date.isBefore(minDate)
                    // Days before minDate cannot be picked
                    val enabled = !before
                    val dateState = selectedDateState
                    // This uses LocalDate equality, so a null or non-date value in the state
                    // leaves every cell unselected.
                    val isSelected = date == dateState.value
                    val circleModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.b.n(modifier, 40.0f),
                        CornerShapes.circle
                    )
                    val background: Long
                    // A selected day gets a colored circle. Any other day opens and closes an
                    // empty group under its own key and falls back to a transparent background.
                    if (isSelected) {
                        background = GroupedColors.colorResource(composerHandle, -233417070, 2131099920, composerHandle)
                    } else {
                        composerHandle.startReplaceGroup(-233415745)
                        composerHandle.endReplaceGroup()
                        background = ColorValues.transparent
                    }
                    val backgroundModifier = Backgrounds.background(circleModifier, background, RectShapes.rectangle)
                    // The click callback is rebuilt only when the state instance or this cell's
                    // date changed, or when nothing has been remembered yet. Otherwise the
                    // remembered one is reused across recompositions.
                    val stateChanged = composerHandle.changedInstance(dateState) or composerHandle.changed(date)
                    var onClick = composerHandle.rememberedValue()
                    if (stateChanged || onClick === ComposerHandle.Companion.EMPTY) {
                        onClick = StateUpdateLambda(1, date, dateState)
                        composerHandle.updateRememberedValue(onClick)
                    }
                    val clickableModifier = androidx.compose.foundation.b.b(
                        backgroundModifier, enabled, null, null, onClick as ClickCallback, 14
                    )
                    val innerPolicy = BoxPolicies.measurePolicy(center, false)
                    val innerKeyHash = composerHandle.compositeKeyHash().hashCode()
                    val innerLocals = composerHandle.currentLocals()
                    val innerNodeModifier = ModifierMaterializer.materialize(composerHandle, clickableModifier)
                    if (composerHandle.applier() == null) {
                        ApplierChecks.invalidApplier()
                        throw NullPointerException()
                    }
                    // A second box node nests inside the cell to carry the clipped, backgrounded
                    // circle modifier. It is closed by the endNode right after the day text.
                    composerHandle.startReusableNode()
                    if (composerHandle.inserting()) {
                        composerHandle.createNode(cellNodeFactory)
                    } else {
                        composerHandle.useNode()
                    }
                    NodeUpdater.set(composerHandle, cellSetMeasurePolicy, innerPolicy)
                    NodeUpdater.set(composerHandle, cellSetLocals, innerLocals)
                    NodeUpdater.setKeyHash(innerKeyHash, composerHandle, cellSetKeyHash, composerHandle, cellOnKeyHash)
                    NodeUpdater.set(composerHandle, cellSetModifier, innerNodeModifier)
                    val dayText = day.toString()
                    val colorGroupKey: Int
                    val colorRes: Int
                    // Selection takes precedence over the date range, so a selected day before
                    // minDate still gets the selected text color. Unselected days use one color
                    // when enabled and another when before minDate.
                    if (isSelected) {
                        colorGroupKey = -2029900845
                        colorRes = 2131100902
                    } else if (!before) {
                        colorGroupKey = -2029897837
                        colorRes = 2131099920
                    } else {
                        colorGroupKey = -2029894925
                        colorRes = 2131099923
                    }
                    TextLabel.text(
                        dayText, null, GroupedColors.colorResource(composerHandle, colorGroupKey, colorRes, composerHandle),
                        FontUnits.sp(18), null, null, null, 0L, null, TextAlignment(3), 0L, 0,
                        false, 0, 0, null, null, composerHandle, 3072, 0, 130546
                    )
                    // Closes the inner circle box; the cell box itself is closed after the group
                    // below.
                    composerHandle.endNode()
                } else {
                    // Blank cell outside the month
                    composerHandle.startReplaceGroup(1342666926)
                }
                // Ends whichever replace group was started, the in-month one or the blank one, so
                // both branches leave the same nesting.
                composerHandle.endReplaceGroup()
                composerHandle.endNode()
            }
            // Closes the week row's group and node, matching the starts made before the day loop.
            composerHandle.endReplaceGroup()
            composerHandle.endNode()
        }
        // Closes the group spanning all week rows, then the outer column node.
        composerHandle.endReplaceGroup()
        composerHandle.endNode()
        return Unit
    }
}
