/*
 * Hosts a Compose screen for typing an email address to bind. emailState lives on the fragment:
 * onEmailChange writes it and the setContent block reads it, so each edit recomposes BindContent
 * with the new text. onSendClick navigates to the verify destination and passes along whatever
 * text is current.
 */
package com.lorleto.prirelia.common.ui.account

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bind.BindContent
import bind.BindViewModel
import bind.EmailBindBaseFragment
import com.lorleto.prirelia.common.R
import java.util.regex.Pattern

class BindEmailFragment : EmailBindBaseFragment() {
    private val viewModel: BindViewModel by viewModels()

    private val emailPattern = Pattern.compile("^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")

    private val emailState = mutableStateOf("")

    private fun onEmailChange(email: String) {
        emailState.value = email
    }

    private fun onBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSendClick() {
        val action = BindEmailFragmentDirections.actionBindEmailVerifyDest(emailState.value)
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setContent {
            val email = emailState.value
            val title = stringResource(R.string.email_bind_title)
            val hint = stringResource(R.string.email_bind_hint)

            BindContent(email, title, hint, emailPattern, ::onBackClick, ::onSendClick, ::onEmailChange)
        }
    }
}
