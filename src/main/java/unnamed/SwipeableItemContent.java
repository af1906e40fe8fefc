/*
 * Compose content for one swipeable item. A remembered offset decides which background, if any, is
 * revealed, and then a pointer-handling outer box and a styled inner box holding the item body are
 * emitted. The offset object is created once and shared by the direction check, the graphics-layer
 * handler and the pointer handler, so a value written by the pointer handler is seen by the other
 * two. Border, overlay and base colors come from the loading, active and disabled flags plus an
 * optional color resource. The item body is drawn by SwipeOffsetModifier.i with the remaining
 * fields.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

public final class SwipeableItemContent implements Function3 {
    /**
     * Chooses the color and label of the index 1 background; it is also a pointer-handler key and
     * one of the keys passed to osv.c.
     */
    public final boolean val$isDark;
    /**
     * Turns the value read from the scope into the pixel base of the swipe threshold.
     */
    public final Density $density;
    /**
     * A false value disables direction detection, so no background is revealed; it is also a
     * pointer-handler key.
     */
    public final boolean val$enabled;
    /**
     * Key for the pointer handler and argument of the item body.
     */
    public final boolean val$isChecked;
    /**
     * Gives the border a resource color and the overlay a 10% alpha tint unless loading; it is one
     * of the osv.c keys.
     */
    public final boolean val$isActive;
    /**
     * When neither loading nor active, the overlay uses the item color at 20% alpha; it is also a
     * pointer-handler key.
     */
    public final boolean val$isDisabled;
    /**
     * The four swipe states are handed to the pointer handler, and any change to one rebuilds it.
     */
    public final MutableState $onSwipeLeft;
    public final MutableState $onSwipeRight;
    public final MutableState $onSwipeUp;
    public final MutableState $onSwipeDown;
    /**
     * Compared by identity when deciding whether to rebuild the pointer handler.
     */
    public final Context $context;
    public final MutableState $onTapEnd;
    /**
     * Coroutine scope handed to the pointer handler, compared by identity.
     */
    public final CoroutineScope $store;
    /**
     * Has the highest precedence: when true, both the base and overlay colors are Color.g whatever
     * the other flags are.
     */
    public final boolean val$isLoading;
    /**
     * Optional color resource for the base and overlay; null falls back to the default resource
     * id.
     */
    public final Integer $colorRes;
    /**
     * Shape shared by the border and both backgrounds, so all three follow the same outline.
     */
    public final RoundedCornerShape $shape;
    /**
     * Applied last in the inner box modifier, so it only insets the body and not the backgrounds.
     */
    public final z3p $contentPadding;
    /**
     * This and the following fields are passed unchanged to SwipeOffsetModifier.i for the item
     * body.
     */
    public final TodoItem2 val$indicator;
    public final boolean val$showBadge;
    public final int val$badgeCount;
    public final Integer val$titleRes;
    public final Integer val$subtitleRes;
    public final Integer val$tintRes;
    public final Function0 val$onClick;
    public final Function0 val$onLongClick;
    public final Function0 val$onDismiss;
    public final Function1 val$onRetry;

    /**
     * Stores each argument unchanged; parameter order differs from field order, so callers must
     * follow this signature.
     */
    public SwipeableItemContent(Density density, boolean enabled, boolean isDark, boolean isChecked, boolean isActive,
            boolean isDisabled, MutableState onSwipeLeft, MutableState onSwipeRight, MutableState onSwipeUp, MutableState onSwipeDown, Context context,
            MutableState onTapEnd, CoroutineScope store, boolean isLoading, Integer colorRes, RoundedCornerShape shape, z3p contentPadding,
            TodoItem2 indicator, boolean showBadge, int badgeCount, Integer titleRes, Integer subtitleRes,
            Integer tintRes, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function1 onRetry) {
        this.$density = density;
        this.val$enabled = enabled;
        this.val$isDark = isDark;
        this.val$isChecked = isChecked;
        this.val$isActive = isActive;
        this.val$isDisabled = isDisabled;
        this.$onSwipeLeft = onSwipeLeft;
        this.$onSwipeRight = onSwipeRight;
        this.$onSwipeUp = onSwipeUp;
        this.$onSwipeDown = onSwipeDown;
        this.$context = context;
        this.$onTapEnd = onTapEnd;
        this.$store = store;
        this.val$isLoading = isLoading;
        this.$colorRes = colorRes;
        this.$shape = shape;
        this.$contentPadding = contentPadding;
        this.val$indicator = indicator;
        this.val$showBadge = showBadge;
        this.val$badgeCount = badgeCount;
        this.val$titleRes = titleRes;
        this.val$subtitleRes = subtitleRes;
        this.val$tintRes = tintRes;
        this.val$onClick = onClick;
        this.val$onLongClick = onLongClick;
        this.val$onDismiss = onDismiss;
        this.val$onRetry = onRetry;
    }

    /**
     * Restartable body: it records whether the scope changed, asks the composer whether to
     * execute, and otherwise skips to the group end with no nodes emitted.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        it3 scope = (it3) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        scope.getClass();
        // Only when the caller left the scope's bits unset is the scope compared: a changed scope
        // adds 4, an unchanged one adds 2.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 1, 2 and 16. A changed scope leaves bit 2 clear, so the masked
        // value cannot be 18 and true is passed. An unchanged scope with 16 set and 1 clear gives
        // 18, so false is passed and the composer may skip.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The value from the scope is converted through the density: if it converts to 1000,
            // the threshold below is 400.
            float maxWidth = scope.i();
            float maxWidthPx = $density.x0(maxWidth);
            Object rememberedOffset = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Created with 0 on the first pass only; the same object then serves every
            // recomposition and both handlers below.
            if (rememberedOffset == empty) {
                rememberedOffset = new j8p(0.0F);
                composer.updateRememberedValue(rememberedOffset);
            }
            c3m offset = (c3m) rememberedOffset;
            // A swipe takes effect after 40% of the available width
            float threshold = maxWidthPx * 0.4F;
            // Read during composition, so the direction below reflects the offset at this pass.
            float offsetValue = offset.getValue();
            boolean enabled = this.val$enabled;
            SwipeDirection swipeDirection;
            // Enabled with offset 35 gives Prioritize, with -35 gives Delete; offset 0 or enabled
            // false gives null, index -1, and no background.
            if (enabled && offsetValue != 0.0F) {
                if (offsetValue > 0.0F) {
                    swipeDirection = SwipeDirection.Prioritize;
                } else {
                    swipeDirection = SwipeDirection.Delete;
                }
            } else {
                swipeDirection = null;
            }
            int directionIndex;
            if (swipeDirection == null) {
                directionIndex = -1;
            } else {
                // The switch map turns the ordinal into the branch index; the code below handles 1
                // and 2, and -1 means no direction.
                directionIndex = SwipeOffsetModifier.l0.$SwitchMap$unnamed$i7x[swipeDirection.ordinal()];
            }
            lqq$a rectangleShape = RectangleShapeKt.getRectangleShape();
            boolean isDark = val$isDark;
            // Background revealed behind the item while it is being swiped
            if (directionIndex != -1) {
                if (directionIndex != 1) {
                    if (directionIndex != 2) {
                        // Any index other than 1 or 2 throws the value built by qfw.a.
                        throw qfw.a(-640457830, composer);
                    }
                    // Index 2: a colored background with a bold label in Color.d, aligned
                    // center-end.
                    composer.startReplaceGroup(1621905173);
                    // The background is applied before the padding, so the color fills the whole
                    // area while the label sits inside the padding.
                    Modifier deleteModifier = ComposeUnits.padding(ComposeUnits.background(scope.a(), ColorResources_androidKt.colorResource(2131099816, composer, 0), rectangleShape), 20.0F, 0.0F,
                            2);
                    MeasurePolicy deletePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
                    int deleteKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap deleteLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier deleteMaterialized = ComposedModifierKt.materializeModifier(composer, deleteModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 deleteConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(deleteConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), deletePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), deleteLocalMap);
                    Integer deleteKeyValue = deleteKey;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), deleteKeyValue);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), deleteMaterialized);
                    ComposeUnits.text(StringResources_androidKt.stringResource(2132018508, composer, 0), null, Color.d, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 196992, 0, 131034);
                    composer.endNode();
                    composer.endReplaceGroup();
                    Unit unit = Unit.INSTANCE;
                } else {
                    // Index 1: background color and label come from isDark, each paired with its
                    // own group key for v9.c or w9q.b; the box aligns its label center-start.
                    composer.startReplaceGroup(1620735543);
                    Modifier itemModifier = scope.a();
                    int colorGroupKey;
                    int colorRes;
                    if (isDark) {
                        colorGroupKey = 1620903346;
                        colorRes = 2131099922;
                    } else {
                        colorGroupKey = 1621010544;
                        colorRes = 2131099927;
                    }
                    Modifier prioritizeModifier = ComposeUnits.padding(ComposeUnits.background(itemModifier, v9.c(composer, colorGroupKey, colorRes, composer),
                            rectangleShape), 20.0F, 0.0F, 2);
                    MeasurePolicy prioritizePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                    int prioritizeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap prioritizeLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier prioritizeMaterialized = ComposedModifierKt.materializeModifier(composer, prioritizeModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 prioritizeConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(prioritizeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), prioritizePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), prioritizeLocalMap);
                    Integer prioritizeKeyValue = prioritizeKey;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), prioritizeKeyValue);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), prioritizeMaterialized);
                    int textGroupKey;
                    int textRes;
                    if (isDark) {
                        textGroupKey = 1947533071;
                        textRes = 2132020260;
                    } else {
                        textGroupKey = 1947640982;
                        textRes = 2132020258;
                    }
                    String label = w9q.b(composer, textGroupKey, textRes, composer);
                    long labelColor = ColorResources_androidKt.colorResource(2131100965, composer, 0);
                    FontWeight labelWeight = FontWeight.Companion.getBold();
                    // Label at 16 sp in bold, colored from a resource.
                    ComposeUnits.text(label, null, labelColor, TextUnitKt.getSp(16), null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 131026);
                    composer.endNode();
                    composer.endReplaceGroup();
                    Unit unit = Unit.INSTANCE;
                }
            } else {
                // An empty group keeps the group structure the same when no background is shown.
                composer.startReplaceGroup(-640397394);
                composer.endReplaceGroup();
                Unit unit = Unit.INSTANCE;
            }
            // Remembered once and bound to the same offset object, then given to graphicsLayer so
            // the layer block works from that shared state.
            Object rememberedSizeHandler = composer.rememberedValue();
            if (rememberedSizeHandler == empty) {
                rememberedSizeHandler = new SizeChangeHandler(offset);
                composer.updateRememberedValue(rememberedSizeHandler);
            }
            Function1 sizeHandler = (Function1) rememberedSizeHandler;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier sizedModifier = GraphicsLayerModifierKt.graphicsLayer(modifierCompanion, sizeHandler);
            // These five flags are passed with the handler to osv.c.
            Object[] keys = new Object[5];
            boolean isChecked = val$isChecked;
            keys[0] = isChecked;
            boolean isActive = val$isActive;
            keys[1] = isActive;
            keys[2] = enabled;
            boolean isDisabled = this.val$isDisabled;
            keys[3] = isDisabled;
            keys[4] = isDark;
            // Checks are joined with non-short-circuit | so each changed call runs and keeps its
            // slot; threshold is one of them, so a new width rebuilds the handler.
            boolean changed = composer.changed(enabled) | composer.changed(isChecked);
            MutableState onSwipeLeft = this.$onSwipeLeft;
            boolean changed2 = changed | composer.changed(onSwipeLeft);
            MutableState onSwipeRight = this.$onSwipeRight;
            boolean changed3 = changed2 | composer.changed(onSwipeRight);
            MutableState onSwipeUp = this.$onSwipeUp;
            boolean changed4 = changed3 | composer.changed(onSwipeUp) | composer.changed(isDisabled) | composer.changed(threshold);
            MutableState onSwipeDown = this.$onSwipeDown;
            boolean changed5 = changed4 | composer.changed(onSwipeDown) | composer.changed(isDark);
            Context context = this.$context;
            boolean changed6 = changed5 | composer.changedInstance(context);
            MutableState onTapEnd = this.$onTapEnd;
            boolean changed7 = changed6 | composer.changed(onTapEnd);
            CoroutineScope store = this.$store;
            boolean changed8 = changed7 | composer.changedInstance(store);
            Object rememberedPointerHandler = composer.rememberedValue();
            // Rebuilt when any checked value differs, or on first composition when the slot holds
            // Empty.
            if (changed8 || rememberedPointerHandler == empty) {
                SwipeOffsetModifier$ItemPointerHandler pointerHandler = new SwipeOffsetModifier$ItemPointerHandler(enabled,
                        isChecked, onSwipeLeft, onSwipeRight, onSwipeUp, offset, isDisabled, threshold, isDark, context,
                        store, onSwipeDown, onTapEnd);
                composer.updateRememberedValue(pointerHandler);
                rememberedPointerHandler = pointerHandler;
            }
            // The pointer modifier wraps the graphics-layer modifier, so the outer box carries
            // both.
            Modifier pointerModifier = osv.c(sizedModifier, keys, (PointerInputEventHandler) rememberedPointerHandler);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int outerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, pointerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the outer box; it closes last, after the inner box.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, outerLocalMap);
            Integer outerKeyValue = outerKey;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, outerKeyValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, outerMaterialized);
            long borderTarget;
            // An active item gets a resource color as border target; otherwise an empty group with
            // its own key is opened and closed and the target is Color.g.
            if (isActive) {
                borderTarget = v9.c(composer, -649737677, 2131099779, composer);
            } else {
                composer.startReplaceGroup(-649736445);
                composer.endReplaceGroup();
                borderTarget = Color.g;
            }
            // The border target goes to buu.a, and the color is read from the returned State when
            // the border is built.
            State borderColor = buu.a(borderTarget, null, null, composer, 0, 14);
            boolean isLoading = this.val$isLoading;
            Integer colorRes = this.$colorRes;
            int defaultColorRes = 2131099795;
            // Precedence is loading, active, disabled, default. With loading false, active false,
            // disabled true and colorRes null, the overlay is the default resource color at 0.2
            // alpha.
            long overlayTarget;
            if (isLoading) {
                composer.startReplaceGroup(1333123185);
                composer.endReplaceGroup();
                overlayTarget = Color.g;
            } else if (isActive) {
                composer.startReplaceGroup(1333200220);
                overlayTarget = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099779, composer, 0), 0.1F);
                composer.endReplaceGroup();
            } else if (isDisabled) {
                composer.startReplaceGroup(1333301156);
                overlayTarget = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(colorRes != null ? colorRes.intValue() : 2131099795, composer, 0), 0.2F);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1333407951);
                overlayTarget = ColorResources_androidKt.colorResource(colorRes != null ? colorRes.intValue() : 2131099795, composer, 0);
                composer.endReplaceGroup();
            }
            State overlayColor = buu.a(overlayTarget, null, null, composer, 0, 14);
            Modifier widthModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // One-unit border in the current border color, following the item shape.
            Modifier borderModifier = ir3.a(1.0F, ((Color) borderColor.getValue()).a, widthModifier, $shape);
            long baseColor;
            // The base color is Color.g while loading; otherwise it is the item color or the
            // default resource.
            if (isLoading) {
                composer.startReplaceGroup(-649709533);
                composer.endReplaceGroup();
                baseColor = Color.g;
            } else {
                composer.startReplaceGroup(-649708949);
                baseColor = ColorResources_androidKt.colorResource(colorRes != null ? colorRes.intValue() : defaultColorRes, composer, 0);
                composer.endReplaceGroup();
            }
            // Modifier order is border, base background, overlay background, then padding. The
            // overlay draws over the base, so an active item shows the 10% tint on top of the base
            // color.
            Modifier contentModifier = PaddingKt.padding(ComposeUnits.background(ComposeUnits.background(borderModifier, baseColor, $shape),
                    ((Color) overlayColor.getValue()).a, $shape), $contentPadding);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int innerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the inner box inside the outer one; it closes first.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
            NodeUpdater.set(composer, setLocalMap, innerLocalMap);
            NodeUpdater.setKeyHash(innerKey, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, innerMaterialized);
            // The item body gets the indicator, check flag, badge data, resource ids and the
            // click, long-click, dismiss and retry callbacks.
            SwipeOffsetModifier.i(val$indicator, isChecked, this.val$showBadge, val$badgeCount, val$titleRes,
                    val$subtitleRes, val$tintRes, val$onClick, val$onLongClick, this.val$onDismiss, val$onRetry, composer, 0,
                    0);
            composer.endNode();
            composer.endNode();
        } else {
            // Reached when the composer decides not to execute; the group's previous content is
            // kept and nothing is re-emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
