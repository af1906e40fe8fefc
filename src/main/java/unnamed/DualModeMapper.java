/*
 * One-argument function whose behavior is fixed by the mode given at construction. Mode 0 loads
 * the settings_general_title string from a Context argument; any other mode splits a LongValue2
 * into a KeyType.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import com.lorleto.prirelia.R;

public final class DualModeMapper implements Function1 {
    public final int mode;

    public DualModeMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ResourceLoader.load((Context) obj, R.string.settings_general_title);
            default:
                // For example, a value of 0x0000000500000003L yields KeyType(5, 3). The shift is
                // arithmetic, so a negative long gives a negative first value.
                LongValue2 longValue2 = (LongValue2) obj;
                // The high 32 bits hold the first value, the low 32 bits the second.
                return new KeyType((int) (longValue2.value >> 32), (int) (longValue2.value & 4294967295L));
        }
    }
}
