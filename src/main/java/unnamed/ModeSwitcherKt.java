/*
 * Renders a segmented mode switcher: a full-width, 36-high rounded box holding a row with one
 * equally weighted, clickable cell per Mode entry. Each cell shows that mode's icon and is
 * highlighted when it matches the current mode. A click reports the cell's mode through
 * onModeChange, and the caller owns the selected mode and passes it back in. The function compares
 * its arguments against the previous composition so it can skip work, and it remembers one click
 * callback per cell. It also registers itself to be rerun with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;


public final class ModeSwitcherKt {
    /**
     * Both mode and onModeChange must be non-null. The value i carries the caller's changed flags,
     * which are merged with this call's own checks.
     */
    public static final void ModeSwitcher(Mode mode, Function1<? super Mode, Unit> onModeChange, Composer composer, int i) {
        mode.getClass();
        onModeChange.getClass();
        // The group key must stay constant across compositions so the restart group matches its
        // earlier slot.
        Composer startRestartGroup = composer.startRestartGroup(-1928955125);
        androidx.compose.runtime.Applier applier = startRestartGroup.getApplier();
        // The mode bits become 4 if changed and 2 if not, and the callback bits become 32 or 16.
        // For example, with i = 0, the same mode and a new lambda give 2 | 32 = 34.
        int changed = i | (startRestartGroup.changed(mode.ordinal()) ? 4 : 2) | (startRestartGroup.changedInstance(onModeChange) ? 32 : 16);
        // Mask 0x13 keeps bit 0 plus the low bit of each argument slot, and 18 is 2 | 16, meaning
        // neither argument changed. For example, 34 & 0x13 = 2, which is not 18, so the body runs.
        if (startRestartGroup.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // The outer box is full width, 36 high and clipped to the default rounded shape. It is
            // then given a color resource and the default shape through withDelay, and padded by
            // 2.
            Modifier clip = ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0f), 36.0f), RoundedShape.DEFAULT);
            long colorResource = ColorResources_androidKt.colorResource(2131099795, startRestartGroup, 0);
            ShapeDefaults.DefaultShape defaultShape = ShapeDefaults.defaultShape;
            Modifier padding = ComposeUnits.padding(FlowDurationOps.withDelay(clip, colorResource, defaultShape), 2.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedKt.materialize(startRestartGroup, padding);
            ComposeUiNode.companionInstance.getClass();
            Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
            // Each node emission checks the applier, and a null applier reaches failInvalidApplier
            // and the throw, which stops composition.
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // The node is created on first composition and reused afterwards, and its attributes
            // must be written before any children are emitted.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(layoutNode$a);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), materialize);
            // The inner row fills the box, lines cells up from the start edge and centers them
            // vertically, and it carries a semantics modifier.
            Modifier semantics = SemanticsModifiers.semantics(SizeKt.fillMaxSize(companion, 1.0f), false, new NoOpSemanticsBlock());
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), startRestartGroup, 0);
            int hashCode2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedKt.materialize(startRestartGroup, semantics);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(layoutNode$a);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext2);
            // The key hash and the deactivated-node assertion go through one call here, while the
            // outer box uses separate calls.
            NodeUpdater.setKeyHash(hashCode2, startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), materialize2);
            // The loop sits in its own replaceable group, so the set of cells it emits is tracked
            // as one unit.
            startRestartGroup.startReplaceableGroup(-2015335651);
            // Cells are emitted one per Mode entry, in entry order.
            for (Mode mode2 : Mode.getEntries()) {
                // i2 is 1 only for the current mode and selects the highlight color. Every other
                // cell uses the same color resource as the outer box background.
                int i2 = mode == mode2 ? 1 : 0;
                // Weight 1 with fill set to true splits the row width evenly between cells, each
                // filling the full height and clipped to the rounded shape.
                Modifier background = FlowDurationOps.withDelay(
                        ClipKt.clip(SizeKt.fillMaxHeight(new LayoutWeightElement(1.0f, true), 1.0f), RoundedShape.DEFAULT),
                        i2 != 0 ? ThemeColors.groupedColor(startRestartGroup, 75978575, 2131099925, startRestartGroup, false)
                        : ThemeColors.groupedColor(startRestartGroup, 76077837, 2131099795, startRestartGroup, false), defaultShape);
                // The callback is rebuilt when onModeChange changed (the 0x70 bits equal 32) or
                // the stored ordinal differs. The non-short-circuit | makes changed() run on every
                // pass, so slot positions stay aligned.
                boolean z = (changed & 0x70) == 32 | startRestartGroup.changed(mode2.ordinal());
                Object rememberedValue = startRestartGroup.rememberedValue();
                // An empty slot means first composition here, so a callback is created and stored.
                if (z || rememberedValue == Composer.Companion.getEmpty()) {
                    // The stored callback captures onModeChange together with this cell's mode.
                    rememberedValue = new CopyLinkAction(0, onModeChange, mode2);
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                Modifier clickable = ComposeUnits.clickable(background, false, null, null, (Function0) rememberedValue, 15);
                MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hashCode3 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContext3 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialize3 = ComposedKt.materialize(startRestartGroup, clickable);
                ComposeUiNode.companionInstance.getClass();
                Function0 layoutNode$a2 = ComposeUiNode.Companion.getConstructor();
                if (applier == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(layoutNode$a2);
                } else {
                    startRestartGroup.useNode();
                }
                NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy2);
                NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext3);
                NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode3));
                NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), materialize3);
                // Each icon uses its mode's own icon resource, has no content description, and
                // shares one tint resource.
                ComposeUnits.icon(PainterResources_androidKt.painterResource(mode2.getIcon(), startRestartGroup, 0), null, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), startRestartGroup, 56, 4);
                startRestartGroup.endNode();
            }
            SpacerKt.spacer(startRestartGroup, false, true, true);
        } else {
            // When neither argument changed, the whole switcher keeps its previous output.
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // If a scope is returned, later recompositions rerun this function with the same mode,
        // callback and flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ModeSwitcherUpdate(mode, onModeChange, i));
        }
    }
}
