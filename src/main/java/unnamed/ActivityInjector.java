package unnamed;

//w import com.lorleto.prirelia.common.ui.ask.AskFilePreviewActivity;
//w import com.lorleto.prirelia.common.ui.main.MainActivity;
//w import com.lorleto.prirelia.common.ui.main.assistant.AssistantChatActivity;
//w import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
//w import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
//w import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity;
//w import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;
//w import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.SettingsDevicesActivity;
//w import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
//w import com.lorleto.prirelia.common.ui.todo.CalendarEventCalendarActivity;
//w import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;
//w import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
//w import com.lorleto.prirelia.common.ui.todo.TodoActivity;

/**
 * Activity-scope injector. Each inject method fills one activity's fields from providers held by
 * appComponent, and viewComponentBuilder hands this scope on to views.
 *
 * Lines marked //w wait for their classes: the activities they inject (none is in the build yet),
 * the view model component (ViewModelFactoryProvider, ViewModelFactories) and the view component
 * builder; each comes back by dropping the mark once its classes compile.
 */
public final class ActivityInjector extends BaseInjector {
  /**
   * This is handed to ViewComponentBuilder, so views built later resolve through this same
   * activity scope object.
   */
  public final ActivityInjector self = this;

  public final AppComponent appComponent;

  public final ActivityModule activityModule;

  public ActivityInjector(
      AppComponent appComponent, ActivityModule activityModule) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
  }


//w   // Keys of the view models available in this activity scope.
//w   @Override
//w   public ViewModelFactoryHelper.Factories viewModelFactoryReady() {
//w     // 75 must equal the number of keys added below. Change both together when a key is added or
//w     // removed.
//w     SizeChecks.checkNonNegative(75, "expectedSize");
//w     com.google.common.collect.g.a builder = new com.google.common.collect.g.a<>(75);
//w     // Every key maps to TRUE. Only the key set is used, so the values carry no meaning.
//w     builder.b("uf", Boolean.TRUE);
//w     builder.b("yg", Boolean.TRUE);
//w     builder.b("dh", Boolean.TRUE);
//w     builder.b("ct", Boolean.TRUE);
//w     builder.b("cu", Boolean.TRUE);
//w     builder.b("o00", Boolean.TRUE);
//w     builder.b("m52", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.ask.t1", Boolean.TRUE);
//w     builder.b("c92", Boolean.TRUE);
//w     builder.b("fb2", Boolean.TRUE);
//w     builder.b("wk2", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.todo.a", Boolean.TRUE);
//w     builder.b("dma", Boolean.TRUE);
//w     builder.b("efb", Boolean.TRUE);
//w     builder.b("esb", Boolean.TRUE);
//w     builder.b("i8d", Boolean.TRUE);
//w     builder.b("p1e", Boolean.TRUE);
//w     builder.b("y3g", Boolean.TRUE);
//w     builder.b("fkh", Boolean.TRUE);
//w     builder.b("oei", Boolean.TRUE);
//w     builder.b("kri", Boolean.TRUE);
//w     builder.b("swi", Boolean.TRUE);
//w     builder.b("n0j", Boolean.TRUE);
//w     builder.b("hfj", Boolean.TRUE);
//w     builder.b("qxj", Boolean.TRUE);
//w     builder.b("wfk", Boolean.TRUE);
//w     builder.b("rik", Boolean.TRUE);
//w     builder.b("fjk", Boolean.TRUE);
//w     builder.b("ftk", Boolean.TRUE);
//w     builder.b("ttk", Boolean.TRUE);
//w     builder.b("i8l", Boolean.TRUE);
//w     builder.b("uql", Boolean.TRUE);
//w     builder.b("brl", Boolean.TRUE);
//w     builder.b("fdn", Boolean.TRUE);
//w     builder.b("sln", Boolean.TRUE);
//w     builder.b("qnn", Boolean.TRUE);
//w     builder.b("ern", Boolean.TRUE);
//w     builder.b("ywn", Boolean.TRUE);
//w     builder.b("sco", Boolean.TRUE);
//w     builder.b("pgo", Boolean.TRUE);
//w     builder.b("ldp", Boolean.TRUE);
//w     builder.b("ldr", Boolean.TRUE);
//w     builder.b("xkr", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.ask.a2", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.ask.f2", Boolean.TRUE);
//w     builder.b("mms", Boolean.TRUE);
//w     builder.b("ans", Boolean.TRUE);
//w     builder.b("ydt", Boolean.TRUE);
//w     builder.b("vft", Boolean.TRUE);
//w     builder.b("bht", Boolean.TRUE);
//w     builder.b("bjt", Boolean.TRUE);
//w     builder.b("jlt", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.settings.h", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.settings.k", Boolean.TRUE);
//w     builder.b("wtt", Boolean.TRUE);
//w     builder.b("uvt", Boolean.TRUE);
//w     builder.b("d0u", Boolean.TRUE);
//w     builder.b("y1u", Boolean.TRUE);
//w     builder.b("q4u", Boolean.TRUE);
//w     builder.b("t9u", Boolean.TRUE);
//w     builder.b("x9u", Boolean.TRUE);
//w     builder.b("wfu", Boolean.TRUE);
//w     builder.b("zmu", Boolean.TRUE);
//w     builder.b("mru", Boolean.TRUE);
//w     builder.b("xwu", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.ask.skill.j", Boolean.TRUE);
//w     builder.b("hnv", Boolean.TRUE);
//w     builder.b("i5w", Boolean.TRUE);
//w     builder.b("t7w", Boolean.TRUE);
//w     builder.b("s7w", Boolean.TRUE);
//w     builder.b("u9w", Boolean.TRUE);
//w     builder.b("b1x", Boolean.TRUE);
//w     builder.b("l6x", Boolean.TRUE);
//w     builder.b("com.lorleto.prirelia.common.ui.todo.g", Boolean.TRUE);
//w     builder.b("w1y", Boolean.TRUE);
//w     // The finished map is wrapped in LazyKeyMap and paired with a provider built from the same
//w     // appComponent and activityModule.
//w     com.google.common.collect.l keys = builder.a(true);
//w     return new ViewModelFactoryHelper.Factories(
//w         new LazyKeyMap<>(keys),
//w         new ViewModelFactoryProvider(appComponent, activityModule));
//w   }

//w   /**
//w    * Fields are filled by calling get() at injection time. Whether repeated calls share one
//w    * instance depends on each provider's scope.
//w    */
//w   @Override
//w   public void injectNoteEditorActivity(NoteEditorActivity activity) {
//w     activity.editorHelper = appComponent.repositoryProvider.get();
//w   }

//w   @Override
//w   public void injectSettingsNotificationActivity(
//w       SettingsNotificationActivity activity) {
//w     activity.notificationStore = appComponent.configProvider.get();
//w   }

//w   @Override
//w   public void injectDeviceDebugInfoActivity(final DeviceDebugInfoActivity activity) {
//w     activity.rings = appComponent.authProvider.get();
//w     activity.cards = appComponent.messageProvider.get();
//w     activity.autoSync = appComponent.autoSyncProvider.get();
//w   }

//w   @Override
//w   public void injectTemplateCreateActivity(
//w       TemplateCreateActivity activity) {
//w     activity.helper = appComponent.analyticsProvider.get();
//w     activity.navigator = appComponent.sessionStoreProvider.get();
//w     // The cast runs at injection time, so a delegate of another type fails here with
//w     // ClassCastException.
//w     activity.saver = (CardRecordingController) appComponent.delegate.get();
//w   }

//w   @Override
//w   public void injectDeviceConnectionHistoryActivity(
//w       DeviceConnectionHistoryActivity activity) {
//w     activity.store = appComponent.keyProvider.get();
//w     activity.recorder = appComponent.editorProvider.get();
//w   }

//w   @Override
//w   public void injectCardScanActivity(final CardScanActivity activity) {
//w     activity.cardDeviceManager = appComponent.messageProvider.get();
//w   }

//w   @Override
//w   public void injectSettingsDevicesActivity(
//w       final SettingsDevicesActivity activity) {
//w     // The provider itself is stored, not a value, so the activity resolves it later, when it
//w     // chooses.
//w     activity.pendingResult = appComponent.messageProvider;
//w   }

//w   @Override
//w   public void injectTodoActivity(TodoActivity activity) {
//w     activity.todoReminder = appComponent.configProvider.get();
//w   }

//w   @Override
//w   public void injectCalendarActivity(CalendarActivity activity) {
//w     activity.todoReminder = appComponent.configProvider.get();
//w     activity.calendarEventRepository = appComponent.settingsProvider.get();
//w   }

//w   @Override
//w   public void injectCalendarEventCalendarActivity(
//w       CalendarEventCalendarActivity activity) {
//w     activity.calendarEventRepository = appComponent.settingsProvider.get();
//w   }

//w   @Override
//w   public void injectCalendarSettingsDetailActivity(
//w       CalendarSettingsDetailActivity activity) {
//w     activity.calendarEventRepository = appComponent.settingsProvider.get();
//w   }

//w   @Override
//w   public void injectCalendarSearchActivity(CalendarSearchActivity activity) {
//w     activity.repository = appComponent.settingsProvider.get();
//w   }

//w   @Override
//w   public void injectAskFilePreviewActivity(AskFilePreviewActivity activity) {
//w     activity.store = appComponent.repositoryProvider.get();
//w   }

//w   /**
//w    * AssistantChatActivity and SearchChatActivity both take cardStore from askViewModelProvider.
//w    */
//w   @Override
//w   public void injectAssistantChatActivity(AssistantChatActivity activity) {
//w     activity.cardStore = appComponent.askViewModelProvider.get();
//w   }

//w   @Override
//w   public void injectSearchChatActivity(SearchChatActivity activity) {
//w     activity.cardStore = appComponent.askViewModelProvider.get();
//w   }

//w   @Override
//w   public void injectAddAudioNoteActivity(AddAudioNoteActivity activity) {
//w     activity.ringAudioGestureProcessor = appComponent.sessionStoreProvider.get();
//w     // Same cast as in TemplateCreateActivity. It fails at injection if the delegate yields another
//w     // type.
//w     activity.cardRecordingController = (CardRecordingController) appComponent.delegate.get();
//w   }

//w   @Override
//w   public void injectMainActivity(MainActivity activity) {
//w     // Some providers are resolved without their values being stored.
//w     appComponent.repositoryProvider.get();
//w     appComponent.sharedProvider.get();
//w     appComponent.serverProvider.get();
//w     // Keep the call order. The discarded get() calls above run before these field assignments, so
//w     // anything they create exists first.
//w     activity.todoReminder = appComponent.configProvider.get();
//w     appComponent.billingProvider.get();
//w     activity.ringDeviceManager = appComponent.authProvider.get();
//w     activity.cardDeviceManager = appComponent.messageProvider.get();
//w     activity.deviceConnectionHistoryRecorder = appComponent.editorProvider.get();
//w   }

//w   @Override
//w   public ViewComponentBuilder viewComponentBuilder() {
//w     // Passes self rather than a new scope, so child components share this activity's bindings.
//w     return new ViewComponentBuilder(appComponent, activityModule, self);
//w   }
}
