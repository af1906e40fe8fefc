package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;

public final class ThemeApplyAction implements ThunkCallback {

    public final Context context;
    public final NoteViewModel2 settings;

    public ThemeApplyAction(Context context, NoteViewModel2 settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        HomeScreenComposables.openSearch(this.context, this.settings);

        return UnitValue.UNIT;
    }
}
