package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.service.TodoReminderReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base of TodoReminderReceiver: on its first broadcast it has the application's component fill
 * the receiver's injected fields (the DAO, the reminder scheduler and the ring reminder).
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((ComponentBase) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectTodoReminderReceiver((TodoReminderReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
