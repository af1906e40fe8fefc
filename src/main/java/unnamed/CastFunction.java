/*
 * A Converter that returns its input cast to MappedItem; a wrong type throws ClassCastException.
 */
package unnamed;

public final class CastFunction implements Converter {
    @Override
    public final Object apply(Object obj) {
        return (MappedItem) obj;
    }
}
