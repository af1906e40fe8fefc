/*
 * Zero-argument callback that, on each invocation, starts a new HotWordsLibraryCoroutine in the
 * captured scope and returns Unit at once, without waiting for it to finish.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class LaunchTask4 implements Function0 {
    public final CoroutineScope scope;
    public final TypewriterPlayer player;
    public final PositionSourceState sourceState;
    public final String text;
    public final Context context;
    public final SnapshotStateList items;
    public final int index;
    public final MutableState state;

    public LaunchTask4(int index, CoroutineScope scope, PositionSourceState sourceState, MutableState state, TypewriterPlayer player, SnapshotStateList items, Context context, String text) {
        this.scope = scope;
        this.player = player;
        this.sourceState = sourceState;
        this.text = text;
        this.context = context;
        this.items = items;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh coroutine object, so invoking this twice runs two coroutines
        // side by side over the same items list and state.
        HotWordsLibraryCoroutine coroutine = new HotWordsLibraryCoroutine(this.player, this.sourceState, this.text, this.context, this.items, this.index, this.state, null);
        // Launched with no extra context and the default start mode, so it inherits the scope's
        // dispatcher and job, is scheduled immediately, and is cancelled when the scope is
        // cancelled.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
