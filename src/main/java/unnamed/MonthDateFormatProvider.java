/*
 * Suspend lambda that yields an ICU date format for the abbreviated month skeleton "MMM". The
 * locale is the language tag stored in the PreferenceHolder preference when one is set, else the
 * first locale of the captured Context's configuration. create copies the Context into a fresh
 * instance for each coroutine, and invoke runs that instance straight away with Unit.
 */
package unnamed;

import android.content.Context;
import android.icu.text.DateFormat;

import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.theme.BaseCalenderKt$CalendarViewColumn$1$2$1$1$dateFormat$1$1", f = "BaseCalender.kt", l = {}, m = "invokeSuspend", v = 1)
public final class MonthDateFormatProvider extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public MonthDateFormatProvider(Context context, Continuation<? super MonthDateFormatProvider> continuation4) {
        super(2, continuation4);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation4) {
        return new MonthDateFormatProvider(this.context, continuation4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs it at once; the scope argument
        // is not kept, as create ignores it.
        return ((MonthDateFormatProvider) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the lambda is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        PreferenceHolder preferenceHolder = PreferenceHolder.b;
        String languageTag = (String) preferenceHolder.a.getValue();
        // Locale.forLanguageTag does not return null, so the fallback below runs only when no tag
        // is stored.
        Locale locale = languageTag != null ? Locale.forLanguageTag(languageTag) : null;
        if (locale == null) {
            // LocaleList index 0 is the configuration's primary locale.
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        return DateFormat.getInstanceForSkeleton("MMM", locale);
    }
}
