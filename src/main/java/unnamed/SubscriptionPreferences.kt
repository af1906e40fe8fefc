package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * The Kotlin form of SubscriptionPreferences.java (out of the build: its setters take their
 * continuation last, as suspend functions compile, which the main screen's Kotlin calls can't
 * call): per-account popup state in the store from MediaFiles.getDataStore2; every key ends with
 * the account's id, so different accounts never share a flag or time. The Java form's home
 * subscription action flow is not here: its HomeSubscriptionAction stands nowhere, and its one
 * sender (TemplateChatSendTask) is made by no file.
 */
object SubscriptionPreferences {
    fun getFirstDayFirstPopupShown(context: Context, email: String): Flow<Boolean?> =
        DataStoreKeys.booleanFlow(MediaFiles.getDataStore2(context), "FIRST_DAY_FIRST_POPUP_SHOWN_$email")

    suspend fun setFirstDayFirstPopupShown(context: Context, email: String, shown: Boolean) =
        DataStoreKeys.putBoolean(MediaFiles.getDataStore2(context), "FIRST_DAY_FIRST_POPUP_SHOWN_$email", shown)

    fun getFirstDaySecondPopupShown(context: Context, email: String): Flow<Boolean?> =
        DataStoreKeys.booleanFlow(MediaFiles.getDataStore2(context), "FIRST_DAY_SECOND_POPUP_SHOWN_$email")

    suspend fun setFirstDaySecondPopupShown(context: Context, email: String, shown: Boolean) =
        DataStoreKeys.putBoolean(MediaFiles.getDataStore2(context), "FIRST_DAY_SECOND_POPUP_SHOWN_$email", shown)

    fun getFirstDayRuleOneTriggered(context: Context, email: String): Flow<Boolean?> =
        DataStoreKeys.booleanFlow(MediaFiles.getDataStore2(context), "FIRST_DAY_RULE_ONE_TRIGGERED_$email")

    suspend fun setFirstDayRuleOneTriggered(context: Context, email: String, triggered: Boolean) =
        DataStoreKeys.putBoolean(MediaFiles.getDataStore2(context), "FIRST_DAY_RULE_ONE_TRIGGERED_$email", triggered)

    fun getFirstDayRuleOneEntryPoint(context: Context, email: String): Flow<String?> =
        DataStoreKeys.stringFlow(MediaFiles.getDataStore2(context), "FIRST_DAY_RULE_ONE_ENTRY_POINT_$email")

    suspend fun setFirstDayRuleOneEntryPoint(context: Context, email: String, entryPoint: String) =
        DataStoreKeys.putString(MediaFiles.getDataStore2(context), "FIRST_DAY_RULE_ONE_ENTRY_POINT_$email", entryPoint)

    fun getFirstDaySubscriptionStartTime(context: Context, email: String): Flow<Long?> =
        DataStoreKeys.longFlow(MediaFiles.getDataStore2(context), "FIRST_DAY_SUBSCRIPTION_START_TIME_$email")

    suspend fun setFirstDaySubscriptionStartTime(context: Context, email: String, time: Long) =
        DataStoreKeys.putLong(MediaFiles.getDataStore2(context), "FIRST_DAY_SUBSCRIPTION_START_TIME_$email", time)

    fun getNonFirstDayDailySubscriptionPopupTime(context: Context, email: String): Flow<Long?> =
        DataStoreKeys.longFlow(MediaFiles.getDataStore2(context), "NON_FIRST_DAY_DAILY_SUBSCRIPTION_POPUP_TIME_$email")

    suspend fun setNonFirstDayDailySubscriptionPopupTime(context: Context, email: String, time: Long) =
        DataStoreKeys.putLong(MediaFiles.getDataStore2(context), "NON_FIRST_DAY_DAILY_SUBSCRIPTION_POPUP_TIME_$email", time)
}
