package unnamed;

import android.app.Application;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlinx.coroutines.CoroutineScope;

public final class AskViewModelProvider extends BaseViewModel {
    public final MutableState3 state;
    public final JobScope repository;
    public final AskViewModel2 askViewModel;

    public AskViewModelProvider(Application application, NoteRepository noteRepository, AppDependencies appDependencies, StorageManager storageManager, AgentSkillRepository agentSkillRepository, RecordingRepository recordingRepository, AccountManager accountManager) {
        super(application);
        noteRepository.getClass();
        appDependencies.getClass();
        storageManager.getClass();
        agentSkillRepository.getClass();
        recordingRepository.getClass();
        accountManager.getClass();
        new SubscriptionChecker();
        new ChatState();
        new PagerViewModel();
        new PositionPopupState();
        MutableState3 state = FlowBuilder.create(null);
        this.state = state;
        this.repository = noteRepository.scope;
        CoroutineScope coroutineScope = ScopeFactory.create();
        this.askViewModel = new AskViewModel2(application, coroutineScope, state, recordingRepository, agentSkillRepository, noteRepository, storageManager, accountManager, 256);
    }
}
