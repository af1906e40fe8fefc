/*
 * Trims the id and returns InvalidRequest when nothing is left; otherwise it deletes through the
 * repository's skill mutation.
 */
package unnamed

internal suspend fun DeleteSkillRequest(viewModel: ViewModelState, dataId: String): ApiResult<AgentSkillDeleteResponse> {
    val targetId = dataId.trim()
    if (targetId.isEmpty()) {
        return ApiResult.InvalidRequest("data_id is required")
    }

    return viewModel.repository.mutateSkill(AgentSkillDeleteResponse::class.java, false) {
        DeleteSkillCoroutine(targetId)
    }
}
