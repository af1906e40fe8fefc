/*
 * Builds a sheet as nested Compose layout nodes: an outer padded column holding an inner column
 * with a circular icon badge, a title, a body text and a row of two equally weighted buttons. The
 * boolean active switches the icon, title, body and first-button label between two resource sets,
 * while the second button's label stays fixed. onPositive and onNegative are only handed to the
 * buttons, and the sheet itself keeps no state. SheetContent registers a restart scope so Compose
 * can rerun it with the same arguments. findActivity is a separate helper that walks a Context
 * chain to its FragmentActivity.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.fragment.app.FragmentActivity;


public final class NoteLikeSheetContent {
    /**
     * changed carries the caller's per-parameter change bits. defaults has bit 0 set when active
     * was omitted, and in that case active is taken as false.
     */
    public static final void SheetContent(int changed, int defaults, Composer composer, Function0 onPositive, Function0 onNegative, boolean active) {
        int dirty;
        Function0 nodeFactory;
        // pah.a receives both lambdas, the composer and this function's group key, and returns the
        // composer that every later call in the body uses.
        Composer composerImpl = pah.a(onPositive, onNegative, composer, 381261477);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Bits 1 to 2 of dirty describe active. A defaulted active is marked 6. If the caller left
        // those bits empty, the composer is asked, and 4 means changed while 2 means same.
        // Otherwise the caller's bits are kept.
        int activeDefaulted = defaults & 1;
        if (activeDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(active) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // onPositive uses bits 4 to 5 (32 changed, 16 same) and onNegative uses bits 7 to 8 (256
        // changed, 128 same), both compared by instance.
        int flags = dirty | (composerImpl.changedInstance(onPositive) ? 32 : 16) | (composerImpl.changedInstance(onNegative) ? 256 : 128);
        // The mask 147 keeps bit 0 and the "same" bit of each parameter. Skipping is possible only
        // when the result is 146. For example, changed 0, defaults 1 and both lambdas unchanged
        // give 6|16|128 = 150, and 150 & 147 = 146, so the composer may skip. A new onPositive
        // gives 166 & 147 = 130, and the body runs.
        if (composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
            // A defaulted active is set to false before any resource is chosen from it.
            if (activeDefaulted != 0) {
                active = false;
            }
            Modifier.Companion companion = Modifier.Companion;
            // The outer modifier applies, from the outside in: full width, ComposeUnits.padding
            // with 24 and 0, a clip to byj.b.l, the background colour, and then 16 of padding.
            // Because the background follows the clip it is clipped, and because it precedes the
            // 16 padding it fills the area under that padding.
            Modifier clippedModifier = ClipKt.clip(ComposeUnits.padding(SizeKt.fillMaxWidth(companion, 1.0f), 24.0f, 0.0f, 2), byj.b.l);
            long backgroundColor = ColorResources_androidKt.colorResource(2131099795, composerImpl, 0);
            lqq$a backgroundShape = RectangleShapeKt.getRectangleShape();
            Modifier backgroundModifier = ComposeUnits.background(clippedModifier, backgroundColor, backgroundShape);
            e4h theme = byj.a;
            Modifier outerModifier = ComposeUnits.padding(backgroundModifier, 16.0f);
            p51$k arrangementTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, composerImpl, 0);
            // Each of the four nodes below repeats one sequence: read the key hash, locals and
            // materialized modifier, start or reuse the node, then write those values into it.
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, outerModifier);
            ComposeUiNode.Companion.getClass();
            nodeFactory = ComposeUiNode.Companion.getConstructor();
            // applier is read once at the top and checked before each node; invalidApplier throws,
            // so the null throw is never reached.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A node is created only while inserting; on recomposition the existing node is reused
            // with the same factory.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = Integer.valueOf(keyHash);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            Function1 applyNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, applyNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, outerMaterialized);
            // The inner column takes full width with 8 of padding and reuses the outer column's
            // arrangement and alignment.
            Modifier innerModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(companion, 1.0f), 8.0f);
            MeasurePolicy innerMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, composerImpl, 0);
            int innerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, innerModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, innerMeasurePolicy);
            NodeUpdater.set(composerImpl, setLocalMap, innerLocalMap);
            // NodeUpdater.setKeyHash receives the same key-hash setter and applyNode that the
            // outer node used in two separate calls.
            NodeUpdater.setKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            NodeUpdater.set(composerImpl, setModifier, innerMaterialized);
            // Icon badge: 48 square, clipped to a circle and filled with a fixed colour. The box
            // centres its content and does not propagate minimum constraints.
            Modifier iconBoxModifier = ComposeUnits.background(ClipKt.clip(ComposeUnits.size(companion, 48.0f), RoundedCornerShapeKt.getCircleShape()), ColorKt.Color(4294963691L), backgroundShape);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, iconBoxModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
            NodeUpdater.set(composerImpl, setLocalMap, boxLocalMap);
            NodeUpdater.setKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            NodeUpdater.set(composerImpl, setModifier, boxMaterialized);
            Modifier iconModifier = ComposeUnits.size(companion, 24.0f);
            // The drawable depends on active. It is drawn at size 24 with a fixed tint and a null
            // second argument.
            ComposeUnits.icon(PainterResources_androidKt.painterResource(active ? 2131231402 : 2131231278, composerImpl, 0), null, iconModifier, ColorKt.Color(4294929224L), composerImpl, 3512, 0);
            // yb.b is called with 12 between the icon area and the title, and again with 16
            // between the body and the button row.
            yb.b(composerImpl, true, companion, 12.0f, composerImpl);
            // Title text is chosen by active and drawn at 20 sp in semibold, with its colour taken
            // from a resource.
            String titleText = StringResources_androidKt.stringResource(active ? 2132018137 : 2132019842, composerImpl, 0);
            long titleSize = TextUnitKt.getSp(20);
            ComposeUnits.text(titleText, null, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), titleSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            SpacerKt.Spacer(ComposeUnits.height(companion, 12.0f), composerImpl, 0);
            // Body text is chosen by active and drawn at 15 sp with a 21 sp line height.
            String bodyText = StringResources_androidKt.stringResource(active ? 2132018135 : 2132019841, composerImpl, 0);
            long bodySize = TextUnitKt.getSp(15);
            long bodyLineHeight = TextUnitKt.getSp(21);
            ComposeUnits.text(bodyText, null, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), bodySize, null, null, null, 0L, null, null, bodyLineHeight, 0, false, 0, 0, null, null, composerImpl, 3072, 6, 130034);
            yb.b(composerImpl, true, companion, 16.0f, composerImpl);
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            // The button row takes full width, leaves 12 between its children and aligns them to
            // the top.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeUnits.spacedBy(12.0f), Alignment.Companion.getTop(), composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater.set(composerImpl, setLocalMap, rowLocalMap);
            NodeUpdater.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            NodeUpdater.set(composerImpl, setModifier, rowMaterialized);
            if (1.0f <= 0.0d) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Both buttons get weight 1 with fill set to true, so they split the width left after
            // the 12 gap equally.
            LayoutWeightElement positiveWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            String positiveLabel = StringResources_androidKt.stringResource(active ? 2132018134 : 2132018139, composerImpl, 0);
            long positiveButtonColor = ColorResources_androidKt.colorResource(2131099925, composerImpl, 0);
            long positiveTextColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
            // (flags << 15) & 3670016 moves onPositive's change bits, bits 4 to 6, into bits 19 to
            // 21, the slot for ActionButton's seventh argument where onPositive is passed. For
            // example, 32 << 15 = 1048576, which lies inside the mask.
            com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt.ActionButton(positiveWeight, positiveLabel, false, false, positiveTextColor, positiveButtonColor, onPositive, composerImpl, (flags << 15) & 3670016, 12);
            if (1.0f <= 0.0d) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement negativeWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            String negativeLabel = StringResources_androidKt.stringResource(2132018780, composerImpl, 0);
            long negativeButtonColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
            // onNegative's bits 7 to 9 move by 12 into the same bits 19 to 21. Resource
            // 2131099920, the fifth argument of the first button, is the sixth argument here.
            com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt.ActionButton(negativeWeight, negativeLabel, false, false, ColorResources_androidKt.colorResource(2131100965, composerImpl, 0), negativeButtonColor, onNegative, composerImpl, (flags << 12) & 3670016, 12);
            // These calls close the open nodes, innermost first.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when Compose may need to rerun this call. The enq
        // lambda is built from the same arguments so that a rerun reproduces this call.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new enq(changed, defaults, onPositive, onNegative, active));
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until one is a FragmentActivity, and
     * returns null when the chain reaches a context that is not a wrapper. A null context, or a
     * null base context, throws NullPointerException from getClass().
     */
    public static final FragmentActivity findActivity(Context context) {
        context.getClass();
        // FragmentActivity is itself a ContextWrapper, so the check inside the loop reaches it
        // before unwrapping.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
            context.getClass();
        }
        return null;
    }
}
