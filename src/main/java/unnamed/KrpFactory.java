/*
 * Builds a krp whose coroutine scope runs on the IO dispatcher combined with the job returned by
 * wxy.a(); the flag bits decide whether the caller's logger and context are kept.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class KrpFactory {
    public static final int DEFAULT_FLAGS = 0;

    // flags is a default-argument mask: bit 2 drops taskLogger, bit 4 replaces context with grp.a
    public static krp create(String name, bxq taskLogger, gc context, int flags) {
        Function1 ctx = context;
        if ((flags & 2) != 0) {
            taskLogger = null;
        }
        if ((flags & 4) != 0) {
            ctx = grp.a;
        }

        CoroutineContextType defaultContext = DefaultStyles.primaryStyle;
        CoroutineDispatcher baseContext = Dispatchers.getIO();
        fpv job = wxy.a();
        baseContext.getClass();
        // The dispatcher and job are merged into one context before the scope is created.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.a_2.c(baseContext, job));
        // getClass() throws NullPointerException here when context is null and bit 4 was not set
        // to substitute grp.a.
        ctx.getClass();
        return new krp(name, taskLogger, ctx, scope);
    }
}
