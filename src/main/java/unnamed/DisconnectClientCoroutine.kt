/*
 * Disconnects the given client, then disconnects the holder only if that same client is still
 * current, even when the client's disconnect throws.
 */
package unnamed

import com.prirelia.ring.sdk.RingClient

internal suspend fun RingClientHolder.disconnectClient(client: RingClient) {
  try {
    client.disconnect()
  } finally {
    if (ringClient === client) disconnect()
  }
}
