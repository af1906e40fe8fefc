/*
 * Single-method interface for anything that supplies an Object on demand through provide.
 */
package unnamed;

public abstract interface ValueProvider {
    Object provide();
}
