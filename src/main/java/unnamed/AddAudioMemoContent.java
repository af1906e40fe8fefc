/*
 * Composable content for a panel. A column fills the full width and 88% of the height, takes
 * pointer input, is clipped to 32-unit rounded corners and has a themed background. Inside it sit
 * three children: a small centered bar, a header and a weighted box. The header holds a tappable
 * 44-unit rounded button with a 28-unit icon aligned to the end, plus the given text centered. The
 * weighted box fills the remaining height with the caller's content. Every layout node is emitted
 * with the same start, create-or-reuse, set-properties, end sequence. Remembered values live in
 * the composer's slot table.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;

public final class AddAudioMemoContent implements Function2 {
    /**
     * Called when the header button is tapped; a change to this callback rebuilds the remembered
     * click action.
     */
    public final Function0 onClick;
    /**
     * Header label, drawn centered at 17 sp in the same color resource as the icon tint.
     */
    public final String text;
    /**
     * Body composed as the only child of the weighted box, always with a changed mask of 0.
     */
    public final ComposableBlock content;

    public AddAudioMemoContent(Function0 thunkCallback, String str, ComposableBlock composableBlock) {
        this.onClick = thunkCallback;
        this.text = str;
        this.content = composableBlock;
    }

    /**
     * Renders the panel for a composer and an Integer changed mask and returns Unit. shouldRender
     * gets the low bit and whether the low two bits differ from 2. With a mask of 2 the second
     * flag is false, so the composer may skip; the else branch then calls skipGroup and keeps the
     * previous output.
     */
    @Override
    public final Object invoke(Object composer, Object obj) {
        ComposerHandle composer2 = (ComposerHandle) composer;
        int changed = (Integer) obj;
        if (composer2.shouldRender(changed & 1, (changed & 3) != 2)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierC = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.88f);
            Unit unitValue = Unit.INSTANCE;
            // Remember pattern: the slot is filled with the shared pointer handler only when it
            // reads EMPTY on first composition. Later passes reuse the same handler object, and
            // pointerInput keeps its Unit key.
            Object objP = composer2.nextSlot();
            ComposerHandle.Slots.Empty emptySlot = ComposerHandle.Slots.EMPTY;
            if (objP == emptySlot) {
                objP = PointerInputHandler2.INSTANCE;
                composer2.updateSlot(objP);
            }
            // The clip is applied before the background in the chain, so the rounded shape bounds
            // the background drawn next.
            Modifier modifierC2 = ClipKt.clip(PointerInputModifiers.pointerInput(modifierC, unitValue, (PointerInputEventHandler) objP), ComposeUnits.roundedCornerShape(32.0f));
            long jA = ColorResources.resolve(2131099768, composer2);
            ShapeConstants.BorderSpec borderSpec = ShapeConstants.DEFAULT;
            Modifier modifierD = BackgroundModifier.background(modifierC2, jA, borderSpec);
            // Column measure policy that stacks children from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.COMPANION.START, composer2, 48);
            // The key hash, current locals and materialized modifier are captured before
            // startNode. They are then written into the node that startNode opens.
            int iHashCode = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT = composer2.currentLocals();
            Modifier modifierC3 = ComposedModifierKt.materializeModifier(composer2, modifierD);
            UiNodeOps.COMPANION.getClass();
            Function0 layoutNode$a = UiNodeOps.Setters.CONSTRUCTOR;
            // Emitting a node needs an applier; with none, failInvalidApplier is called and the
            // method does not continue.
            if (composer2.applier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // While inserting, a new layout node is built with the shared constructor; on
            // recomposition the existing node is reused. Every startNode here is matched by an
            // endNode, and the node's properties are set between them.
            composer2.startNode();
            if (composer2.isInserting()) {
                composer2.createNode(layoutNode$a);
            } else {
                composer2.useNode();
            }
            // These setters are fetched once and reused for every node emitted below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
            UiNodeOps.Setters.SetLocals setLocals = UiNodeOps.Setters.LOCALS;
            NodeUpdater.set(composer2, setLocals, localsT);
            Integer numValueOf = iHashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer2, setKeyHash, numValueOf);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer2, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer2, setModifier, modifierC3);
            // First child: a 16-unit-tall box whose centered content is the small rounded bar.
            Modifier modifierI = ComposeUnits.height(modifierCompanion, 16);
            AlignmentSpec alignment = Alignment.COMPANION.CENTER;
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int iHashCode2 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT2 = composer2.currentLocals();
            Modifier modifierC4 = ComposedModifierKt.materializeModifier(composer2, modifierI);
            if (composer2.applier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startNode();
            if (composer2.isInserting()) {
                composer2.createNode(layoutNode$a);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD);
            NodeUpdater.set(composer2, setLocals, localsT2);
            // setKeyHash combines the key-hash update with the deactivated-node check that the
            // column performs in two separate calls.
            NodeUpdater.setKeyHash(iHashCode2, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC4);
            // The bar is 36 by 5 units, clipped to the default rounded shape and filled with a
            // second color resource.
            Modifier modifierI2 = ComposeUnits.height(ComposeUnits.width(modifierCompanion, 36), 5);
            CornerShape cornerShape = RoundedShape.DEFAULT;
            BoxKt.Box(BackgroundModifier.background(ClipKt.clip(modifierI2, cornerShape), ColorResources.resolve(2131099923, composer2), borderSpec), composer2, 0);
            // Closes the bar's box; the next node is its sibling inside the column.
            composer2.endNode();
            // Header box: full width with 16 units of padding, children aligned top-start unless
            // they set their own alignment.
            Modifier modifierH = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16, 0.0f, 2);
            AlignmentSpec alignment2 = Alignment.COMPANION.TOP_START;
            MeasurePolicy measurePolicyD2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment2, false);
            int iHashCode3 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT3 = composer2.currentLocals();
            Modifier modifierC5 = ComposedModifierKt.materializeModifier(composer2, modifierH);
            if (composer2.applier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startNode();
            if (composer2.isInserting()) {
                composer2.createNode(layoutNode$a);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD2);
            NodeUpdater.set(composer2, setLocals, localsT3);
            NodeUpdater.setKeyHash(iHashCode3, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC5);
            // Button surface: a 44-unit square, rounded and filled, before click handling is
            // attached.
            Modifier modifierD2 = BackgroundModifier.background(ClipKt.clip(ComposeUnits.size(modifierCompanion, 44), cornerShape), ColorResources.resolve(2131099795, composer2), borderSpec);
            final Function0 thunkCallback = this.onClick;
            // The click action is rebuilt when onClick changed or on first composition, so the
            // remembered lambda never keeps an outdated callback.
            boolean clickChanged = composer2.changed(thunkCallback);
            Object objP2 = composer2.nextSlot();
            if (clickChanged || objP2 == emptySlot) {
                objP2 = new IndexedClickAction(0, thunkCallback);
                composer2.updateSlot(objP2);
            }
            // Clickable comes after clip and background, so it applies to the rounded 44-unit
            // surface.
            Modifier modifierClickable = ComposeUnits.clickable(modifierD2, false, null, null, (Function0) objP2, 15);
            AlignmentSpec alignmentCenterEnd = Alignment.COMPANION.CENTER_END;
            DefaultSessionFactory defaultSessionFactory = DefaultSessionFactory.instance;
            // Places the button at the center-end of the header box.
            Modifier modifierTransform = defaultSessionFactory.transform(modifierClickable, alignmentCenterEnd);
            MeasurePolicy measurePolicyD3 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int iHashCode4 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT4 = composer2.currentLocals();
            Modifier modifierC6 = ComposedModifierKt.materializeModifier(composer2, modifierTransform);
            if (composer2.applier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startNode();
            if (composer2.isInserting()) {
                composer2.createNode(layoutNode$a);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD3);
            NodeUpdater.set(composer2, setLocals, localsT4);
            NodeUpdater.setKeyHash(iHashCode4, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC6);
            // 28-unit icon centered in the button, tinted with the color resource the header text
            // also uses.
            Modifier modifierN = ComposeUnits.size(modifierCompanion, 28);
            ImageHelper.paintedIcon(FlowIterator.painter(2131231483, composer2, 0), null, modifierN, ColorResources.resolve(2131099920, composer2), composer2, 440, 0);
            // Ends the button box; the text below is the header's second child.
            composer2.endNode();
            // Center alignment puts the label in the middle of the header, independent of the
            // button at the end.
            Modifier modifierTransform2 = defaultSessionFactory.transform(modifierCompanion, alignment);
            long jD = TextUnitKt.getSp(17);
            TextDecorationSpan textDecorationSpan = TextDecorationSpan.NONE;
            ComposeUnits.text(this.text, modifierTransform2, ColorResources.resolve(2131099920, composer2), jD, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131024);
            // Ends the header box and returns to the column.
            composer2.endNode();
            // Weight 1 gives this box the column height left after the bar and header; the true
            // flag makes it fill that share.
            Modifier modifierG = WeightModifier.weight(1.0f, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), true);
            MeasurePolicy measurePolicyD4 = BoxKt.maybeCachedBoxMeasurePolicy(alignment2, false);
            int iHashCode5 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT5 = composer2.currentLocals();
            Modifier modifierC7 = ComposedModifierKt.materializeModifier(composer2, modifierG);
            if (composer2.applier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startNode();
            if (composer2.isInserting()) {
                composer2.createNode(layoutNode$a);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD4);
            NodeUpdater.set(composer2, setLocals, localsT5);
            NodeUpdater.setKeyHash(iHashCode5, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC7);
            this.content.invoke(composer2, (Integer) 0);
            composer2.endNode();
            // The second endNode closes the column opened at the top.
            composer2.endNode();
        } else {
            composer2.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
