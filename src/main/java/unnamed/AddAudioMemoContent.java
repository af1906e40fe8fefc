package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode$a;

public final class AddAudioMemoContent implements TwoParamCallback {
    public final ThunkCallback onClick;
    public final String text;
    public final ComposableBlock content;

    public AddAudioMemoContent(ThunkCallback thunkCallback, String str, ComposableBlock composableBlock) {
        this.onClick = thunkCallback;
        this.text = str;
        this.content = composableBlock;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ComposerHandle composer2 = (ComposerHandle) composer;
        int changed = (Integer) obj;
        if (composer2.shouldRender(changed & 1, (changed & 3) != 2)) {
            Modifier4.ModifierCompanion modifierCompanion = Modifier4.ModifierCompanion.INSTANCE;
            Modifier4 modifierC = androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.g(modifierCompanion, 1.0f), 0.88f);
            UnitValue unitValue = UnitValue.UNIT;
            Object objP = composer2.nextSlot();
            ComposerHandle.Slots.Empty emptySlot = ComposerHandle.Slots.EMPTY;
            if (objP == emptySlot) {
                objP = PointerInputHandler2.INSTANCE;
                composer2.updateSlot(objP);
            }
            Modifier4 modifierC2 = ClipModifier.clip(PointerInputModifiers.pointerInput(modifierC, unitValue, (PointerInputEventHandler) objP), RoundedShape.of(32.0f));
            long jA = ColorResources.resolve(2131099768, composer2);
            ShapeConstants.BorderSpec borderSpec = ShapeConstants.DEFAULT;
            Modifier4 modifierD = BackgroundModifier.background(modifierC2, jA, borderSpec);
            ColumnLayoutPolicy columnPolicy = CachedAlignment.rememberCachedAlignment(Arrangements.TOP, AlignmentDefaults.COMPANION.START, composer2, 48);
            int iHashCode = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT = composer2.currentLocals();
            Modifier4 modifierC3 = ComposeLayout2.materialize(composer2, modifierD);
            UiNodeOps.COMPANION.getClass();
            LayoutNode$a layoutNode$a = UiNodeOps.Setters.CONSTRUCTOR;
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
            UiNodeOps.Setters.SetMeasurePolicy setMeasurePolicy = UiNodeOps.Setters.MEASURE_POLICY;
            BooleanFlagFactory.updateIfChanged(composer2, setMeasurePolicy, columnPolicy);
            UiNodeOps.Setters.SetLocals setLocals = UiNodeOps.Setters.LOCALS;
            BooleanFlagFactory.updateIfChanged(composer2, setLocals, localsT);
            Integer numValueOf = iHashCode;
            UiNodeOps.Setters.SetKeyHash setKeyHash = UiNodeOps.Setters.KEY_HASH;
            BooleanFlagFactory.updateIfChanged(composer2, setKeyHash, numValueOf);
            UiNodeOps.Setters.ApplyCheck applyCheck = UiNodeOps.Setters.APPLY_CHECK;
            BooleanFlagFactory.registerCallback(composer2, applyCheck);
            UiNodeOps.Setters.SetModifier setModifier = UiNodeOps.Setters.MODIFIER;
            BooleanFlagFactory.updateIfChanged(composer2, setModifier, modifierC3);
            Modifier4 modifierI = androidx.compose.foundation.layout.b.i(modifierCompanion, 16);
            AlignmentSpec alignment = AlignmentDefaults.COMPANION.CENTER;
            LayoutPolicy measurePolicyD = BoxAlignment.policy(alignment, false);
            int iHashCode2 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT2 = composer2.currentLocals();
            Modifier4 modifierC4 = ComposeLayout2.materialize(composer2, modifierI);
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
            BooleanFlagFactory.updateIfChanged(composer2, setMeasurePolicy, measurePolicyD);
            BooleanFlagFactory.updateIfChanged(composer2, setLocals, localsT2);
            AbtComponentRegistrar.configure(iHashCode2, composer2, setKeyHash, composer2, applyCheck);
            BooleanFlagFactory.updateIfChanged(composer2, setModifier, modifierC4);
            Modifier4 modifierI2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.r(modifierCompanion, 36), 5);
            CornerShape cornerShape = RoundedShape.DEFAULT;
            BoxAlignment.box(BackgroundModifier.background(ClipModifier.clip(modifierI2, cornerShape), ColorResources.resolve(2131099923, composer2), borderSpec), composer2, 0);
            composer2.endNode();
            Modifier4 modifierH = PaddingModifiers.padding(androidx.compose.foundation.layout.b.g(modifierCompanion, 1.0f), 16, 0.0f, 2);
            AlignmentSpec alignment2 = AlignmentDefaults.COMPANION.TOP_START;
            LayoutPolicy measurePolicyD2 = BoxAlignment.policy(alignment2, false);
            int iHashCode3 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT3 = composer2.currentLocals();
            Modifier4 modifierC5 = ComposeLayout2.materialize(composer2, modifierH);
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
            BooleanFlagFactory.updateIfChanged(composer2, setMeasurePolicy, measurePolicyD2);
            BooleanFlagFactory.updateIfChanged(composer2, setLocals, localsT3);
            AbtComponentRegistrar.configure(iHashCode3, composer2, setKeyHash, composer2, applyCheck);
            BooleanFlagFactory.updateIfChanged(composer2, setModifier, modifierC5);
            Modifier4 modifierD2 = BackgroundModifier.background(ClipModifier.clip(androidx.compose.foundation.layout.b.n(modifierCompanion, 44), cornerShape), ColorResources.resolve(2131099795, composer2), borderSpec);
            final ThunkCallback thunkCallback = this.onClick;
            boolean clickChanged = composer2.changed(thunkCallback);
            Object objP2 = composer2.nextSlot();
            if (clickChanged || objP2 == emptySlot) {
                objP2 = new IndexedClickAction(0, thunkCallback);
                composer2.updateSlot(objP2);
            }
            Modifier4 modifierClickable = androidx.compose.foundation.b.b(modifierD2, false, null, null, (ThunkCallback) objP2, 15);
            AlignmentSpec alignmentCenterEnd = AlignmentDefaults.COMPANION.CENTER_END;
            DefaultSessionFactory defaultSessionFactory = DefaultSessionFactory.instance;
            Modifier4 modifierTransform = defaultSessionFactory.transform(modifierClickable, alignmentCenterEnd);
            LayoutPolicy measurePolicyD3 = BoxAlignment.policy(alignment, false);
            int iHashCode4 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT4 = composer2.currentLocals();
            Modifier4 modifierC6 = ComposeLayout2.materialize(composer2, modifierTransform);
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
            BooleanFlagFactory.updateIfChanged(composer2, setMeasurePolicy, measurePolicyD3);
            BooleanFlagFactory.updateIfChanged(composer2, setLocals, localsT4);
            AbtComponentRegistrar.configure(iHashCode4, composer2, setKeyHash, composer2, applyCheck);
            BooleanFlagFactory.updateIfChanged(composer2, setModifier, modifierC6);
            Modifier4 modifierN = androidx.compose.foundation.layout.b.n(modifierCompanion, 28);
            ImageHelper.paintedIcon(FlowIterator.painter(2131231483, composer2, 0), null, modifierN, ColorResources.resolve(2131099920, composer2), composer2, 440, 0);
            composer2.endNode();
            Modifier4 modifierTransform2 = defaultSessionFactory.transform(modifierCompanion, alignment);
            long jD = TextUnits.sp(17);
            TextDecorationSpan textDecorationSpan = TextDecorationSpan.NONE;
            TextHelper.text(this.text, modifierTransform2, ColorResources.resolve(2131099920, composer2), jD, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131024);
            composer2.endNode();
            Modifier4 modifierG = WeightModifier.weight(1.0f, androidx.compose.foundation.layout.b.g(modifierCompanion, 1.0f), true);
            LayoutPolicy measurePolicyD4 = BoxAlignment.policy(alignment2, false);
            int iHashCode5 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT5 = composer2.currentLocals();
            Modifier4 modifierC7 = ComposeLayout2.materialize(composer2, modifierG);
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
            BooleanFlagFactory.updateIfChanged(composer2, setMeasurePolicy, measurePolicyD4);
            BooleanFlagFactory.updateIfChanged(composer2, setLocals, localsT5);
            AbtComponentRegistrar.configure(iHashCode5, composer2, setKeyHash, composer2, applyCheck);
            BooleanFlagFactory.updateIfChanged(composer2, setModifier, modifierC7);
            this.content.invoke(composer2, (Integer) 0);
            composer2.endNode();
            composer2.endNode();
        } else {
            composer2.skipGroup();
        }
        return UnitValue.UNIT;
    }
}
