/*
 * Wraps an AI topics reload as a no-argument function bound to an AiTopicsViewModel, launching the
 * same loader that the activity starts in onResume.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import unnamed.AiTopicsViewModel
import unnamed.SettingsAiTopicsLoader

/** Bound reference that reloads the topics of the receiving view model. */
class SettingsAiTopicsActivityRefresh(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // The bound receiver must be an AiTopicsViewModel, or this cast throws ClassCastException.
        val viewModel = receiver as AiTopicsViewModel
        viewModel.viewModelScope.launch(block = SettingsAiTopicsLoader(viewModel))
        return Unit
    }
}
