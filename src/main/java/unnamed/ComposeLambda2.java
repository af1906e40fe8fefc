/*
 * Composable content lambdas that take a Composer and an integer of changed flags, with kind
 * picking one of three bodies. The bodies are a full-size clickable box with a centered icon, a
 * line of text showing the metadata value for the APP_URL key, and a section title for a stored
 * string. The first two bodies test the flags to decide whether to emit or skip. Every branch
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.BoxKt;


public final class ComposeLambda2 implements Function2 {
    public final int kind;
    public final Object target;

    public ComposeLambda2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This overload ignores its int and always sets kind to 2, so the string becomes the section
     * title.
     */
    public ComposeLambda2(String str, int i) {
        this.kind = 2;
        this.target = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventStore eventStore;
        // Only kind 1 uses z, which becomes true when the low two flag bits are not exactly 2.
        boolean z = false;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits equal 2; for example, flags 2 skip while 0
                // or 3 run. The composer still gets the final say through shouldExecute.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The click area fills the whole parent, and a tap invokes the stored
                    // function.
                    Modifier b2 = ComposeUnits.clickable(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), false, null, null, function0, 15);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedKt.materialize(composer, b2);
                    ComposeUiNode.companionInstance.getClass();
                    Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
                    // Emitting a node requires an applier, so a missing one reaches the failure
                    // helper and the throw, and nothing below runs.
                    if (composer.getApplier() == null) {
                        ComposerUtils.failInvalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On first composition a layout node is created from the constructor, and on
                    // recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(layoutNode$a);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written to the
                    // node before its icon child is emitted.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
                    // The icon's painter, description and tint come from resource ids, and it is
                    // the box's only child before endNode closes it.
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231483, composer, 0), StringResources_androidKt.stringResource(2132018156, composer, 0), null, ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 8, 4);
                    composer.endNode();
                } else {
                    // When nothing changed, skipping keeps this group's previous output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (!composer2.shouldExecute(z, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    eventStore = LocaleUtils2.additionalAppUrlKey;
                    // A null context throws NullPointerException here, before the metadata lookup
                    // uses it.
                    context.getClass();
                    String metaDataValue = LocaleUtils2.getMetaDataValue(context, MetaDataKey.APP_URL);
                    // The URL text is drawn at 14 sp in a color taken from a resource.
                    long sp = TextUnitKt.getSp(14);
                    ComposeUnits.text(metaDataValue, null, ColorResources_androidKt.colorResource(2131099922, composer2, 0), sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AudioFileLocator.SectionTitle(str, composer3, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
