/*
 * Composable lambda that emits one layout node whose modifier height is the stored padding, or
 * skips its group when the flags allow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class PaddedContent3 implements CombineTransform {
    public final float padding;

    public PaddedContent3(float f) {
        this.padding = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope3 composeScope3 = (ComposeScope3) obj;
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        composeScope3.getClass();
        // shouldExecute gets false only when bit 0x80 is set and bit 0x01 is clear. Flags 128 give
        // 128 & 0x81 = 128, so the group is skipped; flags 129 give 129, so the node is emitted.
        if (composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(Modifier.Companion, this.padding));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
