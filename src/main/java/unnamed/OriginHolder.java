/*
 * Abstract holder for a non-null origin value, reporting itself as SimpleName[origin]. A null
 * origin fails requireNonNull with the message "origin".
 */
package unnamed;

import java.util.Objects;

public abstract class OriginHolder<T, B extends OriginHolder<T, B>> extends TableBase {
    public final T origin;

    public OriginHolder(T t) {
        super(0);
        Objects.requireNonNull(t, "origin");
        this.origin = t;
    }

    @Override
    public final String toString() {
        String simpleName = getClass().getSimpleName();
        String obj = this.origin.toString();
        StringBuilder t2_sb = new StringBuilder();
        t2_sb.append(simpleName);
        t2_sb.append("[");
        t2_sb.append(obj);
        t2_sb.append("]");
        return t2_sb.toString();
    }

    /**
     * The cast makes a non-byte[] origin fail with ClassCastException. Its toString shows the
     * array's identity form, such as [B@ plus a hash, rather than its bytes.
     */
    public static final class ByteArrayOriginHolder extends OriginHolder<byte[], OriginHolder.ByteArrayOriginHolder> {
        public ByteArrayOriginHolder(Object origin) {
            super((byte[]) origin);
        }
    }
}
