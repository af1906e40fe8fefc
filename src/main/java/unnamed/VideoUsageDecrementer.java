/*
 * Runnable that lowers the shared reference count of a RefCountedSource by one and logs the new
 * value.
 */
package unnamed;

public final class VideoUsageDecrementer implements Runnable {
    public final RefCountedSource owner;
    public VideoUsageDecrementer(RefCountedSource refCountedSource) {
        this.owner = refCountedSource;
    }

    @Override
    public final void run() {
        RefCountedSource refCountedSource = this.owner;
        refCountedSource.getClass();
        int decrementAndGet = refCountedSource.refCount.decrementAndGet();
        // A count below zero means there were more decrements than increments. It is logged as an
        // error but left as is, so a later increment from -1 brings it back only to 0.
        if (decrementAndGet < 0) {
            Logger5.e("VideoUsageControl", "decrementUsage: mVideoUsage = " + decrementAndGet + ", which is less than 0!");
        } else {
            Logger5.d("VideoUsageControl", "decrementUsage: mVideoUsage = " + decrementAndGet);
        }
    }
}
