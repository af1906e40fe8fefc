/*
 * Holds the dependencies and shared state for one screen: the repositories and navigator given at
 * construction, the repository's state object and a new event queue. pendingJob starts null.
 */
package unnamed;

import android.app.Application;

public final class ScreenViewModel extends ApplicationViewModel {
    public final Application application;
    public final EventQueue events;
    public AudioSectionController pendingJob;
    public final NoteRepository2 repository;
    public final ContactRepository preferences;
    public final TranscriptionUpdater navigator;
    public final ObservableState state;

    public ScreenViewModel(Application application2, NoteRepository2 bluetoothRepository, ContactRepository bluetoothPreferences, TranscriptionUpdater navigator2) {
        super(application2);
        // These getClass calls fail fast with a NullPointerException when a dependency is null.
        bluetoothRepository.getClass();
        bluetoothPreferences.getClass();
        navigator2.getClass();
        this.application = application2;
        this.repository = bluetoothRepository;
        this.preferences = bluetoothPreferences;
        this.navigator = navigator2;
        this.state = bluetoothRepository.state;
        this.events = new EventQueue();
    }
}
