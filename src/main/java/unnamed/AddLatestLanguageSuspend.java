/*
 * Suspend block run against MutablePreferences that keeps at most the first five entries of the
 * captured language list and passes the key named by latestTag, with the value ApiRequests.gson.m
 * returns for that shortened list, to prefs.h. create builds a fresh instance around the same list
 * and tag and stores the preferences object as scope, and invoke runs that copy once with Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.TransLanguageSheetKt$addLatestLanguage$2", f = "TransLanguageSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AddLatestLanguageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; invokeSuspend reads it back as the MutablePreferences to write to.
    public Object scope;
    public final ArrayList languages;
    public final String latestTag;

    public AddLatestLanguageSuspend(ArrayList languages, String latestTag, Continuation continuation) {
        super(2, continuation);
        this.languages = languages;
        this.latestTag = latestTag;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AddLatestLanguageSuspend copy = new AddLatestLanguageSuspend(languages, latestTag, continuation);
        copy.scope = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AddLatestLanguageSuspend) (Object) create((MutablePreferences) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences prefs = (MutablePreferences) scope;
        ResultKt.throwOnFailure(result);
        // take keeps order and never pads: a list of three stays three, a list of eight becomes
        // its first five.
        List list = CollectionsKt.take(languages, 5);
        Preferences.Key key = new Preferences.Key<>(this.latestTag);
        String json = ApiRequests.gson.m(list);
        prefs.getClass();
        prefs.h(key, json);
        return Unit.INSTANCE;
    }
}
