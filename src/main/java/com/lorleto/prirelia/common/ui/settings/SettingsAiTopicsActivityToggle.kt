/*
 * Applies the sidebar-topics switch: the value is first persisted as a string setting through
 * ConfigManager, then the UI state is replaced with one carrying the new flag and the current
 * topics.
 */
package com.lorleto.prirelia.common.ui.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.AiTopicsViewModel
import unnamed.ConfigManager
import unnamed.SettingKey
import unnamed.TopicRecord
import unnamed.SettingsAiTopicsUiState

/** Bound reference that stores the sidebar-topics switch and updates the UI state. */
class SettingsAiTopicsActivityToggle(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Boolean) -> Any? {

    override fun invoke(enabled: Boolean): Any? {
        val viewModel = receiver as AiTopicsViewModel
        val appContainer = ConfigManager.getInstance(viewModel.app)
        // Stored as "true" or "false" by Boolean.toString.
        appContainer.setSetting(SettingKey.IS_SHOW_SIDEBAR_TOPICS, enabled.toString())

        val uiState = viewModel.uiState
        val topics: List<TopicRecord> = uiState.value.topics
        // Assigns a fresh state object instead of mutating the old one, so the topic list carries
        // over unchanged.
        uiState.value = SettingsAiTopicsUiState(showInSidebar = enabled, topics = topics)
        return Unit
    }
}
