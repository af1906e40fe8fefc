/*
 * Composable body for a connector settings toggle. Inside a Box it draws a clickable icon that
 * opens a menu, and it shows that menu while a remembered boolean is true. The boolean and the two
 * callbacks that change it are remembered in a fixed order, so the icon's click and the menu's
 * dismissal share one state across recompositions. The menu content gets the connector, both outer
 * callbacks and that same boolean.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.settings.ConnectorUiState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;

public final class SettingsToggleContent implements Function2 {
    public final ConnectorUiState $settings;
    public final McpCustomConnector $state;
    public final Function1 $onClick;
    public final Function1 $onDismiss;

    public SettingsToggleContent(ConnectorUiState connectorUiState, McpCustomConnector mcpCustomConnector, Function1 function1, Function1 function12) {
        this.$settings = connectorUiState;
        this.$state = mcpCustomConnector;
        this.$onClick = function1;
        this.$onDismiss = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Does no work when the changed bits show nothing new and the composer allows skipping;
        // the else branch then jumps to the end of the group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object menuStateSlot = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // Created only on the first composition; later passes read back the same state, which
            // starts as false.
            if (menuStateSlot == composerEmpty) {
                menuStateSlot = FlowBuilder.h(Boolean.FALSE);
                composer.updateRememberedValue(menuStateSlot);
            }
            MutableState mutableState = (MutableState) menuStateSlot;
            ConnectorUiState connectorUiState = this.$settings;
            // Any state other than Content gives null, which turns off clicks below.
            ConnectorUiState.Content content = connectorUiState instanceof ConnectorUiState.Content ? (ConnectorUiState.Content) connectorUiState : null;
            // Box layout aligned to the top start, without passing minimum constraints down to
            // children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = ComposedKt.c(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A node cannot be emitted without an applier, so this throws.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Creates the node when new content is being inserted and otherwise reuses the
            // existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are applied before the modifier, with
            // reconcile in between.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(compositeKeyHash));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            RingHandle icon = PainterLoader.a(2131231373, composer, 0);
            String description = StringResources_androidKt.stringResource(2132019380, composer, 0);
            float iconSize = 24;
            // Clicks work only while content is present and not busy.
            boolean clickable = content != null && !content.isBusy;
            Object openMenuSlot = composer.rememberedValue();
            // Remembered slots are read back in call order, so this must stay the second
            // rememberedValue call. The handler is built only once, around the menu state.
            if (openMenuSlot == composerEmpty) {
                openMenuSlot = new SetTrueAction10(mutableState);
                composer.updateRememberedValue(openMenuSlot);
            }
            IconImage.b(icon, description, ComposeUnits.size(ComposeUnits.padding(ComposeUnits.clickable(modifierCompanion, clickable, null, null, (Function0) openMenuSlot, 14), 12.0f), iconSize), ColorResources.a(2131099920, composer), composer, 8, 0);
            // Reading the state here makes this composition update when the menu opens or closes.
            boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
            Object closeMenuSlot = composer.rememberedValue();
            if (closeMenuSlot == composerEmpty) {
                // A FrameSink over the same state, with argument 1, serves as the dismiss callback
                // and is also remembered only once.
                closeMenuSlot = new FrameSink(mutableState, 1);
                composer.updateRememberedValue(closeMenuSlot);
            }
            // The menu lambda has a fixed group key so that its identity stays stable, and it
            // carries the outer callbacks and the menu state.
            SurfaceHelper.a(expanded, (Function0) closeMenuSlot, null, 0L, null, null, ComposableLambdaFactory.c(1032815774, true, new SettingsMenuContent(this.$state, this.$onClick, this.$onDismiss, mutableState), composer), composer, 1572912, 60);
            // Closes the node opened by startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
