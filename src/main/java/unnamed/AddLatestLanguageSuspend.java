package unnamed;

import java.util.ArrayList;
import java.util.List;

@u6e(c = "com.lorleto.prirelia.common.ui.settings.TransLanguageSheetKt$addLatestLanguage$2", f = "TransLanguageSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AddLatestLanguageSuspend extends SuspendLambda2 implements pbh {
    public Object scope;
    public final ArrayList languages;
    public final String latestTag;

    public AddLatestLanguageSuspend(ArrayList languages, String latestTag, Continuation3 continuation) {
        super(2, continuation);
        this.languages = languages;
        this.latestTag = latestTag;
    }

    @Override
    public final Continuation3<jvx> create(Object value, Continuation3<?> continuation) {
        AddLatestLanguageSuspend copy = new AddLatestLanguageSuspend(languages, latestTag, continuation);
        copy.scope = value;
        return (Continuation3<jvx>) (Continuation3) copy;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AddLatestLanguageSuspend) (Object) create((y3m) o, (Continuation3) o1)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y3m prefs = (y3m) scope;
        x2r.b(result);
        List list = CollectionUtils2.take(languages, 5);
        nrp.a key = new nrp.a<>(this.latestTag);
        String json = ApiRequests.gson.m(list);
        prefs.getClass();
        prefs.h(key, json);
        return jvx.a;
    }
}
