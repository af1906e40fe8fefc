package unnamed;

import android.app.Application;

import com.lorleto.prirelia.common.data.db.AppDatabase;

import java.util.Optional;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * This factory exposes a map from string keys to providers. b() builds the map from the public
 * provider fields, and each SwitchingProvider produces its object by id.
 */
public final class ViewModelFactories extends ViewModelComponentBase {

    @Override
    public final com.google.common.collect.l a() {
        // This always returns the same static instance, so no entries are added through a().
        return com.google.common.collect.l.g;
    }

    @Override
    public final f1k b() {
        // 75 is the number of entries registered below, and the same figure is passed to the
        // builder. Keep both in step with the builder.b calls when an entry is added or removed;
        // 75 today matches ids 0 to 74.
        pfu.b(75, "expectedSize");
        // The builder is created with the expected entry count from above. Entries are added in
        // the order of the builder.b calls that follow.
        com.google.common.collect.g.a builder = new com.google.common.collect.g.a<>(75);
        builder.b("uf", ufProvider);
        builder.b("yg", ygProvider);
        builder.b("dh", dhProvider);
        builder.b("ct", ctProvider);
        builder.b("cu", cuProvider);
        builder.b("o00", o00Provider);
        builder.b("m52", m52Provider);
        // Most keys are short names, but some, like this one, are fully qualified. The key string
        // has to match exactly whatever string the map is looked up with.
        builder.b("com.lorleto.prirelia.common.ui.ask.t1", askT1Provider);
        builder.b("c92", c92Provider);
        builder.b("fb2", fb2Provider);
        builder.b("wk2", wk2Provider);
        builder.b("com.lorleto.prirelia.common.ui.todo.a", todoAProvider);
        builder.b("dma", dmaProvider);
        builder.b("efb", efbProvider);
        builder.b("esb", esbProvider);
        builder.b("i8d", i8dProvider);
        builder.b("p1e", p1eProvider);
        builder.b("y3g", y3gProvider);
        builder.b("fkh", fkhProvider);
        builder.b("oei", oeiProvider);
        // Static read kept only for its class initialization.
        int kriMarker = KriMarker.value;
        builder.b("kri", kriProvider);
        builder.b("swi", swiProvider);
        builder.b("n0j", n0jProvider);
        builder.b("hfj", hfjProvider);
        builder.b("qxj", qxjProvider);
        builder.b("wfk", wfkProvider);
        builder.b("rik", rikProvider);
        builder.b("fjk", fjkProvider);
        builder.b("ftk", ftkProvider);
        builder.b("ttk", ttkProvider);
        builder.b("i8l", i8lProvider);
        builder.b("uql", uqlProvider);
        builder.b("brl", brlProvider);
        builder.b("fdn", fdnProvider);
        builder.b("sln", slnProvider);
        builder.b("qnn", qnnProvider);
        builder.b("ern", ernProvider);
        builder.b("ywn", ywnProvider);
        builder.b("sco", scoProvider);
        builder.b("pgo", pgoProvider);
        builder.b("ldp", ldpProvider);
        builder.b("ldr", ldrProvider);
        builder.b("xkr", xkrProvider);
        builder.b("com.lorleto.prirelia.common.ui.ask.a2", a2Provider);
        builder.b("com.lorleto.prirelia.common.ui.ask.f2", askF2Provider);
        builder.b("mms", mmsProvider);
        builder.b("ans", ansProvider);
        builder.b("ydt", ydtProvider);
        // As with the KriMarker read above, the value is discarded. Only the static access itself
        // is kept, so dropping the line removes that class initialization at this point in the
        // sequence.
        int vftMarker = VftMarker.value;
        builder.b("vft", vftProvider);
        builder.b("bht", bhtProvider);
        builder.b("bjt", bjtProvider);
        builder.b("jlt", jltProvider);
        builder.b("com.lorleto.prirelia.common.ui.settings.h", settingsHProvider);
        builder.b("com.lorleto.prirelia.common.ui.settings.k", settingsKProvider);
        builder.b("wtt", wttProvider);
        builder.b("uvt", uvtProvider);
        builder.b("d0u", d0uProvider);
        builder.b("y1u", y1uProvider);
        builder.b("q4u", q4uProvider);
        builder.b("t9u", t9uProvider);
        builder.b("x9u", x9uProvider);
        builder.b("wfu", wfuProvider);
        builder.b("zmu", zmuProvider);
        builder.b("mru", mruProvider);
        builder.b("xwu", xwuProvider);
        builder.b("com.lorleto.prirelia.common.ui.ask.skill.j", skillJProvider);
        builder.b("hnv", hnvProvider);
        builder.b("i5w", i5wProvider);
        builder.b("t7w", t7wProvider);
        builder.b("s7w", s7wProvider);
        builder.b("u9w", u9wProvider);
        builder.b("b1x", b1xProvider);
        builder.b("l6x", l6xProvider);
        builder.b("com.lorleto.prirelia.common.ui.todo.g", todoGProvider);
        builder.b("w1y", w1yProvider);
        // The map is built only after all 75 entries are added, then wrapped in the returned f1k.
        // Every call to b() repeats this whole sequence and builds a new map.
        com.google.common.collect.l map = builder.a(true);
        return new f1k<>(map);
    }

    /**
     * b() reads these public fields when it builds the map, so each one must be assigned before
     * b() is called. A field still unset at that point goes into the map as whatever the field
     * holds then.
     */
    public SwitchingProvider ufProvider;
    public SwitchingProvider ygProvider;
    public SwitchingProvider dhProvider;
    public SwitchingProvider ctProvider;
    public SwitchingProvider cuProvider;
    public SwitchingProvider o00Provider;
    public SwitchingProvider m52Provider;
    public SwitchingProvider askT1Provider;
    public SwitchingProvider c92Provider;
    public SwitchingProvider fb2Provider;
    public SwitchingProvider wk2Provider;
    public SwitchingProvider todoAProvider;
    public SwitchingProvider dmaProvider;
    public SwitchingProvider efbProvider;
    public SwitchingProvider esbProvider;
    public SwitchingProvider i8dProvider;
    public SwitchingProvider p1eProvider;
    public SwitchingProvider y3gProvider;
    public SwitchingProvider fkhProvider;
    public SwitchingProvider oeiProvider;
    public SwitchingProvider kriProvider;
    public SwitchingProvider swiProvider;
    public SwitchingProvider n0jProvider;
    public SwitchingProvider hfjProvider;
    public SwitchingProvider qxjProvider;
    public SwitchingProvider wfkProvider;
    public SwitchingProvider rikProvider;
    public SwitchingProvider fjkProvider;
    public SwitchingProvider ftkProvider;
    public SwitchingProvider ttkProvider;
    public SwitchingProvider i8lProvider;
    public SwitchingProvider uqlProvider;
    public SwitchingProvider brlProvider;
    public SwitchingProvider fdnProvider;
    public SwitchingProvider slnProvider;
    public SwitchingProvider qnnProvider;
    public SwitchingProvider ernProvider;
    public SwitchingProvider ywnProvider;
    public SwitchingProvider scoProvider;
    public SwitchingProvider pgoProvider;
    public SwitchingProvider ldpProvider;
    public SwitchingProvider ldrProvider;
    public SwitchingProvider xkrProvider;
    public SwitchingProvider a2Provider;
    public SwitchingProvider askF2Provider;
    public SwitchingProvider mmsProvider;
    public SwitchingProvider ansProvider;
    public SwitchingProvider ydtProvider;
    public SwitchingProvider vftProvider;
    public SwitchingProvider bhtProvider;
    public SwitchingProvider bjtProvider;
    public SwitchingProvider jltProvider;
    public SwitchingProvider settingsHProvider;
    public SwitchingProvider settingsKProvider;
    public SwitchingProvider wttProvider;
    public SwitchingProvider uvtProvider;
    public SwitchingProvider d0uProvider;
    public SwitchingProvider y1uProvider;
    public SwitchingProvider q4uProvider;
    public SwitchingProvider t9uProvider;
    public SwitchingProvider x9uProvider;
    public SwitchingProvider wfuProvider;
    public SwitchingProvider zmuProvider;
    public SwitchingProvider mruProvider;
    public SwitchingProvider xwuProvider;
    public SwitchingProvider skillJProvider;
    public SwitchingProvider hnvProvider;
    public SwitchingProvider i5wProvider;
    public SwitchingProvider t7wProvider;
    public SwitchingProvider s7wProvider;
    public SwitchingProvider u9wProvider;
    public SwitchingProvider b1xProvider;
    public SwitchingProvider l6xProvider;
    public SwitchingProvider todoGProvider;
    public SwitchingProvider w1yProvider;

    /**
     * One class serves every entry: the int id replaces a separate provider class per type. T is
     * chosen by the caller, so the unchecked casts in get() only hold when the id and the expected
     * type agree.
     */
    public static final class SwitchingProvider<T> implements j1q<T> {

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
                case 0: return (T) new uf(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sharedProvider.get()
                );
                case 1: return (T) new yg(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sharedProvider.get()
                );
                case 2: return (T) new dh(
                    appComponent.repositoryProvider.get(),
                    appComponent.sharedProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                case 3: return (T) new ct(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    appComponent.uploadProvider.get()
                );
                case 4: return (T) new cu(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 5: return (T) new o00(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.syncManagerProvider.get()
                );
                case 6: return (T) new m52(
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                // This has the longest dependency list together with case 30. The argument order
                // has to follow the constructor parameter order of the target class, and several
                // arguments share a pattern, so a reordering may still compile if the types happen
                // to line up.
                case 7: return (T) new com.lorleto.prirelia.common.ui.ask.t1(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.loggerProvider.get(),
                    appComponent.audioProvider.get(),
                    appComponent.sessionProvider.get(),
                    appComponent.accountProvider.get(),
                    appComponent.sharedProvider.get(),
                    appComponent.askViewModelProvider.get(),
                    appComponent.askRouterProvider.get()
                );
                case 8: return (T) new c92(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.storageProvider.get(),
                    appComponent.loggerProvider.get(),
                    appComponent.sessionProvider.get(),
                    appComponent.accountProvider.get()
                );
                case 9: return (T) new fb2(
                    xcd.b(appComponent.module.appContext),
                    appComponent.getTodoDao(),
                    appComponent.storageProvider.get(),
                    appComponent.repositoryProvider.get()
                );
                case 10: return (T) new wk2(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.userProvider.get(),
                    appComponent.syncManagerProvider.get()
                );
                // Unlike most cases, appContext is passed here as is, without xcd.b. Cases 13, 14,
                // 49, 54, 56 and 65 do the same, so keep each case in the form its constructor
                // takes.
                case 11: return (T) new com.lorleto.prirelia.common.ui.todo.a(
                    appComponent.repositoryProvider.get(),
                    appComponent.module.appContext
                );
                case 12: return (T) new dma(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.settingsProvider.get(),
                    appComponent.getSyncDao()
                );
                // The cast fails with ClassCastException if the delegate provider yields anything
                // other than a DelegatedDependency. Case 30 relies on the same cast.
                case 13: return (T) new efb(
                    appComponent.module.appContext,
                    appComponent.messageProvider.get(),
                    (DelegatedDependency) appComponent.delegate.get(),
                    appComponent.pathProvider.get(),
                    appComponent.textProvider.get(),
                    appComponent.cardIndexProvider.get(),
                    appComponent.cardDataProvider.get(),
                    appComponent.authProvider.get(),
                    appComponent.editorProvider.get()
                );
                case 14: return (T) new esb(
                    appComponent.module.appContext,
                    appComponent.messageProvider.get(),
                    appComponent.cardDataProvider.get(),
                    appComponent.scheduleProvider.get()
                );
                case 15: return (T) new i8d(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 16: {
                    Application application = xcd.b(appComponent.module.appContext);
                    appComponent.repositoryProvider.get();
                    appComponent.storageProvider.get();
                    return (T) new p1e(application);
                }
                case 17: return (T) new y3g(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sharedProvider.get()
                );
                case 18: return (T) new fkh(
                    appComponent.repositoryProvider.get(),
                    appComponent.sharedProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                case 19: return (T) new oei(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 20: return (T) new kri(xcd.b(appComponent.module.appContext));
                case 21: return (T) new swi(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 22: return (T) new n0j(
                    appComponent.repositoryProvider.get(),
                    appComponent.sharedProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                case 23: return (T) new hfj(xcd.b(appComponent.module.appContext));
                case 24: return (T) new qxj(
                    appComponent.repositoryProvider.get(),
                    appComponent.sharedProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                case 25: return (T) new wfk(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 26: return (T) new rik(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 27: return (T) new fjk(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 28: {
                    xcd.b(appComponent.module.appContext);
                    ftk loggerState = new ftk();
                    // Return value is unused.
                    whu.b(0, 2, mv3.DROP_OLDEST);
                    return (T) loggerState;
                }
                case 29: return (T) new ttk(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    appComponent.notificationProvider.get(),
                    appComponent.syncManagerProvider.get()
                );
                // Thirteen dependencies, including both DAO accessors and the cast delegate. Each
                // one is resolved on every get(), so the cost of building this view model grows
                // with everything it pulls in.
                case 30: return (T) new i8l(
                    xcd.b(appComponent.module.appContext),
                    appComponent.settingsProvider.get(),
                    appComponent.getTodoDao(),
                    appComponent.getSyncDao(),
                    appComponent.repositoryProvider.get(),
                    appComponent.audioProvider.get(),
                    appComponent.sessionProvider.get(),
                    appComponent.networkProvider.get(),
                    appComponent.accountProvider.get(),
                    appComponent.authProvider.get(),
                    appComponent.sessionStoreProvider.get(),
                    appComponent.messageProvider.get(),
                    (DelegatedDependency) appComponent.delegate.get()
                );
                case 31: return (T) new uql(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 32: return (T) new brl(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 33: return (T) new fdn(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.userProvider.get(),
                    appComponent.loggerProvider.get(),
                    appComponent.sessionProvider.get(),
                    appComponent.accountProvider.get(),
                    appComponent.sharedProvider.get(),
                    appComponent.syncManagerProvider.get()
                );
                case 34: return (T) new sln(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.importProvider.get()
                );
                case 35: return (T) new qnn(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                // The DAO is taken from the database instance returned by databaseProvider rather
                // than from an accessor on appComponent. The database provider is therefore
                // resolved on every construction of this view model, and the DAO goes through
                // uqp.a before it reaches the constructor.
                case 36: {
                    Application application = xcd.b(appComponent.module.appContext);
                    Repository repository = appComponent.repositoryProvider.get();
                    ImportManager importManager = appComponent.importProvider.get();
                    UserManager userManager = appComponent.userProvider.get();
                    AppDatabase database = appComponent.databaseProvider.get();
                    NoteLinkDao noteLinkDao = database.noteLinkDao();
                    uqp.a(noteLinkDao);
                    return (T) new ern(application, repository, importManager, userManager, noteLinkDao);
                }
                case 37: return (T) new ywn(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.userProvider.get()
                );
                case 38: return (T) new sco(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 39: return (T) new pgo(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.storageProvider.get(),
                    appComponent.userProvider.get(),
                    appComponent.syncManagerProvider.get()
                );
                // This uses the same pattern as case 36: the NoteDao comes from the database
                // provider and passes through uqp.a before construction.
                case 40: {
                    Application application = xcd.b(appComponent.module.appContext);
                    Repository repository = appComponent.repositoryProvider.get();
                    AppDatabase database = appComponent.databaseProvider.get();
                    NoteDao noteDao = database.noteDao();
                    uqp.a(noteDao);
                    return (T) new ldp(application, repository, noteDao);
                }
                case 41: return (T) new ldr(appComponent.authProvider.get());
                case 42: return (T) new xkr(appComponent.authProvider.get());
                case 43: return (T) new com.lorleto.prirelia.common.ui.ask.a2(
                    appComponent.audioProvider.get(),
                    appComponent.wakeLockProvider.get(),
                    appComponent.askViewModelProvider.get(),
                    appComponent.askPresenterProvider.get()
                );
                // This takes both askPresenterImplProvider and askPresenterProvider, and each is
                // resolved separately on every get().
                case 44: return (T) new com.lorleto.prirelia.common.ui.ask.f2(
                    appComponent.audioProvider.get(),
                    appComponent.askViewModelProvider.get(),
                    appComponent.askRouterProvider.get(),
                    appComponent.askPresenterImplProvider.get(),
                    appComponent.askPresenterProvider.get()
                );
                case 45: return (T) new mms(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.storageProvider.get(),
                    appComponent.loggerProvider.get(),
                    appComponent.sessionProvider.get()
                );
                case 46: return (T) new ans(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.storageProvider.get()
                );
                case 47: return (T) new ydt(
                    xcd.b(appComponent.module.appContext),
                    appComponent.storageProvider.get()
                );
                case 48: return (T) new vft(
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                case 49: return (T) new bht(
                    appComponent.module.appContext,
                    appComponent.wakeLockProvider.get()
                );
                case 50: return (T) new bjt(appComponent.wakeLockProvider.get());
                case 51: return (T) new jlt(appComponent.wakeLockProvider.get());
                case 52: return (T) new com.lorleto.prirelia.common.ui.settings.h(appComponent.wakeLockProvider.get());
                case 53: return (T) new com.lorleto.prirelia.common.ui.settings.k(appComponent.wakeLockProvider.get());
                case 54: return (T) new wtt(
                    appComponent.module.appContext,
                    appComponent.wakeLockProvider.get()
                );
                case 55: return (T) new uvt(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sessionProvider.get()
                );
                case 56: return (T) new d0u(
                    appComponent.authProvider.get(),
                    appComponent.chatControllerProvider.get(),
                    appComponent.widgetProvider.get(),
                    appComponent.localeProvider.get(),
                    appComponent.module.appContext
                );
                case 57: return (T) new y1u(
                    xcd.b(appComponent.module.appContext),
                    appComponent.chatControllerProvider.get(),
                    appComponent.themeProvider.get(),
                    appComponent.analyticsProvider.get(),
                    appComponent.authProvider.get(),
                    appComponent.billingProvider.get(),
                    appComponent.mediaProvider.get(),
                    appComponent.messageProvider.get()
                );
                case 58: return (T) new q4u(
                    xcd.b(appComponent.module.appContext),
                    appComponent.authProvider.get(),
                    appComponent.billingProvider.get()
                );
                case 59: return (T) new t9u(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sharedProvider.get(),
                    appComponent.importProvider.get(),
                    appComponent.repositoryProvider.get()
                );
                case 60: return (T) new x9u(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sharedProvider.get()
                );
                case 61: {
                    Application application = xcd.b(appComponent.module.appContext);
                    appComponent.repositoryProvider.get();
                    wfu viewModel = new wfu(application);
                    // Return values are unused.
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    new c5m();
                    return (T) viewModel;
                }
                case 62: return (T) new zmu(
                    appComponent.repositoryProvider.get(),
                    appComponent.storageProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                // Optional.of throws NullPointerException if preferenceProvider.get() returns
                // null. This case therefore needs a non-null preference value, even though the
                // constructor takes an Optional.
                case 63: return (T) new mru(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sessionProvider.get(),
                    appComponent.networkProvider.get(),
                    Optional.of(appComponent.preferenceProvider.get())
                );
                case 64: return (T) new xwu(appComponent.loggerProvider.get());
                case 65: return (T) new com.lorleto.prirelia.common.ui.ask.skill.j(
                    appComponent.loggerProvider.get(),
                    appComponent.module.appContext
                );
                case 66: return (T) new hnv(
                    appComponent.repositoryProvider.get(),
                    appComponent.sharedProvider.get(),
                    xcd.b(appComponent.module.appContext)
                );
                case 67: return (T) new i5w(xcd.b(appComponent.module.appContext));
                case 68: return (T) new t7w(
                    xcd.b(appComponent.module.appContext),
                    appComponent.repositoryProvider.get()
                );
                case 69: return (T) new s7w(xcd.b(appComponent.module.appContext));
                case 70: return (T) new u9w(xcd.b(appComponent.module.appContext));
                case 71: return (T) new b1x(
                    xcd.b(appComponent.module.appContext),
                    appComponent.getTodoDao(),
                    appComponent.repositoryProvider.get(),
                    appComponent.sessionProvider.get()
                );
                case 72: return (T) new l6x(
                    xcd.b(appComponent.module.appContext),
                    appComponent.getTodoDao(),
                    appComponent.repositoryProvider.get(),
                    appComponent.sessionProvider.get()
                );
                case 73: return (T) new com.lorleto.prirelia.common.ui.todo.g(
                    xcd.b(appComponent.module.appContext),
                    appComponent.getTodoDao(),
                    appComponent.repositoryProvider.get(),
                    appComponent.sessionProvider.get()
                );
                case 74: return (T) new w1y(
                    xcd.b(appComponent.module.appContext),
                    appComponent.sharedProvider.get()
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
