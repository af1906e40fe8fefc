/*
 * Emits one layout node with a row measure policy, whose modifier combines the scroll state with a
 * centre-start alignment, then composes two SettingsActionRow entries inside it and closes the
 * node. Each row's click handler is a remembered FirstRowClickAction or SecondRowClickAction,
 * rebuilt only when the context or that row's handler changes. Both rows share the primary and
 * secondary colours.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


/**
 * Composable content lambda: a scrollable column with two action rows whose click handlers
 * are remembered per context and handler.
 */
public final class SettingsCardContent implements Function3 {
    /**
     * Passed to ghs.a when the node's modifier is built.
     */
    public final rhs scrollState;
    /**
     * Given only to the first row; the second row receives null instead.
     */
    public final Function0 extraAction;
    /**
     * Captured by both click actions, so a new context instance invalidates both remembered
     * handlers.
     */
    public final Context context;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Both colours are passed unchanged to each row.
     */
    public final long primaryColor;
    public final long secondaryColor;

    public SettingsCardContent(rhs scrollState, Function0 extraAction, Context context, Function0 firstAction,
            Function0 secondAction, long primaryColor, long secondaryColor) {
        this.scrollState = scrollState;
        this.extraAction = extraAction;
        this.context = context;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    /**
     * There is no changed-mask check, so the node and both rows are emitted on every call; the
     * Integer argument is only checked to be a non-null Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        zs0 scope = (zs0) obj;
        Composer composer = (Composer) obj1;
        ((Integer) obj2).getClass();

        // Throws NullPointerException for a null scope before any node is started.
        scope.getClass();

        Modifier.Companion modifier = Modifier.Companion;
        Modifier columnModifier = ComposeUnits.animateContentSize(ghs.a(modifier, scrollState, 14), Alignment.Companion.getCenterStart());
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);

        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

        // Emitting a node needs an applier, so the pass fails here without one.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        // This startReusableNode is paired with the endNode at the end, and the two rows become
        // children of this node.
        composer.startReusableNode();
        // With no node yet at this position one is created; otherwise the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Integer keyValue = compositeKey;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyValue);
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);

        String firstLabel = StringResources_androidKt.stringResource(2132019859, composer, 0);
        Painter firstIcon = PainterResources_androidKt.painterResource(2131231278, composer, 0);
        Context ctx = context;
        boolean contextChanged = composer.changedInstance(ctx);
        Function0 firstHandler = firstAction;
        // The non-short-circuit | keeps composer.changed(firstHandler) running even when the
        // context already changed, so the composer's stored comparisons advance the same way on
        // every pass.
        boolean firstInvalid = contextChanged | composer.changed(firstHandler);
        // rememberedValue returns the next slot in call order, so the two remember blocks must
        // keep their order; Empty marks a slot that was never written.
        Object firstClick = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // On first composition the slot is Empty, so the action is built and stored; a later pass
        // with the same context and handler reuses the stored action.
        if (firstInvalid || firstClick == empty) {
            firstClick = new FirstRowClickAction(firstHandler, ctx);
            composer.updateRememberedValue(firstClick);
        }
        Function0 firstClickAction = (Function0) firstClick;
        long primary = this.primaryColor;
        long secondary = this.secondaryColor;
        // The first row receives extraAction and flag 0.
        SettingsActionRow.show(primary, secondary, firstLabel, firstIcon, extraAction, firstClickAction, composer, 0);

        e4h palette = ColorPalette.a;
        // The label comes from lf.a, which also receives the 12.0F value, the composer and the
        // modifier.
        String secondLabel = lf.a(12.0F, 2132020442, composer, composer, modifier);
        Painter secondIcon = PainterResources_androidKt.painterResource(2131231309, composer, 0);
        boolean contextChangedAgain = composer.changedInstance(ctx);
        Function0 secondHandler = secondAction;
        boolean secondInvalid = contextChangedAgain | composer.changed(secondHandler);
        Object secondClick = composer.rememberedValue();
        // Reuses the Empty marker fetched earlier and rebuilds the action when the context or
        // secondHandler changed.
        if (secondInvalid || secondClick == empty) {
            secondClick = new SecondRowClickAction(secondHandler, ctx);
            composer.updateRememberedValue(secondClick);
        }
        // The second row gets no extra action and flag 4.
        SettingsActionRow.show(primary, secondary, secondLabel, secondIcon, null, (Function0) secondClick, composer, 4);

        // Closes the node begun by startReusableNode; moving this above a row would place that row
        // outside the node.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
