package unnamed;

import android.content.Context;

public final class ActionRunner8 implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionRunner8(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NoteEditor noteEditor = (NoteEditor) this.payload;
                noteEditor.scriptRunner.execute("window.editorApi.list()");
                return UnitValue.UNIT;
            default:
                AgentChannelScreens.openChannelDetail((Context) this.payload, MessagingChannel.WHATSAPP);
                return UnitValue.UNIT;
        }
    }
}
