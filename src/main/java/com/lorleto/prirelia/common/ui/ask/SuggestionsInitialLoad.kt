package com.lorleto.prirelia.common.ui.ask

import unnamed.AgentScheduleRepository
import unnamed.AgentScheduleSuggestedQueriesResponse
import unnamed.Result
import unnamed.SuggestedQueriesSuspend

class SuggestionsInitialLoad(
    private val repository: AgentScheduleRepository,
) {
    /**
     * Each call issues a fresh repository request; no result is cached here.
     */
    suspend operator fun invoke(): Result<AgentScheduleSuggestedQueriesResponse, *> =
        repository.request(
            AgentScheduleSuggestedQueriesResponse::class.java,
            SuggestedQueriesSuspend(2, null),
        )
}
