/*
 * Composable lambda for a sheet's content. It shows one note as a chat message inside a full-width
 * clickable box, with the retrieval data rendered through a remembered composable slot. Compose
 * calls it with a scope, a Composer and change flags. When the group cannot be skipped, it
 * remembers a click wrapper around content, pads the box, emits or reuses the Box layout node, and
 * then calls ChatMessageComposables.a as the node's child.
 */
package unnamed;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;

public final class SheetContentComposable implements Function3 {
    public final Function0 content;
    public final Note2 note;
    public final AskAICompletionChoice.RetrievalData retrievalData;

    public SheetContentComposable(Function0 content, Note2 note,
                                  AskAICompletionChoice.RetrievalData retrievalData) {
        this.content = content;
        this.note = note;
        this.retrievalData = retrievalData;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ComposeScope3 composeScope3 = (ComposeScope3) o;
        Composer composer = (Composer) o2;
        int intValue = ((Integer) o3).intValue();

        // getClass only checks the scope for null; the scope is not used otherwise.
        composeScope3.getClass();
        // The flags masked with 0x11 are compared with 16 to form the changed signal; when
        // shouldExecute returns false, the whole body is skipped and the previous output stays.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Function0 function0 = this.content;
            boolean y = composer.changed(function0);
            Object onClick = composer.rememberedValue();

            // The wrapper is rebuilt only when content changed or nothing has been remembered yet,
            // so clickable gets the same object across recompositions while content stays the
            // same.
            if (y || onClick == Composer.Companion.getEmpty()) {
                onClick = new SvgRenderTask(function0, 0);
                composer.updateRememberedValue(onClick);
            }

            Modifier modifier3 = ComposeUnits.clickable(fillWidth, false, null, null, (Function0) onClick, 15);
            AppDimensHolder dimens = AppDimens.a;
            // Padding comes after clickable in the chain, so the padded margin still lies inside
            // the click target.
            Modifier padded = ComposeUnits.padding(ComposeUnits.padding(modifier3, 0.0f, 8.0f, 0.0f, 0.0f, 13), 24.0f, 0.0f, 2);
            // A top-start alignment places the chat message at the box's upper-left corner.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap component3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3_ = ComposedKt.c(composer, padded);

            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // No node can be emitted without an applier; throw null is reached only if
            // invalidApplier returns.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // A new node is created on first composition; later recompositions reuse the existing
            // one.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The setters target the node just started, so they must stay between the node start
            // and endNode.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), component3);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashCode);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier3_);

            // The numeric key and true are passed as given; RetrievalContent carries the retrieval
            // data into the slot that the message draws.
            ComposableFunction composableFunction = RememberUtilsKt.c(-270723721, true, new RetrievalContent(this.retrievalData), composer);

            // Only the note and the slot carry data here; the remaining flags, nulls, zeros and
            // trailing ints are fixed values.
            ChatMessageComposables.a(this.note, true, false, false, false,
                    null, false, false, 0f, 0f,
                    composableFunction,
                    null, composer, 48, 6, 3068);

            // Closes the Box node after its single child has been emitted.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
