/*
 * Shows the code-entry step of binding a phone number in Compose and drives AuthViewModel from the
 * screen's callbacks. The mobile number and a first-binding flag come from the navigation
 * arguments. A verification code is requested when the screen first composes, and a submitted code
 * is sent with the number to bindMobile while a loading flag is held true. Back navigation pops
 * the nav stack.
 */
package com.lorleto.prirelia.common.ui.account

import accountui.AuthViewModel
import accountui.BindPhoneVerifyFragmentArgs
import accountui.BindPhoneVerifyScreen
import accountui.ComposeFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch

class BindPhoneVerifyFragment : ComposeFragment() {
    private val viewModel by viewModels<AuthViewModel>()
    private val navArgs by navArgs<BindPhoneVerifyFragmentArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Kept as a local var captured by the lambdas, so once it is cleared a recomposition or
        // restarted effect does not send the code again; a newly created view reads it from the
        // arguments again.
        var isFirstBinding = navArgs.isFirstBinding
        val mobile = navArgs.mobile

        setContent {
            var isLoading by remember { mutableStateOf(false) }
            BindPhoneVerifyScreen(
                mobile,
                isLoading,
                { findNavController().navigateUp() },
                { isLoading = it },
                { code ->
                    lifecycleScope.launch {
                        isLoading = true
                        viewModel.bindMobile(
                            mobile = mobile,
                            verifyCode = code,
                        )
                        isLoading = false
                    }
                },
            ) {
                LaunchedEffect(mobile) {
                    if (isFirstBinding == true) {
                        isFirstBinding = false
                        viewModel.sendVerifyCode(mobile)
                    }
                }
            }
        }
    }
}
