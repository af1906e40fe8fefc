/*
 * Extends ByteSource with length, offset and priority queries. DefaultLongSource answers -1 for
 * length, 0 for every offset and Integer.MIN_VALUE + 1 for priority.
 */
package unnamed;

public interface LongSource extends ByteSource {

    public static final class DefaultLongSource extends ByteSource.Base implements LongSource {
        @Override
        public final long getLength() {
            return -1;
        }

        @Override
        public final long getOffset(long j) {
            return 0;
        }

        @Override
        public final int getPriority() {
            return -2147483647;
        }

        public DefaultLongSource(long j) {
            super(j);
        }
    }

    long getLength();

    long getOffset(long j);

    int getPriority();
}
