/*
 * Composable body that emits a column holding a header row and then a settings section for a date
 * range. The row puts a label chosen from startDate and endDate at one end and a clickable action
 * text at the other, spaced apart. The click action and the section content both capture events
 * and onItemClick. Nodes are opened with startReusableNode and closed with endNode in strict
 * nesting order, row inside column, so the two endNode calls must stay matched.
 */
package unnamed

import java.time.LocalDate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class DateRangeHeader(
    val startDate: LocalDate?,
    val endDate: LocalDate,
    val events: List<ItemEvent>,
    val onItemClick: ItemClickHandler
) : ThreeArgCallback<Any?, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Unit {
        // The body runs when (changed and 0x11) differs from 16; for example changed = 17 gives
        // 17, which counts as a change, while changed = 16 leaves the choice to shouldExecute with
        // bit 0 passed as the flag.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Column node
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, ContentAlignment.Defaults.start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val modifier = Modifier.Empty.INSTANCE
            val columnModifier = Modifiers.materialize(composer, modifier)
            val nodeFactory = ComposeUiNode.Setters.nodeFactory
            // Without an applier the node cannot be attached, so invalidApplier is called and the
            // thrown NullPointerException stops the body here.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // createNode runs only while inserting, which is the first composition; on
            // recomposition useNode reuses the node that already exists.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
            val setLocals = ComposeUiNode.Setters.setLocals
            NodeUpdater.set(composer, setLocals, columnLocals)
            val setKeyHash = ComposeUiNode.Setters.setKeyHash
            NodeUpdater.set(composer, setKeyHash, columnKeyHash)
            val onAttach = ComposeUiNode.Setters.onAttach
            NodeUpdater.reconcile(composer, onAttach)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(composer, setModifier, columnModifier)

            // Row node
            val fullWidth = androidx.compose.foundation.layout.b.g(modifier, 1.0f)
            val paddingDefault = LayoutConstants.defaultValue
            // The four padding values give 8 on three sides and 0 on the last one, applied on top
            // of the full-width modifier.
            val rowModifierBase = PaddingModifiers.paddingWithDefaults(fullWidth, 8.0f, 8.0f, 8.0f, 0.0f, 8)
            val centerVertically = ContentAlignment.Defaults.centerVertically
            val rowPolicy = RowPolicies.measurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = Modifiers.materialize(composer, rowModifierBase)
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
            NodeUpdater.set(composer, setLocals, rowLocals)
            // Sets the key hash and handles onAttach for the row in one call; the column did this
            // with separate calls.
            NodeUpdater.setKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
            NodeUpdater.set(composer, setModifier, rowModifier)

            val start = startDate
            val end = endDate
            val label: String
            // Equal dates pick one string, a start exactly one day before end picks a second, any
            // other non-null start shows start.toString() in ISO yyyy-MM-dd form, and a null start
            // falls through to a third string.
            if (start == end) {
                label = GroupedStrings.stringInGroup(composer, 47023057, 2132018841, composer)
            } else if (start == end.minusDays(1L)) {
                label = GroupedStrings.stringInGroup(composer, 47027010, 2132020531, composer)
            } else if (start != null) {
                // Opens and closes an empty replace group under its own key, so this branch also
                // adds a keyed group like the branches that pass a key to stringInGroup.
                composer.startReplaceGroup(47033642)
                composer.endReplaceGroup()
                label = start.toString()
            } else {
                label = GroupedStrings.stringInGroup(composer, 47030063, 2132018187, composer)
            }
            TextElements.text(
                label, null, ColorResources.color(2131099920, composer), 0L, null, FontWeights.titleWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034
            )

            val actionLabel = StringResources.string(2132018889, composer)
            val actionColor = ColorResources.color(2131099779, composer)
            val clipped = ClipModifiers.clip(modifier, Shapes.defaultShape)
            val events = this.events
            val eventsChanged = composer.changed(events)
            val onItemClick = this.onItemClick
            val invalid = eventsChanged or composer.changedInstance(onItemClick)
            // The click action is remembered and rebuilt only when events or onItemClick changed,
            // or when the slot still holds EMPTY on first composition; otherwise the stored
            // DateHeaderClickAction is reused.
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Sentinels.EMPTY) {
                onClick = DateHeaderClickAction(events, onItemClick)
                composer.updateRememberedValue(onClick)
            }
            TextElements.text(
                actionLabel,
                PaddingModifiers.padding(
                    androidx.compose.foundation.b.b(clipped, false, null, null, onClick as Function0<Unit>, 15),
                    8.0f
                ),
                actionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064
            )
            // Closes the row; the column stays open for the section below.
            composer.endNode()

            // The section content is wrapped by rememberLambda under a fixed key, and
            // DateHeaderContent receives the same events and onItemClick as the click action.
            SurfaceFactory.SettingsSection(
                ComposableLambdas.rememberLambda(-692453851, true, DateHeaderContent(events, onItemClick), composer),
                composer,
                6
            )
            // Closes the column opened at the start of the body.
            composer.endNode()
        } else {
            // Nothing needs recomposing, so the whole group is skipped and its earlier output
            // kept.
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
