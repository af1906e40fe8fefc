package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class ShareNotesAction implements ThunkCallback {
    public final DrawerStateHolder noteList;
    public final Context context;

    public ShareNotesAction(DrawerStateHolder drawerStateHolder, Context context) {
        this.noteList = drawerStateHolder;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        Iterator it = this.noteList.items.iterator();
        while (true) {
            NoteIterator noteIterator = (NoteIterator) it;
            if (!noteIterator.hasNext()) {
                break;
            }
            sb.append(((TodoRecord) noteIterator.next()).getContent());
            sb.append("\n\r");
        }
        String string2 = sb.toString();
        ShareUtilsKt.shareText(this.context, "", string2);
        return UnitValue.UNIT;
    }
}
