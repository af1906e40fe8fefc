/*
 * Lets a user choose a username during login setup. The confirm button is enabled only while the
 * field holds 1 to 32 characters, and a debounced tap passes the text to the view model's
 * setupUsername. onCreateView binds the views by hand, and onViewCreated relies on that binding to
 * attach listeners and launch observeSetupUsername. The system back press and the back view both
 * go through goBack, which hides the keyboard before navigating up. The light or dark look of the
 * system bars is chosen again on every resume from the current night mode.
 */
package com.lorleto.prirelia.content.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorleto.prirelia.R
import unnamed.FocusHelper
import unnamed.FragmentLoginSetupUsernameBinding
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import helper.ActivityUtils
import unnamed.BaseFragment
import unnamed.ClickDebouncer
import unnamed.ViewUtils
import unnamed.WindowUtils
import viewmodel.LoginSetupUsernameViewModel

class LoginSetupUsernameFragment : BaseFragment(), View.OnClickListener, TextWatcher {

    /**
     * viewModels scopes the view model to this fragment, so it survives view recreation and lives
     * until the fragment itself is destroyed.
     */
    val viewModel by viewModels<LoginSetupUsernameViewModel>()
    lateinit var binding: FragmentLoginSetupUsernameBinding

    /**
     * Enabled from creation. It is registered with the fragment as lifecycle owner, so the
     * dispatcher only routes back presses to it while the fragment is at least started.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(0, true)
        returnTransition = MaterialSharedAxis(0, false)
        exitTransition = MaterialFadeThrough().apply { duration = 300L }

        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_setup_username, parent, false)
        // Bind the views by hand; the id of the first missing view is reported.
        var missingId = R.id.back
        val back = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.back)
        if (back != null) {
            missingId = R.id.username_edit
            val usernameEdit = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.username_edit)
            if (usernameEdit != null) {
                missingId = R.id.username_layout
                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.username_layout) != null) {
                    missingId = R.id.confirm
                    val confirm = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.confirm)
                    if (confirm != null) {
                        // The cast assumes the inflated root is a ConstraintLayout; any other root
                        // type fails with ClassCastException instead of the message below.
                        val root = view as ConstraintLayout
                        binding = FragmentLoginSetupUsernameBinding(root, back, usernameEdit, confirm)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in onViewCreated. binding still points at the old view
        // here, because it is only reassigned in the next onCreateView.
        binding.usernameEdit.removeTextChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Light bars are asked for outside night mode, and the same flag is passed for both bar
        // arguments.
        val lightBars = !ActivityUtils.isNightMode(requireActivity())
        WindowUtils.setLightSystemBars(requireActivity().window, lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyWindowInsets(95, binding.root, true)

        FocusHelper.focusView(requireActivity().window, binding.usernameEdit)

        binding.usernameEdit.addTextChangedListener(this)
        binding.confirm.setOnClickListener(this)
        binding.back.setOnClickListener(this)

        // Tied to the view lifecycle, so observation is cancelled when the view is destroyed and
        // restarted for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeSetupUsername(this@LoginSetupUsernameFragment)
        }
    }

    override fun onClick(view: View) {
        // Only confirm and back are registered as click targets, so the else branch is the confirm
        // button. Both paths are debounced against rapid repeat taps.
        ClickDebouncer.debounce {
            when (view.id) {
                R.id.back -> goBack()
                else -> viewModel.setupUsername(binding.usernameEdit.text.toString())
            }
        }
    }

    fun goBack() {
        // If the fragment is already detached from its activity, the keyboard step is skipped but
        // navigation still happens.
        activity?.let { FocusHelper.hideKeyboard(it.window, binding.usernameEdit) }
        findNavController().navigateUp()
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        // A username must be 1 to 32 characters long.
        val nameLength = sequence.length
        // Runs only on edits, so until the first change the button keeps the state set in the
        // layout. For example, an empty field (0) disables it, 32 characters enable it, and 33
        // disable it again.
        binding.confirm.isEnabled = 1 <= nameLength && nameLength < 33
    }

    override fun afterTextChanged(editable: Editable?) {
        // Do nothing.
    }
}
