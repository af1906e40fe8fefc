/*
 * Runs one start-up action chosen by mode, for a Kotlin no-argument callback. Mode 0 treats the
 * component as the MainApplication and calls initSentry. While IncidentDiagnostics.isReady() it
 * records that call as a diagnostics operation, finished as "returned" on success or as "failed"
 * with the exception's simple class name. Any other mode treats the component as a
 * PermissionRequester and clears its onGranted callback. Diagnostics errors are dropped,
 * initSentry errors are rethrown, and CancellationException always propagates.
 */
package unnamed;

import android.content.ComponentCallbacks;

import com.lorleto.prirelia.MainApplication;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class AppComponentStarter implements Function0 {
    /**
     * Branch selector for invoke: 0 runs the start-up path, and any other value runs the
     * permission path.
     */
    public final int mode;
    /**
     * Cast to MainApplication when mode is 0 and to PermissionRequester otherwise, so each mode
     * must be paired with the matching component type or invoke throws ClassCastException.
     */
    public final ComponentCallbacks component;

    public AppComponentStarter(ComponentCallbacks component, int index) {
        this.mode = index;
        this.component = component;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int index = this.mode;
        IncidentDiagnostics.Operation operation = null;
        ComponentCallbacks callbacks = this.component;
        switch (index) {
            case 0: {
                MainApplication mainApplication = (MainApplication) callbacks;
                int startupStage = MainApplication.startupStage;
                AtomicBoolean started = IncidentDiagnostics.started;
                // Trace the Sentry component start-up while diagnostics are enabled
                if (IncidentDiagnostics.isReady()) {
                    try {
                        Map map = Collections.singletonMap("component", "sentry");
                        map.getClass();
                        // operation stays null when diagnostics are not ready or creating it
                        // throws, and both finish calls below test for null, so the start-up
                        // itself still runs untraced.
                        operation = IncidentDiagnostics.operation("startup", "cn_component", map);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                    }
                }
                // Each catch rethrows CancellationException before the general Exception catch so
                // coroutine cancellation is never swallowed.
                try {
                    mainApplication.initSentry();
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    // Reporting the failure is best effort: an exception from finish other than
                    // cancellation is dropped, so the initSentry error is the one that propagates.
                    try {
                        AtomicBoolean startedOnFailure = IncidentDiagnostics.started;
                        if (IncidentDiagnostics.isReady() && operation != null) {
                            try {
                                // For example, an IllegalStateException from initSentry is
                                // recorded with error_type "IllegalStateException".
                                Map map = Collections.singletonMap("error_type", e.getClass().getSimpleName());
                                map.getClass();
                                operation.finish("failed", map);
                                Unit result = Unit.INSTANCE;
                            } catch (CancellationException e1) {
                                throw e1;
                            }
                        }
                    } catch (Exception e1) {
                    }
                    throw e;
                }
                AtomicBoolean startedOnReturn = IncidentDiagnostics.started;
                if (IncidentDiagnostics.isReady() && operation != null) {
                    try {
                        // Reached only when initSentry returned normally, so a traced start-up is
                        // finished exactly once, either here or in the failure branch.
                        operation.finish("returned", MapsKt.emptyMap());
                        Unit result = Unit.INSTANCE;
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                    }
                }
                return Unit.INSTANCE;
            }
            // Clearing onGranted drops the reference the requester holds to its pending grant
            // callback.
            default:
                ((PermissionRequester) callbacks).onGranted = null;
                return Unit.INSTANCE;
        }
    }
}
