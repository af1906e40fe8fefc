/*
 * Mixin over ConfigProvider that reads two CameraX image-input options. The input format is read
 * unconditionally by x(). The input dynamic range is read by o(), which falls back to lbf.c.
 */
package unnamed;

public interface ImageInputConfig extends ConfigProvider {
    public static final CameraOption f = CaptureParameters.FACTORY.create(int.class, "camerax.core.imageInput.inputFormat");
    public static final CameraOption g = CaptureParameters.FACTORY.create(lbf.class, "camerax.core.imageInput.inputDynamicRange");

    /**
     * Tells whether a dynamic range was set explicitly, since o() cannot distinguish a stored
     * value from its default.
     */
    default boolean D() {
        return containsOption(g);
    }

    default lbf o() {
        lbf dynamicRange = retrieveOptionWithDefault(g, lbf.c);
        dynamicRange.getClass();
        return dynamicRange;
    }

    default int x() {
        return ((Integer) retrieveOption(f)).intValue();
    }
}
