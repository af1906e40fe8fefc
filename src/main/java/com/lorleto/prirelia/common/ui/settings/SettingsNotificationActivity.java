package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.ConfigManager;
import unnamed.NotificationHelper2;
import unnamed.SettingKey;
import unnamed.SettingsNotificationBaseActivity;
import unnamed.SettingsNotificationContent;
import unnamed.TodoNotificationSyncJob;
import unnamed.TodoReminderScheduler;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

public final class SettingsNotificationActivity extends SettingsNotificationBaseActivity {
  public static final int NO_FLAGS = 0;
  public TodoReminderScheduler notificationStore;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsNotificationContent notificationContent = new SettingsNotificationContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1939982779, true, notificationContent);
    setComposeContent((Function2) content);
  }

  public static final void refreshNotificationState(
      SettingsNotificationActivity settingsNotificationActivity,
      MutableState<Boolean> mutableState) {
    boolean enabled = new NotificationHelper2(settingsNotificationActivity).notificationManager.areNotificationsEnabled();
    // The state is written whether the value is true or false, so it also follows notifications
    // being turned off.
    mutableState.setValue(enabled);
    if (enabled) {
      ConfigManager configManager = ConfigManager.Companion.getInstance(settingsNotificationActivity);
      SettingKey settingKey = SettingKey.TODO_NOTIFICATION;
      // A setting that was never saved reads as true and is left alone; only a stored false is
      // switched back.
      if (!configManager.getBoolean(settingKey, true)) {
        settingKey.getClass();
        configManager.setSetting(settingKey, String.valueOf(true));
        // The job is launched in the scope the activity itself provides, with no extra context,
        // and is scheduled at once.
        BuildersKt.launch(settingsNotificationActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TodoNotificationSyncJob(settingsNotificationActivity));
      }
    }
  }

}
