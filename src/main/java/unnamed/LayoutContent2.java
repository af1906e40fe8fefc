/*
 * Composable lambda that emits one layout node with a top-start Box measure policy. The node's
 * modifier is the stored modifier extended by a position callback that writes into the shared
 * MutableState. Inside the node it first runs the palette content, then asks the context-menu
 * provider to render with a thunk built on the same state. Both lambdas are remembered in composer
 * slots, so recomposition reuses them instead of creating new ones.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;


public final class LayoutContent2 implements Function2 {
    public final Modifier content;
    public final MutableState state;
    public final ComposableLambdaImpl palette;
    public final BasicTextContextMenuProvider renderer;

    public LayoutContent2(Modifier modifier, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, BasicTextContextMenuProvider basicTextContextMenuProvider) {
        this.content = modifier;
        this.state = mutableState;
        this.palette = composableLambdaImpl;
        this.renderer = basicTextContextMenuProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.content;
        MutableState mutableState = this.state;
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // The body runs when the low two flag bits are not exactly 2, or when the low bit is set.
        // Otherwise skipToGroupEnd keeps the previous output in place.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object p = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The empty sentinel means this slot holds nothing yet, so the callback is created
            // once and stored. Later compositions reuse the same instance even if mutableState is
            // a different object.
            if (p == emptySlot) {
                p = new DispatchAction4(mutableState, 0);
                composer.updateRememberedValue(p);
            }
            Modifier a = PositionModifier.withCallback(modifier, (Function1) p);
            // The true argument asks the cached Box policy to pass minimum constraints down to the
            // children.
            MeasurePolicy d = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
            // The composite key hash and current composition locals are captured before the node
            // starts, so the setters below can store them on it.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap t = composer.getCurrentCompositionLocalMap();
            Modifier c = ComposedModifierKt.materializeModifier(composer, a);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
            // Emitting a node requires an applier, so without one the call fails here before any
            // node work begins.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // During insertion a new node is built with the LayoutNode constructor. On
            // recomposition the existing node is reused, and only the setters below apply changes
            // to it.
            if (composer.getInserting()) {
                composer.createNode(layoutNode$a);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), d);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), t);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), c);
            // The palette runs with flags 0 between startReusableNode and endNode, so whatever it
            // emits becomes a child of this Box node.
            this.palette.invoke(composer, (Integer) 0);
            Object p2 = composer.rememberedValue();
            if (p2 == emptySlot) {
                // Remembered in the next slot after the position callback, so the renderer
                // receives the same Function0 across recompositions.
                p2 = new MutableStateThunk(mutableState);
                composer.updateRememberedValue(p2);
            }
            // render is called with flags 6 before endNode, so anything it emits also lands inside
            // this node.
            this.renderer.render((Function0) p2, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
