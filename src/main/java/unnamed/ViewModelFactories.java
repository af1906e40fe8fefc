package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;
import javax.inject.Provider;

//w import com.lorleto.prirelia.common.data.db.AppDatabase;

import java.util.Optional;

// Lines marked //w wait for their view models (named here as the shrinker left them: uf, yg, ...,
// com.lorleto.prirelia.common.ui.todo.g): each comes back with its class, under its own name, its
// key the class name (as ActivityInjector's); until then Hilt hands it to the default factory.

/**
 * This factory exposes a map from string keys to providers. b() builds the map from the public
 * provider fields, and each SwitchingProvider produces its object by id.
 */
public final class ViewModelFactories extends ViewModelComponentBase {

    /**
     * Hilt's view model component (one per view model, built by ViewModelFactoryProvider): each
     * provider builds its view model from the application's component, by the id its case takes.
     */
    public ViewModelFactories(AppComponent appComponent) {
//w         ufProvider = new SwitchingProvider<>(appComponent, 0);
//w         ygProvider = new SwitchingProvider<>(appComponent, 1);
//w         dhProvider = new SwitchingProvider<>(appComponent, 2);
//w         ctProvider = new SwitchingProvider<>(appComponent, 3);
//w         cuProvider = new SwitchingProvider<>(appComponent, 4);
//w         o00Provider = new SwitchingProvider<>(appComponent, 5);
        m52Provider = new SwitchingProvider<>(appComponent, 6);
        askT1Provider = new SwitchingProvider<>(appComponent, 7);
        c92Provider = new SwitchingProvider<>(appComponent, 8);
//w         fb2Provider = new SwitchingProvider<>(appComponent, 9);
//w         wk2Provider = new SwitchingProvider<>(appComponent, 10);
        todoAProvider = new SwitchingProvider<>(appComponent, 11);
//w         dmaProvider = new SwitchingProvider<>(appComponent, 12);
//w         efbProvider = new SwitchingProvider<>(appComponent, 13);
//w         esbProvider = new SwitchingProvider<>(appComponent, 14);
//w         i8dProvider = new SwitchingProvider<>(appComponent, 15);
//w         p1eProvider = new SwitchingProvider<>(appComponent, 16);
//w         y3gProvider = new SwitchingProvider<>(appComponent, 17);
//w         fkhProvider = new SwitchingProvider<>(appComponent, 18);
//w         oeiProvider = new SwitchingProvider<>(appComponent, 19);
//w         kriProvider = new SwitchingProvider<>(appComponent, 20);
//w         swiProvider = new SwitchingProvider<>(appComponent, 21);
//w         n0jProvider = new SwitchingProvider<>(appComponent, 22);
//w         hfjProvider = new SwitchingProvider<>(appComponent, 23);
//w         qxjProvider = new SwitchingProvider<>(appComponent, 24);
//w         wfkProvider = new SwitchingProvider<>(appComponent, 25);
//w         rikProvider = new SwitchingProvider<>(appComponent, 26);
//w         fjkProvider = new SwitchingProvider<>(appComponent, 27);
//w         ftkProvider = new SwitchingProvider<>(appComponent, 28);
//w         ttkProvider = new SwitchingProvider<>(appComponent, 29);
        i8lProvider = new SwitchingProvider<>(appComponent, 30);
//w         uqlProvider = new SwitchingProvider<>(appComponent, 31);
//w         brlProvider = new SwitchingProvider<>(appComponent, 32);
//w         fdnProvider = new SwitchingProvider<>(appComponent, 33);
//w         slnProvider = new SwitchingProvider<>(appComponent, 34);
//w         qnnProvider = new SwitchingProvider<>(appComponent, 35);
//w         ernProvider = new SwitchingProvider<>(appComponent, 36);
//w         ywnProvider = new SwitchingProvider<>(appComponent, 37);
//w         scoProvider = new SwitchingProvider<>(appComponent, 38);
        pgoProvider = new SwitchingProvider<>(appComponent, 39);
//w         ldpProvider = new SwitchingProvider<>(appComponent, 40);
        ldrProvider = new SwitchingProvider<>(appComponent, 41);
        xkrProvider = new SwitchingProvider<>(appComponent, 42);
        a2Provider = new SwitchingProvider<>(appComponent, 43);
        askF2Provider = new SwitchingProvider<>(appComponent, 44);
//w         mmsProvider = new SwitchingProvider<>(appComponent, 45);
//w         ansProvider = new SwitchingProvider<>(appComponent, 46);
//w         ydtProvider = new SwitchingProvider<>(appComponent, 47);
//w         vftProvider = new SwitchingProvider<>(appComponent, 48);
//w         bhtProvider = new SwitchingProvider<>(appComponent, 49);
//w         bjtProvider = new SwitchingProvider<>(appComponent, 50);
//w         jltProvider = new SwitchingProvider<>(appComponent, 51);
//w         settingsHProvider = new SwitchingProvider<>(appComponent, 52);
//w         settingsKProvider = new SwitchingProvider<>(appComponent, 53);
//w         wttProvider = new SwitchingProvider<>(appComponent, 54);
        uvtProvider = new SwitchingProvider<>(appComponent, 55);
//w         d0uProvider = new SwitchingProvider<>(appComponent, 56);
//w         y1uProvider = new SwitchingProvider<>(appComponent, 57);
//w         q4uProvider = new SwitchingProvider<>(appComponent, 58);
//w         t9uProvider = new SwitchingProvider<>(appComponent, 59);
//w         x9uProvider = new SwitchingProvider<>(appComponent, 60);
//w         wfuProvider = new SwitchingProvider<>(appComponent, 61);
//w         zmuProvider = new SwitchingProvider<>(appComponent, 62);
        mruProvider = new SwitchingProvider<>(appComponent, 63);
//w         xwuProvider = new SwitchingProvider<>(appComponent, 64);
//w         skillJProvider = new SwitchingProvider<>(appComponent, 65);
//w         hnvProvider = new SwitchingProvider<>(appComponent, 66);
//w         i5wProvider = new SwitchingProvider<>(appComponent, 67);
//w         t7wProvider = new SwitchingProvider<>(appComponent, 68);
//w         s7wProvider = new SwitchingProvider<>(appComponent, 69);
//w         u9wProvider = new SwitchingProvider<>(appComponent, 70);
        b1xProvider = new SwitchingProvider<>(appComponent, 71);
        l6xProvider = new SwitchingProvider<>(appComponent, 72);
        todoGProvider = new SwitchingProvider<>(appComponent, 73);
        audioNoteProvider = new SwitchingProvider<>(appComponent, 75);
//w         w1yProvider = new SwitchingProvider<>(appComponent, 74);
    }

    @Override
    public final ImmutableMap<Class<?>, Object> a() {
        // This always returns the same static instance, so no entries are added through a().
        return ImmutableMap.of();
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> b() {
        // 75 is the number of entries registered below, and the same figure is passed to the
        // builder. Keep both in step with the builder.b calls when an entry is added or removed;
        // 75 today matches ids 0 to 74.
        // The builder is created with the expected entry count from above. Entries are added in
        // the order of the builder.b calls that follow.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(75);
//w         builder.b("uf", ufProvider);
//w         builder.b("yg", ygProvider);
//w         builder.b("dh", dhProvider);
//w         builder.b("ct", ctProvider);
//w         builder.b("cu", cuProvider);
//w         builder.b("o00", o00Provider);
        builder.put("unnamed.SearchViewModel2", m52Provider);
        // Most keys are short names, but some, like this one, are fully qualified. The key string
        // has to match exactly whatever string the map is looked up with.
        builder.put("com.lorleto.prirelia.common.ui.ask.AskChatViewModel", askT1Provider);
        builder.put("unnamed.AskViewModelProvider", c92Provider);
//w         builder.b("fb2", fb2Provider);
//w         builder.b("wk2", wk2Provider);
        builder.put("com.lorleto.prirelia.common.ui.todo.EditorViewModel", todoAProvider);
//w         builder.b("dma", dmaProvider);
//w         builder.b("efb", efbProvider);
//w         builder.b("esb", esbProvider);
//w         builder.b("i8d", i8dProvider);
//w         builder.b("p1e", p1eProvider);
//w         builder.b("y3g", y3gProvider);
//w         builder.b("fkh", fkhProvider);
//w         builder.b("oei", oeiProvider);
        // Static read kept only for its class initialization.
//w         int kriMarker = KriMarker.value;
//w         builder.b("kri", kriProvider);
//w         builder.b("swi", swiProvider);
//w         builder.b("n0j", n0jProvider);
//w         builder.b("hfj", hfjProvider);
//w         builder.b("qxj", qxjProvider);
//w         builder.b("wfk", wfkProvider);
//w         builder.b("rik", rikProvider);
//w         builder.b("fjk", fjkProvider);
//w         builder.b("ftk", ftkProvider);
//w         builder.b("ttk", ttkProvider);
        builder.put("unnamed.MainViewModel", i8lProvider);
//w         builder.b("uql", uqlProvider);
//w         builder.b("brl", brlProvider);
//w         builder.b("fdn", fdnProvider);
//w         builder.b("sln", slnProvider);
//w         builder.b("qnn", qnnProvider);
//w         builder.b("ern", ernProvider);
//w         builder.b("ywn", ywnProvider);
//w         builder.b("sco", scoProvider);
        builder.put("unnamed.NoteViewModel2", pgoProvider);
//w         builder.b("ldp", ldpProvider);
        builder.put("unnamed.RingConnectViewModel", ldrProvider);
        builder.put("unnamed.RingOtaViewModel", xkrProvider);
        builder.put("com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailViewModel", a2Provider);
        builder.put("com.lorleto.prirelia.common.ui.ask.ScheduledTaskListViewModel", askF2Provider);
//w         builder.b("mms", mmsProvider);
//w         builder.b("ans", ansProvider);
//w         builder.b("ydt", ydtProvider);
        // As with the KriMarker read above, the value is discarded. Only the static access itself
        // is kept, so dropping the line removes that class initialization at this point in the
        // sequence.
//w         int vftMarker = VftMarker.value;
//w         builder.b("vft", vftProvider);
//w         builder.b("bht", bhtProvider);
//w         builder.b("bjt", bjtProvider);
//w         builder.b("jlt", jltProvider);
//w         builder.b("com.lorleto.prirelia.common.ui.settings.h", settingsHProvider);
//w         builder.b("com.lorleto.prirelia.common.ui.settings.k", settingsKProvider);
//w         builder.b("wtt", wttProvider);
        builder.put("unnamed.RecordingListViewModel", uvtProvider);
//w         builder.b("d0u", d0uProvider);
//w         builder.b("y1u", y1uProvider);
//w         builder.b("q4u", q4uProvider);
//w         builder.b("t9u", t9uProvider);
//w         builder.b("x9u", x9uProvider);
//w         builder.b("wfu", wfuProvider);
//w         builder.b("zmu", zmuProvider);
        builder.put("unnamed.SidebarViewModel", mruProvider);
//w         builder.b("xwu", xwuProvider);
//w         builder.b("com.lorleto.prirelia.common.ui.ask.skill.j", skillJProvider);
//w         builder.b("hnv", hnvProvider);
//w         builder.b("i5w", i5wProvider);
//w         builder.b("t7w", t7wProvider);
//w         builder.b("s7w", s7wProvider);
//w         builder.b("u9w", u9wProvider);
        builder.put("unnamed.TodoCardHistoryViewModel", b1xProvider);
        builder.put("unnamed.TodoHistoryViewModel", l6xProvider);
        builder.put("com.lorleto.prirelia.common.ui.todo.TodoViewModel", todoGProvider);
        builder.put("unnamed.AudioNoteViewModel", audioNoteProvider);
//w         builder.b("w1y", w1yProvider);
        // The map is built only after all 75 entries are added, then wrapped in a LazyClassKeyMap.
        // Every call to b() repeats this whole sequence and builds a new map.
        ImmutableMap<String, Provider<ViewModel>> map = builder.buildOrThrow();
        return LazyClassKeyMap.of(map);
    }

    /**
     * b() reads these public fields when it builds the map, so each one must be assigned before
     * b() is called. A field still unset at that point goes into the map as whatever the field
     * holds then.
     */
//w     public SwitchingProvider ufProvider;
//w     public SwitchingProvider ygProvider;
//w     public SwitchingProvider dhProvider;
//w     public SwitchingProvider ctProvider;
//w     public SwitchingProvider cuProvider;
//w     public SwitchingProvider o00Provider;
    public SwitchingProvider m52Provider;
    public SwitchingProvider askT1Provider;
    public SwitchingProvider c92Provider;
//w     public SwitchingProvider fb2Provider;
//w     public SwitchingProvider wk2Provider;
    public SwitchingProvider todoAProvider;
//w     public SwitchingProvider dmaProvider;
//w     public SwitchingProvider efbProvider;
//w     public SwitchingProvider esbProvider;
//w     public SwitchingProvider i8dProvider;
//w     public SwitchingProvider p1eProvider;
//w     public SwitchingProvider y3gProvider;
//w     public SwitchingProvider fkhProvider;
//w     public SwitchingProvider oeiProvider;
//w     public SwitchingProvider kriProvider;
//w     public SwitchingProvider swiProvider;
//w     public SwitchingProvider n0jProvider;
//w     public SwitchingProvider hfjProvider;
//w     public SwitchingProvider qxjProvider;
//w     public SwitchingProvider wfkProvider;
//w     public SwitchingProvider rikProvider;
//w     public SwitchingProvider fjkProvider;
//w     public SwitchingProvider ftkProvider;
//w     public SwitchingProvider ttkProvider;
    public SwitchingProvider i8lProvider;
//w     public SwitchingProvider uqlProvider;
//w     public SwitchingProvider brlProvider;
//w     public SwitchingProvider fdnProvider;
//w     public SwitchingProvider slnProvider;
//w     public SwitchingProvider qnnProvider;
//w     public SwitchingProvider ernProvider;
//w     public SwitchingProvider ywnProvider;
//w     public SwitchingProvider scoProvider;
    public SwitchingProvider pgoProvider;
//w     public SwitchingProvider ldpProvider;
    public SwitchingProvider ldrProvider;
    public SwitchingProvider xkrProvider;
    public SwitchingProvider a2Provider;
    public SwitchingProvider askF2Provider;
//w     public SwitchingProvider mmsProvider;
//w     public SwitchingProvider ansProvider;
//w     public SwitchingProvider ydtProvider;
//w     public SwitchingProvider vftProvider;
//w     public SwitchingProvider bhtProvider;
//w     public SwitchingProvider bjtProvider;
//w     public SwitchingProvider jltProvider;
//w     public SwitchingProvider settingsHProvider;
//w     public SwitchingProvider settingsKProvider;
//w     public SwitchingProvider wttProvider;
    public SwitchingProvider uvtProvider;
//w     public SwitchingProvider d0uProvider;
//w     public SwitchingProvider y1uProvider;
//w     public SwitchingProvider q4uProvider;
//w     public SwitchingProvider t9uProvider;
//w     public SwitchingProvider x9uProvider;
//w     public SwitchingProvider wfuProvider;
//w     public SwitchingProvider zmuProvider;
    public SwitchingProvider mruProvider;
//w     public SwitchingProvider xwuProvider;
//w     public SwitchingProvider skillJProvider;
//w     public SwitchingProvider hnvProvider;
//w     public SwitchingProvider i5wProvider;
//w     public SwitchingProvider t7wProvider;
//w     public SwitchingProvider s7wProvider;
//w     public SwitchingProvider u9wProvider;
    public SwitchingProvider b1xProvider;
    public SwitchingProvider l6xProvider;
    public SwitchingProvider todoGProvider;
    /** The chat search's view model (SearchChatActivity): no binding of the first commit names it. */
    public SwitchingProvider audioNoteProvider;
//w     public SwitchingProvider w1yProvider;

    /**
     * One class serves every entry: the int id replaces a separate provider class per type. T is
     * chosen by the caller, so the unchecked casts in get() only hold when the id and the expected
     * type agree.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {

        /**
         * providerId is not checked here. Only values 0 to 74 have a case in get(); any other id
         * is accepted now and fails later, when get() is first called.
         */
        public SwitchingProvider(AppComponent appComponent, int providerId) {
            this.appComponent = appComponent;
            this.providerId = providerId;
        }

        /**
         * Every call builds a new object; nothing is cached here, so two get() calls on the same
         * provider return two distinct instances. The providerId fixed at construction picks
         * exactly one case, and the dependencies are fetched in argument order on each call.
         */
        @Override
        public final T get() {
            // The case numbers run densely from 0 to 74, one per entry registered in b(). A new
            // entry needs a new case, and it must also be counted in the size hint.
            switch (providerId) {
//w                 case 0: return (T) new uf(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.sharedProvider.get()
//w                 );
//w                 case 1: return (T) new yg(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.sharedProvider.get()
//w                 );
//w                 case 2: return (T) new dh(
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.sharedProvider.get(),
//w                     xcd.b(appComponent.module.appContext)
//w                 );
//w                 case 3: return (T) new ct(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.storageProvider.get(),
//w                     appComponent.uploadProvider.get()
//w                 );
//w                 case 4: return (T) new cu(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 5: return (T) new o00(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.syncManagerProvider.get()
//w                 );
                case 6: return (T) new SearchViewModel2(
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module))
                );
//w                 // This has the longest dependency list together with case 30. The argument order
//w                 // has to follow the constructor parameter order of the target class, and several
//w                 // arguments share a pattern, so a reordering may still compile if the types happen
//w                 // to line up.
                // t1 is the ask page's AskChatViewModel (AskActivity, the main screen's chat page): it
                // takes the nine-argument form its other maker, AskViewModelProvider, calls, whose
                // session store loads a chat; the contacts, schedules and user stores wait.
                case 7: return (T) new com.lorleto.prirelia.common.ui.ask.AskChatViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    kotlinx.coroutines.CoroutineScopeKt.MainScope(),
                    androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()),
                    appComponent.sessionProvider.get(),
                    appComponent.loggerProvider.get(),
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    new AccountManager(),
                    256
                );
                // The contacts and account stores wait (//w in AppComponent); the view model reads
                // neither and takes the classes its parameters name, as AudioNoteViewModel does.
                case 8: return (T) new AskViewModelProvider(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.repositoryProvider.get(),
                    new AppDependencies(),
                    appComponent.storageProvider.get(),
                    appComponent.loggerProvider.get(),
                    appComponent.sessionProvider.get(),
                    new AccountManager()
                );
//w                 case 9: return (T) new fb2(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.getTodoDao(),
//w                     appComponent.storageProvider.get(),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 10: return (T) new wk2(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.userProvider.get(),
//w                     appComponent.syncManagerProvider.get()
//w                 );
//w                 // Unlike most cases, appContext is passed here as is, without xcd.b. Cases 13, 14,
//w                 // 49, 54, 56 and 65 do the same, so keep each case in the form its constructor
//w                 // takes.
                case 11: return (T) new com.lorleto.prirelia.common.ui.todo.EditorViewModel(
                    appComponent.repositoryProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
                );
//w                 case 12: return (T) new dma(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.settingsProvider.get(),
//w                     appComponent.getSyncDao()
//w                 );
//w                 // The cast fails with ClassCastException if the delegate provider yields anything
//w                 // other than a DelegatedDependency. Case 30 relies on the same cast.
//w                 case 13: return (T) new efb(
//w                     appComponent.module.appContext,
//w                     appComponent.messageProvider.get(),
//w                     (DelegatedDependency) appComponent.delegate.get(),
//w                     appComponent.pathProvider.get(),
//w                     appComponent.textProvider.get(),
//w                     appComponent.cardIndexProvider.get(),
//w                     appComponent.cardDataProvider.get(),
//w                     appComponent.authProvider.get(),
//w                     appComponent.editorProvider.get()
//w                 );
//w                 case 14: return (T) new esb(
//w                     appComponent.module.appContext,
//w                     appComponent.messageProvider.get(),
//w                     appComponent.cardDataProvider.get(),
//w                     appComponent.scheduleProvider.get()
//w                 );
//w                 case 15: return (T) new i8d(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 16: {
//w                     Application application = xcd.b(appComponent.module.appContext);
//w                     appComponent.repositoryProvider.get();
//w                     appComponent.storageProvider.get();
//w                     return (T) new p1e(application);
//w                 }
//w                 case 17: return (T) new y3g(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.sharedProvider.get()
//w                 );
//w                 case 18: return (T) new fkh(
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.sharedProvider.get(),
//w                     xcd.b(appComponent.module.appContext)
//w                 );
//w                 case 19: return (T) new oei(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 20: return (T) new kri(xcd.b(appComponent.module.appContext));
//w                 case 21: return (T) new swi(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 22: return (T) new n0j(
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.sharedProvider.get(),
//w                     xcd.b(appComponent.module.appContext)
//w                 );
//w                 case 23: return (T) new hfj(xcd.b(appComponent.module.appContext));
//w                 case 24: return (T) new qxj(
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.sharedProvider.get(),
//w                     xcd.b(appComponent.module.appContext)
//w                 );
//w                 case 25: return (T) new wfk(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 26: return (T) new rik(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 27: return (T) new fjk(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 28: {
//w                     xcd.b(appComponent.module.appContext);
//w                     ftk loggerState = new ftk();
//w                     // Return value is unused.
//w                     whu.b(0, 2, mv3.DROP_OLDEST);
//w                     return (T) loggerState;
//w                 }
//w                 case 29: return (T) new ttk(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.storageProvider.get(),
//w                     appComponent.notificationProvider.get(),
//w                     appComponent.syncManagerProvider.get()
//w                 );
//w                 // Thirteen dependencies, including both DAO accessors and the cast delegate. Each
//w                 // one is resolved on every get(), so the cost of building this view model grows
//w                 // with everything it pulls in.
                case 30: return (T) new MainViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.settingsProvider.get(),
                    appComponent.getTodoDao(),
                    appComponent.getSyncDao(),
                    appComponent.repositoryProvider.get(),
//w                     appComponent.audioProvider.get(),
                    appComponent.sessionProvider.get(),
//w                     appComponent.networkProvider.get(),
//w                     appComponent.accountProvider.get(),
                    appComponent.authProvider.get(),
                    appComponent.sessionStoreProvider.get(),
//w                     appComponent.messageProvider.get(),
//w                     (DelegatedDependency) appComponent.delegate.get()
                    appComponent.syncManagerProvider.get()
                );
//w                 case 31: return (T) new uql(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 32: return (T) new brl(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 33: return (T) new fdn(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.storageProvider.get(),
//w                     appComponent.importProvider.get(),
//w                     appComponent.userProvider.get(),
//w                     appComponent.loggerProvider.get(),
//w                     appComponent.sessionProvider.get(),
//w                     appComponent.accountProvider.get(),
//w                     appComponent.sharedProvider.get(),
//w                     appComponent.syncManagerProvider.get()
//w                 );
//w                 case 34: return (T) new sln(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.importProvider.get()
//w                 );
//w                 case 35: return (T) new qnn(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 // The DAO is taken from the database instance returned by databaseProvider rather
//w                 // than from an accessor on appComponent. The database provider is therefore
//w                 // resolved on every construction of this view model, and the DAO goes through
//w                 // uqp.a before it reaches the constructor.
//w                 case 36: {
//w                     Application application = xcd.b(appComponent.module.appContext);
//w                     Repository repository = appComponent.repositoryProvider.get();
//w                     ImportManager importManager = appComponent.importProvider.get();
//w                     UserManager userManager = appComponent.userProvider.get();
//w                     AppDatabase database = appComponent.databaseProvider.get();
//w                     NoteLinkDao noteLinkDao = database.noteLinkDao();
//w                     uqp.a(noteLinkDao);
//w                     return (T) new ern(application, repository, importManager, userManager, noteLinkDao);
//w                 }
//w                 case 37: return (T) new ywn(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.importProvider.get(),
//w                     appComponent.userProvider.get()
//w                 );
//w                 case 38: return (T) new sco(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
                // The notes list's view model: its third argument is the session store (the
                // component's importProvider, the contact repository, is not in the build).
                case 39: return (T) new NoteViewModel2(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.repositoryProvider.get(),
                    ConfigManager.Companion.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module))
//w                     appComponent.storageProvider.get(),
//w                     appComponent.userProvider.get(),
//w                     appComponent.syncManagerProvider.get()
                );
//w                 // This uses the same pattern as case 36: the NoteDao comes from the database
//w                 // provider and passes through uqp.a before construction.
//w                 case 40: {
//w                     Application application = xcd.b(appComponent.module.appContext);
//w                     Repository repository = appComponent.repositoryProvider.get();
//w                     AppDatabase database = appComponent.databaseProvider.get();
//w                     NoteDao noteDao = database.noteDao();
//w                     uqp.a(noteDao);
//w                     return (T) new ldp(application, repository, noteDao);
//w                 }
                case 41: return (T) new RingConnectViewModel(appComponent.authProvider.get());
                case 42: return (T) new RingOtaViewModel(appComponent.authProvider.get());
                case 43: return (T) new com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailViewModel(
                    appComponent.audioProvider.get(),
                    appComponent.wakeLockProvider.get(),
                    appComponent.askViewModelProvider.get(),
                    appComponent.askPresenterProvider.get()
                );
//w                 // This takes both askPresenterImplProvider and askPresenterProvider, and each is
//w                 // resolved separately on every get().
                case 44: return (T) new com.lorleto.prirelia.common.ui.ask.ScheduledTaskListViewModel(
                    appComponent.audioProvider.get(),
                    appComponent.askViewModelProvider.get(),
                    appComponent.textProvider.get(),
                    appComponent.askPresenterImplProvider.get(),
                    appComponent.askPresenterProvider.get()
                );
//w                 case 45: return (T) new mms(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.importProvider.get(),
//w                     appComponent.storageProvider.get(),
//w                     appComponent.loggerProvider.get(),
//w                     appComponent.sessionProvider.get()
//w                 );
//w                 case 46: return (T) new ans(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.importProvider.get(),
//w                     appComponent.storageProvider.get()
//w                 );
//w                 case 47: return (T) new ydt(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.storageProvider.get()
//w                 );
//w                 case 48: return (T) new vft(
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.storageProvider.get(),
//w                     xcd.b(appComponent.module.appContext)
//w                 );
//w                 case 49: return (T) new bht(
//w                     appComponent.module.appContext,
//w                     appComponent.wakeLockProvider.get()
//w                 );
//w                 case 50: return (T) new bjt(appComponent.wakeLockProvider.get());
//w                 case 51: return (T) new jlt(appComponent.wakeLockProvider.get());
//w                 case 52: return (T) new com.lorleto.prirelia.common.ui.settings.h(appComponent.wakeLockProvider.get());
//w                 case 53: return (T) new com.lorleto.prirelia.common.ui.settings.k(appComponent.wakeLockProvider.get());
//w                 case 54: return (T) new wtt(
//w                     appComponent.module.appContext,
//w                     appComponent.wakeLockProvider.get()
//w                 );
                case 55: return (T) new RecordingListViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.sessionProvider.get()
                );
//w                 case 56: return (T) new d0u(
//w                     appComponent.authProvider.get(),
//w                     appComponent.chatControllerProvider.get(),
//w                     appComponent.widgetProvider.get(),
//w                     appComponent.localeProvider.get(),
//w                     appComponent.module.appContext
//w                 );
//w                 case 57: return (T) new y1u(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.chatControllerProvider.get(),
//w                     appComponent.themeProvider.get(),
//w                     appComponent.analyticsProvider.get(),
//w                     appComponent.authProvider.get(),
//w                     appComponent.billingProvider.get(),
//w                     appComponent.mediaProvider.get(),
//w                     appComponent.messageProvider.get()
//w                 );
//w                 case 58: return (T) new q4u(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.authProvider.get(),
//w                     appComponent.billingProvider.get()
//w                 );
//w                 case 59: return (T) new t9u(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.sharedProvider.get(),
//w                     appComponent.importProvider.get(),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 60: return (T) new x9u(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.sharedProvider.get()
//w                 );
//w                 case 61: {
//w                     Application application = xcd.b(appComponent.module.appContext);
//w                     appComponent.repositoryProvider.get();
//w                     wfu viewModel = new wfu(application);
//w                     // Return values are unused.
//w                     SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
//w                     SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
//w                     SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
//w                     SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
//w                     SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
//w                     new c5m();
//w                     return (T) viewModel;
//w                 }
//w                 case 62: return (T) new zmu(
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.storageProvider.get(),
//w                     xcd.b(appComponent.module.appContext)
//w                 );
//w                 // Optional.of throws NullPointerException if preferenceProvider.get() returns
//w                 // null. This case therefore needs a non-null preference value, even though the
//w                 // constructor takes an Optional.
                case 63: return (T) new SidebarViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.sessionProvider.get(),
                    appComponent.networkProvider.get(),
//w                     Optional.of(appComponent.preferenceProvider.get())
                    // Hilt's optional binding is absent while its source (FavoriteRepository) is not in the build.
                    Optional.empty()
                );
//w                 case 64: return (T) new xwu(appComponent.loggerProvider.get());
//w                 case 65: return (T) new com.lorleto.prirelia.common.ui.ask.skill.j(
//w                     appComponent.loggerProvider.get(),
//w                     appComponent.module.appContext
//w                 );
//w                 case 66: return (T) new hnv(
//w                     appComponent.repositoryProvider.get(),
//w                     appComponent.sharedProvider.get(),
//w                     xcd.b(appComponent.module.appContext)
//w                 );
//w                 case 67: return (T) new i5w(xcd.b(appComponent.module.appContext));
//w                 case 68: return (T) new t7w(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.repositoryProvider.get()
//w                 );
//w                 case 69: return (T) new s7w(xcd.b(appComponent.module.appContext));
//w                 case 70: return (T) new u9w(xcd.b(appComponent.module.appContext));
                case 71: return (T) new TodoCardHistoryViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.getTodoDao(),
                    appComponent.repositoryProvider.get(),
                    appComponent.sessionProvider.get()
                );
                case 72: return (T) new TodoHistoryViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.getTodoDao(),
                    appComponent.repositoryProvider.get(),
                    appComponent.sessionProvider.get()
                );
                case 73: return (T) new com.lorleto.prirelia.common.ui.todo.TodoViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.getTodoDao(),
                    appComponent.repositoryProvider.get(),
                    appComponent.sessionProvider.get()
                );
//w                 case 74: return (T) new w1y(
//w                     xcd.b(appComponent.module.appContext),
//w                     appComponent.sharedProvider.get()
//w                 );
                case 75: return (T) new AudioNoteViewModel(
                    Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)),
                    appComponent.repositoryProvider.get(),
                    new AppDependencies(),
                    appComponent.storageProvider.get(),
                    new PagerViewModel(),
                    new RecorderHelper()
                );
                // An id with no case throws AssertionError carrying that id. This happens at
                // lookup time, not when the provider was created.
                default: throw new AssertionError(providerId);
            }
        }

        /**
         * The component is shared by every SwitchingProvider created with it. All dependencies
         * come from it at get() time, not at construction.
         */
        public final AppComponent appComponent;

        /**
         * This id is fixed for the provider's lifetime and selects the case in get().
         */
        public final int providerId;
    }
}
