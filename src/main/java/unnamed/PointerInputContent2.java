/*
 * Composable content lambda that emits two nested layout nodes. The outer node fills the size with
 * top-start alignment. In it, the code registers an effect that gets a remembered boolean state,
 * which starts false. The inner node fills the size and carries a background, the shape and a
 * pointer handler built from interactionSource, and it is aligned by the stored alignment. Inside
 * it, animatedVisibility shows the wrapped content only when the remembered flag is true and
 * enabledState is false.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

public final class PointerInputContent2 implements Function3 {
    public final long layoutId;
    public final Function0 interactionSource;
    public final Alignment alignment;
    /**
     * Despite its name, this is a ScrollFn, passed as animatedVisibility's third argument.
     */
    public final ScrollFn measurePolicy;
    /**
     * Passed as animatedVisibility's fourth argument.
     */
    public final ExitSpec modifierState;
    public final MutableState enabledState;
    public final ComposableLambdaImpl content;

    public PointerInputContent2(long j, Function0 interactionSource, Alignment alignment, ScrollFn scrollFn, ExitSpec exitSpec, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl) {
        this.layoutId = j;
        this.interactionSource = interactionSource;
        this.alignment = alignment;
        this.measurePolicy = scrollFn;
        this.modifierState = exitSpec;
        this.enabledState = mutableState;
        this.content = composableLambdaImpl;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContainerScope containerScope = (ContainerScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        containerScope.getClass();
        Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        Alignment alignment = Alignment.Companion.getTopStart();
        MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(alignment, false);
        // Folds the 64-bit composite key hash to an int, which the node's key-hash setter takes.
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
        ComposeUiNode.Companion.getClass();
        // The same node constructor serves both the outer and the inner node.
        Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
        // A missing applier fails at once; failInvalidApplier is followed by throw null, so this
        // branch never continues.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first insertion a new node is created; on recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(layoutNode$a);
        } else {
            composer.useNode();
        }
        // Sets the measure policy, the locals, the key hash, the deactivated-node assertion and
        // finally the modifier, in the same order for the inner node below.
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
        Object visibleSlot = composer.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        // The flag is remembered once with the value false. Besides the visibility check below,
        // only the effect callback receives it.
        if (visibleSlot == emptySlot) {
            visibleSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(visibleSlot);
        }
        MutableState valueHolder7 = (MutableState) visibleSlot;
        Unit unitValue = Unit.INSTANCE;
        Object effectSlot = composer.rememberedValue();
        if (effectSlot == emptySlot) {
            effectSlot = new StateEffectCallback(valueHolder7, 0);
            composer.updateRememberedValue(effectSlot);
        }
        // Keyed on Unit.INSTANCE, a constant key, so the registration's key never changes across
        // recompositions.
        PreferenceEffects.register(unitValue, (Function1) effectSlot, composer);
        Modifier backgroundBase = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        ShapeDefaults.BorderSpec shape = ShapeDefaults.DEFAULT;
        // layoutId is used as the background's long argument, with the default BorderSpec shape.
        Modifier background = BackgroundModifiers.background(backgroundBase, this.layoutId, shape);
        Function0 interactionSource = this.interactionSource;
        boolean sourceChanged = composer.changed(interactionSource);
        Object handlerSlot = composer.rememberedValue();
        // The handler is rebuilt when interactionSource changes, so the pointer input never holds
        // a stale source.
        if (sourceChanged || handlerSlot == emptySlot) {
            handlerSlot = new InteractionPointerHandler(interactionSource);
            composer.updateRememberedValue(handlerSlot);
        }
        Modifier pointerInput = PointerInputModifiers.pointerInput(background, unitValue, (PointerInputEventHandler) handlerSlot);
        MeasurePolicy innerPolicy = BoxLayouts.measurePolicy(this.alignment, false);
        int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, pointerInput);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(layoutNode$a);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), innerPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), innerLocalMap);
        // Does in one call what the outer node does with two: it sets the key hash and reconciles
        // the deactivated-node assertion.
        NodeUpdater.setKeyHash(innerKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), innerMaterialized);
        // For example, remembered flag true and enabledState false gives visible; enabledState
        // true hides the content whatever the flag holds.
        boolean z = ((Boolean) valueHolder7.getValue()).booleanValue() && !((Boolean) this.enabledState.getValue()).booleanValue();
        AnimatedContainers.animatedVisibility(z, null, this.measurePolicy, this.modifierState, null, RememberUtilsKt.rememberLambda(324252941, true, new VisibleContent(this.content), composer), composer, 196608, 18);
        // Two endNode calls close the inner node and then the outer one, matching the two
        // startReusableNode calls.
        composer.endNode();
        composer.endNode();
        return unitValue;
    }
}
