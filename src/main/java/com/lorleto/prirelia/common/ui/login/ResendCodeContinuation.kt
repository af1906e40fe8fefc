package com.lorleto.prirelia.common.ui.login

import android.widget.Toast
import com.lorleto.prirelia.R

/**
 * Requests a new verification code for the fragment's e-mail and restarts the resend countdown,
 * started from [VerificationCodeFragment.onClick].
 */
internal suspend fun resendCode(fragment: VerificationCodeFragment) = with(fragment) {
    val email = fragment.args.email
    // The cache is cleared before requesting a new code.
    viewModel.storage.cache.evictAll()
    val countdownMillis = viewModel.repository.requestCode(email)
    // null means the request failed: a toast, and no new countdown.
    if (countdownMillis != null) {
        startResendCountdown(countdownMillis)
    } else {
        Toast.makeText(requireContext(), R.string.resend_code_error_message, Toast.LENGTH_SHORT)
            .show()
    }
}
