/*
 * One-shot broadcast receiver: only the first onReceive unregisters it from the held context,
 * wraps the task factory in a ListenableTask, starts that task on the executor and hands it to the
 * result holder. The shared AtomicBoolean makes every later or concurrent delivery return at once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootReceiver extends BroadcastReceiver {
    public final TaskFactory taskFactory;
    public final ResultHolder resultHolder;
    public final Executor executor;
    public final AtomicBoolean receivedFlag;
    public final Context context;

    public DirectBootReceiver(AtomicBoolean receivedFlag, Context context, ResultHolder resultHolder, TaskFactory taskFactory, Executor executor) {
        super();
        this.receivedFlag = receivedFlag;
        this.context = context;
        this.resultHolder = resultHolder;
        this.taskFactory = taskFactory;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // compareAndSet lets exactly one caller past this point.
        if(!this.receivedFlag.compareAndSet(false, true)) {
            return;
        }

        try {
            this.context.unregisterReceiver(((BroadcastReceiver)this));
        }
        catch(IllegalArgumentException e) {
            io.sentry.android.core.l2.g("DirectBootUtils", "Failed to unregister receiver", e);
        }

        ListenableTask task = new ListenableTask<>();
        task.taskBody = task.new TaskBody(this.taskFactory);
        this.executor.execute(task);
        this.resultHolder.deliver(task);
    }
}
