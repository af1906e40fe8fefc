/*
 * Makes the memoized value a new RefCountedFlag built with argument 0.
 */
package unnamed;

public final class DefaultStateFactory2 extends MemoizedResolver {
    @Override
    public Object createValue() {
        return new RefCountedFlag(0);
    }
}
