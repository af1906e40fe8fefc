/*
 * Composable content lambda that draws a 220-unit-wide row. A string resource appears as text on
 * the left, a weighted spacer follows, and a 20-unit icon sits on the right. The text color and
 * the icon tint both come from the stored color. The caller passes a scope, the composer and
 * change flags as the three arguments of invoke; the row node is created on first composition and
 * reused afterwards.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


public final class TextStyleContent implements Function3 {
    public final int textRes;
    public final long color;
    public final int iconRes;

    /**
     * The argument order is text resource, icon resource, color, while the fields are declared as
     * text, color, icon. Call sites must follow the constructor's order, not the field order.
     */
    public TextStyleContent(int textRes, int iconRes, long color) {
        this.textRes = textRes;
        this.color = color;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts fail with ClassCastException if the caller passes other types, and a null
        // scope throws at the getClass call below.
        fur rowScope = (fur) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        rowScope.getClass();
        // Skipped only when the flags masked with 17 equal 16. For example, 16 skips when the
        // composer allows it, while 17 or 0 runs the body. The row depends only on the captured
        // fields, so nothing else is compared here.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = ComposeUnits.width(companion, 220.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // An applier is required to emit the row node. When inserting, a new node is created;
            // otherwise the existing node at this position is reused.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), (Integer) hashCode);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                String text = StringResources_androidKt.stringResource(this.textRes, composer, 0);
                long j = this.color;
                ComposeUnits.text(text, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
                Modifier iconModifier = ComposeUnits.size(companion, 20.0F);
                ComposeUnits.icon(PainterResources_androidKt.painterResource(this.iconRes, composer, 0), null, iconModifier, j, composer, 440, 0);
                composer.endNode();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
