package unnamed;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.BuildUtilsKt$setFirstUserEnterNoteId$2", f = "BuildUtils.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SetFirstUserEnterNoteIdCoroutine extends SuspendLambda2 implements Function2 {
    public Object preferences;
    public final String keyName;
    public final String value;

    public SetFirstUserEnterNoteIdCoroutine(String keyName, String value, Continuation3<? super SetFirstUserEnterNoteIdCoroutine> continuation) {
        this.keyName = keyName;
        this.value = value;
        super(2, (Continuation3) continuation);
    }

    @Override
    public final Continuation3<Unit> create(Object t, Continuation3<?> continuation) {
        SetFirstUserEnterNoteIdCoroutine setFirstUserEnterNoteIdCoroutine = new SetFirstUserEnterNoteIdCoroutine(this.keyName, this.value, (Continuation3) continuation);
        setFirstUserEnterNoteIdCoroutine.preferences = t;
        return (Continuation3<Unit>) (Continuation3) setFirstUserEnterNoteIdCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFirstUserEnterNoteIdCoroutine) (Object) create((MutablePreferences) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object z) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultUtils.throwOnFailure(z);
        Preferences.PreferencesKey stringKey = new Preferences.PreferencesKey<>(this.keyName);
        mutablePreferences.set(stringKey, this.value);
        return Unit.INSTANCE;
    }
}
