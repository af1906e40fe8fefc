/*
 * Composable avatar content for a contact editor. If the state's avatar URL is empty, it shows a
 * placeholder string. Otherwise it shows a circular 40-unit box holding an image loaded
 * asynchronously from that URL. useAltColor picks the placeholder's colour resource. The two
 * branches sit in replace groups with different keys, and the image branch emits its layout node
 * by hand, so every start call must stay paired with its end call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.unit.TextUnitKt;


public final class ComposeStatusLambda implements Function2 {
    public final ContactEditorState state;
    public final boolean useAltColor;

    public ComposeStatusLambda(ContactEditorState contactEditorState, boolean z) {
        this.state = contactEditorState;
        this.useAltColor = z;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The first argument is false only when the low two bits of changed equal 2. Together with
        // the low bit, it decides whether the body runs or the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String str = (String) this.state.avatarUrlField.getValue();
            // Without an avatar URL a text placeholder is shown instead of the image.
            if (str.length() == 0) {
                composer.startReplaceGroup(1024710023);
                String strC = StringResources.getString(2132019943, composer);
                // useAltColor chooses both the key passed to colorResource and the colour resource
                // id. The key and the id move together, so changing one branch means changing both
                // values.
                int i = this.useAltColor ? 1024898503 : 1025029447;
                boolean z = this.useAltColor;
                int i2 = 2131099920;
                if (!z) {
                    i2 = 2131099923;
                }
                ComposeUnits.text(strC, null, ColorResources.colorResource(composer, i, i2, composer), TextUnitKt.getSp(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1025325218);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // The size is applied before the circle clip, so the clip works on the 40-unit
                // bounds.
                Modifier modifier4C = ClipKt.clip(ComposeUnits.size(modifierCompanion, 40.0f), RoundedShape.CIRCLE);
                MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier4C2 = ComposedModifierKt.materializeModifier(composer, modifier4C);
                ComposeUiNode.Companion.getClass();
                Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
                // When the applier is null, failInvalidApplier is called and throw null follows,
                // so execution never reaches node creation.
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On first composition a node is created from the ComposeUiNode constructor. On
                // later compositions the existing node is reused, and only the setters below
                // update it.
                if (composer.getInserting()) {
                    composer.createNode(layoutNode$a);
                } else {
                    composer.useNode();
                }
                // The measure policy, composition locals, key hash and materialized modifier are
                // all applied while the node is open, between startReusableNode and endNode.
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyD);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer integer = hashCode;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), integer);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier4C2);
                Modifier modifier4E = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                // The painter comes from rememberAsyncImagePainter with the URL. The image fills
                // the circular box, centred, using the CROP preset.
                ImageComposable.image(ComposeUnits.rememberAsyncImagePainter(str, composer, 0), null, modifier4E, Alignment.Companion.getCenter(), ContentPadding.Presets.CROP, 0.0f, null, composer, 28080, 96);
                // endNode must come before endReplaceGroup so that the node closes inside its own
                // group.
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // When the body is skipped, the output from the previous composition is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
