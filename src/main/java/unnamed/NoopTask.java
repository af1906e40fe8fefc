/*
 * A Runnable whose run only reads a static field of the alarm-manager scheduler receiver and keeps
 * nothing.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class NoopTask implements Runnable {
    @Override
    public final void run() {
        int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
