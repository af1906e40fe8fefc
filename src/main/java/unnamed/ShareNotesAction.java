/*
 * Joins the content of every record in the holder's items into one string and passes it to
 * shareText with the stored context and an empty second argument.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareNotesAction implements Function0 {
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
            // The iterator must be a NoteIterator, or the cast throws ClassCastException.
            NoteIterator noteIterator = (NoteIterator) it;
            if (!noteIterator.hasNext()) {
                break;
            }
            sb.append(((TodoRecord) noteIterator.next()).getContent());
            // Each entry is followed by "\n\r", so records "a" and "b" give "a\n\rb\n\r", and an
            // empty list gives "".
            sb.append("\n\r");
        }
        String string2 = sb.toString();
        ShareUtilsKt.shareText(this.context, "", string2);
        return Unit.INSTANCE;
    }
}
