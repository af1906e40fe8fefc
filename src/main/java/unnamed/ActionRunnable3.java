package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final zah action;

    public ActionRunnable3(DeferredActions$Task action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
