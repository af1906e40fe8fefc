/*
 * Deferred update for one named use case: when run it logs the update, stores the new session
 * context, descriptor, config and items in the manager's use-case state under that name, then
 * rebuilds the session config. updateSessionConfig is called only after the state for this use
 * case has been replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseUpdateTask implements Runnable {
    public final UseCaseManager owner;
    public final SessionContext context;
    public final TaskDescriptor descriptor;
    public final CameraConfig updater;
    /**
     * Holds the caller's list itself, not a copy, so later changes by the caller show up when the
     * task runs.
     */
    public final List items;
    public final String useCaseName;

    public UseCaseUpdateTask(UseCaseManager useCaseManager, String useCaseName, SessionContext context, TaskDescriptor taskDescriptor, CameraConfig cameraConfig, ArrayList arrayList) {
        this.owner = useCaseManager;
        this.useCaseName = useCaseName;
        this.context = context;
        this.descriptor = taskDescriptor;
        this.updater = cameraConfig;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String useCaseName = this.useCaseName;
        String message = "Use case " + useCaseName + " UPDATED";
        UseCaseManager useCaseManager = this.owner;
        useCaseManager.log(message, null);
        useCaseManager.useCaseStates.update(useCaseName, this.context, this.descriptor, this.updater, this.items);
        // Runs last, after the stored state for this use case has been updated.
        useCaseManager.updateSessionConfig();
    }
}
