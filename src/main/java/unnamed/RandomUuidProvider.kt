/*
 * Returns a new random version 4 UUID on every call.
 */
package unnamed

import java.util.UUID

val RandomUuidProvider: () -> UUID = { UUID.randomUUID() }
