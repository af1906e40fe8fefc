/*
 * Maps ProtoValueType ordinals to switch labels: BYTE_STRING to 1, MESSAGE to 2 and slot 6 to 3.
 * All other slots stay 0.
 */
package unnamed;

public final class ProtoTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ProtoValueType = new int[ProtoValueType.values().length];

    static {
        // Each assignment has its own guard, so a NoSuchFieldError for one constant still leaves
        // the others filled.
        try {
            $SwitchMap$unnamed$ProtoValueType[ProtoValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoValueType[ProtoValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProtoValueType type = ProtoValueType.VOID;
            $SwitchMap$unnamed$ProtoValueType[6] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
