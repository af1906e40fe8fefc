/*
 * Saves the entered username through the activity's account repository. On success it opens
 * MainActivity and finishes the username screen; otherwise it shows a failure toast.
 */
package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import android.text.Editable
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.MainActivity
import unnamed.ToastUtils

class UsernameSubmitCoroutine(
    private val activity: UsernameActivity,
    private val editable: Editable
) {
    suspend fun invokeSuspend() {
        // The Editable is read when this runs, so it carries the field's text at that moment.
        val name = editable.toString()
        val updateSuccess = activity.viewModel.accountRepository.updateUsername(name)
        if (updateSuccess) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        } else {
            ToastUtils.showToastResource(activity, R.string.username_update_failed)
        }
    }
}
