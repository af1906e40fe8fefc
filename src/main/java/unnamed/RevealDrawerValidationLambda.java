/*
 * Coroutine body that, when enabled, reports a drawer width incident carrying six flags saying
 * whether the width, the drawer's maximum width and the density are non-finite or negative. It
 * reports only once the diagnostics service is ready, and any exception except cancellation is
 * swallowed so a failed report does not propagate. create copies the captured values into a fresh
 * instance for each run, and invoke starts that instance with Unit.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.ui.unit.Density;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.root.RevealDrawerKt$RevealDrawer$3$1$1", f = "RevealDrawer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RevealDrawerValidationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final float width;
    public final DrawerLayoutState drawerState;
    public final Density densityScope;

    public RevealDrawerValidationLambda(boolean z, float f, DrawerLayoutState drawerLayoutState, Density density2, Continuation<? super RevealDrawerValidationLambda> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = z;
        this.width = f;
        this.drawerState = drawerLayoutState;
        this.densityScope = density2;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RevealDrawerValidationLambda(this.enabled, this.width, this.drawerState, this.densityScope, (Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        return ((RevealDrawerValidationLambda) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(object);
        if (this.enabled) {
            try {
                AtomicBoolean initialized = IncidentDiagnostics.initialized;
                if (IncidentDiagnostics.isReady()) {
                    Pair[] pairs = new Pair[6];
                    // abs(x) <= MAX_VALUE is false for NaN and both infinities, so the negation
                    // flags any non-finite width.
                    pairs[0] = new Pair<>("width_nonfinite", (Boolean) !(Math.abs(this.width) <= Float.MAX_VALUE));
                    // NaN compares false here, so a NaN width is flagged only as non-finite.
                    pairs[1] = new Pair<>("width_negative", (Boolean) (this.width < 0.0f));
                    pairs[2] = new Pair<>("max_width_nonfinite", (Boolean) !(Math.abs(this.drawerState.getMaxWidth()) <= Float.MAX_VALUE));
                    pairs[3] = new Pair<>("max_width_negative", (Boolean) (this.drawerState.getMaxWidth() < 0.0f));
                    pairs[4] = new Pair<>("density_nonfinite", (Boolean) !(Math.abs(this.densityScope.getDensity()) <= Float.MAX_VALUE));
                    pairs[5] = new Pair<>("density_negative", (Boolean) (this.densityScope.getDensity() < 0.0f));
                    IncidentDiagnostics.startOperation("drawer", "invalid_width", MapsKt.mapOf(pairs)).finish("observed", kotlin.collections.MapsKt.emptyMap());
                }
            }
            catch (CancellationException exception) {
                throw exception;
            }
            catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
