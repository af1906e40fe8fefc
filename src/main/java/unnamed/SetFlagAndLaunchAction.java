/*
 * Click action that raises a boolean flag and then launches TranscriptionShareCoroutine for the
 * captured file name.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SetFlagAndLaunchAction implements Function0 {
    public final MutableState state;
    public final CoroutineScope scope;
    public final Context context;
    public final String fileName;

    public SetFlagAndLaunchAction(CoroutineScope scope, MutableState state, Context context, String fileName) {
        this.state = state;
        this.scope = scope;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        // The flag is set before launch, so observers see TRUE before the coroutine starts.
        // Nothing here resets it afterwards.
        this.state.setValue(Boolean.TRUE);
        // The coroutine gets the context and file name; launch returns immediately.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranscriptionShareCoroutine(this.context, this.fileName, null));
        return Unit.INSTANCE;
    }
}
