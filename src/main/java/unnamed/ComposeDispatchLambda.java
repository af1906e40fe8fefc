/*
 * Recomposition callback that calls one of two composables depending on id. Id 0 hosts a date
 * picker dialog for the captured state. Any other id renders tutorial web content for the captured
 * URL.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {
    public final int id;
    public final Object argument;

    public ComposeDispatchLambda(Object obj, int i, int i2) {
        this.id = i2;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming Integer is only cast, never used. The changed flags passed on come from
        // fixed values, 1 and 7, normalized by updateChangedFlags.
        int id = this.id;
        Object argument = this.argument;
        switch (id) {
            case 0: {
                DatePickerState state = (DatePickerState) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BaseCalendarKt.DatePickerDialogHost(state, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String url = (String) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TutorialWebViews.TutorialWebViewContent(url, composer, RecomposeFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
