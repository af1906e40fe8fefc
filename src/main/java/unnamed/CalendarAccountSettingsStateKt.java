package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Objects;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;

/**
 * Remembers, across recompositions, a calendar selection state built from the current Android
 * context and a coroutine scope, and attaches two effects to it. The scope is created once and
 * then reused, and the state is rebuilt when the application context or the scope changes. A
 * launched effect, given the enabled flag, refreshes the state when the flag is true. A disposable
 * effect receives a lifecycle effect built from the lifecycle, the flag and the state. The
 * remembered slots are read in a fixed order on every call.
 */
public final class CalendarAccountSettingsStateKt {
    public static final CalendarSelectionState rememberCalendarAccountSettingsState(final boolean enabled, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object object = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The composer returns the empty marker only on the first pass, so the scope is created
        // and stored once.
        if (object == empty) {
            ScopeContext defaultScope = PreferenceEffects.defaultScope;
            object = ScopeFactory.createScope(composer.getApplyCoroutineContext(), composer);
            composer.updateRememberedValue(object);
        }
        object = (CoroutineScope) object;
        boolean bl3 = composer.changed(context.getApplicationContext());
        boolean bl4 = composer.changed(object);
        Object object3 = composer.rememberedValue();
        // Any of the three conditions rebuilds the state; otherwise the remembered instance is
        // reused, so its data survives recomposition.
        if (bl3 || bl4 || object3 == empty) {
            composer.updateRememberedValue(object3 = new CalendarSelectionState(new AccountStore(context), Objects.requireNonNull(context.getApplicationContext()), (CoroutineScope) object));
        }
        final CalendarSelectionState calendarSelectionState = (CalendarSelectionState) object3;
        Lifecycle lifecycle = ((LifecycleHolder) composer.consume(LocalLifecycleHolder.local)).getLifecycle();
        // Reads the changed bits for the first parameter. With changed 0, n2 is 6 and the composer
        // is asked about enabled. With changed 4, n2 is 2, but the second test forces true. With
        // changed 2, n2 is 4 and enabled counts as unchanged.
        int n2 = changed & 0xE ^ 6;
        // The non-short-circuit | makes the composer check the state instance even when the flag
        // has already changed.
        boolean bl5 = (n2 > 4 && composer.changed(enabled) || (changed & 6) == 4) | composer.changedInstance(calendarSelectionState);
        object = composer.rememberedValue();
        if (bl5 || object == empty) {
            // Refreshes the state once when the effect starts and the flag is set.
            @DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.CalendarAccountSettingsStateKt$rememberCalendarAccountSettingsState$1$1", f = "CalendarAccountSettingsState.kt", l = {}, m = "invokeSuspend", v = 1)
            final class RefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
                RefreshEffect(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new RefreshEffect(continuation);
                }

                @Override
                public final Object invoke(Object object, Object object2) {
                    return ((RefreshEffect) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object object) {
                    ResultKt.throwOnFailure(object);
                    // Refresh runs only when enabled; a disabled run returns at once.
                    if (enabled) {
                        calendarSelectionState.refresh();
                    }
                    return Unit.INSTANCE;
                }
            }
            object = new RefreshEffect(null);
            composer.updateRememberedValue(object);
        }
        PreferenceEffects.launchedEffect(composer, (Function2) object, Boolean.valueOf(enabled));
        boolean bl6 = n2 > 4 && composer.changed(enabled) || (changed & 6) == 4;
        boolean bl7 = composer.changedInstance(calendarSelectionState) | bl6 | composer.changedInstance(lifecycle);
        object = composer.rememberedValue();
        // The lifecycle effect is rebuilt when the state, the flag or the lifecycle object
        // changes.
        if (bl7 || object == empty) {
            object = new CalendarLifecycleEffect(lifecycle, enabled, calendarSelectionState);
            composer.updateRememberedValue(object);
        }
        PreferenceEffects.disposableEffect(lifecycle, Boolean.valueOf(enabled), (Function1) object, composer);
        return calendarSelectionState;
    }
}
