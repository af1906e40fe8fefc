package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.TransLanguageSheetKt$addLatestLanguage$2", f = "TransLanguageSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AddLatestLanguageSuspend extends SuspendLambda2 implements Function2 {
    public Object scope;
    public final ArrayList languages;
    public final String latestTag;

    public AddLatestLanguageSuspend(ArrayList languages, String latestTag, Continuation3 continuation) {
        super(2, continuation);
        this.languages = languages;
        this.latestTag = latestTag;
    }

    @Override
    public final Continuation3<Unit> create(Object value, Continuation3<?> continuation) {
        AddLatestLanguageSuspend copy = new AddLatestLanguageSuspend(languages, latestTag, continuation);
        copy.scope = value;
        return (Continuation3<Unit>) (Continuation3) copy;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AddLatestLanguageSuspend) (Object) create((MutablePreferences) o, (Continuation3) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences prefs = (MutablePreferences) scope;
        ResultKt.throwOnFailure(result);
        List list = CollectionUtils2.take(languages, 5);
        Preferences.Key key = new Preferences.Key<>(this.latestTag);
        String json = ApiRequests.gson.m(list);
        prefs.getClass();
        prefs.h(key, json);
        return Unit.INSTANCE;
    }
}
