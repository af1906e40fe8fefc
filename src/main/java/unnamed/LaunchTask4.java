package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class LaunchTask4 implements Function0 {
    public final CoroutineScope scope;
    public final TypewriterPlayer player;
    public final PositionSourceState sourceState;
    public final String text;
    public final Context context;
    public final f4v items;
    public final int index;
    public final MutableState state;

    /**
     * Parameter order differs from field order: index comes first and text last.
     */
    public LaunchTask4(int index, CoroutineScope scope, PositionSourceState sourceState, MutableState state, TypewriterPlayer player, f4v items, Context context, String text) {
        this.scope = scope;
        this.player = player;
        this.sourceState = sourceState;
        this.text = text;
        this.context = context;
        this.items = items;
        this.index = index;
        this.state = state;
    }

    /**
     * Builds a new HotWordsLibraryCoroutine on every call, so calls never share its state. It
     * passes null as the last constructor argument.
     */
    @Override
    public final Object invoke() {
        HotWordsLibraryCoroutine coroutine = new HotWordsLibraryCoroutine(this.player, this.sourceState, this.text, this.context, this.items, this.index, this.state, null);
        ow3.c(this.scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
