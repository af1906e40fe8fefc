/*
 * A composable row body that emits a padded, full-width box holding a row of height 48. The row
 * contains a box with a clickable, rounded tile showing a menu icon of size 28, followed by an
 * options menu. The tile click and the menu's callbacks all work through the shared expanded
 * state, and showIcon picks the tile and icon colours. Every layout node follows the same order:
 * build a measure policy, read the key hash and local map, materialize the modifier, then start or
 * reuse the node. After that it sets the policy, locals, key hash and modifier before emitting
 * children.
 */
package unnamed;

import android.content.Context;


import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;

public final class TodoItemLayout implements Function3 {
    public final MutableState expandedState;
    public final CoroutineScope coroutineScope;
    public final TodoViewModel todoViewModel;
    public final Context context;
    public final boolean showIcon;

    public TodoItemLayout(boolean showIcon, MutableState expandedState, CoroutineScope coroutineScope, TodoViewModel todoViewModel, Context context) {
        this.showIcon = showIcon;
        this.expandedState = expandedState;
        this.coroutineScope = coroutineScope;
        this.todoViewModel = todoViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentScope scope = (ContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();
        DurationSettings durationSettings = ColorPalette.defaultSettings;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Outer box modifier: symmetric padding of 16 and 0, full width, then a single padding of
        // 36 on one edge.
        Modifier outerModifier = PaddingKt.paddingEach(SizeModifiers.fillMaxWidth(PaddingKt.paddingSymmetric(modifierCompanion, 16.0f, 0.0f, 2)), 0.0f, 0.0f, 0.0f, 36.0f, 7);
        Alignment topStart = Alignment.Companion.getTopStart();
        MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
        // The composite key hash is read before the node starts so it matches this position in the
        // composition; it is stored on the node below.
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap calleeFactory = composer.getCurrentCompositionLocalMap();
        Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
        ComposeUiNode.Companion.getClass();
        Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
        // A missing applier stops composition here through the failure helper, since nodes cannot
        // be created without one.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        // On first insertion a new node is created, and on recomposition the existing one is
        // reused; each of the four starts is matched by an endNode later.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(layoutNodeConstructor);
        } else {
            composer.useNode();
        }
        // These setters are fetched once and reused for all four nodes, in the order measure
        // policy, composition locals, key hash, modifier.
        Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        NodeUpdater.set(composer, densitySetter, outerPolicy);
        Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer, modifierSetter, calleeFactory);
        Integer keyHash = hashCode;
        Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        NodeUpdater.set(composer, compositeKeyHashSetter, keyHash);
        Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        NodeUpdater.reconcile(composer, applyCheck);
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer, measurePolicySetter, outerMaterialized);
        // The row has full width and height 48, with children placed from the start and aligned to
        // the top.
        Modifier rowModifier = ComposeUnits.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 48.0f);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
        int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap calleeFactory2 = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(layoutNodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, densitySetter, rowPolicy);
        NodeUpdater.set(composer, modifierSetter, calleeFactory2);
        // Takes the same key-hash setter and deactivated-node assertion that the outer box applied
        // in two separate steps.
        NodeUpdater.setKeyHash(hashCode2, composer, compositeKeyHashSetter, composer, applyCheck);
        NodeUpdater.set(composer, measurePolicySetter, rowMaterialized);
        FieldMath.emitLayoutNode(composer, new LayoutWeightElement(1.0f, true));
        MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
        int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap calleeFactory3 = composer.getCurrentCompositionLocalMap();
        // The inner box uses the bare modifier, so it adds no size or padding of its own.
        Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(layoutNodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, densitySetter, innerPolicy);
        NodeUpdater.set(composer, modifierSetter, calleeFactory3);
        NodeUpdater.setKeyHash(hashCode3, composer, compositeKeyHashSetter, composer, applyCheck);
        NodeUpdater.set(composer, measurePolicySetter, innerMaterialized);
        // Clipping comes first in the chain, so drawing applied later in the chain is confined to
        // the rounded shape.
        Modifier tileModifier = ChatSupport.withSpacing(SizeKt.fillMaxHeight(ClipKt.clip(CalendarActivityKt.baseModifier(), RoundedShape.DEFAULT), 1.0f), 1.0f);
        boolean showIcon = this.showIcon;
        // showIcon selects one of two colour resources for the tile background, and the resource
        // used here when true is the icon tint when false.
        Modifier backgroundModifier = FlowDurationOps.withDelay(tileModifier, ColorResources_androidKt.colorResource(showIcon ? 2131099920 : 2131099795, composer, 0), ShapeDefaults.DEFAULT);
        // On first composition rememberedValue returns the Empty sentinel, so the click action is
        // created once and stored; later recompositions reuse that same instance.
        Object clickAction = composer.rememberedValue();
        MutableState mutableState = this.expandedState;
        Object emptySlot = Composer.Companion.getEmpty();
        if (clickAction == emptySlot) {
            clickAction = new DeferredAction7(mutableState, 0);
            composer.updateRememberedValue(clickAction);
        }
        Modifier clickableModifier = ComposeUnits.clickable(backgroundModifier, false, null, null, (Function0) clickAction, 15);
        Alignment center = Alignment.Companion.getCenter();
        MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap calleeFactory4 = composer.getCurrentCompositionLocalMap();
        Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(layoutNodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, densitySetter, iconPolicy);
        NodeUpdater.set(composer, modifierSetter, calleeFactory4);
        NodeUpdater.setKeyHash(hashCode4, composer, compositeKeyHashSetter, composer, applyCheck);
        NodeUpdater.set(composer, measurePolicySetter, iconBoxMaterialized);
        // The icon box uses a centre-aligned policy, so the 28-size icon sits in the middle of the
        // tile.
        Modifier iconModifier = ComposeUnits.size(modifierCompanion, 28.0f);
        IconKt.icon(TodoIcons.menu(), null, iconModifier, ColorResources_androidKt.colorResource(showIcon ? 2131099768 : 2131099920, composer, 0), composer, 432, 0);
        // Closes the icon box, so the menu that follows is a sibling of the tile inside the inner
        // box.
        composer.endNode();
        // Reading the state here ties this body to it, so a change to the expanded state
        // recomposes the body with the new value.
        boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
        // The dismiss action captures only the state, which is never compared, so it is built once
        // and kept.
        Object dismissAction = composer.rememberedValue();
        if (dismissAction == emptySlot) {
            dismissAction = new StateAction(mutableState, 0);
            composer.updateRememberedValue(dismissAction);
        }
        Function0 thunkCallback = (Function0) dismissAction;
        // Using | instead of || keeps both changed calls running on every composition, and the
        // reset action is rebuilt when either the scope or the view model differs.
        boolean scopeOrModelChanged = composer.changed(this.coroutineScope) | composer.changed(this.todoViewModel);
        Object resetAction = composer.rememberedValue();
        if (scopeOrModelChanged || resetAction == emptySlot) {
            resetAction = new ResetAndLaunch2(mutableState, this.coroutineScope, this.todoViewModel);
            composer.updateRememberedValue(resetAction);
        }
        Function0 thunkCallback2 = (Function0) resetAction;
        Context context = this.context;
        // The flag action captures the context, so it is rebuilt whenever the context changes.
        boolean contextChanged = composer.changed(context);
        Object flagAction = composer.rememberedValue();
        if (contextChanged || flagAction == emptySlot) {
            flagAction = new ResetFlagAction12(mutableState, context);
            composer.updateRememberedValue(flagAction);
        }
        CalendarActivityKt.optionsMenu(expanded, thunkCallback, thunkCallback2, (Function0) flagAction, composer, 48);
        // These three calls close the inner box, the row and the outer box, innermost first.
        composer.endNode();
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
