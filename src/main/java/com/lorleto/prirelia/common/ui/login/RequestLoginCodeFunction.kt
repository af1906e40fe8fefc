/*
 * Callable object that passes a phone number or email to LoginActivity.requestLoginCode and
 * returns its success flag.
 */
package com.lorleto.prirelia.common.ui.login

internal class RequestLoginCodeFunction(private val receiver: LoginActivity) {
    suspend operator fun invoke(phoneOrEmail: String, ): Boolean {
        return LoginActivity.requestLoginCode(receiver, phoneOrEmail)
    }
}
