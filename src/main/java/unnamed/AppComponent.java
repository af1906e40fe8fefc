package unnamed;

import android.app.Application;

import com.lorleto.prirelia.MainApplication;
import com.lorleto.prirelia.common.data.db.AppDatabase;
import com.lorleto.prirelia.common.service.TodoReminderReceiver;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskPresenceStore;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskSuggestionsStore;
import com.lorleto.prirelia.common.ui.ask.TaskPager;

import java.util.Objects;
import java.util.Optional;

/**
 * Dependency graph for the application. Each binding has a numeric id. Each provider field passes
 * that id to SwitchingProvider, whose switch builds the object. Ids do not follow field order, so
 * match a field to its case by id, not by position.
 */
public final class AppComponent extends ComponentBase {

    /**
     * The same object as this; passed to factories and helpers that need the whole graph.
     */
    public final AppComponent component = this;

    public final AppModule module;

    public final TypedSource<WebSocketManager> webSocketManagerProvider;

    public final TypedSource<AppDatabase> databaseProvider;

    /**
     * Unlike the other fields, this provider is not wrapped by CachedProviders.create. Each get
     * asks the database for the file version DAO again.
     */
    public final SwitchingProvider fileVersionProvider;

    public final TypedSource<TodoReminderScheduler> configProvider;

    public final TypedSource<NoteRepository2> repositoryProvider;

    public final TypedSource<AgentSessionRepository> sessionProvider;

    public final TypedSource<PushStatusCenterRepository> networkProvider;

    public final TypedSource<AgentSessionSyncManager> accountProvider;

    public final TypedSource<ContactSyncer> syncProvider;

    public final TypedSource<TranscriptionUpdater> userProvider;

    public final TypedSource<SyncManager> syncManagerProvider;

    public final TypedSource<NoteRepository> storageProvider;

    public final TypedSource<TagLoader> sourceProvider;

    public final TypedSource<LoginManager> notificationProvider;

    public final TypedSource<CalendarReminderScheduler> dispatcherProvider;

    public final TypedSource<CalendarRepository> settingsProvider;

    public final TypedSource<FavoriteRepository> preferenceProvider;

    public final TypedSource<FavRuntime> subscriptionProvider;

    public final TypedSource<RingRepository> billingProvider;

    public final TypedSource<RecordingSourceController> analyticsProvider;

    public final TypedSource<RingDeviceManagerHolder> authProvider;

    public final TypedSource<RingAudioGestureProcessor> sessionStoreProvider;

    public final TypedSource<RingReminderTrigger> reminderProvider;

    public final TypedSource<AgentScheduleRepository> audioProvider;

    public final TypedSource<ScheduledTaskCardStore> askViewModelProvider;

    public final TypedSource<ScheduledTaskPresenceStore> askPresenterProvider;

    public final TypedSource<UserRepository> sharedProvider;

    public final TypedSource<ChatManager3> chatProvider;

    public final TypedSource<CardBindManager> clipboardProvider;

    public final TypedSource<CardStateRepository> fileProvider;

    public final TypedSource<CardFileRepository> cacheProvider;

    public final TypedSource<CardFileSyncService> syncQueueProvider;

    public final TypedSource<CardBinder> messageProvider;

    public final TypedSource<DeviceConnectionHistoryStore> keyProvider;

    public final TypedSource<ConnectionEventSource> mediaProvider;

    public final TypedSource<DeviceConnectionHistoryRecorder> editorProvider;

    public final TypedSource<DeviceSyncCallbacks> tagProvider;

    public final TypedSource<OfflineAudioCapture> searchProvider;

    public final DelegatingSupplier delegate;

    public final TypedSource<CardFirmwareUpdater> exportProvider;

    public final TypedSource<CardSyncParams> pathProvider;

    public final TypedSource<CardAutoSyncRunner> cardAutoSyncProvider;

    public final TypedSource<LiveCaptionSession> idProvider;

    public final TypedSource<LiveCaptionController> uploadProvider;

    public final TypedSource<ContactRepository> importProvider;

    public final TypedSource<AgentSkillRepository> loggerProvider;

    public final TypedSource<ScheduledTaskSuggestionsStore> textProvider;

    public final TypedSource<CardBinManager> cardBinManagerProvider;

    public final TypedSource<TagListCache> scheduleProvider;

    public final TypedSource<AgentPluginRepository> wakeLockProvider;

    public final TypedSource<TaskPager> askPresenterImplProvider;

    public final TypedSource<RingPreferences> billingProvider2;

    public final TypedSource<SettingsStore> localeProvider;

    public final TypedSource<AudioDecoder> widgetProvider;

    public final TypedSource<RingSessionController> chatControllerProvider;

    /**
     * Each provider reads other providers through this component's fields when it builds its
     * object. Every field must therefore be assigned before anything calls get on a provider.
     */
    public AppComponent(AppModule appModule) {
        this.module = appModule;
        // Id 0; binding 9 returns this same instance as the contact syncer.
        webSocketManagerProvider = CachedProviders.create(this, 0);
        databaseProvider = CachedProviders.create(this, 5);
        // Id 6; only binding 4 reads it, and it reads it lazily.
        fileVersionProvider = new SwitchingProvider<>(this, 6);
        configProvider = CachedProviders.create(this, 7);
        repositoryProvider = CachedProviders.create(this, 4);
        sessionProvider = CachedProviders.create(this, 3);
        networkProvider = CachedProviders.create(this, 8);
        accountProvider = CachedProviders.create(this, 2);
        syncProvider = CachedProviders.create(this, 9);
        userProvider = CachedProviders.create(this, 10);
        syncManagerProvider = CachedProviders.create(this, 1);
        storageProvider = CachedProviders.create(this, 12);
        sourceProvider = CachedProviders.create(this, 11);
        notificationProvider = CachedProviders.create(this, 13);
        dispatcherProvider = CachedProviders.create(this, 15);
        settingsProvider = CachedProviders.create(this, 14);
        preferenceProvider = CachedProviders.create(this, 17);
        subscriptionProvider = CachedProviders.create(this, 16);
        billingProvider = CachedProviders.create(this, 20);
        analyticsProvider = CachedProviders.create(this, 21);
        authProvider = CachedProviders.create(this, 19);
        sessionStoreProvider = CachedProviders.create(this, 22);
        reminderProvider = CachedProviders.create(this, 18);
        audioProvider = CachedProviders.create(this, 24);
        askViewModelProvider = CachedProviders.create(this, 23);
        askPresenterProvider = CachedProviders.create(this, 25);
        sharedProvider = CachedProviders.create(this, 26);
        chatProvider = CachedProviders.create(this, 28);
        clipboardProvider = CachedProviders.create(this, 29);
        fileProvider = CachedProviders.create(this, 30);
        cacheProvider = CachedProviders.create(this, 31);
        syncQueueProvider = CachedProviders.create(this, 32);
        messageProvider = CachedProviders.create(this, 27);
        keyProvider = CachedProviders.create(this, 34);
        mediaProvider = CachedProviders.create(this, 35);
        editorProvider = CachedProviders.create(this, 33);
        tagProvider = CachedProviders.create(this, 38);
        searchProvider = CachedProviders.create(this, 37);
        // Created before binding 39 so that the auto-sync runner can fetch the recording
        // controller through it. The assignment below fills it.
        delegate = new DelegatingSupplier<>();
        exportProvider = CachedProviders.create(this, 40);
        pathProvider = CachedProviders.create(this, 41);
        cardAutoSyncProvider = CachedProviders.create(this, 39);
        // The recording controller and the auto-sync runner depend on each other, so the
        // recording controller is bound through a delegate that may be set only once.
        DelegatingSupplier delegateSupplier = delegate;
        // Binding 36 has no field of its own. The delegate is its only route, used by bindings 39
        // and 51.
        TypedSource recordingProvider = CachedProviders.create(this, 36);
        // If the delegate is already set, InstanceErrors.alreadySet reports it and construction
        // stops here.
        if (delegateSupplier.delegate != null) {
            InstanceErrors.alreadySet();
            throw null;
        }
        // Must happen before any get on cardAutoSyncProvider or chatControllerProvider, because
        // both cast delegate.get() to CardRecordingController.
        delegateSupplier.delegate = recordingProvider;
        idProvider = CachedProviders.create(this, 43);
        uploadProvider = CachedProviders.create(this, 42);
        importProvider = CachedProviders.create(this, 44);
        loggerProvider = CachedProviders.create(this, 45);
        textProvider = CachedProviders.create(this, 46);
        cardBinManagerProvider = CachedProviders.create(this, 47);
        scheduleProvider = CachedProviders.create(this, 48);
        wakeLockProvider = CachedProviders.create(this, 49);
        askPresenterImplProvider = CachedProviders.create(this, 50);
        billingProvider2 = CachedProviders.create(this, 52);
        localeProvider = CachedProviders.create(this, 53);
        widgetProvider = CachedProviders.create(this, 54);
        chatControllerProvider = CachedProviders.create(this, 51);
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
        this.userProvider.get();
        mainApplication.pushStatusCenterRepository = this.networkProvider.get();
        mainApplication.calendarRepository = this.settingsProvider.get();
        // A DAO fetched on each call, not a cached instance.
        mainApplication.todoDao = getTodoDao();
        mainApplication.favRuntime = this.subscriptionProvider.get();
    }

    @Override
    public void injectTodoReminderReceiver(TodoReminderReceiver todoReminderReceiver) {
        // getTodoDao looks the DAO up again for every receiver injected.
        todoReminderReceiver.todoDao = getTodoDao();
        todoReminderReceiver.todoReminder = this.configProvider.get();
        todoReminderReceiver.ringReminderVibration = this.reminderProvider.get();
    }

    @Override
    public ComponentFactory getFactory() {
        // A new factory on every call, each sharing this component.
        return new ComponentFactory(this.component);
    }

    @Override
    public TodoDao getTodoDao() {
        // Not cached: every call reads the DAO from the database again and passes it through
        // ProvisionChecks.checkProvided before returning it.
        AppDatabase database = this.databaseProvider.get();
        TodoDao todoDao = database.todoDao();
        ProvisionChecks.checkProvided(todoDao);
        return todoDao;
    }

    @Override
    public ScheduledTaskCardStore getAskViewModel() {
        return this.askViewModelProvider.get();
    }

    @Override
    public ScheduledTaskPresenceStore getAskController() {
        return this.askPresenterProvider.get();
    }

    @Override
    public SessionHelper getSessionHelper() {
        // A new helper on every call.
        return new SessionHelper(this.component);
    }

    @Override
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
        ProvisionChecks.checkProvided(dao);
        return dao;
    }

    @Override
    public Optional<CardBindingSource> findLicense() {
        // Optional.of never gives an empty result; a null from the provider would throw
        // NullPointerException here. The FavoriteRepository instance serves as the
        // CardBindingSource.
        return Optional.of(this.preferenceProvider.get());
    }

    @Override
    public com.google.common.collect.m getEmptyList() {
        // The value read here is discarded; only m.j is returned.
        int ignored = com.google.common.collect.h.c;
        return com.google.common.collect.m.j;
    }

    /**
     * Builds the object for one binding. The id fixed at construction picks the case.
     * Collaborators are read from the component's fields when get runs, not when this provider is
     * made.
     */
    public static final class SwitchingProvider<T> implements TypedSource<T> {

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
                    return (T) new WebSocketManager(this.component.module.context);
                case 1: {
                    // The sync manager is wired in steps: constructor dependencies first, then the
                    // contact syncer, item syncer and transcription updater through fields.
                    SyncManager syncManager = new SyncManager(this.component.module.context, this.component.accountProvider.get(), this.component.networkProvider.get());
                    syncManager.contactSyncer = this.component.syncProvider.get();
                    NoteRepository2 noteRepository = this.component.repositoryProvider.get();
                    syncManager.itemSyncer = noteRepository;
                    // Links the repository back to this sync manager. The assignment replaces any
                    // listener the repository held before.
                    noteRepository.changeListener = new SyncTrigger(syncManager, 1);
                    syncManager.transcriptionRepository = this.component.userProvider.get();
                    return (T) syncManager;
                }
                case 2: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new AgentSessionSyncManager(application, this.component.sessionProvider.get(), this.component.networkProvider.get());
                }
                case 3: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new AgentSessionRepository(application, this.component.repositoryProvider.get());
                }
                case 4: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    // Each DAO below comes from databaseProvider and is checked with
                    // ProvisionChecks.checkProvided. The final argument list must keep the order
                    // of the NoteRepository2 constructor parameters.
                    AppDatabase db = this.component.databaseProvider.get();
                    NoteDaoBase syncDao = this.component.getSyncDao();
                    AppDatabase audioDatabase = this.component.databaseProvider.get();
                    AudioDaoBase audioDao = audioDatabase.audioDao();
                    ProvisionChecks.checkProvided(audioDao);
                    // The file version DAO is passed as a lazy value, so NoteRepository2 does not
                    // fetch it while it is being built. A source that is not already a LazyValue
                    // is wrapped in CachingLazy.
                    SwitchingProvider fileVersionSource = this.component.fileVersionProvider;
                    LazyValue lazyFileVersion;
                    if ((Object) fileVersionSource instanceof LazyValue) {
                        lazyFileVersion = (LazyValue) (Object) fileVersionSource;
                    } else {
                        lazyFileVersion = new CachingLazy<>(Objects.requireNonNull(fileVersionSource));
                    }
                    AppDatabase memoDatabase = this.component.databaseProvider.get();
                    MemoDaoBase memoDao = memoDatabase.memoDao();
                    ProvisionChecks.checkProvided(memoDao);
                    AppDatabase chatDatabase = this.component.databaseProvider.get();
                    ChatDaoBase chatDao = chatDatabase.chatDao();
                    ProvisionChecks.checkProvided(chatDao);
                    AppDatabase linkDatabase = this.component.databaseProvider.get();
                    LinkDaoBase linkDao = linkDatabase.linkDao();
                    ProvisionChecks.checkProvided(linkDao);
                    AppDatabase likeDatabase = this.component.databaseProvider.get();
                    LikeDao likeDao = likeDatabase.likeDao();
                    ProvisionChecks.checkProvided(likeDao);
                    AppDatabase tagDatabase = this.component.databaseProvider.get();
                    TopicDao tagDao = tagDatabase.tagDao();
                    ProvisionChecks.checkProvided(tagDao);
                    TodoDao todoDao = this.component.getTodoDao();
                    AppDatabase contactDatabase = this.component.databaseProvider.get();
                    ContactDao contactDao = contactDatabase.contactDao();
                    ProvisionChecks.checkProvided(contactDao);
                    TodoReminderScheduler scheduler = this.component.configProvider.get();
                    AppDatabase transcriptionDatabase = this.component.databaseProvider.get();
                    TranscriptionDao transcriptionDao = transcriptionDatabase.transcriptionDao();
                    ProvisionChecks.checkProvided(transcriptionDao);
                    AppDatabase documentDatabase = this.component.databaseProvider.get();
                    AbstractDocumentDao documentDao = documentDatabase.documentDao();
                    ProvisionChecks.checkProvided(documentDao);
                    return (T) new NoteRepository2(application, db, syncDao, audioDao, lazyFileVersion, memoDao, chatDao, linkDao, likeDao, tagDao, todoDao, contactDao,
                            scheduler, transcriptionDao, documentDao);
                }
                case 5:
                    // The database comes from AppDatabase.Companion.getInstance with the module
                    // context; every DAO in this class is read from it.
                    return (T) AppDatabase.Companion.getInstance(this.component.module.context);
                case 6: {
                    AppDatabase appDatabase = this.component.databaseProvider.get();
                    FileVersion fileVersion = appDatabase.fileVersionDao();
                    ProvisionChecks.checkProvided(fileVersion);
                    return (T) fileVersion;
                }
                case 7:
                    return (T) new TodoReminderScheduler();
                case 8: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new PushStatusCenterRepository(application);
                }
                case 9:
                    // Binding 9 is not a separate object: the contact syncer given to SyncManager
                    // is the WebSocketManager from binding 0.
                    return (T) this.component.webSocketManagerProvider.get();
                case 10: {
                    AppDatabase transcriptionDatabase = this.component.databaseProvider.get();
                    TranscriptionDao transcriptionDao = transcriptionDatabase.transcriptionDao();
                    ProvisionChecks.checkProvided(transcriptionDao);
                    return (T) new TranscriptionUpdater(transcriptionDao);
                }
                case 11:
                    return (T) new TagLoader(this.component.module.context, this.component.storageProvider.get());
                case 12: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    AppDatabase tagDatabase = this.component.databaseProvider.get();
                    TopicDao tagDao = tagDatabase.tagDao();
                    ProvisionChecks.checkProvided(tagDao);
                    return (T) new NoteRepository(application, tagDao);
                }
                case 13: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new LoginManager(application);
                }
                case 14:
                    return (T) new CalendarRepository(this.component.module.context, this.component.dispatcherProvider.get());
                case 15:
                    return (T) new CalendarReminderScheduler(this.component.module.context);
                case 16: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new FavRuntime(application, this.component.preferenceProvider.get());
                }
                case 17: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new FavoriteRepository(application, this.component.databaseProvider.get());
                }
                case 18:
                    return (T) new RingReminderTrigger(this.component.module.context, this.component.authProvider.get(), this.component.analyticsProvider.get(), this.component.sessionStoreProvider.get());
                case 19:
                    return (T) new RingDeviceManagerHolder(this.component.module.context, this.component.billingProvider.get(), this.component.analyticsProvider.get());
                case 20: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new RingRepository(application);
                }
                case 21:
                    return (T) new RecordingSourceController();
                case 22:
                    return (T) new RingAudioGestureProcessor(this.component.module.context, this.component.authProvider.get(), this.component.analyticsProvider.get());
                case 23: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new ScheduledTaskCardStore(application, this.component.audioProvider.get());
                }
                case 24: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new AgentScheduleRepository(application);
                }
                case 25:
                    return (T) new ScheduledTaskPresenceStore(this.component.audioProvider.get(), this.component.askViewModelProvider.get());
                case 26: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new UserRepository(application);
                }
                case 27:
                    return (T) new CardBinder(this.component.module.context, this.component.chatProvider.get(), this.component.clipboardProvider.get(), this.component.fileProvider.get(), this.component.cacheProvider.get(), this.component.syncQueueProvider.get());
                case 28: {
                    AppContext context = this.component.module.context;
                    // Binding 28 is declared as ChatManager3 but built as a BleController over the
                    // module context.
                    return (T) new BleController(new SwitchedSupplier(context, 0), new SwitchedCallback(context, 0), 7);
                }
                case 29: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new CardBindManager(application);
                }
                case 30:
                    return (T) new CardStateRepository(this.component.module.context);
                case 31:
                    return (T) new CardFileRepository(this.component.module.context);
                case 32:
                    return (T) new CardFileSyncService(this.component.module.context, this.component.chatProvider.get(), this.component.cacheProvider.get(), this.component.repositoryProvider.get());
                case 33:
                    return (T) new DeviceConnectionHistoryRecorder(this.component.keyProvider.get(), this.component.authProvider.get(), this.component.mediaProvider.get(), this.component.analyticsProvider.get(), this.component.messageProvider.get());
                case 34:
                    return (T) new DeviceConnectionHistoryStore(this.component.module.context);
                case 35:
                    return (T) new ConnectionEventSource(this.component.module.context);
                case 36:
                    // The runner is passed as its provider, not as an object, so building the
                    // controller does not build the runner. This breaks the cycle with binding 39,
                    // which reaches the controller through delegate.
                    return (T) new CardRecordingController(this.component.module.context, this.component.chatProvider.get(), this.component.messageProvider.get(), this.component.analyticsProvider.get(), this.component.cacheProvider.get(), this.component.searchProvider.get(), this.component.syncQueueProvider.get(), this.component.cardAutoSyncProvider);
                case 37:
                    return (T) new OfflineAudioCapture(this.component.module.context, this.component.tagProvider.get());
                case 38:
                    return (T) new DeviceSyncCallbacks(this.component.module.context);
                case 39:
                    // Gets the recording controller through delegate, which must already hold
                    // binding 36's provider.
                    return (T) new CardAutoSyncRunner(this.component.module.context, this.component.messageProvider.get(), (CardRecordingController) this.component.delegate.get(), this.component.exportProvider.get(), this.component.cacheProvider.get(), this.component.pathProvider.get());
                case 40:
                    return (T) new CardFirmwareUpdater(this.component.chatProvider.get(), this.component.messageProvider.get(), this.component.clipboardProvider.get(), this.component.billingProvider.get());
                case 41:
                    return (T) new CardSyncParams(this.component.module.context);
                case 42:
                    return (T) new LiveCaptionController(this.component.idProvider.get());
                case 43:
                    return (T) new LiveCaptionSession(this.component.webSocketManagerProvider.get());
                case 44: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    AppDatabase contactDatabase = this.component.databaseProvider.get();
                    ContactDao contactDao = contactDatabase.contactDao();
                    ProvisionChecks.checkProvided(contactDao);
                    return (T) new ContactRepository(application, contactDao);
                }
                case 45: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new AgentSkillRepository(application);
                }
                case 46:
                    return (T) new ScheduledTaskSuggestionsStore(this.component.audioProvider.get(), this.component.askViewModelProvider.get());
                case 47:
                    return (T) new CardBinManager(this.component.module.context);
                case 48:
                    return (T) new TagListCache();
                case 49: {
                    Application application = AppContexts.getApplication(this.component.module.context);
                    return (T) new AgentPluginRepository(application);
                }
                case 50:
                    return (T) new TaskPager(this.component.askViewModelProvider.get());
                case 51:
                    // Also reads the recording controller through delegate.
                    return (T) new RingSessionController(this.component.module.context, this.component.authProvider.get(), this.component.analyticsProvider.get(), this.component.sessionStoreProvider.get(), (CardRecordingController) this.component.delegate.get(), this.component.billingProvider2.get(), this.component.localeProvider.get(), this.component.widgetProvider.get());
                case 52:
                    return (T) new RingPreferences(this.component.module.context);
                case 53:
                    return (T) new SettingsStore(this.component.module.context);
                case 54:
                    return (T) new AudioDecoder(this.component.module.context, this.component.repositoryProvider.get(), this.component.localeProvider.get());
                default:
                    // An id with no case is a wiring error; it fails at get time, not at
                    // construction.
                    throw new AssertionError(i);
            }
        }
    }
}
