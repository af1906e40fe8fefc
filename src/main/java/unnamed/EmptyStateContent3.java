/*
 * Lazy-list item content: a padded column with a title at 18 sp and medium weight, a 12-unit
 * spacer and a hint line at 15 sp. invoke receives the LazyItemScope, the Composer and the changed
 * flags, works out whether it may skip, and otherwise emits one column node holding all three
 * children. The hint's string depends only on whether secondaryAction is null; the action itself
 * is never called here.
 */
package unnamed;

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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;


public final class EmptyStateContent3
    implements Function3 {

    public final Function2 secondaryAction;

    @Override
    public final Object invoke(Object obj,
                               Object obj1,
                               Object obj2) {

        LazyItemScope scope = (LazyItemScope) obj;
        Composer composer = (Composer) obj1;
        int changed = (Integer) obj2;
        // When the caller gave no information about scope (bits 1 and 2 clear), it is compared
        // with the stored value: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope)
                                                 ?
                                         4 : 2;
        }
        // Skipping requires the masked bits to equal 18, meaning bits 1 and 4 set and bit 0 clear.
        // E.g. changed 0 with an unchanged scope becomes 2, and 2 & 0x13 = 2, not 18, so the body
        // composes.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // The base modifier comes from scope.a(), then padding with 36.
            Modifier padded = ComposeUnits.padding(
                    scope.a(), 36.0F, 0.0F, 2);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                               Alignment.Companion.getStart(),
                                               composer, 6);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(
                    composer, padded);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted through an applier; invalidApplier reports a composer
            // without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column node, creating it on first insertion and reusing it later, then
            // writes policy, locals, key hash and modifier before any child is emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer boxedHash = hash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            String title = StringResources_androidKt.stringResource(2132017790, composer, 0);
            // The title size is fixed at 18 sp here rather than taken from typography.
            long titleSize = TextUnitKt.getSp(18);

            ComposeUnits.text(title, null,
                                        ColorResources_androidKt.colorResource(2131099922, composer, 0),
                                        titleSize, null,
                                        FontWeight.Companion.getMedium(),
                    null, 0L, null, null,
                                        0L,
                    0, false, 0,
                                        0, null, null, composer, 199680, 0,
                    131026);
            DurationSettings typography = AppDimensHolder.typography;
            SpacerKt.Spacer(ComposeUnits.height(Modifier.Companion, 12.0F), composer, 0);
            // The two branches call w9q.b with different group keys and string resources; only the
            // nullness of secondaryAction picks between them.
            String hint = this.secondaryAction != null ? w9q.b(composer, 1446705769, 2132017788, composer) : w9q.b(composer, 1446844680, 2132017789, composer);
            long hintSize = TextUnitKt.getSp(15);
            ComposeUnits.text(hint, null,
                                        ColorResources_androidKt.colorResource(2131099923, composer, 0),
                                        hintSize, null, null, null,
                                        0L, null, null, 0L, 0,
                                        false, 0, 0,
                    null, null, composer, 3072, 0, 131058);
            // Closes the column after both texts and the spacer were emitted as its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public EmptyStateContent3(Function2 secondaryAction) {
        this.secondaryAction = secondaryAction;
    }
}
