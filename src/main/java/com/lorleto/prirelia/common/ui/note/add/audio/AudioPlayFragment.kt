/*
 * Plays the audio file named by a navigation argument through the shared AudioPlayer singleton,
 * and offers an unlock action. When the view is created, the fragment leaves if the path is empty
 * or the file is missing; otherwise it loads the file and registers itself as the playback
 * listener. It also collects play state, progress and completion from an activity-scoped view
 * model and routes them into the same listener callbacks. The back button, the close button and
 * onDestroy each pause the player if it is playing, then stop it.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import base.AudioPlayFragmentArgs
import base.BaseFragment
import billing.BillingManager
import databinding.AudioPlayBinding
import directions.SubscriptionDirections
import player.AudioPlayer
import player.PlaybackListener
import theme.ThemeHelper
import theme.WindowStyle
import util.TimeFormatter
import util.UnlockFlow
import viewmodel.AudioCacheViewModel
import viewmodel.AudioPlayViewModel
import java.io.File

class AudioPlayFragment : BaseFragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    PlaybackListener {
    private val navArgs by navArgs<AudioPlayFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // Passing this fragment as owner keeps the callback tied to its lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Created enabled, so it handles every back press while registered: it pops first, then pauses
     * if playing and stops, the same steps as the close button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()

            if (AudioPlayer.instance().isPlaying()) AudioPlayer.instance().pause()
            AudioPlayer.instance().stop()
        }
    }

    private val viewModel: AudioPlayViewModel by activityViewModels()
    private val audioCacheViewModel: AudioCacheViewModel by activityViewModels()
    private lateinit var binding: AudioPlayBinding
    private var dialog: AlertDialog? = null
    private var wasPlaying = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AudioPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        if (AudioPlayer.instance().isPlaying()) AudioPlayer.instance().pause()
        AudioPlayer.instance().stop()
    }

    override fun onDestroyView() {
        // Clears the listener only if it still points at this fragment, so a listener registered
        // elsewhere is left in place.
        if (AudioPlayer.instance().listener === this) AudioPlayer.instance().listener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val isDarkMode = ThemeHelper.isDarkMode(requireActivity())
        val window = requireActivity().window
        val lightBars = !isDarkMode
        WindowStyle.applySystemBarsAppearance(window, lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An empty or missing path pops back, but the setup below still runs on the view.
        if (TextUtils.isEmpty(navArgs.path)) {
            findNavController().popBackStack()
        } else if (!File(navArgs.path).exists()) {
            findNavController().popBackStack()
        } else {
            val context = requireContext()
            // The cover always shows the app icon.
            Glide.with(context).load(R.drawable.app_icon).into(binding.coverImage)

            AudioPlayer.instance().load(navArgs.path, true)
            AudioPlayer.instance().listener = this
        }

        // The bar spans 0 to Int.MAX_VALUE, and progress is stored as a fraction of this maximum.
        // The bar stays disabled until onMediaPrepared enables it.
        binding.seekBar.max = Int.MAX_VALUE
        binding.seekBar.isEnabled = false

        binding.closeButton.setOnClickListener(this)
        binding.playButton.setOnClickListener(this)
        binding.unlockButton.setOnClickListener(this)

        binding.seekBar.setOnSeekBarChangeListener(this)

        // Each flow is collected in its own child coroutine so the three run side by side; all of
        // them are cancelled when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.playing.collect {
                    if (it) onPlaybackStarted() else onPlaybackPaused()
                }
            }

            launch {
                viewModel.playbackProgress.collect {
                    onPlaybackProgress(it.first, it.second)
                }
            }

            launch {
                viewModel.playbackCompleted.collect {
                    onPlaybackCompleted()
                }
            }
        }
    }

    override fun onPlaybackStarted() {
        binding.playButton.isSelected = true
    }

    override fun onPlaybackPaused() {
        binding.playButton.isSelected = false
    }

    /**
     * Rewinds to 0 and pauses, rather than stopping as the exit paths do.
     */
    override fun onPlaybackCompleted() {
        AudioPlayer.instance().seekTo(0)
        AudioPlayer.instance().pause()
    }

    /**
     * The second argument is treated as the total. For example, position 30000 with progress
     * 120000 gives 0.25 × max, about 536870912. If progress is 0, the division gives infinity,
     * which clamps to Int.MAX_VALUE, or NaN when position is also 0, which becomes 0.
     */
    override fun onPlaybackProgress(position: Long, progress: Long) {
        binding.seekBar.progress =
            ((position.toFloat() / progress) * binding.seekBar.max).toInt()
        binding.positionText.text = TimeFormatter.format(position)
    }

    /**
     * Seeking is enabled only here, once the player reports its duration.
     */
    override fun onMediaPrepared(mediaPlayer: MediaPlayer) {
        binding.seekBar.isEnabled = true
        binding.durationText.text = TimeFormatter.format(mediaPlayer.duration.toLong())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeButton -> {
                findNavController().popBackStack()

                if (AudioPlayer.instance().isPlaying()) AudioPlayer.instance().pause()
                AudioPlayer.instance().stop()
            }

            R.id.playButton -> {
                // Taps are ignored until a file is loaded. The button's selected state, set by
                // onPlaybackStarted and onPlaybackPaused, decides whether to pause or resume.
                if (AudioPlayer.instance().isLoaded) {
                    if (v.isSelected) {
                        AudioPlayer.instance().pause()
                    } else {
                        AudioPlayer.instance().resume()
                    }
                }
            }

            R.id.unlockButton -> {
                val context = requireContext()
                val args = navArgs
                // The dialog that UnlockFlow creates is kept in the dialog field, and onFinished
                // re-enables the unlock button.
                val onDialogCreated: (AlertDialog) -> Unit = { dialog = it }
                val onFinished: () -> Unit = { binding.unlockButton.isEnabled = true }
                val billingManager = BillingManager.getInstance(context)
                val userInfo = billingManager.getUserInfo()
                // Missing user info counts as not subscribed and zero tokens.
                val subscribed = userInfo?.isSubscribed ?: false
                val leftToken = userInfo?.leftToken ?: 0L
                val duration = args.duration
                // Longer recordings need a subscription
                if (duration > 60.0) {
                    // A duration above 60, such as 61.5, runs UnlockFlow only for subscribers;
                    // other users are sent to the subscription screen. A duration of 60 or less
                    // always runs UnlockFlow.
                    if (subscribed) {
                        UnlockFlow.start(duration, billingManager, leftToken, onDialogCreated, onFinished)
                    } else {
                        // These transitions are set just before navigating, so this fragment
                        // slides out and back in along the X axis.
                        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                        findNavController().navigate(SubscriptionDirections.actionGlobalSubscription())
                    }
                } else {
                    UnlockFlow.start(duration, billingManager, leftToken, onDialogCreated, onFinished)
                }
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags seek; updates from onPlaybackProgress arrive with fromUser false, so
            // they do not feed back into the player. For example, progress at half of max with a
            // duration of 200000 seeks to 100000.
            AudioPlayer.instance().seekTo((progress.toFloat() / seekBar.max * AudioPlayer.instance().duration()).toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // The play state is recorded before pausing, so that onStopTrackingTouch resumes only if
        // audio was playing when the drag began.
        wasPlaying = AudioPlayer.instance().isPlaying()
        AudioPlayer.instance().pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (wasPlaying) AudioPlayer.instance().resume()
    }

    companion object {
        var path: String? = null
    }
}
