/*
 * Compose content lambda that draws a button whose click action is a remembered LaunchAction. The
 * action is rebuilt only when the coroutine scope, the view model or the search state instance
 * changes, so between such changes every click uses the same callback object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableLauncher implements Function2 {
    public final CoroutineScope sessionState;
    public final NoteViewModel2 config;
    public final SearchQueryState theme;
    public final MutableState onClick;

    public ComposableLauncher(CoroutineScope sessionState, MutableState onClick, SearchQueryState theme, NoteViewModel2 config) {
        this.sessionState = sessionState;
        this.config = config;
        this.theme = theme;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer c = (Composer)composer;
        int $dirty = (Integer)integer;
        // The low two bits of $dirty feed into whether this body may be skipped; when
        // shouldExecute declines, the composer jumps to the end of the group below.
        if (c.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            CoroutineScope coroutineScope = sessionState;
            boolean changed = c.changedInstance(coroutineScope);
            NoteViewModel2 noteViewModel = config;
            changed |= c.changedInstance(noteViewModel);
            SearchQueryState searchQueryState = theme;
            changed |= c.changedInstance(searchQueryState);
            // onClick is left out of the change check, so a new MutableState instance alone does
            // not rebuild the remembered action. An empty slot on first composition also forces it
            // to be built.
            Object it = c.rememberedValue();
            if (changed || it == Composer.Companion.getEmpty()) {
                Object value = new LaunchAction(coroutineScope, onClick, searchQueryState, noteViewModel);
                c.updateRememberedValue(value);
                it = value;
            }
            Function0 action = (Function0)it;
            Cube.button(action, null, false, null, LauncherContent.BODY, c, 196608, 30);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
