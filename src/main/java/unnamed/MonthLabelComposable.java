/*
 * Composable item lambda that renders an action-card label for the month at a given index, marked
 * selected or not.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MonthLabelComposable implements Function4 {
    public final List months;

    public MonthLabelComposable(List list) {
        this.months = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Integer) obj4).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // Bits 16 and 32 record whether the Boolean is unchanged or changed, as bits 2 and 4 do
        // for the index.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(booleanValue) ? 32 : 16;
        }
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            // Shifting right by 3 and masking with 14 moves the Boolean's 16 and 32 bits down to 2
            // and 4 for the callee. A months element "3" becomes the label 3月.
            int i = intValue2 >> 3;
            ActionCardComponents.ActionCardLabel(i & 14, composer, this.months.get(intValue) + "月", booleanValue);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
