/*
 * Handles a text value by passing it to onInput when one was given, or else by calling onEmpty
 * without the text, and in both cases then tells the note editor of a change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker4 implements Function1 {

    public final Function1 onInput;
    public final Function0 onEmpty;
    public final NoteEditor onComplete;

    public ConditionalInvoker4(Function1 onInput, Function0 onEmpty, NoteEditor onComplete) {
        this.onInput = onInput;
        this.onEmpty = onEmpty;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object arg) {
        String text = (String) arg;
        // onEmpty must be non-null whenever onInput is null.
        if (this.onInput != null) {
            this.onInput.invoke(text);
        } else {
            this.onEmpty.invoke();
        }
        // Runs after either branch, so the editor is notified even when the text is not passed on.
        this.onComplete.notifyChanged();
        return Unit.INSTANCE;
    }
}
