/*
 * Outcome of authorization: either a success payload or a failure reason.
 */
package unnamed

sealed interface AuthResult {
    data class Success(val authorization: ResultPayload) : AuthResult
    data class Failure(val reason: AuthFailureReason) : AuthResult
}
