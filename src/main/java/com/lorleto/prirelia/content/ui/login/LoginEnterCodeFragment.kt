/*
 * Drives the screen where the user types a verification code sent to an email address passed in
 * navigation arguments. onCreateView binds the required views by hand. onViewCreated shows a hint,
 * then either starts a resend countdown or leaves resend disabled, and routes clicks and code
 * input back to this fragment. A filled code is passed with the email to the view model, and
 * one-off events are collected for the view's lifetime. The binding is set in onCreateView and
 * read by the view and input callbacks, so those must run after it.
 */
package com.lorleto.prirelia.content.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import com.lorleto.prirelia.content.widget.view.VerifyCodeEditText
import unnamed.LoginEnterCodeBinding
import unnamed.FocusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import login.ClickAction
import login.EnterCodeFragmentArgs
import login.collectEvents
import helper.ActivityUtils
import unnamed.ClickDebouncer
import unnamed.ViewUtils
import unnamed.WindowUtils
import viewmodel.EnterCodeViewModel
import java.util.regex.Pattern

class LoginEnterCodeFragment : BaseFragment(), View.OnClickListener,
    VerifyCodeEditText.OnVerifyCodeInputListener {

    internal val args: EnterCodeFragmentArgs by navArgs()
    internal val viewModel: EnterCodeViewModel by viewModels()

    /**
     * Set only in onCreateView; because it is lateinit, reading it earlier throws.
     */
    internal lateinit var binding: LoginEnterCodeBinding

    /**
     * Enabled from creation and registered in onCreate with the fragment as owner, so it
     * intercepts Back only while the fragment is at least started, and then it just pops the
     * navigation back stack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {findNavController().popBackStack()}
    }

    init {
        Pattern.compile("^[A-Za-z0-9._%-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,4}$")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        // Enter and exit use forward motion, while reenter and return use backward motion, so the
        // slide direction follows navigation order.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_enter_code, container, false)
        // All views are required; missingId holds the id looked up last
        var missingId = R.id.back_button
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.back_button)
        if (backButton != null) {
            missingId = R.id.message_text
            val messageText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text)
            if (messageText != null) {
                missingId = R.id.countdown_icon
                val countdownIcon = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.countdown_icon)
                if (countdownIcon != null) {
                    missingId = R.id.resend_text
                    val resendText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.resend_text)
                    if (resendText != null) {
                        missingId = R.id.title_text
                        // The title's presence is checked, but the view is not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text) != null) {
                            missingId = R.id.error_text
                            val errorText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.error_text)
                            if (errorText != null) {
                                missingId = R.id.code_input
                                val codeInput = ViewBindings.findChildViewById<VerifyCodeEditText>(view, R.id.code_input)
                                if (codeInput != null) {
                                    // The cast requires the layout's top view to be a
                                    // ConstraintLayout.
                                    binding = LoginEnterCodeBinding(
                                        view as ConstraintLayout, backButton, messageText,
                                        countdownIcon, resendText, errorText, codeInput
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if error_text is absent,
        // missingId is R.id.error_text and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        val isDarkMode = ActivityUtils.isNightMode(requireActivity())
        val window = requireActivity().window
        // Light system bar appearance is requested only when not in night mode.
        WindowUtils.setLightSystemBars(window, !isDarkMode, !isDarkMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyWindowInsets(95, binding.root, true)
        FocusHelper.focusView(requireActivity().window, binding.codeInput)

        val countdownMillis = args.countdownMillis
        val timerImageView = binding.countdownIcon
        val hintTextView = binding.messageText
        val resendTextView = binding.resendText

        // A positive countdown means resend must wait. Zero or less leaves resend disabled with
        // the no-time label and shows the timer icon instead.
        if (countdownMillis > 0L) {
            hintTextView.text = getString(R.string.login_enter_code_hint, args.email)
            timerImageView.visibility = View.GONE
            startResendCountdown(args.countdownMillis)
        } else {
            hintTextView.text = getString(R.string.login_code_send_hint, args.email)

            resendTextView.isEnabled = false
            resendTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.global_30))
            resendTextView.text = getString(R.string.login_resend_no_time)

            timerImageView.visibility = View.VISIBLE
        }

        binding.backButton.setOnClickListener(this@LoginEnterCodeFragment)
        resendTextView.setOnClickListener(this@LoginEnterCodeFragment)
        binding.codeInput.setOnVerifyCodeInputListener(this@LoginEnterCodeFragment)

        // collectEvents runs in the view lifecycle scope, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {collectEvents()}
    }

    override fun onInputChanged(editable: Editable) {
        // Only non-empty input hides the error. INVISIBLE keeps the view's space, so the layout
        // does not shift.
        if (!TextUtils.isEmpty(editable))
            binding.errorText.visibility = View.INVISIBLE
    }

    override fun onCodeFilled(editable: Editable) {
        // Reads the field itself rather than the callback argument. A null text skips
        // verification.
        val text = binding.codeInput.text
        if (text != null) {
            val email = args.email
            val code = text.toString()

            // Runs on the IO dispatcher in the view model's scope, so the call continues after
            // this view is destroyed.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.verifyCode(code, email)
            }
        }
    }

    override fun onClick(v: View) {
        // Both the back button and the resend text arrive here. The view is wrapped with this
        // fragment and handed to the debouncer.
        ClickDebouncer.debounce(ClickAction(v , this@LoginEnterCodeFragment))
    }

    fun startResendCountdown(durationMs: Long) {
        val resendButton = binding.resendText
        val messageTemplate = getString(R.string.login_resend)
        // Integer division drops the remainder, so 5500 ms gives 5 seconds.
        val totalSeconds = durationMs / 1000L

        viewLifecycleOwner.lifecycleScope.launch {
            flow {
                // For 5 this emits 5, 4, 3, 2, 1 one second apart, then waits one more second
                // before completing. Under 1000 ms nothing is emitted and completion follows at
                // once.
                for (seconds in totalSeconds downTo 1L) {
                    emit(seconds)
                    delay(1000L)
                }
            }
                .onStart {
                    // Before the first emission, the label shows the full count and resend is
                    // greyed out and disabled.
                    resendButton.text = String.format(messageTemplate, totalSeconds.toString())
                    resendButton.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.global_30)
                    )
                    resendButton.isEnabled = false
                }
                .onCompletion {
                    // onCompletion also runs when the scope is cancelled. It re-enables resend,
                    // copies the error text's colors and shows the resend-again label.
                    resendButton.isEnabled = true
                    resendButton.setTextColor(binding.errorText.textColors)
                    resendButton.text = getString(R.string.login_resend_again)
                }
                .collect { seconds ->
                    resendButton.text = String.format(messageTemplate, seconds.toString())
                }
        }
    }
}
