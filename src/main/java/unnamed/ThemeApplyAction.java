/*
 * A zero-argument callback that calls HomeScreenComposables.openSearch with the captured context
 * and view model, then returns Unit; it does nothing else.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeApplyAction implements Function0 {

    public final Context context;
    public final NoteViewModel2 settings;

    public ThemeApplyAction(Context context, NoteViewModel2 settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        HomeScreenComposables.openSearch(this.context, this.settings);

        return Unit.INSTANCE;
    }
}
