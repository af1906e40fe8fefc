/*
 * Runs the username entry step of the login flow. onCreateView binds four required child views and
 * fails with the first missing ID, and onViewCreated then wires the keyboard, the text watcher and
 * click listeners and starts observing the view model. The next button is enabled only while the
 * text is 1 to 32 characters long. Clicks are posted to the main thread through ClickHandler, and
 * the system back press calls navigateBack, which hides the keyboard and navigates up.
 */
package com.lorleto.prirelia.common.ui.login

import X5.d_2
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
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import click.ClickHandler
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialSharedAxis
import databinding.FragmentUsernameBinding
import kotlinx.coroutines.launch
import system.WindowUtils
import system.applyInsets
import system.isDarkMode
import threading.MainThread
import util.KeyboardUtils
import viewmodel.UsernameViewModel

class UsernameFragment : BaseFragment(), View.OnClickListener, TextWatcher {
    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation.
     */
    private val viewModel by viewModels<UsernameViewModel>()
    /**
     * Assigned only in onCreateView on success; every later callback reads it, and reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUsernameBinding

    override fun onClick(v: View) {
        // Clicks are not handled inline: a ClickHandler carrying the clicked view and this
        // fragment is posted to run later on the main thread.
        MainThread.post(ClickHandler(v, 2, this))
    }

    /**
     * Enabled from construction, so it takes every back press while the fragment is at least
     * started.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both transitions use the X axis; exit passes false, so leaving plays in the backward
        // direction.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        val sharedElementTransition = d_2()
        sharedElementTransition.c = 300L
        sharedElementEnterTransition = sharedElementTransition

        // Registered with this fragment as the lifecycle owner, so the dispatcher drops it
        // automatically when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment container adds the returned view itself.
        val view = inflater.inflate(2131427401, container, false)
        // Bind the required child views; the first one that is missing is reported
        var missingId = 2131230896
        // missingId is updated before each lookup, so the message names the first view not found;
        // for example, if the input is missing, missingId still holds 2131231309.
        val backImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131230896)
        if (backImage != null) {
            missingId = 2131231309
            val usernameInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131231309)
            if (usernameInput != null) {
                missingId = 2131231310
                // The TextInputLayout is checked only for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, 2131231310) != null) {
                    missingId = 2131231608
                    val nextButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131231608)
                    if (nextButton != null) {
                        binding = FragmentUsernameBinding(view as ConstraintLayout, backImage, usernameInput, nextButton)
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
        // Detaches this watcher so text events after the view is gone do not reach the button.
        binding.usernameInput.removeTextChangedListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Light system bar icons are requested only when the activity is not in dark mode.
        val isDark = requireActivity().isDarkMode()
        WindowUtils.setLightStatusBar(
            requireActivity().window,
            isLightStatusBarIcons = !isDark,
            isLightNavigationBarIcons = !isDark
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(binding.root, 95, true)

        KeyboardUtils.showSoftInput(requireActivity().window, binding.usernameInput)
        binding.usernameInput.addTextChangedListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.backImage.setOnClickListener(this)

        // Tied to the view lifecycle, so observation is cancelled in onDestroyView and restarts
        // for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            observeUsernameState(viewModel)
        }
    }

    fun navigateBack() {
        // activity can be null once detached; keyboard hiding is then skipped, but navigation
        // still runs.
        val activity = activity
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity.window, binding.usernameInput)
        }
        findNavController().navigateUp()
    }

    override fun afterTextChanged(p0: Editable?) {
        // Intentionally empty
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Intentionally empty
    }

    /**
     * Worked range: a length of 0 gives false, 1 gives true, 32 gives true and 33 gives false;
     * before the first edit the button keeps whatever state the layout gave it.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A username must have 1 to 32 characters
        binding.nextButton.isEnabled = s.length in 1 until 33
    }
}
