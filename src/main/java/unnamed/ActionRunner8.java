/*
 * Wraps one of two fixed actions as a no-argument function chosen by kind: kind 0 runs a list
 * command through a note editor's script runner, and any other kind opens channel detail for
 * MessagingChannel.WHATSAPP from a context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner8 implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionRunner8(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The payload's type must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                NoteEditor noteEditor = (NoteEditor) this.payload;
                noteEditor.scriptRunner.execute("window.editorApi.list()");
                return Unit.INSTANCE;
            default:
                AgentChannelScreens.openChannelDetail((Context) this.payload, MessagingChannel.WHATSAPP);
                return Unit.INSTANCE;
        }
    }
}
