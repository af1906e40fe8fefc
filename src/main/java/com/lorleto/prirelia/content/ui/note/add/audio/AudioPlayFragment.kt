/*
 * Plays a recorded audio note through the shared AudioPlayer singleton and lets the user ask for a
 * transcription. onViewCreated starts playback and registers this fragment as the player's
 * listener, unless the file path from the navigation args is empty or missing on disk. The
 * listener callbacks drive the play/pause selected state, the seek bar and the elapsed and total
 * time labels. The seek bar stays disabled until onPrepared. The rewrite button compares the
 * user's remaining tokens with a cost scaled by the rounded-up duration. It then either opens a
 * purchase or upgrade screen or runs the view model's transcribe on the IO dispatcher. Leaving by
 * back, or destroying the view, releases the player.
 */
package com.lorleto.prirelia.content.ui.note.add.audio

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import audio.AudioBaseFragment
import audio.AudioPlayArgs
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.lorleto.prirelia.R
import com.lorleto.prirelia.content.widget.view.NoteAlbumView
import common.AppPreferences
import databinding.FragmentAudioPlayBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ConfigKey
import player.AudioPlayer
import player.AudioPlayerListener
import transition.SlideTransition
import ui.ThemeUtils
import util.StatusBarHelper
import util.ViewBinder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

class AudioPlayFragment : AudioBaseFragment(),
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    AudioPlayerListener {

    /**
     * activityViewModels shares this NoteViewModel with other fragments of the same activity, so
     * work started in its scope is not bound to this fragment.
     */
    val viewModel by activityViewModels<NoteViewModel>()
    val args by navArgs<AudioPlayArgs>()

    lateinit var binding: FragmentAudioPlayBinding
    /**
     * Set when a drag starts so that onStopTrackingTouch resumes only playback that the drag
     * itself paused.
     */
    var wasPlayingBeforeSeek = false

    /**
     * Enabled from creation and registered with this fragment as lifecycle owner, so system back
     * goes through goBack, which stops and releases the player.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = SlideTransition(0, true)
        returnTransition = SlideTransition(0, false)

        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131427392, parent, false)
        // Bind the views by hand; the id of the first missing view is reported.
        var missingId = 2131230862
        if (ViewBinder.findChildViewById<FrameLayout>(view, 2131230862) != null) {
            missingId = 2131230864
            val cover = ViewBinder.findChildViewById<AppCompatImageView>(view, 2131230864)
            if (cover != null) {
                missingId = 2131230866
                val seekBar = ViewBinder.findChildViewById<AppCompatSeekBar>(view, 2131230866)
                if (seekBar != null) {
                    missingId = R.id.back
                    val back = ViewBinder.findChildViewById<AppCompatImageView>(view, R.id.back)
                    if (back != null) {
                        missingId = 2131230878
                        if (ViewBinder.findChildViewById<AppCompatImageView>(view, 2131230878) != null) {
                            missingId = 2131230957
                            val currentTime = ViewBinder.findChildViewById<AppCompatTextView>(view, 2131230957)
                            if (currentTime != null) {
                                missingId = 2131231005
                                val totalTime = ViewBinder.findChildViewById<AppCompatTextView>(view, 2131231005)
                                if (totalTime != null) {
                                    missingId = 2131231031
                                    if (ViewBinder.findChildViewById<AppCompatImageView>(view, 2131231031) != null) {
                                        missingId = 2131231124
                                        if (ViewBinder.findChildViewById<NoteAlbumView>(view, 2131231124) != null) {
                                            missingId = R.id.play_pause
                                            val playPause =
                                                ViewBinder.findChildViewById<AppCompatImageView>(view, R.id.play_pause)
                                            if (playPause != null) {
                                                missingId = R.id.rewrite
                                                val rewrite =
                                                    ViewBinder.findChildViewById<MaterialButton>(view, R.id.rewrite)
                                                if (rewrite != null) {
                                                    missingId = 2131231616
                                                    val loading = ViewBinder.findChildViewById<ContentLoadingProgressBar>(
                                                        view,
                                                        2131231616
                                                    )
                                                    if (loading != null) {
                                                        // Assumes the inflated root is a ConstraintLayout;
                                                        // any other root type throws ClassCastException.
                                                        val root = view as ConstraintLayout
                                                        binding = FragmentAudioPlayBinding(
                                                            root, cover, seekBar, back, currentTime,
                                                            totalTime, playPause, rewrite, loading
                                                        )
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here as well as in goBack frees the player when the view goes away by other
        // routes too, such as navigating forward to the purchase screen.
        AudioPlayer.instance.release()
    }

    override fun onResume() {
        super.onResume()
        val lightBars = !ThemeUtils.isDarkTheme(requireActivity())
        StatusBarHelper.setLightStatusBars(requireActivity().window, lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val seekBar = binding.seekBar

        // When the file is unusable, the screen navigates up, but the setup below still runs in
        // both branches.
        if (TextUtils.isEmpty(args.filePath) || !File(args.filePath).exists()) {
            findNavController().navigateUp()
        } else {
            Glide.with(requireContext())
                .asDrawable()
                .load(R.drawable.ic_note)
                .into(binding.cover)

            val audioPlayer = AudioPlayer.instance
            // The listener is assigned right after play is called on the singleton, replacing any
            // listener set by an earlier screen.
            audioPlayer.play(args.filePath, true)
            audioPlayer.listener = this
        }

        // A maximum of Int.MAX_VALUE gives the finest resolution. Progress is treated as a
        // fraction of max both when seeking and when drawing playback position.
        seekBar.max = Int.MAX_VALUE
        seekBar.isEnabled = false

        binding.back.setOnClickListener(this)
        binding.rewrite.setOnClickListener(this)
        binding.playPause.setOnClickListener(this)
        seekBar.setOnSeekBarChangeListener(this)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observePlayback(this@AudioPlayFragment)
        }
    }

    /**
     * The selected state mirrors whether audio is playing; onClick reads it to choose between
     * pause and resume.
     */
    override fun onPlaybackStarted() {
        binding.playPause.isSelected = true
    }

    override fun onPlaybackPaused() {
        binding.playPause.isSelected = false
    }

    override fun onPlaybackCompleted() {
        // On completion the player rewinds to the start and pauses, so the next play tap resumes
        // from the beginning.
        AudioPlayer.instance.apply {
            seekTo(0L)
            pause()
        }
    }

    /**
     * Navigates first, then pauses any playback and releases the shared player.
     */
    fun goBack() {
        findNavController().navigateUp()

        val audioPlayer = AudioPlayer.instance
        if (audioPlayer.isPlaying()) audioPlayer.pause()
        audioPlayer.release()
    }

    /**
     * Both branches set the same transitions and arguments and differ only in destination:
     * subscribed users go to purchase, others go to upgrade.
     */
    fun navigateToPurchase(isSubscribed: Boolean) {
        if (isSubscribed) {
            exitTransition = SlideTransition(0, true)
            reenterTransition = SlideTransition(0, false)

            val extras = bundleOf("arg_from_note_detail" to false)
            findNavController().navigate(R.id.purchase, extras)
        } else {
            exitTransition = SlideTransition(0, true)
            reenterTransition = SlideTransition(0, false)

            val extras = bundleOf("arg_from_note_detail" to false)
            findNavController().navigate(R.id.upgrade, extras)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                goBack()
            }

            R.id.play_pause -> {
                val player = AudioPlayer.instance
                // Taps before preparation finishes are ignored, because the selected state is not
                // yet meaningful.
                if (player.isPrepared) {
                    if (view.isSelected) {
                        player.pause()
                    } else {
                        player.resume()
                    }
                }
            }

            R.id.rewrite -> {
                val preferences = AppPreferences.getInstance(requireContext())
                // Without stored user info the tap does nothing.
                val userInfo = preferences.userInfo ?: return

                if (userInfo.leftToken != null) {
                    // Cost is the duration rounded up, times the configured rate, with 4000 as the
                    // fallback. For example, a duration of 2.3 gives ceil 3 × 4000 = 12000. A
                    // balance of 10000 opens purchase, while 12000 or more starts transcription. A
                    // null balance always opens purchase.
                    val tokenCost =
                        (ceil(args.duration) * preferences.getConfig(ConfigKey.WHISPER_COST_TOKEN, 4000)).toLong()
                    if (userInfo.leftToken!! < tokenCost) {
                        // Out of token, navigate to purchase
                        navigateToPurchase(userInfo.isSubscribed)
                    } else {
                        // Shows the spinner and clears and disables the button, so a second tap
                        // cannot start another transcription.
                        binding.loading.visibility = View.VISIBLE
                        binding.rewrite.text = ""
                        binding.rewrite.isEnabled = false

                        // Launched in the view model's scope on the IO dispatcher, so
                        // transcription continues after this view is destroyed.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.transcribe(args.noteId)
                        }
                    }
                } else {
                    navigateToPurchase(userInfo.isSubscribed)
                }
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags seek the player. Progress set in onPlaybackProgress arrives with fromUser
        // false, so it never seeks back.
        if (fromUser) {
            val audioPlayer = AudioPlayer.instance
            // For example, progress at half of Int.MAX_VALUE with a duration of 60000 gives about
            // 0.5, so the seek lands near 30000.
            val percentage: Float = progress.toFloat() / seekBar.max
            audioPlayer.seekTo((percentage * audioPlayer.duration).toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        val audioPlayer = AudioPlayer.instance
        // Captured before pausing; pausing first would always record false.
        wasPlayingBeforeSeek = audioPlayer.isPlaying()
        audioPlayer.apply { pause() }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (wasPlayingBeforeSeek) AudioPlayer.instance.resume()
    }

    override fun onPlaybackProgress(currentPosition: Long, duration: Long) {
        // For example, position 30000 of 60000 gives 0.5, so progress is set to about half of
        // Int.MAX_VALUE.
        val percentage = currentPosition.toFloat() / duration
        binding.seekBar.apply { progress = (percentage * max).toInt() }

        // 3600000 ms is one hour. For example, 75000 is shown as "01:15", while 3723000 switches
        // to "01:02:03".
        val hourPattern = if (currentPosition >= 3600000L) {
            "HH:mm:ss"
        } else {
            "mm:ss"
        }

        // Elapsed time, so it is formatted in UTC rather than the local time zone.
        binding.currentTime.text = SimpleDateFormat(hourPattern, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(currentPosition))
    }

    override fun onPrepared(mp: MediaPlayer) {
        // Seeking depends on the player's duration, so the seek bar is enabled only once the media
        // is prepared.
        binding.seekBar.isEnabled = true

        // MediaPlayer reports duration in milliseconds. The same one-hour threshold chooses the
        // pattern, so the total-time label lines up with the elapsed-time label.
        val duration = mp.duration.toLong()
        val hourPattern = if (duration >= 3600000L) {
            "HH:mm:ss"
        } else {
            "mm:ss"
        }

        // A length of time, so it is formatted in UTC rather than the local time zone.
        binding.totalTime.text = SimpleDateFormat(hourPattern, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(duration))
    }
}
