/*
 * Runs one of two deferred actions chosen by kind, using four untyped slots whose types depend on
 * that kind. Kind 0 launches a NoteShareLikeTask for the note and image on the IO dispatcher, in
 * the coroutine scope that lcy.a gives for the AskChatViewModel. Any other kind builds a
 * RingConnectTask from the scope, state and view model and hands it to the Function1 callback.
 * Both paths return Unit.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DeferredLaunchTask implements Function0 {
    /**
     * 0 selects the note-sharing launch; every other value selects the ring-connect callback.
     */
    public final int kind;
    /**
     * The slots are cast in invoke, so values that do not match the kind fail there with
     * ClassCastException, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredLaunchTask(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AskChatViewModel askChatViewModel = (AskChatViewModel) this.first;
                    Context context = (Context) this.second;
                    NoteRecord noteRecord = (NoteRecord) this.third;
                    NoteImage chatMessage2 = (NoteImage) this.fourth;
                    z8c scope = lcy.a(askChatViewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // launch returns at once and its Job is not kept, so nothing here can await or
                    // cancel the started task.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NoteShareLikeTask(context, noteRecord, chatMessage2, null));
                    break;
                }
            default:
                {
                    Function1 callback = (Function1) this.first;
                    CoroutineScope target = (CoroutineScope) this.second;
                    MutableState state = (MutableState) this.third;
                    RingConnectViewModel ringConnectViewModel = (RingConnectViewModel) this.fourth;
                    // Nothing runs here beyond the callback itself; the callback receives the new
                    // RingConnectTask and decides what to do with it.
                    callback.invoke(new RingConnectTask(target, state, ringConnectViewModel, 0));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
