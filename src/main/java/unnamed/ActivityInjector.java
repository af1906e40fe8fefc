package unnamed;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import com.lorleto.prirelia.common.ui.ask.AskFilePreviewActivity;
import com.lorleto.prirelia.common.ui.main.MainActivity;
import com.lorleto.prirelia.common.ui.main.assistant.AssistantChatActivity;
//w import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
//w import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity;
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;
//w import com.lorleto.prirelia.common.ui.settings.devices.SettingsDevicesActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
//w import com.lorleto.prirelia.common.ui.todo.CalendarEventCalendarActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;
//w import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import com.lorleto.prirelia.common.ui.todo.TodoActivity;

/**
 * Activity-scope injector. Each inject method fills one activity's fields from providers held by
 * appComponent, and viewComponentBuilder hands this scope on to views.
 *
 * Lines marked //w wait for their classes: the activities they inject (none is in the build yet),
 * and the view component builder; each comes back by dropping the mark once its classes compile.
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
  public DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryReady() {
    // 75 must equal the number of keys added below. Change both together when a key is added or
    // removed.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(75);
    // Every key maps to TRUE. Only the key set is used, so the values carry no meaning.
    builder.put("uf", Boolean.TRUE);
    builder.put("yg", Boolean.TRUE);
    builder.put("dh", Boolean.TRUE);
    builder.put("ct", Boolean.TRUE);
    builder.put("cu", Boolean.TRUE);
    builder.put("o00", Boolean.TRUE);
    builder.put("unnamed.SearchViewModel2", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.ask.AskChatViewModel", Boolean.TRUE);
    builder.put("unnamed.AskViewModelProvider", Boolean.TRUE);
    builder.put("fb2", Boolean.TRUE);
    builder.put("wk2", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.todo.EditorViewModel", Boolean.TRUE);
    builder.put("dma", Boolean.TRUE);
    builder.put("efb", Boolean.TRUE);
    builder.put("esb", Boolean.TRUE);
    builder.put("i8d", Boolean.TRUE);
    builder.put("p1e", Boolean.TRUE);
    builder.put("y3g", Boolean.TRUE);
    builder.put("fkh", Boolean.TRUE);
    builder.put("oei", Boolean.TRUE);
    builder.put("kri", Boolean.TRUE);
    builder.put("swi", Boolean.TRUE);
    builder.put("n0j", Boolean.TRUE);
    builder.put("hfj", Boolean.TRUE);
    builder.put("qxj", Boolean.TRUE);
    builder.put("wfk", Boolean.TRUE);
    builder.put("rik", Boolean.TRUE);
    builder.put("fjk", Boolean.TRUE);
    builder.put("ftk", Boolean.TRUE);
    builder.put("ttk", Boolean.TRUE);
    builder.put("unnamed.MainViewModel", Boolean.TRUE);
    builder.put("uql", Boolean.TRUE);
    builder.put("brl", Boolean.TRUE);
    builder.put("fdn", Boolean.TRUE);
    builder.put("sln", Boolean.TRUE);
    builder.put("qnn", Boolean.TRUE);
    builder.put("ern", Boolean.TRUE);
    builder.put("ywn", Boolean.TRUE);
    builder.put("sco", Boolean.TRUE);
    builder.put("unnamed.NoteViewModel2", Boolean.TRUE);
    builder.put("ldp", Boolean.TRUE);
    builder.put("unnamed.RingConnectViewModel", Boolean.TRUE);
    builder.put("unnamed.RingOtaViewModel", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailViewModel", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.ask.ScheduledTaskListViewModel", Boolean.TRUE);
    builder.put("mms", Boolean.TRUE);
    builder.put("ans", Boolean.TRUE);
    builder.put("ydt", Boolean.TRUE);
    builder.put("vft", Boolean.TRUE);
    builder.put("bht", Boolean.TRUE);
    builder.put("bjt", Boolean.TRUE);
    builder.put("jlt", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.settings.h", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.settings.k", Boolean.TRUE);
    builder.put("wtt", Boolean.TRUE);
    builder.put("unnamed.RecordingListViewModel", Boolean.TRUE);
    builder.put("d0u", Boolean.TRUE);
    builder.put("y1u", Boolean.TRUE);
    builder.put("q4u", Boolean.TRUE);
    builder.put("t9u", Boolean.TRUE);
    builder.put("x9u", Boolean.TRUE);
    builder.put("wfu", Boolean.TRUE);
    builder.put("zmu", Boolean.TRUE);
    builder.put("unnamed.SidebarViewModel", Boolean.TRUE);
    builder.put("xwu", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.ask.skill.j", Boolean.TRUE);
    builder.put("hnv", Boolean.TRUE);
    builder.put("i5w", Boolean.TRUE);
    builder.put("t7w", Boolean.TRUE);
    builder.put("s7w", Boolean.TRUE);
    builder.put("u9w", Boolean.TRUE);
    builder.put("unnamed.TodoCardHistoryViewModel", Boolean.TRUE);
    builder.put("unnamed.TodoHistoryViewModel", Boolean.TRUE);
    builder.put("com.lorleto.prirelia.common.ui.todo.TodoViewModel", Boolean.TRUE);
    builder.put("w1y", Boolean.TRUE);
    builder.put("unnamed.AudioNoteViewModel", Boolean.TRUE);
    // The finished map is wrapped in LazyClassKeyMap and paired with a provider built from the same
    // appComponent and activityModule.
    ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        LazyClassKeyMap.of(keys),
        new ViewModelFactoryProvider(appComponent, activityModule));
  }

//w   /**
//w    * Fields are filled by calling get() at injection time. Whether repeated calls share one
//w    * instance depends on each provider's scope.
//w    */
//w   @Override
//w   public void injectNoteEditorActivity(NoteEditorActivity activity) {
//w     activity.editorHelper = appComponent.repositoryProvider.get();
//w   }

  @Override
  public void injectSettingsNotificationActivity(
      SettingsNotificationActivity activity) {
    activity.notificationStore = appComponent.configProvider.get();
  }

//w   @Override
//w   public void injectDeviceDebugInfoActivity(final DeviceDebugInfoActivity activity) {
//w     activity.rings = appComponent.authProvider.get();
//w     activity.cards = appComponent.messageProvider.get();
//w     activity.autoSync = appComponent.autoSyncProvider.get();
//w   }

  @Override
  public void injectTemplateCreateActivity(
      TemplateCreateActivity activity) {
    activity.helper = appComponent.analyticsProvider.get();
    activity.navigator = appComponent.sessionStoreProvider.get();
//w     // The cast runs at injection time, so a delegate of another type fails here with
//w     // ClassCastException.
//w     activity.saver = (CardRecordingController) appComponent.delegate.get();
  }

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

  @Override
  public void injectTodoActivity(TodoActivity activity) {
    activity.todoReminder = appComponent.configProvider.get();
  }

  @Override
  public void injectCalendarActivity(CalendarActivity activity) {
    activity.todoReminder = appComponent.configProvider.get();
    activity.calendarEventRepository = appComponent.settingsProvider.get();
  }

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

//w   @Override
//w   public void injectAddAudioNoteActivity(AddAudioNoteActivity activity) {
//w     activity.ringAudioGestureProcessor = appComponent.sessionStoreProvider.get();
//w     // Same cast as in TemplateCreateActivity. It fails at injection if the delegate yields another
//w     // type.
//w     activity.cardRecordingController = (CardRecordingController) appComponent.delegate.get();
//w   }

  @Override
  public void injectAccountComposeActivity(com.lorleto.prirelia.common.ui.account.AccountComposeActivity activity) {
    activity.syncManager = appComponent.syncManagerProvider.get();
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // Some providers are resolved without their values being stored.
    appComponent.repositoryProvider.get();
//w     appComponent.sharedProvider.get();
//w     appComponent.serverProvider.get();
    // Keep the call order. The discarded get() calls above run before these field assignments, so
    // anything they create exists first.
    activity.todoReminder = appComponent.configProvider.get();
//w     appComponent.billingProvider.get();
    activity.ringDeviceManagerHolder = appComponent.authProvider.get();
//w     activity.cardDeviceManagerHolder = appComponent.messageProvider.get();
    activity.deviceConnectionHistoryRecorder = appComponent.editorProvider.get();
  }

//w   @Override
//w   public ViewComponentBuilder viewComponentBuilder() {
//w     // Passes self rather than a new scope, so child components share this activity's bindings.
//w     return new ViewComponentBuilder(appComponent, activityModule, self);
//w   }
}
