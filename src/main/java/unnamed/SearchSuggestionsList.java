/*
 * Composable content lambda, called with a Modifier scope, a composer and flags, that emits a
 * padded column of suggested queries. It shows a header text from a string resource, then one
 * clickable rounded chip per list item. Each chip's click callback is remembered per item, keyed
 * on both onItemClick and the item instance, and passes that item to onItemClick through
 * InvokeWithArgument. The loop sits inside a replace group, so the number of chips can change
 * between compositions.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class SearchSuggestionsList implements Function3 {

    /**
     * Must be non-null and hold AgentScheduleSuggestedQuery values, because the loop casts each
     * element. An empty list shows only the header.
     */
    public final List items;
    /**
     * Receives the item whose chip was clicked.
     */
    public final Function1 onItemClick;

    public SearchSuggestionsList(List items, Function1 onItemClick){
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        Modifier scope = (Modifier) obj0;
        Composer composer = (Composer) obj1;
        int intObj = (Integer) obj2;
        // getClass is used here only to throw a NullPointerException on a null scope.
        scope.getClass();
        // If the caller has not set the scope bits (mask 6), they are set to 4 when the scope
        // changed and 2 when it did not.
        if ((intObj & 6) == 0) {
            intObj |= composer.changed(scope) ? 4 : 2;
        }
        // Example: incoming 16 with an unchanged scope gives 18, and 18 & 19 = 18, so the body may
        // skip; a changed scope gives 20 & 19 = 16, so it runs.
        if (composer.shouldExecute((intObj & 19) != 18, intObj & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Modifier scoped = Modifier.applyScope(scope, base, null, 7);
            TypeScale palette = ColorPalette.INSTANCE;
            Modifier modifier = PaddingKt.g(scoped, 16.0F, 24.0F);
            // Children are spaced 12 apart and aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement.RowSpacingFixed(12.0F, true, new RtlCenterAlignment()),
                    Alignment.Companion.getStart(), composer, 6);

            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(composer, modifier);

            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // Same node steps as the other composables: create the node when inserting, otherwise
            // reuse it, then set its properties in a fixed order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }

            // densitySetter sets the measure policy, modifierSetter sets the composition locals
            // and measurePolicySetter sets the modifier.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, densitySetter, columnPolicy);

            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, compositionContext);
            Integer keyHashValue = keyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, keyHashValue);

            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);

            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, measurePolicySetter, composed);

            // The header gets its own modifier from PaddingKt.j, and its text size comes from
            // ColorPalette.INSTANCE.labelSize.
            Modifier modifier2 = PaddingKt.j(base, 8.0F, 0.0F, 0.0F, 0.0F, 14);
            String sugString = Field25519.stringResource(2132020341, composer);
            ComposeUnits.text(sugString, modifier2, ColorResources_androidKt.colorResource(2131099922, composer, 0), ColorPalette.INSTANCE.labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131056);
            // Replace group around the loop lets the number of chips differ from the last
            // composition without misaligning the slots that follow.
            composer.startReplaceGroup(-1892084091);

            // Each iteration uses its remembered slot in list order, so a different item at the
            // same position causes a new callback to be built.
            for (AgentScheduleSuggestedQuery item : (List<AgentScheduleSuggestedQuery>) items) {
                Modifier modifier1 = FlowDurationOps.withDelay(ClipKt.clip(base, ComposeUnits.roundedCornerShape(20.0F)), ColorResources_androidKt.colorResource(2131099795, composer, 0), ShapeDefaults.INSTANCE);
                Function1 callback = this.onItemClick;
                // The single | runs both change checks on every iteration, so each one records its
                // value in step.
                boolean changed = composer.changed(callback) | composer.changedInstance(item);
                Object clickAction = composer.rememberedValue();
                if (changed || clickAction == Composer.Companion.getEmpty()) {
                    clickAction = new InvokeWithArgument(callback, item);
                    composer.updateRememberedValue(clickAction);
                }
                // The clickable target is the rounded, colored chip; PaddingKt.g with 16 and 10 is
                // chained after clickable.
                Modifier modifier3 = PaddingKt.g(ComposeUnits.clickable(modifier1, false, null, null, (Function0) clickAction, 15), 16.0F, 10.0F);

                String str = item.getQuery();
                long a2 = ColorResources_androidKt.colorResource(2131099921, composer, 0);
                TextDecorationSpan decoration = TextDecorationSpan.EMPHASIS;
                // Query text at 15 sp in its own color resource, with the EMPHASIS decoration.
                ComposeUnits.text(str, modifier3, a2, ColorConstants.sp(15), null, decoration, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
            }
            composer.endReplaceGroup();
            // Closes the column started above.
            composer.endNode();
            return Unit.INSTANCE;
        }
        // Skipped path: the previous column and chips stay in place unchanged.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

}
