/*
 * Converts an F value to a T through apply, and redeclares equals on the interface.
 */
package unnamed;

public interface Converter<F, T> {
    T apply(F value);

    @Override
    boolean equals(Object other);
}
