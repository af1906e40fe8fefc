/*
 * Holds a nested callback interface that reports a start and an end offset.
 */
package unnamed;

public interface ListenerHolder {
    public interface PairCallback {
        void onRange(int startOffset, int endOffset);
    }
}
