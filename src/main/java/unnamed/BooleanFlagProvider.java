/*
 * Reports a static boolean setting through zza, reading its current value on each call and
 * unboxing it.
 */
package unnamed;

public final class BooleanFlagProvider implements ie10 {
    @Deprecated
    public static final BooleanSetting FLAG;

    static {
        FLAG = ua10.c.a("", false);
    }

    @Override
    public final boolean zza() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
