/*
 * Supplies the body of a padded content slot as a three-argument composable function. It emits a
 * top-start aligned box that fills the width and applies the incoming padding. It also remembers
 * one FetchState built from the view model's notesExporter. Inside the box it calls
 * LanguageSettingsUi.showTabbedContent with the NoteRecord, the view model, that state and a
 * remembered lambda wrapping the drawer holder, context and coroutine scope.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;


public final class LayoutContent implements Function3 {
    public final Context $context;
    public final CoroutineScope $dialogState;
    public final DrawerStateHolder $drawerState;
    public final NoteRecord $navController;
    public final NoteViewModel2 $viewModel;

    public LayoutContent(NoteViewModel2 noteViewModel, NoteRecord noteRecord, DrawerStateHolder drawerStateHolder, Context context, CoroutineScope coroutineScope3) {
        this.$viewModel = noteViewModel;
        this.$navController = noteRecord;
        this.$drawerState = drawerStateHolder;
        this.$context = context;
        this.$dialogState = coroutineScope3;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Bridges the untyped Function3 call to the typed overload and always returns Unit.
        invoke((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Modifier innerPadding, Composer composer, int i) {
        // When the caller has not recorded whether innerPadding changed, the composer is asked,
        // and the value 4 is set for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The body runs unless the masked bits equal 18, which requires the unchanged value 2;
        // otherwise the whole group is skipped.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            Modifier paddedModifier = Modifier.paddingModifier(innerPadding, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, 7);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap callBuilderFactory = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, failInvalidApplier is called before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // A new node is created only while inserting; on recomposition the existing node is
            // reused, and the endNode call below must close this start.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each NodeUpdater.set call pairs a ComposeUiNode setter with its value: measure
            // policy, composition locals, key hash, then the modifier.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), callBuilderFactory);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            PolicyHolder policyHolder = this.$viewModel.notesExporter;
            // FetchState is built only when the slot still holds the empty marker and is reused
            // after that, so it keeps the notesExporter that was read at that time.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new FetchState(policyHolder);
                composer.updateRememberedValue(remembered);
            }
            LanguageSettingsUi.showTabbedContent(this.$navController, this.$viewModel, (FetchState) remembered, null, ComposableLambdaKt.rememberComposableLambda(-214609371, true, new RevealDrawerContent(this.$drawerState, this.$context, this.$dialogState), composer, 0), composer, 25088);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
    }
}
