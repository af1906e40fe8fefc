/*
 * Shows the Compose screen that checks an email verification code for the identity passed in the
 * "identity" intent extra. EmailCodeVerifier runs that check with VerifyType.Email. If it
 * succeeds, it starts MainActivity on the main dispatcher. If it throws, it sets the shared
 * Boolean state to true instead.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BindEmailVerifyContent
import unnamed.VerifyType
import unnamed.verifyEmailCode

class BindEmailVerifyActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)

        val identity = intent.getStringExtra("identity")
        // Without a non-empty identity there is nothing to verify, so the activity closes before
        // any content is set.
        if (identity.isNullOrEmpty()) {
            finish()
            return
        }

        setContent {
            BindEmailVerifyContent(identity = identity, activity = this)
        }
    }

    class EmailCodeVerifier(
        private val activity: BindEmailVerifyActivity,
        private val identity: String,
        private val code: String,
        private val flag: MutableState<Boolean>
    ) {

        /**
         * Suspends inside verifyEmailCode. The caller's scope is used only to switch to
         * Dispatchers.Main for starting the next activity.
         */
        suspend fun verify(scope: CoroutineScope) {
            try {
                verifyEmailCode(activity, identity, code, VerifyType.Email)
            } catch (exception: Exception) {
                flag.value = true
                // Returning here keeps a failed check from reaching navigation.
                return
            }

            try {
                scope.launch(Dispatchers.Main) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                }
            } catch (exception: Exception) {
                flag.value = true
            }
        }
    }
}
