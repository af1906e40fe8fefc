/*
 * Zero-argument function that calls the stored content function with null first and the stored
 * ChatGroup second, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function0 {
    public final Function2 content;
    public final ChatGroup dialogState;

    public ContentInvoker(Function2 content, ChatGroup dialogState){
        this.content = content;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        ChatGroup dialogState = this.dialogState;
        content.invoke(null, dialogState);
        return Unit.INSTANCE;
    }

}
