/*
 * Shows the code-entry screen for the email taken from the navigation arguments and hands the
 * entered code to BindViewModel.bindEmail. An invalid flag, remembered inside the composition, is
 * set when bindEmail throws and cleared by the code-change callback. The error shown by
 * VerifyEmailContent therefore stays until the user edits the code.
 */
package com.lorleto.prirelia.common.ui.account

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bind.BindEmailVerifyFragmentArgs
import bind.BindViewModel
import bind.EmailVerifyBaseFragment
import bind.VerifyEmailContent

class BindEmailVerifyFragment : EmailVerifyBaseFragment() {
    private val viewModel: BindViewModel by viewModels()

    private val navArgs: BindEmailVerifyFragmentArgs by navArgs()

    private fun onBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onCodeSubmit(account: String, code: String, invalid: MutableState<Boolean>) {
        // Only a failed bind sets the flag. Only the code-change callback below clears it again.
        try {
            viewModel.bindEmail(account, code)
        } catch (e: Exception) {
            invalid.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = navArgs.email

        setContent {
            // remember keeps the flag across recompositions, and onCodeSubmit gets this same
            // MutableState so its catch branch writes back into the composed UI.
            val invalid = remember { mutableStateOf(false) }

            VerifyEmailContent(
                email,
                invalid = invalid.value,
                ::onBackClick,
                { _: String -> invalid.value = false },
                onCodeSubmit = { onCodeSubmit(email, it, invalid) }) {}
        }
    }
}
