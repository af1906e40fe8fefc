/*
 * Outcomes of a settings action: deleted, failed with a string resource message, or authorization
 * required at a URL.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.annotation.StringRes

sealed interface ActionEvent {
    data object Deleted : ActionEvent
    data class ActionFailed(@param:StringRes val messageRes: Int) : ActionEvent
    data class Authorization(val url: String) : ActionEvent
}
