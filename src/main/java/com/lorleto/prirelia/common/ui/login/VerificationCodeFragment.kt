/*
 * Shows the verification code screen for the e-mail passed in navigation args: a full code entered
 * in the input is sent to viewModel.verifyCode, and the fragment reacts to viewModel.verifyResult
 * by moving on, going back to login, or showing an error. Its own MainScope is opened at
 * construction and cancelled in onDestroy, so the verifyResult collection started in onCreate
 * spans the fragment's whole life. The resend countdown runs separately in the view lifecycle
 * scope and ends with the view.
 */
package com.lorleto.prirelia.common.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import H1.MainThread
import i7.VerificationCodeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import l7.applyStatusBarInset
import l7.isDarkMode
import l7.setLightBars
import P7.showKeyboard
import Q7.VerificationCodeViewModel
import v7.BaseFragment
import v7.VerificationCodeFragmentArgs
import v7.ViewClickTask
import X5.TransitionConfig
import X5.TransitionTiming
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.widget.view.VerifyCodeEditText

/**
 * Delegating CoroutineScope to MainScope() makes each bare launch here run on the main dispatcher
 * until onDestroy cancels it.
 */
class VerificationCodeFragment : BaseFragment(), View.OnClickListener,
    VerifyCodeEditText.OnVerifyCodeInputListener, CoroutineScope by MainScope() {

    internal val viewModel: VerificationCodeViewModel by viewModels()
    /**
     * Set in onCreateView; reading it before then throws.
     */
    internal lateinit var binding: VerificationCodeBinding
    internal val args: VerificationCodeFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = TransitionConfig(0, true)
        exitTransition = TransitionConfig(0, true)
        reenterTransition = TransitionConfig(0, false)
        returnTransition = TransitionConfig(0, false)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        launch {
            // The result is read as three cases: true moves to the profile screen, false returns
            // to login, and null marks a failed attempt.
            viewModel.verifyResult.collect {
                if (it != null) {
                    // Input is locked for both true and false before navigating, so no second code
                    // can be sent.
                    binding.codeInput.setInputEnabled(false)
                    if (it) {
                        exitTransition = TransitionConfig(0, true)
                        findNavController().navigate(
                            R.id.action_verificationCodeFragment_to_profileFragment,
                            Bundle(),
                            null
                        )
                    } else {
                        // Changed before navigate so the outgoing transition uses this timing
                        // instead of the one set in onCreate.
                        exitTransition = TransitionTiming().apply { duration = 300 }
                        findNavController().navigate(
                            R.id.action_verificationCodeFragment_to_loginFragment,
                            Bundle().apply { putBoolean("arg_request_data", true) },
                            null
                        )
                        // Setting a new graph replaces the controller's graph and back stack with
                        // the login flow.
                        findNavController().setGraph(R.navigation.login_nav_graph)
                    }
                } else {
                    // After a failed attempt, input is unlocked for another try, and the error
                    // stays visible until onInputChanged hides it.
                    binding.errorText.visibility = View.VISIBLE
                    binding.codeInput.setInputEnabled(true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.verification_code, container, false)
            .also { binding = VerificationCodeBinding.bind(it) }
    }

    override fun onResume() {
        super.onResume()
        val lightBars = !requireActivity().isDarkMode
        requireActivity().window.setLightBars(lightBars, lightBars)
    }

    override fun onDestroy() {
        // Stops the verifyResult collection and any verifyCode call still running in this scope.
        cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.applyStatusBarInset(95, true)
        requireActivity().window.showKeyboard(binding.codeInput)

        val initialCountdownMillis = args.countdownMillis
        val resendHintTextView = binding.resendHint
        val subtitleTextView = binding.subtitle
        val resendButtonTextView = binding.resendButton
        // A positive countdown from the args starts the timer at once. Otherwise the resend button
        // is only disabled and greyed here.
        if (initialCountdownMillis > 0) {
            subtitleTextView.text = getString(R.string.verification_code_description, args.email)
            resendHintTextView.visibility = View.GONE
            startResendCountdown(args.countdownMillis)
        } else {
            subtitleTextView.text = getString(R.string.verification_code_description_alt, args.email)
            resendButtonTextView.isEnabled = false
            resendButtonTextView.setTextColor(requireContext().getColor(R.color.fg_ter))
            resendButtonTextView.text = getString(R.string.resend_code_in_hint)
            resendHintTextView.visibility = View.VISIBLE
        }

        binding.backButton.setOnClickListener(this)
        resendButtonTextView.setOnClickListener(this)
        binding.codeInput.setOnVerifyCodeInputListener(this)
    }

    override fun onInputChanged(inputContent: Editable) {
        // INVISIBLE keeps the error's space in the layout, so the views below do not move.
        if (!TextUtils.isEmpty(inputContent)) {
            binding.errorText.visibility = View.INVISIBLE
        }
    }

    override fun onInputComplete(inputContent: Editable) {
        // The code is read from the widget, not from inputContent; a null text sends nothing.
        val code = binding.codeInput.text?.toString() ?: return
        launch {
            viewModel.verifyCode(args.email, code)
        }
    }

    /**
     * The whole seconds are found by integer division, e.g. 60000 ms gives 60, so the button shows
     * 60, 59 … 1, one per second, and is then enabled. Under 1000 ms gives 0: no value is emitted,
     * and onCompletion enables the button at once. onCompletion also runs if the view is destroyed
     * and the flow is cancelled.
     */
    fun startResendCountdown(countdownMillis: Long) {
        val countdownFormat = getString(R.string.resend_code_countdown)
        val seconds = countdownMillis / 1000
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits the remaining seconds once per second, down to 1
            flow {
                for (second in seconds downTo 1) {
                    emit(second)
                    delay(1000)
                }
            }.onStart {
                binding.resendButton.text = String.format(countdownFormat, seconds.toString())
                binding.resendButton.setTextColor(requireContext().getColor(R.color.fg_ter))
                binding.resendButton.isEnabled = false
            }.onCompletion {
                binding.resendButton.isEnabled = true
                // Reuses the error text's color list as the enabled color.
                binding.resendButton.setTextColor(binding.errorText.textColors)
                binding.resendButton.text = getString(R.string.resend_code)
            }.collect { second ->
                binding.resendButton.text = String.format(countdownFormat, second.toString())
            }
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    override fun onClick(v: View) {
        // The click is not handled inline; it is posted to MainThread as a ViewClickTask wrapping
        // the view and this fragment.
        MainThread.post(ViewClickTask(v, this))
    }
}
