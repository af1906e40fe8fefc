/*
 * Hosts the page for creating a skill, or for editing one when a non-blank skill id comes in the
 * intent extra. On the first create, the edit id goes into the view model state and the skill
 * loads in viewModelScope. Then the activity collects the view model's save events into an
 * activity result, a toast or finish. The Compose page sends every user edit to the view model.
 * Delete first asks for confirmation.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.DialogUtils
import unnamed.SkillCreateActivityBase
import unnamed.SkillCreatePage
import unnamed.SkillCreateViewModel
import unnamed.ToastHelper
import unnamed.setComposeContent
import com.lorleto.prirelia.R

class SkillCreateActivity : SkillCreateActivityBase() {

    val viewModel by viewModels<SkillCreateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val skillId = intent.getStringExtra(EXTRA_SKILL_ID)
        if (skillId != null) {
            val uiState = viewModel.state
            // Only start loading when no skill has been loaded yet
            if (skillId.isNotBlank() && uiState.value.editSkillId == null) {
                uiState.value = uiState.value.copy(editSkillId = skillId, isLoading = true)
                // The load runs in viewModelScope, so it continues across activity recreation. Its
                // result reaches the page through the view model's state.
                viewModel.viewModelScope.launch {
                    viewModel.loadSkill(skillId)
                }
            }
        }

        // Events are collected only while this activity's lifecycle scope is alive.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    SkillSaveState.Saved -> {
                        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, RESULT_CREATED))
                        finish()
                    }

                    // An update keeps the page open. The result set here is still returned when
                    // the user leaves later.
                    SkillSaveState.Updated -> {
                        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, RESULT_UPDATED))
                        ToastHelper.showCustomToast(this@SkillCreateActivity, getString(R.string.skill_updated))
                    }

                    SkillSaveState.Deleted -> {
                        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, RESULT_DELETED))
                        finish()
                    }

                    is SkillSaveState.SkillLimitReached -> {
                        // A null or blank server message falls back to the default limit text.
                        val message = event.message?.takeIf { it.isNotBlank() }
                            ?: getString(R.string.skill_limit_reached)
                        ToastHelper.showCustomToast(this@SkillCreateActivity, message)
                    }

                    is SkillSaveState.Failed -> {
                        val message = event.message?.takeIf { it.isNotBlank() }
                            ?: getString(R.string.common_request_failed)
                        ToastHelper.showCustomToast(this@SkillCreateActivity, message)
                    }
                }
            }
        }

        setComposeContent {
            // Each callback goes straight to a view model method, except back, which finishes the
            // activity, and delete, which must pass the confirmation dialog first.
            SkillCreatePage(
                uiState = viewModel.state.value,
                onBack = ::finish,
                onNameChange = viewModel::updateName,
                onDescriptionChange = viewModel::updateDescription,
                onInstructionsChange = viewModel::updateContent,
                onSave = viewModel::save,
                onDelete = ::requestDelete,
            )
        }
    }

    private fun requestDelete() {
        // The view model's deleteSkill runs only from the dialog's confirm action. A Deleted event
        // then sets the result and closes the page.
        DialogUtils.showConfirmDialogWithDefaults(
            this,
            getString(R.string.skill_delete_title),
            getString(R.string.skill_delete_message),
            getString(R.string.common_ok),
            getString(android.R.string.cancel),
            viewModel::deleteSkill,
            null,
            864,
        )
    }

    companion object {
        /**
         * Callers send the skill id under this key. They read EXTRA_RESULT, which holds one of the
         * three result strings below.
         */
        const val EXTRA_SKILL_ID = "skill_id"
        const val EXTRA_RESULT = "skill_result"
        const val RESULT_CREATED = "created"
        const val RESULT_UPDATED = "updated"
        const val RESULT_DELETED = "deleted"
    }
}
