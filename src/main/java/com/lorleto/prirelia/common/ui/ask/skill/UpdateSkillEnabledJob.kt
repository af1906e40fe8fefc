/*
 * Sends a skill's enabled flag to the repository on the IO dispatcher, then updates the view
 * model's UI state from the response and emits one SkillUpdateResult on its events stream. Every
 * branch removes dataId from updatingSkillIds, so the in-progress marker is cleared whatever the
 * outcome.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.SkillTab
import unnamed.TrimmedTextMapper
import unnamed.withSkillEnabled

internal suspend fun updateSkillEnabledJob(
    viewModel: SkillLibraryViewModel,
    dataId: String,
    targetEnabled: Boolean,
) {
    val response =
        withContext(Dispatchers.IO) {
            if (targetEnabled) {
                viewModel.repository.updateSkillEnabled(
                    dataId = dataId,
                    targetEnabled = true,
                )
            } else {
                viewModel.repository.updateSkillEnabled(
                    dataId = dataId,
                    targetEnabled = false,
                )
            }
        }

    val uiState = viewModel.uiState
    val resultChannel = viewModel.events
    // The snapshot is read only after the IO call returns, so it includes state changes made while
    // the request was in flight; every write below copies from this one value.
    val snapshot = uiState.value

    // A null response fails this test and the next one (null never equals 400 or a Boolean), so it
    // ends in OperationFailed.
    if (response?.statusCode == 400) {
        uiState.value =
            snapshot.copy(
                updatingSkillIds = snapshot.updatingSkillIds - dataId,
            )
        resultChannel.emit(
            SkillUpdateResult.SkillLimitReached(
                message =
                    sequenceOf(response.message, response.error)
                        .firstNotNullOfOrNull(TrimmedTextMapper()) as String?,
            ),
        )
    } else if (response?.enabled == targetEnabled) {
        // A skill that gets disabled leaves the MINE tab instead of being updated in place.
        val updatedSkills =
            if (targetEnabled || snapshot.selectedTab != SkillTab.MINE) {
                withSkillEnabled(dataId, snapshot.skills, targetEnabled)
            } else {
                snapshot.skills.filterNot { it.id == dataId }
            }
        // Search results always take the new flag, whichever tab is selected.
        val updatedSearchSkills =
            withSkillEnabled(
                dataId,
                snapshot.exploreSkillsForSearch,
                targetEnabled,
            )
        uiState.value =
            snapshot.copy(
                skills = updatedSkills,
                exploreSkillsForSearch = updatedSearchSkills,
                skillEnabledStates = snapshot.skillEnabledStates + (dataId to targetEnabled),
                updatingSkillIds = snapshot.updatingSkillIds - dataId,
            )
        resultChannel.emit(
            if (targetEnabled) {
                SkillUpdateResult.Added
            } else {
                SkillUpdateResult.Removed
            },
        )
    } else {
        // Reached when the returned enabled flag differs from the requested one, or there is no
        // response.
        Timber.tag("SkillLibraryViewModel").e(
            "updateSkillEnabled failed: dataId=$dataId, targetEnabled=$targetEnabled",
        )
        uiState.value =
            snapshot.copy(
                updatingSkillIds = snapshot.updatingSkillIds - dataId,
            )
        resultChannel.emit(SkillUpdateResult.OperationFailed)
    }
}
