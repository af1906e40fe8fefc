/*
 * Shared metadata instance with no entries: S returns 0, T and U throw IndexOutOfBoundsException
 * for every index, and V returns null for every key.
 */
package unnamed;

public final class EmptyMetadata
extends ky3 {
    public static final EmptyMetadata a = new EmptyMetadata();

    @Override
    public final int S() {
        return 0;
    }

    @Override
    public final r250 T(int n) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object U(int n) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object V(r250 key) {
        return null;
    }
}
