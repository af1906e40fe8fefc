package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Stores six font sizes in sp (10, 12, 14, 16, 18 and 24) as packed TextUnit longs in public
 * fields. Only the 16 sp size also has a getter.
 */
public final class DurationSettings {
    public final long first = TextUnitKt.getSp(10);
    public final long second = TextUnitKt.getSp(12);
    public final long third = TextUnitKt.getSp(14);
    public final long fourth = TextUnitKt.getSp(16);
    public final long fifth = TextUnitKt.getSp(18);
    public final long sixth = TextUnitKt.getSp(24);

    public DurationSettings() {
        TextUnitKt.getSp(28);
        TextUnitKt.getSp(32);
    }

    public final long getFourth() {
        return this.fourth;
    }
}
