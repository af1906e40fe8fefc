/*
 * View model for audio notes that holds two repositories, a pager view model and a recorder
 * helper. It also holds a Compose state for a pending action and a Navigator built from the same
 * application and repositories.
 */
package unnamed;

import android.app.Application;
import androidx.compose.runtime.MutableState;

public final class AudioNoteViewModel extends BaseViewModel {
    public final NoteRepository2 repository;
    public final NoteRepository prefs;
    public final PagerViewModel analytics;
    public final RecorderHelper recorderHelper;
    public final MutableState _pendingAction;
    public final Navigator exportHelper;

    public AudioNoteViewModel(Application application, NoteRepository2 noteRepository, AppDependencies appDependencies, NoteRepository noteRepository2, PagerViewModel pagerViewModel, RecorderHelper recorderHelper) {
        super(application);
        // Each getClass call throws NullPointerException at once for a null argument;
        // appDependencies is checked this way but not stored.
        noteRepository.getClass();
        appDependencies.getClass();
        noteRepository2.getClass();
        pagerViewModel.getClass();
        recorderHelper.getClass();
        this.repository = noteRepository;
        this.prefs = noteRepository2;
        this.analytics = pagerViewModel;
        this.recorderHelper = recorderHelper;
        // Starts with no pending action. Under structural equality, setting a value equal to the
        // current one is not reported to readers as a change.
        this._pendingAction = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.exportHelper = new Navigator(application, noteRepository, noteRepository2);
//w         new ViewState();
//w         new ViewEvents();
//w         new PositionPopupState();
    }
}
