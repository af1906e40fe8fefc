package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class MembershipSectionContent implements TwoParamCallback {
    public final CoroutineScope3 onAction;
    public final PositionSourceState onNavigate;

    public MembershipSectionContent(CoroutineScope3 coroutineScope3, PositionSourceState positionSourceState) {
        this.onAction = coroutineScope3;
        this.onNavigate = positionSourceState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            PaletteTokens paletteTokens = ColorPalette.tokens;
            Modifier4 mWidth = androidx.compose.foundation.layout.b.r(PaddingModifiers.padding(Modifier4.Companion.INSTANCE, 20.0f, 12.0f, 0.0f, 0.0f, 12), 260.0f);
            float strokeWidth = LanguageSettingsUi.borderWidth * 4.0f;
            ColorSet colors = ColorPalette.colors;
            Modifier4 cardModifier = PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(ClipModifier.clip(BorderModifierKt.border(mWidth, strokeWidth, colors.shape, false, 0L, 0L, 28), colors.shape), ((ModifierChain) composer.consume(ThemeLocals.localColors)).getPrimary(), ShapeDefaults.RECTANGLE), 0.0f, 8.0f, 1);
            Arrangements.Vertical vertical = Arrangements.top;
            ColumnPolicy columnMeasurePolicyRememberCachedAlignment = CachedAlignment.rememberCachedAlignment(vertical, AlignmentDefaults.Companion.start, composer, 0);
            Integer numValueOf = Long.hashCode(composer.compositeKeyHash());
            CallBuilderFactory compositionContext = composer.compositionContext();
            Modifier4 materialized = ComposeLayout2.materialize(composer, cardModifier);
            UiNode.COMPANION.getClass();
            LayoutNode$a aVar = UiNode.Companion.constructor;
            if (composer.applier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting()) {
                composer.createNode(aVar);
            } else {
                composer.useNode();
            }
            BooleanFlagFactory.updateIfChanged(composer, UiNode.Companion.setMeasurePolicy, columnMeasurePolicyRememberCachedAlignment);
            BooleanFlagFactory.updateIfChanged(composer, UiNode.Companion.setCompositionLocals, compositionContext);
            BooleanFlagFactory.updateIfChanged(composer, UiNode.Companion.setCompositeKeyHash, numValueOf);
            BooleanFlagFactory.registerCallback(composer, UiNode.Companion.applyCheck);
            BooleanFlagFactory.updateIfChanged(composer, UiNode.Companion.setModifier, materialized);
            String strStringResource = Field25519.stringResource(2132019285, composer);
            CoroutineScope3 coroutineScope3 = this.onAction;
            boolean zChanged = composer.changed(coroutineScope3);
            PositionSourceState positionSourceState = this.onNavigate;
            boolean zChanged2 = composer.changed(positionSourceState) | zChanged;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged2 || objRememberedValue == UiComposer.Companion.EMPTY) {
                objRememberedValue = new SwitchableAction(0, coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue);
            }
            MembershipMenuItem.show(strStringResource, 2131231272, 0.0f, 0L, (ThunkCallback) objRememberedValue, composer, 0, 12);
            String strStringResource2 = Field25519.stringResource(2132018323, composer);
            boolean zChanged3 = composer.changed(coroutineScope3) | composer.changed(positionSourceState);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue2 == UiComposer.Companion.EMPTY) {
                objRememberedValue2 = new NavigateAction(coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MembershipMenuItem.show(strStringResource2, 2131231404, 0.88f, 0L, (ThunkCallback) objRememberedValue2, composer, 384, 8);
            String strStringResource3 = Field25519.stringResource(2132020167, composer);
            boolean zChanged4 = composer.changed(coroutineScope3) | composer.changed(positionSourceState);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue3 == UiComposer.Companion.EMPTY) {
                objRememberedValue3 = new SupportAction(coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MembershipMenuItem.show(strStringResource3, 2131231271, 0.0f, 0L, (ThunkCallback) objRememberedValue3, composer, 0, 12);
            String strStringResource4 = Field25519.stringResource(2132018886, composer);
            boolean zChanged5 = composer.changed(coroutineScope3) | composer.changed(positionSourceState);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue4 == UiComposer.Companion.EMPTY) {
                objRememberedValue4 = new SwitchableAction2(0, coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MembershipMenuItem.show(strStringResource4, 2131231513, 0.0f, 0L, (ThunkCallback) objRememberedValue4, composer, 0, 12);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
