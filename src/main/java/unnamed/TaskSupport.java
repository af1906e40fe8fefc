/*
 * The latch starts with a count of one, so a single countDown releases every thread waiting on it.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class TaskSupport
{
    public static final class LatchHolder<TResult>
    {
        public final CountDownLatch latch;

        public LatchHolder()
        {
            latch = new CountDownLatch(1);
        }
    }
}
