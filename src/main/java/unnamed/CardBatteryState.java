/*
 * Immutable pair of a battery percentage and a charging flag with value equality, so two states
 * are equal exactly when both fields match.
 */
package unnamed;

public final class CardBatteryState {
    public final int leftPercent;
    public final boolean charging;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardBatteryState)) {
            return false;
        }
        CardBatteryState cardBatteryState = (CardBatteryState) obj;
        return this.leftPercent == cardBatteryState.leftPercent && this.charging == cardBatteryState.charging;
    }

    @Override
    public final int hashCode() {
        // Example: (50, true) hashes to 50 * 31 + Boolean.hashCode(true), which is 1550 + 1231 =
        // 2781.
        return Boolean.hashCode(this.charging) + (Integer.hashCode(this.leftPercent) * 31);
    }

    @Override
    public final String toString() {
        return "CardBattery(leftPercent=" + this.leftPercent + ", charging=" + this.charging + ")";
    }

    public CardBatteryState(int i, boolean z) {
        this.leftPercent = i;
        this.charging = z;
    }
}
