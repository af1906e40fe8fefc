/*
 * Serializable process id and UUID string, written under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.google.firebase.sessions.ProcessData")
internal data class ProcessData(val pid: Int, val uuid: String)
