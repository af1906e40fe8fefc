/*
 * Builds the state behind the ask-chat screen. It null-checks the injected repositories and
 * services, creates one Compose state slot, and hands that same slot to an AskChatViewModel
 * together with a new main-thread coroutine scope. The note repository's update flow is kept
 * alongside for observers.
 */
package unnamed;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import com.lorleto.prirelia.common.ui.ask.AskChatViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

public final class AskViewModelProvider extends BaseViewModel {
    public final MutableState<NoteRecord> state;
    public final SharedFlow<Long> repository;
    public final NoteRepository2 noteRepository;
    public final AskChatViewModel askViewModel;

    public AskViewModelProvider(Application application, NoteRepository2 noteRepository, AppDependencies appDependencies, NoteRepository storageManager, AgentSkillRepository agentSkillRepository, AgentSessionRepository recordingRepository, AccountManager accountManager) {
        super(application);
        // Each getClass() call throws NullPointerException on a null dependency before anything is
        // built.
        noteRepository.getClass();
        appDependencies.getClass();
        storageManager.getClass();
        agentSkillRepository.getClass();
        recordingRepository.getClass();
        accountManager.getClass();
//w         new SubscriptionChecker();
//w         new ChatState();
        new PagerViewModel();
//w         new PositionPopupState();
        MutableState state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.state = state;
        this.repository = noteRepository.getUpdates();
        this.noteRepository = noteRepository;
        CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.askViewModel = new AskChatViewModel(application, coroutineScope, state, recordingRepository, agentSkillRepository, noteRepository, storageManager, accountManager, 256);
    }
}
