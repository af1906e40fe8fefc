/*
 * A value pair of a nullable session id and an initialized flag.
 */
package unnamed

data class MainRootSessionSnapshot(
    val sessionId: String?,
    val initialized: Boolean
)
