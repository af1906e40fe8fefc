/*
 * Runs one of two deferred actions picked by kind: 0 drops a listener handle from the shared
 * active registry, and any other value closes a stream call.
 */
package unnamed;

    public final class ActionRunner4 implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunner4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // target must be a ListenerHandle here, or the cast throws ClassCastException.
                ListenerHandle handle = (ListenerHandle) target;
                TaskRegistry.active.remove(handle);
                return;
            default:
                StreamCall call = (StreamCall) target;
                CallStatus status = call.currentStatus();
                // A call that has no status yet is closed as OK.
                if (status == null) {
                    status = CallStatus.OK;
                }

                call.close(status, null);
                // The closing flag is cleared only after close returns. It therefore stays set
                // while close runs, and stays set if close throws.
                call.closing.set(false);
        }
    }
}
