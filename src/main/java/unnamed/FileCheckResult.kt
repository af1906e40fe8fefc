/*
 * Holds the failure result of a file check, which carries a message.
 */
package unnamed

internal sealed class FileCheckResult {
    data class FileCheckFailed(val message: String) : FileCheckResult()
}
