package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskFilePreviewActivity;
import com.lorleto.prirelia.common.ui.main.MainActivity;
import com.lorleto.prirelia.common.ui.main.assistant.AssistantChatActivity;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity;
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;
import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity;
import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity;
import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsDevicesActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarEventCalendarActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import com.lorleto.prirelia.common.ui.todo.TodoActivity;

/**
 * Activity-scope injector. Each inject method fills one activity's fields from providers held by
 * appComponent, and viewComponentBuilder hands this scope on to views.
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


  // Keys of the view models available in this activity scope.
  @Override
  public ViewModelFactoryHelper.Factories viewModelFactoryReady() {
    // 75 must equal the number of keys added below. Change both together when a key is added or
    // removed.
    SizeChecks.checkNonNegative(75, "expectedSize");
    com.google.common.collect.g.a builder = new com.google.common.collect.g.a<>(75);
    // Every key maps to TRUE. Only the key set is used, so the values carry no meaning.
    builder.b("uf", Boolean.TRUE);
    builder.b("yg", Boolean.TRUE);
    builder.b("dh", Boolean.TRUE);
    builder.b("ct", Boolean.TRUE);
    builder.b("cu", Boolean.TRUE);
    builder.b("o00", Boolean.TRUE);
    builder.b("m52", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.ask.t1", Boolean.TRUE);
    builder.b("c92", Boolean.TRUE);
    builder.b("fb2", Boolean.TRUE);
    builder.b("wk2", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.todo.a", Boolean.TRUE);
    builder.b("dma", Boolean.TRUE);
    builder.b("efb", Boolean.TRUE);
    builder.b("esb", Boolean.TRUE);
    builder.b("i8d", Boolean.TRUE);
    builder.b("p1e", Boolean.TRUE);
    builder.b("y3g", Boolean.TRUE);
    builder.b("fkh", Boolean.TRUE);
    builder.b("oei", Boolean.TRUE);
    builder.b("kri", Boolean.TRUE);
    builder.b("swi", Boolean.TRUE);
    builder.b("n0j", Boolean.TRUE);
    builder.b("hfj", Boolean.TRUE);
    builder.b("qxj", Boolean.TRUE);
    builder.b("wfk", Boolean.TRUE);
    builder.b("rik", Boolean.TRUE);
    builder.b("fjk", Boolean.TRUE);
    builder.b("ftk", Boolean.TRUE);
    builder.b("ttk", Boolean.TRUE);
    builder.b("i8l", Boolean.TRUE);
    builder.b("uql", Boolean.TRUE);
    builder.b("brl", Boolean.TRUE);
    builder.b("fdn", Boolean.TRUE);
    builder.b("sln", Boolean.TRUE);
    builder.b("qnn", Boolean.TRUE);
    builder.b("ern", Boolean.TRUE);
    builder.b("ywn", Boolean.TRUE);
    builder.b("sco", Boolean.TRUE);
    builder.b("pgo", Boolean.TRUE);
    builder.b("ldp", Boolean.TRUE);
    builder.b("ldr", Boolean.TRUE);
    builder.b("xkr", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.ask.a2", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.ask.f2", Boolean.TRUE);
    builder.b("mms", Boolean.TRUE);
    builder.b("ans", Boolean.TRUE);
    builder.b("ydt", Boolean.TRUE);
    builder.b("vft", Boolean.TRUE);
    builder.b("bht", Boolean.TRUE);
    builder.b("bjt", Boolean.TRUE);
    builder.b("jlt", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.settings.h", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.settings.k", Boolean.TRUE);
    builder.b("wtt", Boolean.TRUE);
    builder.b("uvt", Boolean.TRUE);
    builder.b("d0u", Boolean.TRUE);
    builder.b("y1u", Boolean.TRUE);
    builder.b("q4u", Boolean.TRUE);
    builder.b("t9u", Boolean.TRUE);
    builder.b("x9u", Boolean.TRUE);
    builder.b("wfu", Boolean.TRUE);
    builder.b("zmu", Boolean.TRUE);
    builder.b("mru", Boolean.TRUE);
    builder.b("xwu", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.ask.skill.j", Boolean.TRUE);
    builder.b("hnv", Boolean.TRUE);
    builder.b("i5w", Boolean.TRUE);
    builder.b("t7w", Boolean.TRUE);
    builder.b("s7w", Boolean.TRUE);
    builder.b("u9w", Boolean.TRUE);
    builder.b("b1x", Boolean.TRUE);
    builder.b("l6x", Boolean.TRUE);
    builder.b("com.lorleto.prirelia.common.ui.todo.g", Boolean.TRUE);
    builder.b("w1y", Boolean.TRUE);
    // The finished map is wrapped in LazyKeyMap and paired with a provider built from the same
    // appComponent and activityModule.
    com.google.common.collect.l keys = builder.a(true);
    return new ViewModelFactoryHelper.Factories(
        new LazyKeyMap<>(keys),
        new ViewModelFactoryProvider(appComponent, activityModule));
  }

  /**
   * Fields are filled by calling get() at injection time. Whether repeated calls share one
   * instance depends on each provider's scope.
   */
  @Override
  public void injectNoteEditorActivity(NoteEditorActivity activity) {
    activity.editorHelper = appComponent.repositoryProvider.get();
  }

  @Override
  public void injectSettingsNotificationActivity(
      SettingsNotificationActivity activity) {
    activity.notificationStore = appComponent.configProvider.get();
  }

  @Override
  public void injectDeviceDebugInfoActivity(final DeviceDebugInfoActivity activity) {
    activity.rings = appComponent.authProvider.get();
    activity.cards = appComponent.messageProvider.get();
    activity.autoSync = appComponent.autoSyncProvider.get();
  }

  @Override
  public void injectTemplateCreateActivity(
      TemplateCreateActivity activity) {
    activity.helper = appComponent.analyticsProvider.get();
    activity.navigator = appComponent.sessionStoreProvider.get();
    // The cast runs at injection time, so a delegate of another type fails here with
    // ClassCastException.
    activity.saver = (CardRecordingController) appComponent.delegate.get();
  }

  @Override
  public void injectDeviceConnectionHistoryActivity(
      DeviceConnectionHistoryActivity activity) {
    activity.store = appComponent.keyProvider.get();
    activity.recorder = appComponent.editorProvider.get();
  }

  @Override
  public void injectCardScanActivity(final CardScanActivity activity) {
    activity.cardDeviceManager = appComponent.messageProvider.get();
  }

  @Override
  public void injectSettingsDevicesActivity(
      final SettingsDevicesActivity activity) {
    // The provider itself is stored, not a value, so the activity resolves it later, when it
    // chooses.
    activity.pendingResult = appComponent.messageProvider;
  }

  @Override
  public void injectTodoActivity(TodoActivity activity) {
    activity.todoReminder = appComponent.configProvider.get();
  }

  @Override
  public void injectCalendarActivity(CalendarActivity activity) {
    activity.todoReminder = appComponent.configProvider.get();
    activity.calendarEventRepository = appComponent.settingsProvider.get();
  }

  @Override
  public void injectCalendarEventCalendarActivity(
      CalendarEventCalendarActivity activity) {
    activity.calendarEventRepository = appComponent.settingsProvider.get();
  }

  @Override
  public void injectCalendarSettingsDetailActivity(
      CalendarSettingsDetailActivity activity) {
    activity.calendarEventRepository = appComponent.settingsProvider.get();
  }

  @Override
  public void injectCalendarSearchActivity(CalendarSearchActivity activity) {
    activity.repository = appComponent.settingsProvider.get();
  }

  @Override
  public void injectAskFilePreviewActivity(AskFilePreviewActivity activity) {
    activity.store = appComponent.repositoryProvider.get();
  }

  /**
   * AssistantChatActivity and SearchChatActivity both take cardStore from askViewModelProvider.
   */
  @Override
  public void injectAssistantChatActivity(AssistantChatActivity activity) {
    activity.cardStore = appComponent.askViewModelProvider.get();
  }

  @Override
  public void injectSearchChatActivity(SearchChatActivity activity) {
    activity.cardStore = appComponent.askViewModelProvider.get();
  }

  @Override
  public void injectAddAudioNoteActivity(AddAudioNoteActivity activity) {
    activity.ringAudioGestureProcessor = appComponent.sessionStoreProvider.get();
    // Same cast as in TemplateCreateActivity. It fails at injection if the delegate yields another
    // type.
    activity.cardRecordingController = (CardRecordingController) appComponent.delegate.get();
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // Some providers are resolved without their values being stored.
    appComponent.repositoryProvider.get();
    appComponent.sharedProvider.get();
    appComponent.serverProvider.get();
    // Keep the call order. The discarded get() calls above run before these field assignments, so
    // anything they create exists first.
    activity.todoReminder = appComponent.configProvider.get();
    appComponent.billingProvider.get();
    activity.ringDeviceManager = appComponent.authProvider.get();
    activity.cardDeviceManager = appComponent.messageProvider.get();
    activity.deviceConnectionHistoryRecorder = appComponent.editorProvider.get();
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Passes self rather than a new scope, so child components share this activity's bindings.
    return new ViewComponentBuilder(appComponent, activityModule, self);
  }
}
