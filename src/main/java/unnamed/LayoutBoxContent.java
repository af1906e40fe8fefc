package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class LayoutBoxContent implements TriFunction {
    public final Shape modifier;

    public LayoutBoxContent(Shape shape) {
        this.modifier = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasurePolicy measurePolicy;
        TwoParamCallback function2 = (TwoParamCallback) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        function2.getClass();
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(function2) ? 4 : 2;
        }
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            Modifier3 modifier3 = Modifier3.ModifierCompanion.INSTANCE;
            Modifier3 b = androidx.compose.foundation.layout.b.e(modifier3, 1.0f);
            Shape shape = this.modifier;
            Modifier3 withDelay = FlowDurationOps.withDelay(ClipModifier.clip(b, shape), ColorResources.getColor(2131099795, composer), BasicShapes.rectangle);
            float f = 18;
            Modifier3 padding = PaddingKt.padding(withDelay, f);
            measurePolicy = BoxKt.measurePolicy(AlignmentDefaults.Companion.start, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHash());
            CompositionContext compositionContext = composer.getCompositionContext();
            Modifier3 materialize = ComposeLayout2.materialize(composer, padding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            companion.getClass();
            LayoutNode$a layoutNodeConstructor = ComposeUiNode.Companion.layoutNodeConstructor;
            if (composer.getApplier() != null) {
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                BooleanFlagFactory.updateIfChanged(composer, companion.densitySetter, measurePolicy);
                BooleanFlagFactory.updateIfChanged(composer, companion.modifierSetter, compositionContext);
                BooleanFlagFactory.updateIfChanged(composer, companion.compositeKeyHashSetter, Integer.valueOf(hashCode));
                BooleanFlagFactory.registerCallback(composer, companion.applyCheck);
                BooleanFlagFactory.updateIfChanged(composer, companion.measurePolicySetter, materialize);
                ContentLayoutHelper.invokeContent(intValue & 14, function2, composer);
                return UnitValue.UNIT;
            }
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.skipToGroupEnd();
        return UnitValue.UNIT;
    }
}
