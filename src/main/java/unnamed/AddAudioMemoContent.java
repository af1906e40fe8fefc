package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;

public final class AddAudioMemoContent implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final ComposableBlock content;

    public AddAudioMemoContent(Function0 thunkCallback, String str, ComposableBlock composableBlock) {
        this.onClick = thunkCallback;
        this.text = str;
        this.content = composableBlock;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ComposerHandle composer2 = (ComposerHandle) composer;
        int changed = (Integer) obj;
        if (composer2.shouldRender(changed & 1, (changed & 3) != 2)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierC = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.88f);
            Unit unitValue = Unit.INSTANCE;
            Object objP = composer2.nextSlot();
            ComposerHandle.Slots.Empty emptySlot = ComposerHandle.Slots.EMPTY;
            if (objP == emptySlot) {
                objP = PointerInputHandler2.INSTANCE;
                composer2.updateSlot(objP);
            }
            Modifier modifierC2 = ClipKt.clip(PointerInputModifiers.pointerInput(modifierC, unitValue, (PointerInputEventHandler) objP), RoundedShape.of(32.0f));
            long jA = ColorResources.resolve(2131099768, composer2);
            ShapeConstants.BorderSpec borderSpec = ShapeConstants.DEFAULT;
            Modifier modifierD = BackgroundModifier.background(modifierC2, jA, borderSpec);
            ColumnLayoutPolicy columnPolicy = CachedAlignment.rememberCachedAlignment(Arrangement.TOP, Alignment.COMPANION.START, composer2, 48);
            int iHashCode = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT = composer2.currentLocals();
            Modifier modifierC3 = ComposedModifierKt.materialize(composer2, modifierD);
            UiNodeOps.COMPANION.getClass();
            Function0 layoutNode$a = UiNodeOps.Setters.CONSTRUCTOR;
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
            NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
            UiNodeOps.Setters.SetLocals setLocals = UiNodeOps.Setters.LOCALS;
            NodeUpdater.set(composer2, setLocals, localsT);
            Integer numValueOf = iHashCode;
            UiNodeOps.Setters.SetKeyHash setKeyHash = UiNodeOps.Setters.KEY_HASH;
            NodeUpdater.set(composer2, setKeyHash, numValueOf);
            UiNodeOps.Setters.ApplyCheck applyCheck = UiNodeOps.Setters.APPLY_CHECK;
            NodeUpdater.reconcile(composer2, applyCheck);
            UiNodeOps.Setters.SetModifier setModifier = UiNodeOps.Setters.MODIFIER;
            NodeUpdater.set(composer2, setModifier, modifierC3);
            Modifier modifierI = ComposeUnits.height(modifierCompanion, 16);
            AlignmentSpec alignment = Alignment.COMPANION.CENTER;
            LayoutPolicy measurePolicyD = BoxAlignment.policy(alignment, false);
            int iHashCode2 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT2 = composer2.currentLocals();
            Modifier modifierC4 = ComposedModifierKt.materialize(composer2, modifierI);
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
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD);
            NodeUpdater.set(composer2, setLocals, localsT2);
            AbtComponentRegistrar.configure(iHashCode2, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC4);
            Modifier modifierI2 = ComposeUnits.height(ComposeUnits.width(modifierCompanion, 36), 5);
            CornerShape cornerShape = RoundedShape.DEFAULT;
            BoxAlignment.box(BackgroundModifier.background(ClipKt.clip(modifierI2, cornerShape), ColorResources.resolve(2131099923, composer2), borderSpec), composer2, 0);
            composer2.endNode();
            Modifier modifierH = PaddingModifiers.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16, 0.0f, 2);
            AlignmentSpec alignment2 = Alignment.COMPANION.TOP_START;
            LayoutPolicy measurePolicyD2 = BoxAlignment.policy(alignment2, false);
            int iHashCode3 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT3 = composer2.currentLocals();
            Modifier modifierC5 = ComposedModifierKt.materialize(composer2, modifierH);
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
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD2);
            NodeUpdater.set(composer2, setLocals, localsT3);
            AbtComponentRegistrar.configure(iHashCode3, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC5);
            Modifier modifierD2 = BackgroundModifier.background(ClipKt.clip(ComposeUnits.size(modifierCompanion, 44), cornerShape), ColorResources.resolve(2131099795, composer2), borderSpec);
            final Function0 thunkCallback = this.onClick;
            boolean clickChanged = composer2.changed(thunkCallback);
            Object objP2 = composer2.nextSlot();
            if (clickChanged || objP2 == emptySlot) {
                objP2 = new IndexedClickAction(0, thunkCallback);
                composer2.updateSlot(objP2);
            }
            Modifier modifierClickable = androidx.compose.foundation.b.b(modifierD2, false, null, null, (Function0) objP2, 15);
            AlignmentSpec alignmentCenterEnd = Alignment.COMPANION.CENTER_END;
            DefaultSessionFactory defaultSessionFactory = DefaultSessionFactory.instance;
            Modifier modifierTransform = defaultSessionFactory.transform(modifierClickable, alignmentCenterEnd);
            LayoutPolicy measurePolicyD3 = BoxAlignment.policy(alignment, false);
            int iHashCode4 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT4 = composer2.currentLocals();
            Modifier modifierC6 = ComposedModifierKt.materialize(composer2, modifierTransform);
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
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD3);
            NodeUpdater.set(composer2, setLocals, localsT4);
            AbtComponentRegistrar.configure(iHashCode4, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC6);
            Modifier modifierN = ComposeUnits.size(modifierCompanion, 28);
            ImageHelper.paintedIcon(FlowIterator.painter(2131231483, composer2, 0), null, modifierN, ColorResources.resolve(2131099920, composer2), composer2, 440, 0);
            composer2.endNode();
            Modifier modifierTransform2 = defaultSessionFactory.transform(modifierCompanion, alignment);
            long jD = TextUnits.sp(17);
            TextDecorationSpan textDecorationSpan = TextDecorationSpan.NONE;
            TextHelper.text(this.text, modifierTransform2, ColorResources.resolve(2131099920, composer2), jD, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131024);
            composer2.endNode();
            Modifier modifierG = WeightModifier.weight(1.0f, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), true);
            LayoutPolicy measurePolicyD4 = BoxAlignment.policy(alignment2, false);
            int iHashCode5 = Long.hashCode(composer2.currentKeyHash());
            LocalValueMap localsT5 = composer2.currentLocals();
            Modifier modifierC7 = ComposedModifierKt.materialize(composer2, modifierG);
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
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicyD4);
            NodeUpdater.set(composer2, setLocals, localsT5);
            AbtComponentRegistrar.configure(iHashCode5, composer2, setKeyHash, composer2, applyCheck);
            NodeUpdater.set(composer2, setModifier, modifierC7);
            this.content.invoke(composer2, (Integer) 0);
            composer2.endNode();
            composer2.endNode();
        } else {
            composer2.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
