/*
 * Hosts a Compose screen for entering a phone number to bind. phoneState holds the text:
 * onPhoneChange writes it and the setContent block reads it, so BindContent recomposes on each
 * change. onSendClick navigates to the phone verify destination with the current text.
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
import bind.PhoneBindBaseFragment
import com.lorleto.prirelia.common.R
import java.util.regex.Pattern

class BindPhoneFragment : PhoneBindBaseFragment() {
    private val viewModel: BindViewModel by viewModels()

    /**
     * Accepts an optional "+86" or "86" prefix followed by eleven digits starting with 13 to 19,
     * so "+8613812345678" and "13812345678" match while "12812345678" does not.
     */
    private val phonePattern = Pattern.compile("^((\\+86)|(86))?(13|14|15|16|17|18|19)[0-9]{9}$")

    private val phoneState = mutableStateOf("")

    private fun onPhoneChange(phone: String) {
        phoneState.value = phone
    }

    private fun onBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSendClick() {
        val action = BindPhoneFragmentDirections.actionBindPhoneVerifyDest(phoneState.value)
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setContent {
            val phone = phoneState.value
            val title = stringResource(R.string.phone_bind_title)
            val hint = stringResource(R.string.phone_bind_hint)

            BindContent(phone, title, hint, phonePattern, ::onBackClick, ::onSendClick, ::onPhoneChange)
        }
    }
}
