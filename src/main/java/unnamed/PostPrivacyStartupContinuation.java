/*
 * A coroutine body that receives a startup pair and a ready callback. It starts two application
 * components in order, each optionally wrapped in a diagnostics operation, and then finishes
 * startup. Diagnostics are best effort: if opening or reporting an operation fails, that failure
 * is dropped. A component's own exception, however, is reported as failed and rethrown, which
 * skips everything after it. Once both components return, it hands the pair to the application,
 * runs the callback, sets the debug flow to true, sets the application's n flag, launches
 * DeferredLauncher2 on the IO dispatcher and finally calls e().
 */
package unnamed;

import com.lorleto.prirelia.MainApplication;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.lorleto.prirelia.MainApplication$postPrivacyStartupIfNeeded$3", f = "MainApplication.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PostPrivacyStartupContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MainApplication application;
    // Both fields are filled in on the new instance that invoke creates, not on the receiver.
    public Pair scope;
    public Function0 onReady;

    public PostPrivacyStartupContinuation(MainApplication application,
                                          Continuation<? super PostPrivacyStartupContinuation> continuation) {
        // Arity 3 matches the Function3 shape: two arguments plus the continuation.
        super(3, (Continuation) continuation);
        this.application = application;
    }

    @Override
    public final Object invoke(
            Object scopeArg,
            Object onReadyArg,
            Object continuationArg
    ) {
        Pair startupScope = (Pair) scopeArg;
        Function0 readyCallback = (Function0) onReadyArg;
        Continuation continuation = (Continuation) continuationArg;
        // Each call builds a new instance, so separate invocations do not share the scope or the
        // callback fields.
        PostPrivacyStartupContinuation postPrivacyStartupContinuation = new PostPrivacyStartupContinuation(
                this.application,
                continuation
        );
        postPrivacyStartupContinuation.scope = startupScope;
        postPrivacyStartupContinuation.onReady = readyCallback;
        // Runs the body directly. It never returns a suspension marker, so the call finishes with
        // Unit or throws.
        return postPrivacyStartupContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // One empty map serves as the parameters for both "returned" reports.
        Map emptyParams = MapsKt.emptyMap();

        Pair startupScope = this.scope;
        Function0 readyCallback = this.onReady;
        // A failed resume value is rethrown before any startup work begins.
        ResultKt.throwOnFailure(obj);

        MainApplication mainApplication = this.application;
        IncidentDiagnostics.Operation jpushOperation;
        // An operation is opened only when diagnostics are enabled. If opening throws anything
        // other than cancellation, startup continues without one.
        if (IncidentDiagnostics.j()) {
            try {
                Map map = Collections.singletonMap("component", "jpush");
                jpushOperation = IncidentDiagnostics.d("startup", "cn_component", map);
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
                jpushOperation = null;
            }
        } else {
            jpushOperation = null;
        }

        try {
            // Starts the first component. If it throws, the second component and all the final
            // steps are skipped.
            MainApplication.i(mainApplication);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception jpushFailure) {
            // Reporting the failure, tagged with the exception's simple class name, is best
            // effort. Anything it throws is dropped, so the component's own exception is what
            // propagates.
            try {
                if (IncidentDiagnostics.j() && jpushOperation != null) {
                    try {
                        Map map = Collections.singletonMap("error_type", jpushFailure.getClass().getSimpleName());
                        jpushOperation.a("failed", map);
                    } catch (CancellationException e) {
                        throw e;
                    }
                }
            } catch (Exception ignored) {
            }
            throw jpushFailure;
        }

        // The null check covers both diagnostics being off and opening having failed.
        if (IncidentDiagnostics.j() && jpushOperation != null) {
            try {
                jpushOperation.a("returned", emptyParams);
            } catch (CancellationException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }

        MainApplication mainApplication2 = this.application;
        IncidentDiagnostics.Operation pushRuntimeOperation;
        if (IncidentDiagnostics.j()) {
            try {
                Map map = Collections.singletonMap("component", "push_runtime");
                pushRuntimeOperation = IncidentDiagnostics.d("startup", "cn_component", map);
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
                pushRuntimeOperation = null;
            }
        } else {
            pushRuntimeOperation = null;
        }

        try {
            // The second component runs only after the first returned, and it uses the same open,
            // report and rethrow pattern.
            MainApplication.j(mainApplication2);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception pushRuntimeFailure) {
            try {
                if (IncidentDiagnostics.j() && pushRuntimeOperation != null) {
                    try {
                        Map map = Collections.singletonMap("error_type", pushRuntimeFailure.getClass().getSimpleName());
                        pushRuntimeOperation.a("failed", map);
                    } catch (CancellationException e) {
                        throw e;
                    }
                }
            } catch (Exception ignored) {
            }
            throw pushRuntimeFailure;
        }

        if (IncidentDiagnostics.j() && pushRuntimeOperation != null) {
            try {
                pushRuntimeOperation.a("returned", emptyParams);
            } catch (CancellationException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }

        // Reached only when both components returned. The pair goes to k and into p before the
        // ready callback runs.
        this.application.k(startupScope);
        this.application.p = startupScope;
        readyCallback.invoke();

        // Publishes true on the shared debugEnabled state flow, so its collectors see the change.
        MutableStateFlow mutableStateFlow = EventUtils.debugEnabled;
        mutableStateFlow.setValue(Boolean.TRUE);

        this.application.n = true;
        MainApplication application2 = this.application;
        DeferredLauncher2 launcher = new DeferredLauncher2(application2, null);

        // Launched in the application's own scope on the IO dispatcher and not awaited, so e()
        // runs straight after.
        BuildersKt.launch(application2, Dispatchers.getIO(), CoroutineStart.DEFAULT, launcher);
        this.application.e();

        return Unit.INSTANCE;
    }
}
