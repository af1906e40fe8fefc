/*
 * Holds the suspended state of migrateAppLocaleIfNeeded. Resuming stores the result, marks the
 * label and calls the function again with this continuation, so it can carry on from the point
 * where it suspended.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.LocaleUtilsKt", f = "LocaleUtils.kt", l = {68, 70, 77, 81, 84}, m = "migrateAppLocaleIfNeeded", v = 1)
public final class MigrateLocaleContinuation extends ContinuationImpl {
    public Context context;

    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label is the Kotlin coroutine signal that this continuation is
        // being resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        return LocaleUtilsKt.migrateAppLocaleIfNeeded(null, this);
    }

    public MigrateLocaleContinuation(Continuation continuation) {
        super(continuation);
    }
}
