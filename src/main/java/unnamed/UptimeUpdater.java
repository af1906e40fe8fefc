/*
 * Runnable that on each run overwrites the shared AtomicLong with SystemClock.uptimeMillis(), so
 * other threads can read the time of the latest run.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

// 更新 uptime 原子变量的 Runnable
public final class UptimeUpdater implements Runnable
{
    public final AtomicLong uptime;

    public UptimeUpdater(AtomicLong atomiclong)
    {
        uptime = atomiclong;
    }

    @Override
    public final void run()
    {
        // uptimeMillis stops counting during deep sleep, so gaps measured against this value leave
        // out sleep time.
        uptime.set(SystemClock.uptimeMillis());
    }
}
