// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a device's command queue: one command at a time, on the given handler's thread. A command that
// writes bytes and awaits a reply is done when its reply is received (onNotificationReceived
// with its name); without one within its wait it is sent again, and after its last try it is
// reported failed. A command that awaits no reply, or writes nothing (a GATT request such as the
// MTU or a read, whose own callback reports it), is done once its wait has passed.
package com.pelbedex.ble.task;

import android.os.Handler;

import java.util.ArrayDeque;
import java.util.function.Consumer;

public class BleCommandTaskManager {
    private final Handler handler;
    private final Consumer<String> onFailure;
    private final ArrayDeque<BleCommandTask> tasks = new ArrayDeque<>();
    private BleCommandTask current;
    private int triesLeft;
    private final Runnable timeout = this::onTimeout;

    public BleCommandTaskManager(Handler handler, Consumer<String> onFailure) {
        this.handler = handler;
        this.onFailure = onFailure;
    }

    public void addTask(BleCommandTask task) {
        handler.post(() -> {
            tasks.add(task);
            if (current == null) next();
        });
    }

    public void onNotificationReceived(String command) {
        handler.post(() -> {
            if (current != null && current.command.equals(command)) {
                handler.removeCallbacks(timeout);
                next();
            }
        });
    }

    public void clearTasks() {
        handler.post(() -> {
            handler.removeCallbacks(timeout);
            tasks.clear();
            current = null;
        });
    }

    private void next() {
        current = tasks.poll();
        if (current == null) return;
        triesLeft = current.data == null ? 0 : current.retryCount;
        run();
    }

    private void run() {
        current.executeCommand();
        handler.postDelayed(timeout, current.delayTimeMs);
    }

    private void onTimeout() {
        if (current == null) return;
        if (current.data == null || current.retryCount == 0) {
            next();
        } else if (--triesLeft > 0) {
            run();
        } else {
            String failed = current.command;
            next();
            onFailure.accept(failed);
        }
    }
}
