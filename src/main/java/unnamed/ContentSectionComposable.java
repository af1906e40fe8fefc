package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class ContentSectionComposable
implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = (Integer)changedObject;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier5.ModifierCompanion modifierCompanion = Modifier5.ModifierCompanion.INSTANCE;
            Modifier5 paddedModifier = PaddingKt.h(RememberScope.scrollable(SizeKt.fillMaxSize(modifierCompanion, 1.0F), RememberScope.rememberScrollState(composer), false, 14), 24.0F,
                    0.0F, 2);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier5 composedModifier = ComposedModifierKt.composed(composer, paddedModifier);
            Function0 nodeConstructor = ComposeUiNode.ComposeUiNodeCompanion.layoutNodeConstructor;
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = compoundKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.ComposeUiNodeCompanion.measurePolicySetter, composedModifier);
            ThemeColors colors = ColorPalette.colors;
            SectionTextComposables.sectionTitle(LabelFormatter.formatLabel(8.0F, 2132019725, composer, composer, modifierCompanion), composer);
            SectionTextComposables.sectionBody(Field25519.stringResource(2132019724, composer), composer);
            SectionTextComposables.sectionTitle(LabelFormatter.formatLabel(20.0F, 2132019723, composer, composer, modifierCompanion), composer);
            SectionTextComposables.sectionBody(Field25519.stringResource(2132019722, composer), composer);
            SectionTextComposables.sectionTitle(LabelFormatter.formatLabel(20.0F, 2132019727, composer, composer, modifierCompanion), composer);
            SectionTextComposables.sectionBody(Field25519.stringResource(2132019726, composer), composer);
            SpacerComposables.verticalSpacer(modifierCompanion, 36.0F, composer, modifierCompanion, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
