/*
 * Emits the header of a journal screen into a Compose composition. It builds a full-width column
 * holding a spacer sized from state, a clipped image, a title, a clickable row with an icon and
 * the label "Select note", and a "Chat history" label. Each layout node is opened by hand: check
 * the applier, start a reusable node, create it or reuse it, then set its measure policy,
 * composition locals, key hash and modifier. The row node opens while the column is still open, so
 * the two endNode calls must close the row first and then the column.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;


public final class JournalScreenContent implements Function3 {
    public final BaseListener $density;
    public final MutableState $itemCount;

    public JournalScreenContent(BaseListener baseListener, MutableState mutableState) {
        this.$density = baseListener;
        this.$itemCount = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewerJumpToPageAlias columnScope = (ViewerJumpToPageAlias) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // getClass() here only forces a null check; a null scope throws NullPointerException, and
        // the scope is not used after that.
        columnScope.getClass();
        // The low bit of the changed flags forces execution. When the 0x11 bits equal exactly 16,
        // nothing changed and the body is skipped. For example, flags 16 give (false, 0), while
        // flags 17 give (true, 1).
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The column fills the full width. The first padding value is 24 and the second is 0.
            Modifier columnModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 24.0f, 0.0f, 2);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 0);
            // The composer's long key hash is folded to an int so it can be stored on the node.
            int compoundKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedKt.materialize(composer, columnModifier);
            ComposeUiNodeCompanion.instance.getClass();
            Function0 factory = ComposeUiNodeCompanion.Setters.layoutNodeConstructor;
            // A node cannot be emitted without an applier. failInvalidApplier is called in that
            // case, and the throw null ends the path if it returns.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition a node is created from the factory. On later compositions
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These setter functions are fetched once and reused for the row node below, so both
            // nodes are set up the same way.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, measurePolicySetter, columnMeasurePolicy);
            Function2 compositionLocalsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, compositionLocalsSetter, compositionContext);
            Integer keyHash = compoundKeyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, keyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierSetter, columnMaterialized);
            // Reading the state value during composition makes this body run again whenever the
            // count changes. The count is converted with $density.toDp to size the top spacer.
            int itemCount = ((Number) this.$itemCount.getValue()).intValue();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, this.$density.toDp(itemCount)));
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, 24.0f));
            Modifier imageSize = ComposeUnits.size(modifier, 60.0f);
            // One shape both clips the image and shapes the row background, so changing it affects
            // both.
            RoundedShape shape = RoundedShapes.DEFAULT;
            Modifier imageModifier = ClipKt.clip(imageSize, shape);
            // The image comes from a drawable resource id and has no content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231221, composer, 0), null, imageModifier, null, null, 0.0f, null, composer, 56, 120);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, 16.0f));
            long titleSize = TextUnitKt.getSp(28);
            TextDecorationSpan primaryWeight = TextDecorationSpan.PRIMARY;
            ComposeUnits.text("Journal Therapist", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), titleSize, null, primaryWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 199686, 0, 131026);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, 16.0f));
            // The row background gets the same shape for background and clip, then goes to
            // withDelay with a color resource and ShapeDefaults.Default.
            Modifier rowBackground = FlowDurationOps.withDelay(ClipKt.clip(BackgroundModifiers.background(modifier, shape), shape), ColorResources_androidKt.colorResource(2131099795, composer, 0), ShapeDefaults.Default);
            // The click handler is created once and kept across recompositions
            Object onClick = composer.rememberedValue();
            // getEmpty() means nothing has been remembered in this slot yet. Only then is a new
            // SelectNoteClickAction created and stored, so every later pass passes the same
            // instance to clickable.
            if (onClick == Composer.Companion.getEmpty()) {
                onClick = new SelectNoteClickAction();
                composer.updateRememberedValue(onClick);
            }
            Modifier rowModifier = ComposeUnits.padding(ComposeUnits.padding(ComposeUnits.clickable(rowBackground, false, null, null, (Function0) onClick, 15), 0.0f, 10.0f,
                    1), 12.0f, 0.0f, 16.0f, 0.0f, 10);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int compoundKeyHash2 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedKt.materialize(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // Opened while the column is still open, this row becomes a child of the column. The
            // icon, the 8-wide spacer and the label below become the row's children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, rowMeasurePolicy);
            NodeUpdater.set(composer, compositionLocalsSetter, compositionContext2);
            // Uses the same key-hash setter and deactivated-node check fetched for the column.
            NodeUpdater.setKeyHash(compoundKeyHash2, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, rowMaterialized);
            Modifier noteIconModifier = ComposeUnits.size(modifier, 16.0f);
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231275, composer, 0), null, noteIconModifier, ColorResources_androidKt.colorResource(2131099922, composer, 0), composer, 440, 0);
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifier, 8.0f));
            long noteTextSize = TextUnitKt.getSp(16);
            TextDecorationSpan secondaryWeight = TextDecorationSpan.SECONDARY;
            ComposeUnits.text("Select note", null, ColorResources_androidKt.colorResource(2131099922, composer, 0), noteTextSize, null, secondaryWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026);
            // Closes the row. The spacer and the "Chat history" text that follow go back into the
            // column.
            composer.endNode();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, 32.0f));
            long historyTextSize = TextUnitKt.getSp(14);
            ComposeUnits.text("Chat history", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), historyTextSize, null, primaryWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026);
            // Closes the column opened at the top of the body. The two startReusableNode calls are
            // matched by these two endNode calls in reverse order.
            composer.endNode();
        } else {
            // A skipped pass emits nothing and leaves the group's earlier output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
