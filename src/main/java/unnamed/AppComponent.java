package unnamed;

import android.app.Application;
import android.app.Activity;
import android.content.Context;

import com.lorleto.prirelia.MainApplication;
import com.lorleto.prirelia.common.data.db.AppDatabase;
import com.lorleto.prirelia.common.service.TodoReminderReceiver;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskPresenceStore;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskSuggestionsStore;
import com.lorleto.prirelia.common.ui.ask.TaskPager;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Objects;
import java.util.Optional;

/**
 * Dependency graph for the application. Each binding has a numeric id. Each provider field passes
 * that id to SwitchingProvider, whose switch builds the object. Ids do not follow field order, so
 * match a field to its case by id, not by position.
 *
 * Lines marked //w are the bindings whose classes are not in the build yet (the database and its
 * DAOs, the note repository, the account, ask, sync and card classes); each comes back by dropping
 * the mark once its classes compile.
 */
public final class AppComponent extends ComponentBase {

    /**
     * The same object as this; passed to factories and helpers that need the whole graph.
     */
    public final AppComponent component = this;

    public final ApplicationContextModule module;

    public final Provider<WebSocketManager> webSocketManagerProvider;

    public final Provider<AppDatabase> databaseProvider;

    /**
     * Unlike the other fields, this provider is not wrapped by CachedProviders.create. Each get
     * asks the database for the file version DAO again.
     */
    public final SwitchingProvider fileVersionProvider;

    public final Provider<TodoReminderScheduler> configProvider;

    public final Provider<NoteRepository2> repositoryProvider;

    public final Provider<AgentSessionRepository> sessionProvider;

    public final Provider<PushStatusCenterRepository> networkProvider;

    public final Provider<AgentSessionSyncManager> accountProvider;

//w     public final Provider<ContactSyncer> syncProvider;

//w     public final Provider<TranscriptionUpdater> userProvider;

    public final Provider<SyncManager> syncManagerProvider;

    public final Provider<NoteRepository> storageProvider;

    public final Provider<TagLoader> sourceProvider;

    public final Provider<LoginManager> notificationProvider;

    public final Provider<CalendarReminderScheduler> dispatcherProvider;

    public final Provider<CalendarRepository> settingsProvider;

//w     public final Provider<FavoriteRepository> preferenceProvider;

//w     public final Provider<FavRuntime> subscriptionProvider;

//w     public final Provider<RingRepository> billingProvider;

    public final Provider<RecordingSourceController> analyticsProvider;

    public final Provider<RingDeviceManagerHolder> authProvider;

    public final Provider<RingAudioGestureProcessor> sessionStoreProvider;

    public final Provider<RingReminderTrigger> reminderProvider;

    public final Provider<AgentScheduleRepository> audioProvider;

    public final Provider<ScheduledTaskCardStore> askViewModelProvider;

    public final Provider<ScheduledTaskPresenceStore> askPresenterProvider;

//w     public final Provider<UserRepository> sharedProvider;

//w     public final Provider<ChatManager3> chatProvider;

    public final Provider<CardBindManager> clipboardProvider;

    public final Provider<CardStateRepository> fileProvider;

    public final Provider<CardFileRepository> cacheProvider;

//w     public final Provider<CardFileSyncService> syncQueueProvider;

//w     public final Provider<CardBinder> messageProvider;

    public final Provider<DeviceConnectionHistoryStore> keyProvider;

    public final Provider<ConnectionEventSource> mediaProvider;

    public final Provider<DeviceConnectionHistoryRecorder> editorProvider;

//w     public final Provider<DeviceSyncCallbacks> tagProvider;

//w     public final Provider<OfflineAudioCapture> searchProvider;

//w     public final DelegateFactory delegate;

//w     public final Provider<CardFirmwareUpdater> exportProvider;

//w     public final Provider<CardSyncParams> pathProvider;

//w     public final Provider<CardAutoSyncRunner> cardAutoSyncProvider;

//w     public final Provider<LiveCaptionSession> idProvider;

//w     public final Provider<LiveCaptionController> uploadProvider;

    public final Provider<ContactRepository> importProvider;

    public final Provider<AgentSkillRepository> loggerProvider;

    public final Provider<ScheduledTaskSuggestionsStore> textProvider;

//w     public final Provider<CardBinManager> cardBinManagerProvider;

//w     public final Provider<TagListCache> scheduleProvider;

    public final Provider<AgentPluginRepository> wakeLockProvider;

    public final Provider<TaskPager> askPresenterImplProvider;

//w     public final Provider<RingPreferences> billingProvider2;

//w     public final Provider<SettingsStore> localeProvider;

//w     public final Provider<AudioDecoder> widgetProvider;

//w     public final Provider<RingSessionController> chatControllerProvider;

    /**
     * Each provider reads other providers through this component's fields when it builds its
     * object. Every field must therefore be assigned before anything calls get on a provider.
     */
    public AppComponent(ApplicationContextModule appModule) {
        this.module = appModule;
        // Id 0; binding 9 returns this same instance as the contact syncer.
        webSocketManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        // Id 6; only binding 4 reads it, and it reads it lazily.
        fileVersionProvider = new SwitchingProvider<>(this, 6);
        configProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        sessionProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        networkProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        accountProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
//w         syncProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
//w         userProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        syncManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        storageProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        sourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        notificationProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        settingsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
//w         preferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
//w         subscriptionProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
//w         billingProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        analyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        authProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        reminderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        audioProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        askViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        askPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
//w         sharedProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
//w         chatProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        clipboardProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        fileProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        cacheProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
//w         syncQueueProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
//w         messageProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        keyProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        mediaProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        editorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
//w         tagProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
//w         searchProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
//w         // Created before binding 39 so that the auto-sync runner can fetch the recording
//w         // controller through it. The assignment below fills it.
//w         delegate = new DelegateFactory<>();
//w         exportProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
//w         pathProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
//w         cardAutoSyncProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
//w         // The recording controller and the auto-sync runner depend on each other, so the
//w         // recording controller is bound through a delegate that may be set only once.
//w         DelegateFactory delegateSupplier = delegate;
//w         // Binding 36 has no field of its own. The delegate is its only route, used by bindings 39
//w         // and 51.
//w         Provider recordingProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
//w         // If the delegate is already set, InstanceErrors.alreadySet reports it and construction
//w         // stops here.
//w         if (delegateSupplier.delegate != null) {
//w             InstanceErrors.alreadySet();
//w             throw null;
//w         }
        // Must happen before any get on cardAutoSyncProvider or chatControllerProvider, because
//w         // both cast delegate.get() to CardRecordingController.
//w         delegateSupplier.delegate = recordingProvider;
//w         idProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
//w         uploadProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
        importProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
        loggerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
        textProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
//w         cardBinManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
//w         scheduleProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        wakeLockProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
        askPresenterImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 50));
//w         billingProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
//w         localeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
//w         widgetProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 54));
//w         chatControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
    }

    @Override
    public CalendarRepository getSettings() {
        return this.settingsProvider.get();
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
        // These instances are created eagerly but not stored.
        this.webSocketManagerProvider.get();
        this.syncManagerProvider.get();
        mainApplication.tagLoader = this.sourceProvider.get();
        mainApplication.noteRepository = this.repositoryProvider.get();
        mainApplication.loginManager = this.notificationProvider.get();
//w         this.userProvider.get();
        mainApplication.pushStatusCenterRepository = this.networkProvider.get();
        mainApplication.calendarRepository = this.settingsProvider.get();
        // A DAO fetched on each call, not a cached instance.
        mainApplication.todoDao = getTodoDao();
//w         mainApplication.favRuntime = this.subscriptionProvider.get();
    }

    @Override
    public void injectTodoReminderReceiver(TodoReminderReceiver todoReminderReceiver) {
        // getTodoDao looks the DAO up again for every receiver injected.
        todoReminderReceiver.todoDao = getTodoDao();
        todoReminderReceiver.todoReminder = this.configProvider.get();
        todoReminderReceiver.ringReminderVibration = this.reminderProvider.get();
    }

    @Override
    public void injectVoiceInputService(com.lorleto.prirelia.common.ui.voice.VoiceInputService service) {
        service.recordingOwnership = this.analyticsProvider.get();
    }

    @Override
    public ComponentFactory getFactory() {
        // A new factory on every call, each sharing this component.
        return new ComponentFactory(this.component);
    }

    @Override
    public TodoDao2 getTodoDao() {
        // Not cached: every call reads the DAO from the database again and passes it through
        // Preconditions.checkNotNullFromProvides before returning it.
        AppDatabase database = this.databaseProvider.get();
        TodoDao2 todoDao = database.todoDao();
        Preconditions.checkNotNullFromProvides(todoDao);
        return todoDao;
    }

//w     @Override
//w     public ScheduledTaskCardStore getAskViewModel() {
//w         return this.askViewModelProvider.get();
//w     }

//w     @Override
//w     public ScheduledTaskPresenceStore getAskController() {
//w         return this.askPresenterProvider.get();
//w     }

//w     @Override
//w     public SessionHelper getSessionHelper() {
//w         // A new helper on every call.
//w         return new SessionHelper(this.component);
//w     }

//w     @Override
    public SyncManager getSyncManager() {
        return this.syncManagerProvider.get();
    }

    @Override
    public NoteRepository2 getChatRepository() {
        return this.repositoryProvider.get();
    }

    /**
     * Used by binding 4; like getTodoDao, it does not cache the DAO.
     */
    public final NoteDaoBase getSyncDao() {
        AppDatabase database = this.databaseProvider.get();
        NoteDaoBase dao = database.noteDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

//w     @Override
//w     public Optional<CardBindingSource> findLicense() {
//w         // Optional.of never gives an empty result; a null from the provider would throw
//w         // NullPointerException here. The FavoriteRepository instance serves as the
//w         // CardBindingSource.
//w         return Optional.of(this.preferenceProvider.get());
//w     }

    @Override
    public ImmutableSet<Boolean> getEmptyList() {
        return ImmutableSet.of();
    }

    /**
     * Builds the object for one binding. The id fixed at construction picks the case.
     * Collaborators are read from the component's fields when get runs, not when this provider is
     * made.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final AppComponent component;

        /**
         * Valid ids run from 0 to 54, one per case below.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            int i = this.providerId;
            switch (i) {
                case 0:
                    return (T) new WebSocketManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                case 1: {
                    // The sync manager is wired in steps: constructor dependencies first, then the
                    // contact syncer, item syncer and transcription updater through fields.
                    SyncManager syncManager = new SyncManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.accountProvider.get(), this.component.networkProvider.get());
//w                     syncManager.contactSyncer = this.component.syncProvider.get();
                    NoteRepository2 noteRepository = this.component.repositoryProvider.get();
                    syncManager.itemSyncer = noteRepository;
//w                     // Links the repository back to this sync manager. The assignment replaces any
//w                     // listener the repository held before.
//w                     noteRepository.changeListener = new SyncTrigger(syncManager, 1);
//w                     syncManager.transcriptionRepository = this.component.userProvider.get();
                    syncManager.messageSender = this.component.webSocketManagerProvider.get();
                    return (T) syncManager;
                }
                case 2: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new AgentSessionSyncManager(application, this.component.sessionProvider.get(), this.component.networkProvider.get());
                }
                case 3: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new AgentSessionRepository(application, this.component.repositoryProvider.get());
                }
                case 4: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    // Each DAO below comes from databaseProvider and is checked with
                    // Preconditions.checkNotNullFromProvides. The final argument list must keep the order
                    // of the NoteRepository2 constructor parameters.
                    AppDatabase db = this.component.databaseProvider.get();
                    NoteDaoBase syncDao = this.component.getSyncDao();
                    AppDatabase audioDatabase = this.component.databaseProvider.get();
                    AudioDaoBase audioDao = audioDatabase.audioDao();
                    Preconditions.checkNotNullFromProvides(audioDao);
                    // The file version DAO is passed as a lazy value, so NoteRepository2 does not
                    // fetch it while it is being built (Dagger's Lazy, cached by DoubleCheck).
                    dagger.Lazy<FileVersion> lazyFileVersion = DoubleCheck.lazy((Provider<FileVersion>) this.component.fileVersionProvider);
                    AppDatabase memoDatabase = this.component.databaseProvider.get();
                    MemoDaoBase memoDao = memoDatabase.memoDao();
                    Preconditions.checkNotNullFromProvides(memoDao);
                    AppDatabase chatDatabase = this.component.databaseProvider.get();
                    ChatDao chatDao = chatDatabase.chatDao();
                    Preconditions.checkNotNullFromProvides(chatDao);
                    AppDatabase linkDatabase = this.component.databaseProvider.get();
                    LinkDaoBase linkDao = linkDatabase.linkDao();
                    Preconditions.checkNotNullFromProvides(linkDao);
                    AppDatabase likeDatabase = this.component.databaseProvider.get();
                    LikeDao likeDao = likeDatabase.likeDao();
                    Preconditions.checkNotNullFromProvides(likeDao);
                    AppDatabase tagDatabase = this.component.databaseProvider.get();
                    TopicDao tagDao = tagDatabase.tagDao();
                    Preconditions.checkNotNullFromProvides(tagDao);
                    TodoDao2 todoDao = this.component.getTodoDao();
                    AppDatabase contactDatabase = this.component.databaseProvider.get();
                    ContactDao contactDao = contactDatabase.contactDao();
                    Preconditions.checkNotNullFromProvides(contactDao);
                    TodoReminderScheduler scheduler = this.component.configProvider.get();
                    AppDatabase transcriptionDatabase = this.component.databaseProvider.get();
                    TranscriptionDao transcriptionDao = transcriptionDatabase.transcriptionDao();
                    Preconditions.checkNotNullFromProvides(transcriptionDao);
                    AppDatabase documentDatabase = this.component.databaseProvider.get();
                    AbstractDocumentDao documentDao = documentDatabase.documentDao();
                    Preconditions.checkNotNullFromProvides(documentDao);
                    return (T) new NoteRepository2(application, db, syncDao, audioDao, lazyFileVersion, memoDao, chatDao, linkDao, likeDao, tagDao, todoDao, contactDao,
                            scheduler, transcriptionDao, documentDao);
                }
                case 5:
                    // The database comes from AppDatabase.Companion.getInstance with the module
                    // context; every DAO in this class is read from it.
                    return (T) AppDatabase.Companion.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                case 6: {
                    AppDatabase appDatabase = this.component.databaseProvider.get();
                    FileVersion fileVersion = appDatabase.fileVersionDao();
                    Preconditions.checkNotNullFromProvides(fileVersion);
                    return (T) fileVersion;
                }
                case 7:
                    return (T) new TodoReminderScheduler();
                case 8: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new PushStatusCenterRepository(application);
                }
//w                 case 9:
//w                     // Binding 9 is not a separate object: the contact syncer given to SyncManager
//w                     // is the WebSocketManager from binding 0.
//w                     return (T) this.component.webSocketManagerProvider.get();
//w                 case 10: {
//w                     AppDatabase transcriptionDatabase = this.component.databaseProvider.get();
//w                     TranscriptionDao transcriptionDao = transcriptionDatabase.transcriptionDao();
//w                     Preconditions.checkNotNullFromProvides(transcriptionDao);
//w                     return (T) new TranscriptionUpdater(transcriptionDao);
//w                 }
                case 11:
                    return (T) new TagLoader(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.storageProvider.get());
                case 12: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    AppDatabase tagDatabase = this.component.databaseProvider.get();
                    TopicDao tagDao = tagDatabase.tagDao();
                    Preconditions.checkNotNullFromProvides(tagDao);
                    return (T) new NoteRepository(application, tagDao);
                }
                case 13: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new LoginManager(application);
                }
                case 14:
                    return (T) new CalendarRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.dispatcherProvider.get());
                case 15:
                    return (T) new CalendarReminderScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 16: {
//w                     Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                     return (T) new FavRuntime(application, this.component.preferenceProvider.get());
//w                 }
//w                 case 17: {
//w                     Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                     return (T) new FavoriteRepository(application, this.component.databaseProvider.get());
//w                 }
                case 18:
                    return (T) new RingReminderTrigger(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.authProvider.get(), this.component.analyticsProvider.get(), this.component.sessionStoreProvider.get());
                case 19:
                    // The one ring manager the ring screens also use (its ring repository waits).
                    return (T) RingDeviceManagerHolder.Companion.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 20: {
//w                     Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                     return (T) new RingRepository(application);
//w                 }
                case 21:
                    return (T) new RecordingSourceController();
                case 22:
                    return (T) new RingAudioGestureProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.authProvider.get(), this.component.analyticsProvider.get());
                case 23: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new ScheduledTaskCardStore(application, this.component.audioProvider.get());
                }
                case 24: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new AgentScheduleRepository(application);
                }
                case 25:
                    return (T) new ScheduledTaskPresenceStore(this.component.audioProvider.get(), this.component.askViewModelProvider.get());
//w                 case 26: {
//w                     Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                     return (T) new UserRepository(application);
//w                 }
//w                 case 27:
//w                     return (T) new CardBinder(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.chatProvider.get(), this.component.clipboardProvider.get(), this.component.fileProvider.get(), this.component.cacheProvider.get(), this.component.syncQueueProvider.get());
//w                 case 28: {
//w                     Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module);
//w                     // Binding 28 is declared as ChatManager3 but built as a BleController over the
//w                     // module context.
//w                     return (T) new BleController(new SwitchedSupplier(context, 0), new SwitchedCallback(context, 0), 7);
//w                 }
                case 29: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new CardBindManager(application);
                }
                case 30:
                    return (T) new CardStateRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                case 31:
                    return (T) new CardFileRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 32:
//w                     return (T) new CardFileSyncService(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.chatProvider.get(), this.component.cacheProvider.get(), this.component.repositoryProvider.get());
                case 33:
                    // The card binder (messageProvider) waits with the recorder's card half.
                    return (T) new DeviceConnectionHistoryRecorder(this.component.keyProvider.get(), this.component.authProvider.get(), this.component.mediaProvider.get(), this.component.analyticsProvider.get());
//w                     return (T) new DeviceConnectionHistoryRecorder(this.component.keyProvider.get(), this.component.authProvider.get(), this.component.mediaProvider.get(), this.component.analyticsProvider.get(), this.component.messageProvider.get());
                case 34:
                    return (T) DeviceConnectionHistoryStore.Companion.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                case 35:
                    return (T) new ConnectionEventSource(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 36:
//w                     // The runner is passed as its provider, not as an object, so building the
//w                     // controller does not build the runner. This breaks the cycle with binding 39,
//w                     // which reaches the controller through delegate.
//w                     return (T) new CardRecordingController(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.chatProvider.get(), this.component.messageProvider.get(), this.component.analyticsProvider.get(), this.component.cacheProvider.get(), this.component.searchProvider.get(), this.component.syncQueueProvider.get(), this.component.cardAutoSyncProvider);
//w                 case 37:
//w                     return (T) new OfflineAudioCapture(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.tagProvider.get());
//w                 case 38:
//w                     return (T) new DeviceSyncCallbacks(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 39:
//w                     // Gets the recording controller through delegate, which must already hold
//w                     // binding 36's provider.
//w                     return (T) new CardAutoSyncRunner(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.messageProvider.get(), (CardRecordingController) this.component.delegate.get(), this.component.exportProvider.get(), this.component.cacheProvider.get(), this.component.pathProvider.get());
//w                 case 40:
//w                     return (T) new CardFirmwareUpdater(this.component.chatProvider.get(), this.component.messageProvider.get(), this.component.clipboardProvider.get(), this.component.billingProvider.get());
//w                 case 41:
//w                     return (T) new CardSyncParams(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 42:
//w                     return (T) new LiveCaptionController(this.component.idProvider.get());
//w                 case 43:
//w                     return (T) new LiveCaptionSession(this.component.webSocketManagerProvider.get());
                case 44: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    AppDatabase contactDatabase = this.component.databaseProvider.get();
                    ContactDao contactDao = contactDatabase.contactDao();
                    Preconditions.checkNotNullFromProvides(contactDao);
                    return (T) new ContactRepository(application, contactDao);
                }
                case 45: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new AgentSkillRepository(application);
                }
                case 46:
                    return (T) new ScheduledTaskSuggestionsStore(this.component.audioProvider.get(), this.component.askViewModelProvider.get());
//w                 case 47:
//w                     return (T) new CardBinManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 48:
//w                     return (T) new TagListCache();
                case 49: {
                    Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
                    return (T) new AgentPluginRepository(application);
                }
                case 50:
                    return (T) new TaskPager(this.component.askViewModelProvider.get());
//w                 case 51:
//w                     // Also reads the recording controller through delegate.
//w                     return (T) new RingSessionController(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.authProvider.get(), this.component.analyticsProvider.get(), this.component.sessionStoreProvider.get(), (CardRecordingController) this.component.delegate.get(), this.component.billingProvider2.get(), this.component.localeProvider.get(), this.component.widgetProvider.get());
//w                 case 52:
//w                     return (T) new RingPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 53:
//w                     return (T) new SettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module));
//w                 case 54:
//w                     return (T) new AudioDecoder(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.module), this.component.repositoryProvider.get(), this.component.localeProvider.get());
                default:
                    // An id with no case is a wiring error; it fails at get time, not at
                    // construction.
                    throw new AssertionError(i);
            }
        }
    }

    /**
     * The builder getFactory hands to Hilt's ActivityRetainedComponentManager (the first commit
     * names it and lacks it): one retained component per activity across configuration changes.
     */
    public static final class ComponentFactory implements ActivityRetainedComponentBuilder {

        public final AppComponent component;

        public SavedStateHandleHolder savedStateHandleHolder;

        public ComponentFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public ComponentFactory savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public RetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new RetainedComponent(component);
        }
    }

    /**
     * The activity-retained component: builds each activity's component (ActivityInjector) and
     * keeps the retained lifecycle.
     */
    public static final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        public final AppComponent component;

        public final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

        public RetainedComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public ActivityInjector build() {
                    Preconditions.checkBuilderRequirement(activity, Activity.class);
                    return new ActivityInjector(component, new ActivityModule(activity));
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }
    }
}
