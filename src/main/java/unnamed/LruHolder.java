/*
 * Holds one SampleBuffer, created with capacity argument 10 at construction.
 */
package unnamed;

public final class LruHolder {
    public final SampleBuffer cache;

    public LruHolder() {
        this.cache = new SampleBuffer(10);
    }
}
