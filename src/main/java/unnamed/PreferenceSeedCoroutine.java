/*
 * Suspend block run on a MutablePreferences receiver that stores a default double under a key only
 * when the key has no value yet. create copies the key and default into a fresh instance that
 * holds the receiver in L$0. invoke then runs that instance's invokeSuspend straight away; the
 * block never suspends and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardAutoSyncPreferenceStore$sinceEpochSeconds$preferences$1", f = "CardAutoSyncPreferenceStore.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PreferenceSeedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double $initialValue;
    public final PreferencesHolder.Key2<Double> $key;
    public Object L$0;

    public PreferenceSeedCoroutine(PreferencesHolder.Key2<Double> key2, double d, Continuation continuation4) {
        super(2, continuation4);
        this.$key = key2;
        this.$initialValue = d;
    }

    @Override // unnamed.SuspendLambda2
    public final Continuation create(Object obj, Continuation continuation4) {
        PreferenceSeedCoroutine preferenceSeedCoroutine = new PreferenceSeedCoroutine(this.$key, this.$initialValue, continuation4);
        preferenceSeedCoroutine.L$0 = obj;
        return preferenceSeedCoroutine;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceSeedCoroutine) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // A failed resume result is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        PreferencesHolder.Key2<Double> key2 = this.$key;
        // An existing value wins. With initialValue 0.0, an absent key becomes 0.0, while a stored
        // 5.0 stays 5.0.
        if (mutablePreferences.get(key2) == null) {
            mutablePreferences.setUnchecked(key2, new Double(this.$initialValue));
        }
        return Unit.INSTANCE;
    }
}
