/*
 * Stores per-account subscription popup state in a DataStore. Each setting's key joins a fixed
 * prefix, an underscore and the account email, and paired methods read that key as a flow or write
 * it through a suspending call. Each setter hands its continuation to DataStorePrefs, passes
 * COROUTINE_SUSPENDED straight back when the write suspends, and otherwise returns Unit. A
 * separate shared flow carries home-screen subscription actions from any caller to its collectors.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class SubscriptionPreferences {
   private static final String FIRST_DAY_RULE_ONE_TRIGGERED_PREFIX = "FIRST_DAY_RULE_ONE_TRIGGERED";
   private static final String NON_FIRST_DAY_DAILY_SUBSCRIPTION_POPUP_TIME_PREFIX = "NON_FIRST_DAY_DAILY_SUBSCRIPTION_POPUP_TIME";
   private static final String FIRST_DAY_SUBSCRIPTION_START_TIME_PREFIX = "FIRST_DAY_SUBSCRIPTION_START_TIME";
   private static final String FIRST_DAY_FIRST_POPUP_SHOWN_PREFIX = "FIRST_DAY_FIRST_POPUP_SHOWN";
   private static final String FIRST_DAY_SECOND_POPUP_SHOWN_PREFIX = "FIRST_DAY_SECOND_POPUP_SHOWN";
   private static final String FIRST_DAY_RULE_ONE_ENTRY_POINT_PREFIX = "FIRST_DAY_RULE_ONE_ENTRY_POINT";
   public static final String HOME_SUB_ENTRY_30MIN_LATER = "30min_later";
   public static final String HOME_SUB_ENTRY_OVER_5MIN = "over_5min";
   public static final String HOME_SUB_ENTRY_NOTE_TO_HOME = "note_to_home";
   public static final String HOME_SUB_ENTRY_NOTECHAT_TO_HOME = "notechat_to_home";
   public static final String HOME_SUB_ENTRY_ASKAI_TO_HOME = "askai_to_home";
   public static final String HOME_SUB_ENTRY_TEMPLATE_TO_HOME = "template_to_home";
   public static final String HOME_SUB_ENTRY_NO_FIRSTDAY = "no_firstday";
   /**
    * A single static flow shared by every caller. notifyHomeSubscriptionAction pushes into it, and
    * getHomeSubscriptionActionFlow hands out this same instance for collecting.
    */
   private static final SuspendingSink<HomeSubscriptionAction> homeSubscriptionActionFlow = FlowFactory.create(64, 5, null);

   public static final CollectableFlow<Boolean> getFirstDayFirstPopupShown(Context context, String email) {
      // Uses the same key that setFirstDayFirstPopupShown writes, so a write under that email
      // shows up in this flow.
      return DataStorePrefs.booleanFlow(MediaFiles.getDataStore2(context), firstDayFirstPopupShownKey(email));
   }

   public static final CollectableFlow<Long> getNonFirstDayDailySubscriptionPopupTime(Context context, String email) {
      return DataStorePrefs.longFlow(MediaFiles.getDataStore2(context), nonFirstDayDailySubscriptionPopupTimeKey(email));
   }

   public static final Object setNonFirstDayDailySubscriptionPopupTime(Context context, String email, long time, CoroutineContinuation<? super Unit> continuation) {
      // The time is boxed with Long.valueOf before being written under this email's daily popup
      // time key.
      Object result = DataStorePrefs.setLong(MediaFiles.getDataStore2(context), nonFirstDayDailySubscriptionPopupTimeKey(email), Long.valueOf(time), continuation);
      // If the write suspends, the marker is returned unchanged so the caller suspends too. Once
      // the write is done, the method returns Unit instead of the store's own result.
      if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static final CollectableFlow<Boolean> getFirstDaySecondPopupShown(Context context, String email) {
      // Reads the second first-day popup flag under the key that setFirstDaySecondPopupShown
      // writes for the same email.
      return DataStorePrefs.booleanFlow(MediaFiles.getDataStore2(context), firstDaySecondPopupShownKey(email));
   }

   public static final Object setFirstDaySecondPopupShown(Context context, String email, boolean shown, CoroutineContinuation<? super Unit> continuation) {
      // Writes the flag with the same suspend-or-Unit handling as the time setter above.
      Object result = DataStorePrefs.setBoolean(MediaFiles.getDataStore2(context), firstDaySecondPopupShownKey(email), shown, continuation);
      if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static final Object setFirstDayFirstPopupShown(Context context, String email, boolean shown, CoroutineContinuation<? super Unit> continuation) {
      // Writes to the key that getFirstDayFirstPopupShown reads, so collectors of that flow for
      // this email see the new flag.
      Object result = DataStorePrefs.setBoolean(MediaFiles.getDataStore2(context), firstDayFirstPopupShownKey(email), shown, continuation);
      if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static final CollectableFlow<Boolean> getFirstDayRuleOneTriggered(Context context, String email) {
      // Reads the rule-one flag for this email. Another email maps to a different key, so accounts
      // never see each other's flag.
      return DataStorePrefs.booleanFlow(MediaFiles.getDataStore2(context), firstDayRuleOneTriggeredKey(email));
   }

   public static final Object setFirstDayRuleOneTriggered(Context context, String email, boolean triggered, CoroutineContinuation<? super Unit> continuation) {
      // Writes the rule-one flag under the key that getFirstDayRuleOneTriggered reads.
      Object result = DataStorePrefs.setBoolean(MediaFiles.getDataStore2(context), firstDayRuleOneTriggeredKey(email), triggered, continuation);
      if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static final CollectableFlow<Long> getFirstDaySubscriptionStartTime(Context context, String email) {
      // Reads the start time as a flow of Long under the key that setFirstDaySubscriptionStartTime
      // writes.
      return DataStorePrefs.longFlow(MediaFiles.getDataStore2(context), firstDaySubscriptionStartTimeKey(email));
   }

   public static final Object setFirstDaySubscriptionStartTime(Context context, String email, long time, CoroutineContinuation<? super Unit> continuation) {
      // Boxes the time and writes it under this email's start time key, then returns the
      // suspension marker or Unit.
      Object result = DataStorePrefs.setLong(MediaFiles.getDataStore2(context), firstDaySubscriptionStartTimeKey(email), Long.valueOf(time), continuation);
      if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static final Object setFirstDayRuleOneEntryPoint(Context context, String email, String entryPoint, CoroutineContinuation<? super Unit> continuation) {
      // Stores the entry point string as given under the key that getFirstDayRuleOneEntryPoint
      // reads.
      Object result = DataStorePrefs.setString(MediaFiles.getDataStore2(context), firstDayRuleOneEntryPointKey(email), entryPoint, continuation);
      if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static final CollectableFlow<String> getFirstDayRuleOneEntryPoint(Context context, String email) {
      return DataStorePrefs.stringFlow(MediaFiles.getDataStore2(context), firstDayRuleOneEntryPointKey(email));
   }

   private static final String firstDayRuleOneTriggeredKey(String email) {
      // For example, email "x" gives the key FIRST_DAY_RULE_ONE_TRIGGERED_x. Each helper below
      // builds its key the same way with its own prefix.
      return Texts.concat("FIRST_DAY_RULE_ONE_TRIGGERED_", email);
   }

   private static final String nonFirstDayDailySubscriptionPopupTimeKey(String email) {
      return Texts.concat("NON_FIRST_DAY_DAILY_SUBSCRIPTION_POPUP_TIME_", email);
   }

   private static final String firstDaySubscriptionStartTimeKey(String email) {
      return Texts.concat("FIRST_DAY_SUBSCRIPTION_START_TIME_", email);
   }

   private static final String firstDayFirstPopupShownKey(String email) {
      return Texts.concat("FIRST_DAY_FIRST_POPUP_SHOWN_", email);
   }

   private static final String firstDaySecondPopupShownKey(String email) {
      return Texts.concat("FIRST_DAY_SECOND_POPUP_SHOWN_", email);
   }

   private static final String firstDayRuleOneEntryPointKey(String email) {
      return Texts.concat("FIRST_DAY_RULE_ONE_ENTRY_POINT_", email);
   }

   /**
    * Returns the one shared instance, so every collector sees the same stream of actions.
    */
   public static final SuspendingSink<HomeSubscriptionAction> getHomeSubscriptionActionFlow() {
      return homeSubscriptionActionFlow;
   }

   public static final void notifyHomeSubscriptionAction(HomeSubscriptionAction action) {
      // A plain, non-suspending method, so it can be called from outside a coroutine.
      homeSubscriptionActionFlow.tryEmit(action);
   }
}
