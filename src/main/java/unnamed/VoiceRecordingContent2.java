/*
 * Composable body for one lazy list item: a full-width clickable column showing a fixed time, a
 * title and body text, separated by spacers and followed by a closing call. The click handler is
 * remembered against the context. The column is emitted as a layout node by hand: start, create or
 * reuse, apply measure policy, locals, key hash and modifier, emit the children, then endNode.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;


public final class VoiceRecordingContent2 implements Function3 {
    public final Context context;

    public VoiceRecordingContent2(Context context) {
        this.context = context;
    }

    /**
     * Receives the item scope, the composer and the changed bit mask, and returns Unit whether the
     * body runs or is skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // A masked changed value of 16 lets the composer skip the body; a value of 0 forces it to
        // run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // changedInstance compares by identity, so only a different Context object rebuilds
            // the ContextAction. The Empty check covers the first composition, when nothing has
            // been stored yet.
            boolean contextChanged = composer.changedInstance(this.context);
            Object cached = composer.rememberedValue();
            // Remember the click handler unless the context changed
            if (contextChanged || cached == Composer.Companion.getEmpty()) {
                cached = new ContextAction(this.context, 1);
                composer.updateRememberedValue(cached);
            }
            // Clickable comes before the two padding calls in the chain, so the padded area also
            // receives clicks.
            Modifier paddedModifier = ComposeUnits.padding(ComposeUnits.padding(ComposeUnits.clickable(fillModifier, false, null, null, (Function0) cached, 15), 0.0f, 12.0f, 0.0f, 0.0f, 13), 24.0f, 0.0f, 2);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Without an applier, invalidApplier raises the error and the node is never started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is built only while inserting; later passes reuse the existing node and
            // just update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            // The modifier is set last, after measure policy, locals, key hash and the
            // deactivated-node check.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            long color = ColorResources_androidKt.colorResource(2131099923, composer, 0);
            // This weight object is shared by the time and title texts; the body text passes null
            // for its weight.
            FontWeight textDecorationSpan = FontWeight.Companion.getMedium();
            ComposeUnits.text("10:42", null, color, TextUnitKt.getSp(14), null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            AppDimens appDimens = AppDimensHolder.dimens;
            // Spacers of 4, 4 and 12 separate the time, the title, the body text and the final
            // call.
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 4.0f), composer, 0);
            ComposeUnits.text("Voice recording of today's work plan", null, ColorResources_androidKt.colorResource(2131099921, composer, 0), TextUnitKt.getSp(16), null, textDecorationSpan, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199686, 3120, 120786);
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 4.0f), composer, 0);
            ComposeUnits.text("Apple has realised that, despite excelling in certain areas, it has strayed off course in fundamental tasks.", null, ColorResources_androidKt.colorResource(2131099923, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3078, 3120, 120818);
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 12.0f), composer, 0);
            qks.b(0, 1, 0L, composer);
            // endNode closes the column after all the texts and spacers have been emitted, which
            // makes them its children.
            composer.endNode();
        } else {
            // Leaves this group's slots unchanged when the body is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
