/*
 * Handles a click on the username screen. Only the submit icon counts, and only when the text
 * field holds text. It then starts two coroutines on the activity, one logging the click and one
 * submitting the entered text.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.lorleto.prirelia.common.ui.login.LoginClickLogCoroutine
import com.lorleto.prirelia.common.ui.login.UsernameActivity
import com.lorleto.prirelia.common.ui.login.UsernameSubmitCoroutine
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

class UsernameSubmitClick(
    private val view: View,
    private val activity: UsernameActivity
) : () -> Unit {

    override fun invoke() {
        val self = activity

        if (view.id == R.id.iv_commiter) {
            val usernameInput = self.binding.editText
            val editable = usernameInput.getText()
            // Null and empty text skip submission, but whitespace-only text passes, because
            // TextUtils.isEmpty checks length only.
            if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                // The two launches are independent, so the submit does not wait for the logging
                // coroutine.
                self.launch { LoginClickLogCoroutine(self).invokeSuspend() }
                self.launch { UsernameSubmitCoroutine(self, editable).invokeSuspend() }
            }
        }
    }
}
