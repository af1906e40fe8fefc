/*
 * Composable content that fills its space with a clickable box and shows a tinted drawable
 * centered inside it. The click action is remembered per context and rebuilt only when the context
 * changes. The box layout node is emitted by hand in the order Compose expects: start a reusable
 * node, create or reuse it, set the measure policy, locals, key hash and modifier, emit the child
 * image, then end the node.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;


public final class LogoRenderer implements Function2 {
    public final Context context;

    public LogoRenderer(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the changed int equal 2, the inputs are unchanged, so
        // shouldExecute may let the whole body be skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifier3E = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Context context = this.context;
            boolean changed = composer.changed(context);
            Object objRememberedValue = composer.rememberedValue();
            // The cached click action is reused unless the context changed or nothing has been
            // remembered at this slot yet.
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ContextClickAction(context);
                composer.updateRememberedValue(objRememberedValue);
            }
            Modifier modifier3B = ComposeUnits.clickable(modifier3E, false, null, null, (Function0) objRememberedValue, 15);
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iCurrentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier compositeOnNode = ComposedModifierKt.materializeModifier(composer, modifier3B);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Setters.CONSTRUCTOR;
            // Emitting a layout node requires an applier. Without one, composition fails here
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is created with the layout node constructor. On
            // recomposition the existing node is reused and only its setters run.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyD);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(iCurrentCompositeKeyHash));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), compositeOnNode);
            // The image is emitted as the node's only child before endNode closes it.
            ImageResources.drawImage(Painters.painterResource(2131231557, composer, 0), null, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 56, 4);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
