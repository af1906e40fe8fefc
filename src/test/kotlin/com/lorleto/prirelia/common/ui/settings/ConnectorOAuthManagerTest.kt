/*
 * Drives ConnectorOAuthManager with an account supplier that the test can change. An attempt is
 * started, read back and completed by a callback URI. The test then checks that a replayed
 * callback is refused and that a cancel becomes its failure message. It also checks that an
 * attempt started for one account is not loaded for another.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.OutcomeStatus

@RunWith(RobolectricTestRunner::class)
class ConnectorOAuthManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun connectedAppSignInCompletesOnceForTheAccountThatStartedIt() {
        // A var read through the lambda, so changing it later changes the account the manager
        // sees.
        var account = "user-1"
        val manager = ConnectorOAuthManager({ account }, context)
        manager.startAttempt(connectorId = 7, provider = "notion")
        val id = manager.loadAttempt()!!.id

        // The app's callback link is read back from the stored attempt and completes it.
        val (doneId, result) = manager.handleCallback(Uri.parse("prirelia://mcp/result?status=success"))!!
        // The callback URI carries no id; the id returned is the stored attempt's, read back by
        // handleCallback.
        assertEquals(id, doneId)
        assertEquals(OutcomeStatus.SUCCESS, result.status)
        assertEquals(ConnectionState2.Connected, OAuthErrorMessages.toStatusMessage(result, true, true))
        // A replayed callback is refused.
        assertNull(manager.handleCallback(Uri.parse("prirelia://mcp/result?status=success")))

        // A cancelled sign-in shows its message; an attempt of another account is dropped.
        manager.startAttempt(connectorId = 7, provider = "notion")
        val (_, cancelled) = manager.handleCallback(Uri.parse("prirelia://mcp/result?status=cancel&reason=access_denied"))!!
        assertEquals(
            ConnectionState2.Failed(R.string.error_oauth_cancelled),
            OAuthErrorMessages.toStatusMessage(cancelled, false, true)
        )
        manager.startAttempt(connectorId = 7, provider = "notion")
        account = "user-2"
        // The attempt was started under user-1, so after the switch to user-2 nothing loads.
        assertNull(manager.loadAttempt())
    }
}
