/*
 * Function3 that builds a Modifier within a replace group of the Composer given as second
 * argument. It remembers one j3m interaction source, applies z2j.a with that source and
 * $borderStroke, then appends a vxs carrying $enabled, $outlined, $padding, $shape and the same
 * source.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ScopedComposable implements Function3 {
    public final x2j $borderStroke;
    public final boolean $enabled;
    public final boolean $outlined;
    public final bqr $padding;
    public final Function0 $shape;

    public ScopedComposable(x2j indication, boolean z, boolean z2, bqr role, Function0 action) {
        this.$borderStroke = indication;
        this.$enabled = z;
        this.$outlined = z2;
        this.$padding = role;
        this.$shape = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // startReplaceGroup and endReplaceGroup must stay paired around the remembered read so
        // slot positions match between compositions.
        composer.startReplaceGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // The Empty marker appears only when this slot has nothing stored yet. The source is
        // created and stored then, and the same instance is reused on later calls.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new j3m();
            composer.updateRememberedValue(remembered);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        Modifier indicated = z2j.a(Modifier.Companion, interactionSource, this.$borderStroke);
        bqr role = this.$padding;
        Function0 action = this.$shape;
        boolean z = this.$enabled;
        boolean z2 = this.$outlined;
        // a0 chains the vxs element after the indication modifier, so both share one interaction
        // source.
        Modifier add = indicated.a0(new vxs(z, interactionSource, null, false, z2, role, action));
        composer.endReplaceGroup();
        return add;
    }
}
