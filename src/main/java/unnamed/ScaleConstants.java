/*
 * Provides shared scale values of -1 and 1, each as a ScaleValue and as a ScaleValue.Holder, so
 * callers can reuse these instances.
 */
package unnamed;

public final class ScaleConstants {
    public static final ScaleValue NEGATIVE_ONE = new ScaleValue(-1.0f);
    public static final ScaleValue POSITIVE_ONE = new ScaleValue(1.0f);
    public static final ScaleValue.Holder NEGATIVE_ONE_SCALE = new ScaleValue.Holder(-1.0f);
    public static final ScaleValue.Holder POSITIVE_ONE_SCALE = new ScaleValue.Holder(1.0f);
}
