/*
 * Click action for a note: while the drawer state's b flag is true it calls the holder's b with
 * the note's id, otherwise it opens the note through NoteOpener with the context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleActionHandler implements Function0 {
    public final DrawerStateHolder toggleState;
    public final NoteRecord connection;
    public final Context context;

    public ToggleActionHandler(DrawerStateHolder drawerStateHolder, NoteRecord noteRecord, Context context) {
        this.toggleState = drawerStateHolder;
        this.connection = noteRecord;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        DrawerStateHolder drawerStateHolder = this.toggleState;
        // The flag is read at click time, so one handler changes behaviour as that state flips
        // without being rebuilt.
        if (((Boolean) drawerStateHolder.b.getValue()).booleanValue()) {
            drawerStateHolder.b(this.connection.getId());
        } else {
            NoteOpener.a(this.connection, this.context);
        }
        return Unit.INSTANCE;
    }
}
