/*
 * Composable decoration for a text field. It wraps the given inner content in a full-width box
 * aligned to the center-start, and when the label text is empty it overlays a placeholder. The
 * placeholder uses the base style with its color at 20% alpha and a remembered no-op change
 * callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;


public final class TextLabelContent
implements Function3 {
    public final TextStyle3 baseStyle;
    public final TextFieldValue labelText;

    public TextLabelContent(TextFieldValue labelText, TextStyle3 baseStyle) {
        this.labelText = labelText;
        this.baseStyle = baseStyle;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        Function2 content = (Function2)contentArg;
        Composer composer = (Composer)composerArg;
        // These are Compose change bits; the bits under mask 0xE describe the content parameter.
        int changed = (Integer)changedArg;
        content.getClass();
        // When the content's state is unknown (bits 1 and 2 clear), the composer is asked, and the
        // result is marked 4 if the content changed or 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(content) ? 4 : 2;
        }
        // The body is skipped only when (changed & 0x13) equals 18. For example, changed = 18
        // skips, while changed = 20 (content changed) runs. changed & 1 is passed as the force
        // flag.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            Object localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Building a node requires an applier; without one, failInvalidApplier is called and
            // the throw ends composition.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a fresh layout node is created; on recomposition, the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are pushed onto the node before
            // the children are emitted.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hash = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The content receives only its own parameter bits (mask 0xE).
            content.invoke(composer, changed & 0xE);
            // The placeholder appears only when the length of labelText.a.b is zero.
            if (this.labelText.a.b.length() == 0) {
                // Each branch opens a replace group with its own key, so switching between empty
                // and non-empty text replaces the placeholder's slots instead of mismatching them.
                composer.startReplaceGroup(1648421449);
                String placeholder = Field25519.stringResource(2132019920, composer);
                Object remembered = composer.rememberedValue();
                // The callback is created once and then remembered across recompositions.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new NoOpTextCallback();
                    composer.updateRememberedValue(remembered);
                }
                Function1 callback = (Function1)remembered;
                // The placeholder color is the resource color with alpha set to 0.2.
                long color = CalendarColor.withAlpha(ColorResources.color(2131100893, composer), 0.2f);
                DialogHost.render(placeholder, callback, null, false, false, TextStyle3.copy(this.baseStyle, color, 0L, null, null, 0L, 0L, null, null, 16777214), null, null, false, 0, 0, null, null, null, null, null, composer, 3120, 0, 65492);
            } else {
                composer.startReplaceGroup(1630286480);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // When nothing changed, the whole group is skipped and the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
