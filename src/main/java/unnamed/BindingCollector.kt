/*
 * Turns the plugin repository's channel bindings into a deduplicated list of options for scheduled
 * tasks, and pages through schedules from the schedule repository. collectBindings makes the
 * repository call on the IO dispatcher and maps only a success result. Any other result gives null
 * rather than an empty list, so callers can tell a failed fetch from having no bindings.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindingCollector(
    private val apiClient: AgentScheduleRepository,
    private val userStore: AgentPluginRepository,
) {
    /**
     * Asks for every schedule, disabled and completed ones included, starting from the given
     * cursor token.
     */
    suspend fun fetch(token: String) = apiClient.listSchedules(
        includeDisabled = true,
        includeCompleted = true,
        cursor = token,
    )

    suspend fun collectBindings(): List<ScheduledTaskChannelOption>? {
        return when (val result = withContext(Dispatchers.IO) { userStore.fetchBindings() }) {
            is ApiResult.Success -> result.data.bindings
                .mapNotNull { (channel, channelOption) ->
                    if (!channelOption.bound) return@mapNotNull null
                    val normalized = RecurrenceParser.normalizeKey(channel)
                    // An empty normalized key or the key "app" produces no option.
                    if (normalized.isEmpty() || normalized == "app") {
                        null
                    } else {
                        // A missing or whitespace-only external user id becomes a null chat id. If
                        // two channels normalize to the same key, the distinctBy below keeps only
                        // the first.
                        ScheduledTaskChannelOption(
                            channel = normalized,
                            externalChatId = channelOption.externalUserId
                                ?.trim()
                                ?.takeIf(String::isNotEmpty),
                        )
                    }
                }
                .distinctBy(ScheduledTaskChannelOption::channel)
            else -> null
        }
    }
}
