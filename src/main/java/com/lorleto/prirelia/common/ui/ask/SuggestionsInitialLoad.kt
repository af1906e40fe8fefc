/*
 * Wraps one repository request for suggested schedule queries. It passes updated client info in a
 * ScopedDelegate to the config API and returns the typed ApiResult.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AgentScheduleRepository
import unnamed.AgentScheduleSuggestedQueriesResponse
import unnamed.ApiResult
import unnamed.ScopedDelegate

class SuggestionsInitialLoad(
    private val repository: AgentScheduleRepository,
) {
    suspend operator fun invoke(): ApiResult<AgentScheduleSuggestedQueriesResponse> =
        repository.request(
            AgentScheduleSuggestedQueriesResponse::class.java,
            { it.configApi.getScheduleSuggestedQueries(ScopedDelegate(it.getUpdatedClientInfo())) },
        )
}
