/*
 * Adapts a String argument to TagPickerSheetUi.insertHashtag, passing along the stored callback
 * and MutableState, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HashtagInsertCallback implements Function1 {
    public final Function0 callback;
    public final MutableState state;

    public HashtagInsertCallback(Function0 callback, MutableState mutableState) {
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null string throws NullPointerException here before insertHashtag is reached; a
        // non-String argument already fails at the cast above.
        str.getClass();
        TagPickerSheetUi.insertHashtag(this.callback, this.state, str);
        return Unit.INSTANCE;
    }
}
