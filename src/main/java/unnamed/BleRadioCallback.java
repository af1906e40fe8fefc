/*
 * Maps one argument to a result by kind, which is fixed per instance: kind 0 turns a string into
 * AndroidBleRadio.canonicalUuid's result, and every other kind only casts the argument and returns
 * Unit.
 */
package unnamed;

import com.prirelia.ring.internal.ble.AndroidBleRadio;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

public final class BleRadioCallback implements Lambda1 {
    public final int kind;

    public BleRadioCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument fails here with ClassCastException.
                return AndroidBleRadio.canonicalUuid((String) obj);
            case 1:
                Offset offset = (Offset) obj;
                return Unit.INSTANCE;
            case 2:
                String text = (String) obj;
                return Unit.INSTANCE;
            default:
                Offset otherOffset = (Offset) obj;
                return Unit.INSTANCE;
        }
    }
}
