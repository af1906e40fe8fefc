/*
 * Coroutine body that registers newToken with the manager through tokenSource; the scope argument
 * goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PushTokenRefreshedLambda(
    private val manager: PushManager,
    private val tokenSource: PushTagSetter,
    private val newToken: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        manager.registerToken(tokenSource, newToken)
    }
}
