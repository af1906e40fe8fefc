/*
 * Composable body that emits one column node by hand and fills it with two settings sections. Each
 * section is a title, a content container whose body is a restartable lambda, and a hint line. The
 * first section wraps FilterSummaryContent with the view model, scope, navigator, stats and
 * context; the second wraps FilterSettingsContent with the view model, stats and context. The node
 * is opened with startReusableNode, configured, given its children and closed with endNode, so the
 * calls must stay in that order.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;


public final class FilterSummaryPage implements Function2 {
    public final SearchViewModel2 viewModel;
    public final CoroutineScope scope;
    public final zju navigator;
    public final StatsState stats;
    public final Context context;

    public FilterSummaryPage(SearchViewModel2 viewModel, CoroutineScope scope, zju navigator, StatsState stats, Context context) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
        this.stats = stats;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When bits 0–1 of the changed flags equal 2 and the composer permits skipping, the body
        // is skipped and the last output is kept.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = ComposeUnits.padding(SizeKt.fillMaxWidth(companion, 1.0F), 16.0F, 0.0F, 2);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node requires an applier; invalidApplier throws, so the throw null is
            // never reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a layout node is created; on recomposition the existing node is
            // reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals and key hash are pushed into the node before the
            // modifier, and all of them before any child is emitted.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            SpacerKt.Spacer(ComposeUnits.height(companion, 10.0F), composer, 0);
            int ignoredValue = zyj.b;
            SettingsComposeKt.SectionTitle("漂流范围", composer, 0);
            // The two containers get distinct fixed group keys and flag value 6; both section
            // lambdas receive the same view model and stats instances.
            SettingsComposables.ContentContainer(RememberContainers.rememberRestartable(-1512597604, true, new FilterSummaryContent(this.viewModel, this.scope, navigator, stats, context), composer), composer, 6);
            ShellEchoSheetUI.ShellEchoHint("每日 0 点，自动更新闪念漂流内容。", composer, 0);
            SpacerKt.Spacer(ComposeUnits.height(companion, 24.0F), composer, 0);
            SettingsComposeKt.SectionTitle("内容设定", composer, 0);
            SettingsComposables.ContentContainer(RememberContainers.rememberRestartable(303639621, true, new FilterSettingsContent(this.viewModel, this.stats, this.context), composer), composer, 6);
            ShellEchoSheetUI.ShellEchoHint("开启后，在漂流范围内，自动切换并播放音频。", composer, 0);
            // Closes the node opened by startReusableNode; the spacers, titles, containers and
            // hints above are its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
