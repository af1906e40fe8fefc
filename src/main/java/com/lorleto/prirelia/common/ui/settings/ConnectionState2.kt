/*
 * Connection states for settings: idle, failed with a string resource message, connected, or
 * awaiting authorization at a given URL.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.annotation.StringRes

sealed interface ConnectionState2 {
    data object Idle : ConnectionState2
    data class Failed(@param:StringRes val messageRes: Int) : ConnectionState2
    data object Connected : ConnectionState2
    data class AuthorizationRequired(val url: String) : ConnectionState2
}
