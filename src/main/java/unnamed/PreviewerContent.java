/*
 * Composable content lambda that emits one full-size layout node with a Box measure policy. Each
 * call updates the change mask for its scope argument and, when Compose allows skipping, jumps to
 * the group end. Otherwise it emits the node and remembers a FetchState built from the view
 * model's notesExporter. It then hands a restartable ThemeItemRenderer, built from the captured
 * fields, to LanguageSettingsUi.showTabbedContent.
 */
package unnamed;


import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.BoxKt;

public final class PreviewerContent implements Function3 {
    public final NoteViewModel2 pagerScope;
    public final NoteRecord dialogState;
    public final DrawerStateHolder gestureState;
    public final BooleanState pageLoader;
    public final Map contentMap;
    public final NoteSortOrder animationState;
    public final Function1 imageLoader;
    public final CoroutineScope coroutineScope;

    public PreviewerContent(NoteViewModel2 pagerScope, NoteRecord dialogState, DrawerStateHolder gestureState, BooleanState pageLoader, Map contentMap, NoteSortOrder animationState, Function1 imageLoader, CoroutineScope coroutineScope) {
        this.pagerScope = pagerScope;
        this.dialogState = dialogState;
        this.gestureState = gestureState;
        this.pageLoader = pageLoader;
        this.contentMap = contentMap;
        this.animationState = animationState;
        this.imageLoader = imageLoader;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope3 composeScope3 = (ComposeScope3) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        composeScope3.getClass();
        // When the scope's change bits (mask 6) are unset, composer.changed decides: 4 marks the
        // scope as changed, 2 as unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed((Object) composeScope3) ? 4 : 2;
        }
        // Masking with 19 keeps bits 1, 2 and 16; for example, 18 keeps 18 and lets the composer
        // skip, while 20 keeps 16 and the body runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Modifier fillMaxSize = ComposeScope3.fillMaxSize(composeScope3, Modifier.Companion, null, 7);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.INSTANCE, false);
            // The compound key hash is folded from long to int by Long.hashCode before it is
            // stored on the node.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedKt.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // If failInvalidApplier returns, throw null still ends the call with a
            // NullPointerException.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Inserting means this node is new in the composition, so it is created; otherwise the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // These set calls write the measure policy, composition locals, key hash and modifier
            // onto the current node.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            NoteViewModel2 noteViewModel2 = this.pagerScope;
            PolicyHolder policyHolder = noteViewModel2.notesExporter;
            // The remembered FetchState is built once from the first notesExporter and reused on
            // later recompositions, even if notesExporter changes.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FetchState(policyHolder);
                composer.updateRememberedValue(rememberedValue);
            }
            FetchState fetchState = (FetchState) rememberedValue;
            ComposableLambdaImpl rememberRestartable = RememberUtilsKt.rememberRestartable(152922757, true, new ThemeItemRenderer(this.pagerScope, this.gestureState, this.pageLoader, this.contentMap, this.animationState, this.imageLoader, this.coroutineScope, fetchState), composer);
            // The same FetchState goes to both showTabbedContent and the ThemeItemRenderer, so
            // they share one instance.
            LanguageSettingsUi.showTabbedContent(this.dialogState, noteViewModel2, fetchState, null, rememberRestartable, composer, 25088);
            // endNode closes the node opened by startReusableNode and must pair with it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
