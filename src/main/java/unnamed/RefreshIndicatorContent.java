/*
 * Composable content for a reveal drawer laid out from its constraints. It sets a panel width to
 * 78% of the maximum width, stores that width in pixels in the drawer state's progress, and emits
 * two sibling Box nodes. The first holds the header and, while the drawer is not closing, a
 * full-size input overlay. The second draws the shaped, shadowed and coloured drawer surface,
 * provides indicatorStyle to the inner content, and adds a dismiss overlay while the drawer is
 * open. Each lambda given to a modifier is remembered and rebuilt only when the values it captures
 * change.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;

public final class RefreshIndicatorContent implements Function3 {
    public final Density density;
    public final long indicatorColor;
    public final ComposableLambdaImpl headerContent;
    public final JobHolder indicatorStyle;
    public final ComposableLambdaImpl innerContent;
    public final long borderColor;
    public final DrawerShape shape;
    public final RevealDrawerState state;
    public final long backgroundColor;
    public final float elevation;

    public RefreshIndicatorContent(final Density density, final RevealDrawerState state, final DrawerShape shape, final long backgroundColor, final long borderColor, final long indicatorColor, final float elevation, final ComposableLambdaImpl headerContent, final JobHolder indicatorStyle, final ComposableLambdaImpl innerContent) {
        this.density= density;
        this.state= state;
        this.shape= shape;
        this.backgroundColor= backgroundColor;
        this.borderColor= borderColor;
        this.indicatorColor= indicatorColor;
        this.elevation= elevation;
        this.headerContent= headerContent;
        this.indicatorStyle= indicatorStyle;
        this.innerContent= innerContent;
    }

    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        final DrawerLayoutState localConstraints2 = (DrawerLayoutState)o;
        final Composer localComposer = (Composer)o1;
        final int intValue = (Integer)o2;
        localConstraints2.getClass();
        int localInt;
        // When bits 0x6 of the incoming flags are zero, the caller did not say whether the
        // constraints changed, so the composer is asked: 4 marks them as changed and 2 as
        // unchanged.
        if ((intValue & 0x6) == 0x0) {
            localInt=intValue | (localComposer.changed(localConstraints2) ? 4 : 2);
        }
        else {
            localInt = intValue;
        }

        // The body runs unless the masked flags equal 0x12. Flags of 0x12 let the composer skip,
        // while 0x14, or any value with bit 0x1 set, forces execution.
        if (localComposer.shouldExecute((localInt & 0x13) != 0x12, localInt & 0x1)) {
            // Panel width in pixels is 78% of the maximum width; for example, 400 dp at density 2
            // gives 800 px and then 624 px.
            final float x0 = this.density.toPx(localConstraints2.getMaxWidth()) * 0.78f;
            // NaN, infinite widths such as those from unbounded constraints, and negative widths
            // count as invalid; NaN fails the abs comparison.
            final boolean invalid = !(Math.abs(x0) <= Float.MAX_VALUE) || x0 < 0.0f;
            final Boolean value = invalid;
            final boolean b = (localInt & 0xE) == 0x4;

            // The validation block is rebuilt when the constraints, the validity, the width or the
            // density change.
            final boolean b2 = b | (localComposer.changed(invalid) | localComposer.changed(x0)) | localComposer.changed(this.density);

            Object p3 = localComposer.rememberedValue();

            // EmptySlot.EMPTY means nothing has been remembered in this slot yet, as on first
            // composition.
            if (b2 || p3 == EmptySlot.EMPTY) {
                p3 = new RevealDrawerValidationLambda(invalid, x0, localConstraints2, this.density, null);
                localComposer.updateRememberedValue(p3);
            }

            // The boxed validity flag is passed along with the remembered validation block.
            PreferenceEffects.launch(localComposer, (Function2)p3, value);
            float b3;
            // Invalid widths store 0, so the panel gets zero width instead of a NaN or infinite
            // size.
            if (!(Math.abs(x0) <= Float.MAX_VALUE) || x0 < 0.0f) {
                b3 = 0.0f;
            }
            else {
                b3 = BitUtils.round(x0);
            }
            final RevealDrawerState state = this.state;
            final MutableFloatState progress = state.progress;
            // Progress receives pixels, and the panel width below is read back from it and
            // converted to dp; 624 px at density 2 gives 312 dp.
            progress.setFloatValue(b3);
            float q1;
            if (progress.getFloatValue() == 0.0f) {
                q1 = 0.0f;
            }
            else {
                q1 = this.density.toDp(progress.getFloatValue());
            }
            final Modifier.Companion a = Modifier.Companion;
            // The panel has the derived width and fills the full available height.
            final Modifier sized = SizeKt.fillMaxHeight(ComposeUnits.width(a, q1), 1.0f);

            final boolean y = localComposer.changed(state);
            Object p4 = localComposer.rememberedValue();
            // The layer block depends only on state, so it is rebuilt only when the state object
            // changes.
            if (y || p4 == EmptySlot.EMPTY) {
                p4 = new DrawerLayerBlock(state, 1);
                localComposer.updateRememberedValue(p4);
            }

            final Modifier a2 = LayerModifiers.layer(sized, (Function1)p4);
            final Alignment a3 = Alignment.Companion.getTopStart();
            // Children align top-start, and the box does not pass its minimum constraints on to
            // them.
            final MeasurePolicy d = BoxKt.maybeCachedBoxMeasurePolicy(a3, false);
            final int int2 = Long.hashCode(localComposer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap t = localComposer.getCurrentCompositionLocalMap();
            final Modifier c = ComposedModifierKt.materializeModifier(localComposer, a2);
            ComposeUiNode.Companion.getClass();
            final Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();

            // Emitting a layout node needs an applier; without one, composition fails here.
            if (localComposer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            localComposer.startReusableNode();
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (localComposer.getInserting()) {
                localComposer.createNode(layoutNodeConstructor);
            }
            else {
                localComposer.useNode();
            }
            // The setter variables' names do not match the ComposeUiNode setters they hold. The
            // second node reuses them by variable, so each must stay paired with the value it
            // receives here.
            final Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(localComposer, densitySetter, d);
            final Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localComposer, modifierSetter, t);
            final Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(localComposer, compositeKeyHashSetter, int2);
            final Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(localComposer, applyCheck);
            final Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(localComposer, measurePolicySetter, c);
            // The header is composed as the first child of the panel box.
            this.headerContent.invoke(localComposer, 0);
            // Each branch opens a replace group with its own key, so the composer can tell which
            // branch ran; endReplaceGroup below closes either one.
            if (!(Boolean)state.closing.getValue()) {
                localComposer.startReplaceGroup(794923281);
                final Modifier e = SizeKt.fillMaxSize(a, 1.0f);
                final Unit unit = Unit.INSTANCE;
                Object p5 = localComposer.rememberedValue();
                // The input handler is a singleton remembered once, and the Unit key never
                // changes, so this pointer input is never restarted by a key change.
                if (p5 == EmptySlot.EMPTY) {
                    p5 = RevealDrawerInputHandler.INSTANCE;
                    localComposer.updateRememberedValue(p5);
                }
                BoxKt.Box(PointerInputModifiers.pointerInput(e, unit, (PointerInputEventHandler)p5), localComposer, 0);
            }
            else {
                localComposer.startReplaceGroup(782038162);
            }

            localComposer.endReplaceGroup();
            // Closes the panel box; the drawer surface box that follows is its sibling, not its
            // child.
            localComposer.endNode();
            final Modifier e2 = SizeKt.fillMaxSize(a, 1.0f);
            final boolean y2 = localComposer.changed(state);
            Object p6 = localComposer.rememberedValue();
            if (y2 || p6 == EmptySlot.EMPTY) {
                p6 = new FloatScaleSetter(state);
                localComposer.updateRememberedValue(p6);
            }

            // From outer to inner, the surface modifiers are the scale layer, the shaped
            // background with shadow, the clip layer, the background colour step and then the
            // custom draw block.
            final Modifier a5 = LayerModifiers.layer(e2, (Function1)p6);
            // Packed offset: x = -6 in the high 32 bits, y = 0 in the low 32 bits
            final long shadowOffset = (long)Float.floatToRawIntBits(-6.0f) << 32 | ((long)Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);
            final long c2 = CalendarColor.withAlpha(CalendarColor.BASE_COLOR, 0.11f);
            final ShadowSpec shadowStyle = new ShadowSpec(18.0f, 52, c2, shadowOffset);
            final DrawerShape shape = this.shape;
            final Modifier backgroundWithBorder = BorderModifierKt.drawBackground(a5, shape, shadowStyle);
            final boolean b4 = localComposer.changed(state) | localComposer.changed(shape);
            Object p7 = localComposer.rememberedValue();
            // The clip block is rebuilt when either the state or the shape changes, since it
            // captures both.
            if (b4 || p7 == EmptySlot.EMPTY) {
                p7 = new ShapeClipBlock(state, shape);
                localComposer.updateRememberedValue(p7);
            }

            final Modifier a6 = LayerModifiers.layer(backgroundWithBorder, (Function1)p7);

            final BorderSpec a7 = ShapeDefaults.DEFAULT;

            final Modifier withDelay = FlowDurationOps.withDelay(a6, this.backgroundColor, a7);
            final boolean b5 = localComposer.changed(state);
            final long borderColor = this.borderColor;
            final boolean b6 = b5 | localComposer.changed(borderColor);
            final long indicatorColor = this.indicatorColor;

            final boolean b7 = b6 | localComposer.changed(indicatorColor);
            final float elevation = this.elevation;
            final boolean b8 = b7 | localComposer.changed(elevation);

            Object p8 = localComposer.rememberedValue();

            // The draw block captures the state, border colour, indicator colour and elevation,
            // and is rebuilt when any of them changes.
            if (b8 || p8 == EmptySlot.EMPTY) {
                p8 = new DrawerDrawBlock(state, borderColor, indicatorColor, elevation);
                localComposer.updateRememberedValue(p8);
            }

            final Modifier c3 = DrawModifiers.draw(withDelay, (Function1)p8);

            // The surface node uses the same top-start box policy and the node setters taken for
            // the panel box.
            final MeasurePolicy d2 = BoxKt.maybeCachedBoxMeasurePolicy(a3, false);
            final int hashCode = Long.hashCode(localComposer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap t2 = localComposer.getCurrentCompositionLocalMap();
            final Modifier c4 = ComposedModifierKt.materializeModifier(localComposer, c3);

            if (localComposer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            localComposer.startReusableNode();
            if (localComposer.getInserting()) {
                localComposer.createNode(layoutNodeConstructor);
            }
            else {
                localComposer.useNode();
            }

            NodeUpdater.set(localComposer, densitySetter, d2);
            NodeUpdater.set(localComposer, modifierSetter, t2);
            NodeUpdater.setKeyHash(hashCode, localComposer, compositeKeyHashSetter, localComposer, applyCheck);
            NodeUpdater.set(localComposer, measurePolicySetter, c4);

            // Inner content is composed with indicatorStyle provided as localRevealDrawerState, so
            // code that reads that local inside it gets this value.
            CompositionLocalProvidersKt.provide(RevealDrawerKt.localRevealDrawerState.provides(this.indicatorStyle), RememberUtilsKt.composableLambda(-433653575, true, new DrawerInnerContent(this.innerContent), localComposer), localComposer, 56);
            // The dismiss overlay is composed after the inner content, so in this box it lies
            // above it and receives pointer input first.
            if (state.isOpen()) {
                localComposer.startReplaceGroup(-2040162300);
                final Modifier e3 = SizeKt.fillMaxSize(a, 1.0f);
                final Unit unit2 = Unit.INSTANCE;
                final boolean b9 = localComposer.changed(state);

                Object p9 = localComposer.rememberedValue();

                // The dismiss handler is remembered and keyed on state, while the pointer input
                // key stays Unit.
                if (b9 || p9 == EmptySlot.EMPTY) {
                    p9 = new DrawerDismissHandler(state);
                    localComposer.updateRememberedValue(p9);
                }

                BoxKt.Box(PointerInputModifiers.pointerInput(e3, unit2, (PointerInputEventHandler)p9), localComposer, 0);
            }
            else {
                localComposer.startReplaceGroup(-2055668407);
            }

            localComposer.endReplaceGroup();
            localComposer.endNode();
        }
        else {
            // Nothing changed and skipping was allowed, so the whole group is skipped.
            localComposer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
