/*
 * If the codec's w flag is still set when this runs, it logs a timeout message, clears x, calls i,
 * and resets w, so any repeated run does nothing.
 */
package unnamed;

public final class CodecTimeoutWatchdog implements Runnable {
    public final kmf codec;

    public CodecTimeoutWatchdog(kmf codec) {
        this.codec = codec;
    }

    @Override
    public final void run() {
        kmf codec = this.codec;
        if (codec.w) {
            krk.e(codec.a, "The data didn't reach the expected timestamp before timeout, stop the codec.");
            codec.x = null;
            codec.i();
            codec.w = false;
        }
    }
}
