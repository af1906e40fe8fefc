/*
 * Composes a full-size column with a background color and a status-bar inset. It holds a
 * back-action row and, below it, an inner column with a section title and a content card built
 * from the current Context. It follows the Compose restart-group protocol: it skips when the back
 * callback is unchanged and the caller does not force execution. Otherwise it emits two nested
 * layout nodes by hand. On exit it registers HeaderSectionRestart so the runtime can recompose
 * this function alone with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class HeaderSection {
    public static final void showHeader(Function0<Unit> onBackClick, Composer it, int changed) {
        Composer composer = it.startRestartGroup(1266490914);
        androidx.compose.runtime.Applier applier = composer.getApplier();
        // ORs in 4 when the callback instance differs from the last composition and 2 when it is
        // the same. For example, with changed 0 and the same callback, dirty is 2, so (2 & 3) == 2
        // and the body may be skipped. With a new callback, dirty is 4, and (4 & 3) is 0, so the
        // body runs.
        int dirty = changed | (composer.changedInstance(onBackClick) ? 4 : 2);

        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The Context is captured here, outside the card lambda, and later handed to
            // HeaderCardContent.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier.Companion modifier = Modifier.Companion;
            // Background comes before the status-bar padding in the chain, so the color fills the
            // area behind the status bar while the children start below it.
            Modifier rootModifier = WindowInsetsPadding_androidKt.statusBarsPadding(ComposeUnits.background(SizeKt.fillMaxSize(modifier, 1.0F), ColorResources_androidKt.colorResource(2131099768, composer, 0), RectangleShapeKt.getRectangleShape()));
            p51$k arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            // The same top-arranged, start-aligned policy is reused for the inner column.
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
            int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // invalidApplier() throws, so the throw that follows only marks the end of this
            // branch; nodes may only be emitted once an applier exists.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // During the first composition a new node is created from the constructor; on
            // recomposition the existing node in the slot table is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The measure policy, composition locals, key hash, deactivation check and
            // materialized modifier are pushed in the same order for both nodes. The setter
            // functions are fetched once and reused for the inner node.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, rootLocals);
            Integer rootHashValue = rootHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setHash, rootHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, rootMaterialized);

            // Shifting dirty left by 3 moves the callback's change bits into the second
            // parameter's slot. For example, dirty 4 becomes 32, which falls inside the 112 mask.
            IconButtonFactory.ActionRow(
                    StringResources_androidKt.stringResource(2132019995, composer, 0),
                    onBackClick,
                    null,
                    0.0F,
                    null,
                    null,
                    null,
                    composer,
                    dirty << 3 & 112,
                    124
            );

            Modifier scrollModifier = ghs.d(tb.b(1.0F, SizeKt.fillMaxWidth(modifier, 1.0F), true), ghs.b(composer), false, 14);
            e4h unusedDefaults = byj.a;
            Modifier contentModifier = ComposeUnits.padding(scrollModifier, 16.0F, 0.0F, 2);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            // The applier is checked again before the second, nested node is opened.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer, setLocals, contentLocals);
            // Same updates as the outer node, with the key hash and the deactivation check done
            // through a single helper call.
            NodeUpdater.setKeyHash(contentHash, composer, setHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, contentMaterialized);
            // The title's text comes from a string resource resolved through SpacerOutline with a
            // spacing of 16.
            AccountDetailsDialogKt.SectionTitle(SpacerOutline.spacedResource(16.0F, 2132020029, composer, composer, modifier), composer, 0);
            // The card content is a remembered composable lambda, so recomposition reuses the same
            // instance instead of allocating a new HeaderCardContent each time.
            AccountDetailsDialogKt.ContentCard(ComposableLambdaKt.rememberComposableLambda(-225304918, true, new HeaderCardContent(context), composer, 0), composer, 6);
            // The two endNode calls close the inner column and then the outer one, matching the
            // two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipped path: the previous output of this group is kept unchanged.
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing in this group can be invalidated; otherwise
        // the restart lambda replays the call with the original changed flags and callback.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HeaderSectionRestart(changed, onBackClick));
        }
    }
}
