/*
 * Maps deep link action strings onto screen actions. It either opens the home more menu or starts
 * the ask screen with a preset prompt string, and any unknown string is ignored.
 */
package com.lorleto.prirelia.common.ui.main

import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.ui.ask.AskActivity
import unnamed.Emitter

class DeepLinkActionHandler(
    private val activity: MainActivity,
) : Emitter<String> {
    override suspend fun emit(value: String) {
        when (value) {
            "home_more_click" -> {
                // Notes are synced before the menu trigger changes.
                activity.homeViewModel.syncNotes()
                // Incrementing instead of setting a flag yields a new value on every click, so
                // repeated clicks each register as a change.
                activity.homeMoreMenuTrigger++
            }

            "askai_create" -> {
                AskActivity.ActivityLauncher.start(
                    context = activity,
                    promptWord = activity.getString(R.string.ask_ai_prompt_create),
                )
            }

            "askai_discuss" -> {
                AskActivity.ActivityLauncher.start(
                    context = activity,
                    promptWord = activity.getString(R.string.ask_ai_prompt_discuss),
                )
            }

            "askai_todo" -> {
                AskActivity.ActivityLauncher.start(
                    context = activity,
                    promptWord = activity.getString(R.string.ask_ai_prompt_todo),
                )
            }
        }
    }
}
