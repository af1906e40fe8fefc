/*
 * A TimeSource that returns wall-clock milliseconds as a new Timestamp; SYSTEM is a shared
 * instance.
 */
package unnamed;

public final class SystemClock2 implements TimeSource {

    public static final SystemClock2 SYSTEM = new SystemClock2();

    @Override
    public Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
