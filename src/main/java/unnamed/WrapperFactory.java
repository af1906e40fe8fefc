/*
 * Wraps the color input's value in a new ColorWrapper, ignoring the context.
 */
package unnamed;

public final class WrapperFactory implements ColorMapper {
    @Override
    public final Object map(ColorInput colorInput, MapContext mapContext) {
        return new ColorWrapper(colorInput.value);
    }
}
