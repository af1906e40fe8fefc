/*
 * Forwards each change of a session context to target.refresh(), without looking at which session
 * changed.
 */
package unnamed;

public final class DelegatingListener implements SessionContext.Listener {
    public final SessionObserver target;

    public DelegatingListener(SessionObserver target) {
        this.target = target;
    }

    @Override
    public void onChanged(SessionContext session) {
        target.refresh();
    }
}
