/*
 * Concrete subclass of BaseModule that adds no fields or methods of its own.
 */
package unnamed;

public final class DefaultHost extends BaseModule {
}
