package unnamed;

import android.content.Context;

public final class DateEditClickHandler implements ThunkCallback {

    public final CoroutineScope3 scope;

    public final f4m stateHolder;

    public final Context context;

    public final NoteDetailViewModel navigator;

    public final NoteRecord repository;

    public DateEditClickHandler(CoroutineScope3 scope, f4m stateHolder, NoteDetailViewModel navigator,
                                NoteRecord repository, Context context) {
        this.context = context;
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.navigator = navigator;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        EventUtils.logEventSimple(EventUtils.instance, context, "note_date_edit_click");
        f4m moreMenuState = this.stateHolder;
        moreMenuState.setValue(NoteDetailMoreMenuState.defaultState());
        NoteDateEditCoroutine coroutine = new NoteDateEditCoroutine(null, this.navigator, this.repository,
                this.context);
        CoroutineLauncher4.launchInScope(this.scope, null, null, coroutine, 3);
        return UnitValue.UNIT;
    }
}
