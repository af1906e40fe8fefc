/*
 * Plays one long audio recording for a note, with play/pause, 15-second skip buttons and a seek
 * bar above a tabbed pager and a toolbar. onCreateView binds the views by hand. onViewCreated
 * then, only when both noteId and audioId are non-empty, wires the pager and tabs, prepares the
 * audio on the shared AudioPlayer singleton and registers this fragment as its listener. The
 * player calls back into onPlayerPrepared, updateProgress and the playback-state methods, which
 * keep the labels, seek bar and play button in step, while clicks and drags go the other way as
 * seekTo, play and pause calls. The player is released in dismissPlayer (the back action) and in
 * onDestroy.
 */
package com.lorleto.prirelia.content.ui.note.detail.audio

import util.StatusBarHelper
import noteaudio.BaseNoteLongAudioFragment
import noteaudio.NoteAudioPagerAdapter
import noteaudio.NoteAudioTabConfigurationStrategy
import noteaudio.PagerPostRunnable
import noteaudio.NoteAudioNavigationClickListener
import noteaudio.NoteLongAudioFragmentArgs
import menu.ToolbarMenuItemClickListener
import viewmodel.NoteViewModel
import player.AudioPlayer
import player.AudioPlayerListener
import theme.ThemeUtils
import model.NoteRecord
import databinding.FragmentNoteLongAudioBinding
import com.lorleto.prirelia.R
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

class NoteLongAudioFragment : BaseNoteLongAudioFragment(),
    AudioPlayerListener,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Scoped to the host activity rather than to this fragment.
     */
    private val viewModel: NoteViewModel by activityViewModels()
    /**
     * Supplies noteId, audioId and includeTimestamp, all read in onViewCreated.
     */
    private val args: NoteLongAudioFragmentArgs by navArgs()

    private lateinit var binding: FragmentNoteLongAudioBinding
    private var progressDialog: AlertDialog? = null
    /**
     * Null until the coroutine started in onViewCreated finishes its lookup.
     */
    private var noteRecord: NoteRecord? = null

    /**
     * Set only when a drag interrupted active playback, so onStopTrackingTouch resumes only in
     * that case and a drag made while paused leaves the player paused.
     */
    private var seekingTouched = false

    /**
     * Enabled from the start, so the system back action runs dismissPlayer instead of the default
     * handling, pausing and releasing the player on the way out.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissPlayer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // With this fragment as lifecycle owner, the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427404, container, false)
        // Binds the layout's views; the id of the first missing one is reported.
        var missingId = 2131230866
        val audioSeekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, 2131230866)
        if (audioSeekBar != null) {
            missingId = R.id.btn_backward_long_audio
            val backwardButton =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_backward_long_audio)
            if (backwardButton != null) {
                missingId = 2131230957
                val currentTimeText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131230957)
                if (currentTimeText != null) {
                    missingId = 2131231005
                    val durationText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131231005)
                    if (durationText != null) {
                        missingId = R.id.btn_forward_long_audio
                        val forwardButton =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_forward_long_audio)
                        if (forwardButton != null) {
                            missingId = R.id.btn_play_long_audio
                            val playButton =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_play_long_audio)
                            if (playButton != null) {
                                missingId = 2131231556
                                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131231556)
                                if (tabLayout != null) {
                                    missingId = 2131231609
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131231609)
                                    if (toolbar != null) {
                                        missingId = 2131231648
                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131231648)
                                        if (viewPager != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws.
                                            val root = view as ConstraintLayout
                                            binding = FragmentNoteLongAudioBinding(
                                                root, audioSeekBar, backwardButton, currentTimeText,
                                                durationText, forwardButton, playButton, tabLayout,
                                                toolbar, viewPager
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the view that was not found into its resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The singleton outlives this fragment, so its resources are released here as well as in
        // dismissPlayer.
        AudioPlayer.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        // Dark icons (light bars) are requested only when the theme is not dark; applying this on
        // every resume makes the bars match this screen each time it returns to the foreground.
        val isDarkMode = ThemeUtils.isDarkMode(requireActivity())
        val useLightBars = !isDarkMode
        StatusBarHelper.setLightSystemBars(
            requireActivity().window,
            shouldUseLightStatusBarIcons = useLightBars,
            shouldUseLightNavigationBarIcons = useLightBars,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val audioSeekBar = binding.audioSeekBar
        // Playback is set up only when both ids are non-empty; otherwise the else branch runs and
        // no player is prepared.
        if (!TextUtils.isEmpty(args.noteId) && !TextUtils.isEmpty(args.audioId)) {
            val adapter = NoteAudioPagerAdapter(this)
            val viewPager = binding.viewPager
            viewPager.adapter = adapter
            TabLayoutMediator(
                binding.tabLayout, viewPager, NoteAudioTabConfigurationStrategy(adapter)
            ).attach()
            // post defers the runnable until after the pager's pending layout, giving it page
            // index 0 and the binding.
            viewPager.post(PagerPostRunnable(0, binding))

            // Kept disabled until onPlayerPrepared enables it, so no seek is attempted before a
            // duration is known.
            audioSeekBar.isEnabled = false
            // The largest max gives the finest step when progress is mapped to and from
            // milliseconds in onProgressChanged and updateProgress.
            audioSeekBar.max = Int.MAX_VALUE

            AudioPlayer.getInstance().prepare(args.audioId, true)
            AudioPlayer.getInstance().listener = this
        } else {
            v0.c_2.a(this).o()
        }

        binding.toolbar.apply {
            // The dictation item is shown only when includeTimestamp is true.
            menu.findItem(R.id.menu_note_dictation).isVisible = args.includeTimestamp

            setNavigationOnClickListener(NoteAudioNavigationClickListener(this@NoteLongAudioFragment))
            setOnMenuItemClickListener(ToolbarMenuItemClickListener(this@NoteLongAudioFragment))
        }

        binding.playButton.setOnClickListener(this)
        binding.forwardButton.setOnClickListener(this)
        binding.backwardButton.setOnClickListener(this)
        audioSeekBar.setOnSeekBarChangeListener(this)

        // Launched in the view lifecycle scope, so the lookup is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            noteRecord = viewModel.getNoteRecordWithId(args.noteId)
        }
    }

    override fun onPlaybackStarted() {
        // The selected state mirrors playback, and onClick reads it to choose between pause and
        // play.
        binding.playButton.isSelected = true
    }

    override fun onPlaybackPaused() {
        binding.playButton.isSelected = false
    }

    override fun onPlaybackCompleted() {
        // Rewinding before pausing leaves a finished recording at 0 ms, ready to replay.
        AudioPlayer.getInstance().seekTo(0L)
        AudioPlayer.getInstance().pause()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_play_long_audio -> {
                // Decides from the button's selected state, not by querying the player.
                if (v.isSelected) {
                    AudioPlayer.getInstance().pause()
                } else {
                    AudioPlayer.getInstance().play()
                }
            }
            R.id.btn_backward_long_audio -> {
                val player = AudioPlayer.getInstance()
                val current = AudioPlayer.getInstance()
                // The position is -1 while the player is not prepared.
                val position = if (current.isPrepared) current.mediaPlayer.currentPosition.toLong() else -1L
                // Steps back 15 000 ms, clamped at 0: from 10 000 ms it seeks to 0, from 40 000 ms
                // to 25 000 ms.
                player.seekTo(max(0L, position - 15000L))
            }
            R.id.btn_forward_long_audio -> {
                val player = AudioPlayer.getInstance()
                val current = AudioPlayer.getInstance()
                val position = if (current.isPrepared) current.mediaPlayer.currentPosition.toLong() else -1L
                // Steps forward 15 000 ms, capped at the duration: at 170 000 ms of a 180 000 ms
                // file, min(185 000, 180 000) seeks to 180 000.
                player.seekTo(min(position + 15000L, AudioPlayer.getInstance().getDuration()))
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags by the user seek, because setting progress in updateProgress also fires this
        // callback with fromUser false, and seeking on those would loop.
        if (fromUser) {
            // Maps the bar's fraction onto the duration: progress at half of Int.MAX_VALUE on a
            // 600 000 ms file seeks to about 300 000 ms.
            AudioPlayer.getInstance().seekTo(
                (progress.toFloat() / seekBar.max * AudioPlayer.getInstance().getDuration()).toLong()
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (AudioPlayer.getInstance().isPlaying()) {
            seekingTouched = true
            AudioPlayer.getInstance().pause()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekingTouched) {
            seekingTouched = false
            AudioPlayer.getInstance().play()
        }
    }

    override fun updateProgress(progress: Long, duration: Long) {
        // HH:mm:ss is used only from one hour (3 600 000 ms) up, so 75 000 ms shows 01:15 and 3
        // 725 000 ms shows 01:02:05. With UTC, the milliseconds format as elapsed time, not
        // shifted by the local offset.
        binding.currentTimeText.text = SimpleDateFormat(
            if (progress >= 3600000L) "HH:mm:ss" else "mm:ss",
            Locale.US
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(progress))
        // The inverse of the mapping in onProgressChanged: 150 000 ms of a 600 000 ms file sets
        // progress to a quarter of max.
        binding.audioSeekBar.progress =
            ((progress.toFloat() / duration) * binding.audioSeekBar.max).toInt()
    }

    override fun onPlayerPrepared(mediaPlayer: MediaPlayer) {
        // Seeking becomes possible only from here, once the player reports it is prepared.
        binding.audioSeekBar.isEnabled = true
        // Shows the total length, using the same hour threshold and UTC formatting as
        // updateProgress.
        binding.durationText.text =
            SimpleDateFormat(
                if (mediaPlayer.duration >= 3600000L) "HH:mm:ss" else "mm:ss",
                Locale.US
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(mediaPlayer.duration.toLong()))
    }

    /**
     * Runs the navigation call first, pauses only if audio is playing, then releases the shared
     * player.
     */
    fun dismissPlayer() {
        v0.c_2.a(this).o()
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause()
        }
        AudioPlayer.getInstance().release()
    }
}
