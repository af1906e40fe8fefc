/*
 * Suspend lambda that stores value under a string preference key named keyName in a
 * MutablePreferences receiver. invoke builds a fresh copy through create, bound to that receiver
 * and continuation, and runs its body at once. The body has no suspension point, so it always
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.BuildUtilsKt$setFirstUserEnterNoteId$2", f = "BuildUtils.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SetFirstUserEnterNoteIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; an instance made by the constructor alone leaves it null and fails in
    // invokeSuspend.
    public Object preferences;
    public final String keyName;
    public final String value;

    public SetFirstUserEnterNoteIdCoroutine(String keyName, String value, Continuation<? super SetFirstUserEnterNoteIdCoroutine> continuation) {
        // Arity 2 matches Function2, meaning a receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.keyName = keyName;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object t, Continuation<?> continuation) {
        SetFirstUserEnterNoteIdCoroutine setFirstUserEnterNoteIdCoroutine = new SetFirstUserEnterNoteIdCoroutine(this.keyName, this.value, (Continuation) continuation);
        setFirstUserEnterNoteIdCoroutine.preferences = t;
        return (Continuation<Unit>) (Continuation) setFirstUserEnterNoteIdCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFirstUserEnterNoteIdCoroutine) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object z) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows if the resume value is a failure; invoke always passes Unit, so only other
        // resumes can take that path.
        ResultUtils.throwOnFailure(z);
        Preferences.PreferencesKey stringKey = new Preferences.PreferencesKey<>(this.keyName);
        mutablePreferences.set(stringKey, this.value);
        return Unit.INSTANCE;
    }
}
