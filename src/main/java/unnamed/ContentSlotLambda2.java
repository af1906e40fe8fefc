/*
 * Composable body that emits one Box node, 48dp tall, clickable and padded, which centres a 17sp
 * medium-weight text of label in textColor. A click runs onAction through a RowClickAction that is
 * remembered across recompositions and replaced only when onAction changes. When Compose reports
 * that nothing changed, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


//* Content slot lambda: a clickable 48dp box showing one text label. */
public final class ContentSlotLambda2 implements Function2 {
    public final Function0 onAction;
    public final String label;
    public final long textColor;
    public ContentSlotLambda2(Function0 onAction, String label, long textColor) {
        this.onAction = onAction;
        this.label = label;
        this.textColor = textColor;
    }
@Override
public final Object invoke(Object first, Object second) {
    Composer composer = (Composer) first;
    int changedFlags = ((Integer) second).intValue();
    // The low two bits of changedFlags equal 2 when the caller saw no parameter change;
    // shouldExecute then lets Compose skip, and the else branch keeps the previous output.
    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
        Modifier sized = ComposeUnits.height(Modifier.Companion, 48.0F);
        Function0 onAction = this.onAction;
        boolean actionChanged = composer.changed(onAction);
        Object clickAction = composer.rememberedValue();
        // Rebuilt only on first composition, while the slot is still empty, or when onAction is a
        // different value; otherwise the same object is reused so the clickable modifier stays
        // stable.
        if (actionChanged || clickAction == Composer.Companion.getEmpty()) {
            clickAction = new RowClickAction(onAction, 0);
            composer.updateRememberedValue(clickAction);
        }
        Modifier clickable = ComposeUnits.clickable(sized, false, null, null, (Function0) clickAction, 15);
        e4h spacing = byj.a;
        // Padding follows clickable, so the whole 48dp box stays tappable while only the content
        // is inset by 12dp.
        Modifier padded = ComposeUnits.padding(clickable, 12.0F, 0.0F, 2);
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
        ComposeUiNode.Companion.getClass();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // Emitting a node needs an applier; invalidApplier throws, so the throw null after it is
        // never reached.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // First composition creates the node from the factory; later passes reuse it and the
        // setters below only update it.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Integer keyHashValue = keyHash;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
        long fontSize = TextUnitKt.getSp(17);
        FontWeight weight = FontWeight.Companion.getMedium();
        ComposeUnits.text(this.label, null, this.textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                131026);
        // Closes the node opened by startReusableNode; the text emitted above is its only child.
        composer.endNode();
    } else {
        composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
}
}
