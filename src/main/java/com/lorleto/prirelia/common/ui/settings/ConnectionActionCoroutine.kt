/*
 * Sends the AuthorizationRequired state's URL as an event; any other state makes the cast throw.
 */
package com.lorleto.prirelia.common.ui.settings

internal suspend fun SettingsCustomMcpDetailViewModel.connectionAction(connectionResult: ConnectionState2) {
    eventChannel.send(ActionEvent.Authorization((connectionResult as ConnectionState2.AuthorizationRequired).url))
}
