/*
 * Callback contract notified when an action starts, finishes or is cancelled.
 */
package unnamed;

public interface ActionCallbacks {
    void onActionStarted();

    void onActionFinished();

    void onActionCancelled();
}
