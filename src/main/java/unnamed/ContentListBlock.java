package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;

public final class ContentListBlock implements Function2 {
    public final float spacing;

    public final ArrayList items;

    public final int columns;

    public final Function1 onItemClick;

    public final MainViewModel state;

    public final DeviceStateHolder provider;

    public final HomeOverviewUiState handler;


    public ContentListBlock(float spacing, ArrayList items, int columns, Function1 onItemClick, MainViewModel state, DeviceStateHolder provider, HomeOverviewUiState handler) {
        this.spacing = spacing;
        this.items = items;
        this.columns = columns;
        this.onItemClick = onItemClick;
        this.state = state;
        this.provider = provider;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int it = (Integer) p2;
        // When the low two bits of the changed mask equal 2 the parent reports no change, and
        // shouldExecute uses bit 0 to decide whether to skip. Any other value always runs the
        // body.
        if (composer.shouldExecute((it & 3) != 2, it & 1)) {
            Context ctx = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The first composition finds the Empty sentinel, so the scope is created and stored
            // once. Later passes read back the same scope object.
            if (rememberedValue == empty) {
                CompositionScope local = PreferenceEffects.INSTANCE;
                rememberedValue = CoroutineScopes.createCompositionCoroutineScope(composer.getApplyCoroutineContext(), composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope scope = (CoroutineScope) rememberedValue;
            // Fills the full width, with spacing applied as horizontal padding.
            Modifier boxModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), this.spacing, 0.0F, 2);
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can be emitted only when the composer has an applier; otherwise the error is
            // reported before any node is started.
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Inserting means this node does not exist yet, so it is created. On recomposition the
            // existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Pushes the Box's measure policy, locals, key hash and modifier onto the node before
            // its children compose.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // take copes with short lists: 5 items give 3, and 2 items give 2.
            List todoList = CollectionsKt.take(this.items, 3);
            boolean shouldInvalidate = composer.changedInstance(ctx);
            Object rememberedValue2 = composer.rememberedValue();
            // Rebuilt only on first composition or when the Context instance changes.
            if (shouldInvalidate || rememberedValue2 == empty) {
                rememberedValue2 = new ContextClickHandler(ctx);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onLongClick = (Function0) rememberedValue2;
            boolean scopeChanged = composer.changedInstance(scope);
            MainViewModel state = this.state;
            // Uses non-short-circuit | so every changedInstance call runs. Each call reads its own
            // slot, so skipping one would shift all later reads.
            boolean stateChanged = scopeChanged | composer.changedInstance(state);
            DeviceStateHolder provider = this.provider;
            boolean shouldInvalidate2 = stateChanged | composer.changedInstance(provider);
            Object rememberedValue3 = composer.rememberedValue();
            if (shouldInvalidate2 || rememberedValue3 == empty) {
                rememberedValue3 = new PanelClickHandler(scope, state, provider);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 onEventOpen = (Function1) rememberedValue3;
            HomeOverviewUiState homeOverviewUiState = this.handler;
            // The long-click handler depends on handler, provider and ctx; all three comparisons
            // run on every pass.
            boolean shouldInvalidate4 = composer.changedInstance(homeOverviewUiState) | composer.changedInstance(provider) | composer.changedInstance(ctx);
            Object rememberedValue5 = composer.rememberedValue();
            if (shouldInvalidate4 || rememberedValue5 == empty) {
                rememberedValue5 = new PanelLongClickHandler(homeOverviewUiState, provider, ctx);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 onBusyDragStart = (Function0) rememberedValue5;
            HomeScheduleKt.TodoList(todoList, this.columns, onLongClick, this.onItemClick, onEventOpen, onBusyDragStart, composer, 0);
            // Closes the Box node opened by startReusableNode above.
            composer.endNode();
        } else {
            // Nothing changed, so the output from the previous composition is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
