/*
 * Plays one long audio note, given by navigation arguments, through a player shared by
 * AudioPlayerHolder, and shows its progress, tabs and toolbar. onCreateView builds the binding by
 * hand, and onViewCreated then uses it to wire the pager, toolbar, buttons and seek bar. The
 * fragment is registered as the player's listener, so playback events come back here to update the
 * play button, seek bar and time labels. A touch on the seek bar pauses playback and the end of
 * the touch resumes it, linked by one flag. Leaving by back press or destroying the fragment
 * pauses and releases the shared player.
 */
package com.lorleto.prirelia.common.ui.note.detail.audio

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorleto.prirelia.R
import databinding.NoteLongAudioBinding
import extension.isNightMode
import extension.setLightSystemBars
import kotlinx.coroutines.launch
import listener.MenuItemClickListener
import model.DraftNote
import notedetail.AudioPagerAdapter
import notedetail.BaseFragment
import notedetail.NavigationClickListener
import notedetail.NoteLongAudioFragmentArgs
import notedetail.PagerSetupRunnable
import notedetail.TabConfigStrategy
import notedetail.observePlayback
import player.AudioPlayerHolder
import player.PlaybackCallback
import util.formatTime
import viewmodel.AddNoteViewModel
import kotlin.math.max
import kotlin.math.min

class NoteLongAudioFragment : BaseFragment(), PlaybackCallback, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    private lateinit var binding: NoteLongAudioBinding
    private val viewModel: AddNoteViewModel by activityViewModels()

    private val args: NoteLongAudioFragmentArgs by navArgs()

    private var alertDialog: AlertDialog? = null

    /**
     * Set only when a seek-bar drag begins while audio is playing, and cleared once the drag ends
     * and playback resumes, so a paused player stays paused after seeking.
     */
    private var wasPlayingBeforeSeek = false

    private var audioSource: DraftNote? = null

    /**
     * Enabled from the start, so it takes over the back button for as long as its lifecycle owner
     * allows. It pops the screen, then pauses the shared player if it is playing and releases it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Handle the back button event
            findNavController().popBackStack()

            val player = AudioPlayerHolder.getSharedPlayer()
            if (player.isPlaying()) player.pause()
            player.release()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add this Fragment's OnBackPressedCallback to the Activity's
        // OnBackPressedDispatcher, which signals that this
        // OnBackPressedCallback should be triggered instead of the
        // default behavior or any previously-added OnBackPressedCallback
        // instances
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            backPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.note_long_audio, container, false)
        // Look up every required child; the first one missing ends the lookup with its id
        val missingId = run {
            val seekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.seekBar)
                ?: return@run R.id.seekBar
            val rewindButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rewindButton)
                ?: return@run R.id.rewindButton
            val currentTimeText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.currentTimeText)
                ?: return@run R.id.currentTimeText
            val durationText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.durationText)
                ?: return@run R.id.durationText
            val forwardButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.forwardButton)
                ?: return@run R.id.forwardButton
            val playButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.playButton)
                ?: return@run R.id.playButton
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                ?: return@run R.id.tabLayout
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                ?: return@run R.id.toolbar
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                ?: return@run R.id.viewPager
            // Reached only when all nine children exist. The root is cast to ConstraintLayout, so
            // the layout's root must be one.
            binding = NoteLongAudioBinding(
                view as ConstraintLayout, seekBar, rewindButton, currentTimeText, durationText,
                forwardButton, playButton, tabLayout, toolbar, viewPager
            )
            // run is inline, so this returns from onCreateView itself and skips the throw below.
            return binding.root
        }
        // Runs only after a lookup failed. The missing id is turned into its resource name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Pauses and releases the shared player with the same steps as the back handler.
     */
    override fun onDestroy() {
        super.onDestroy()

        val player = AudioPlayerHolder.getSharedPlayer()
        if (player.isPlaying()) player.pause()
        player.release()
    }

    override fun onResume() {
        super.onResume()

        // Both flags get the inverse of night mode, so in night mode both are false; this runs
        // again on every resume.
        val isNightMode = requireActivity().isNightMode
        requireActivity().window.setLightSystemBars(!isNightMode, !isNightMode)
    }

    /**
     * Depends on onCreateView having assigned binding. Both audioPath and audioUrl must be
     * non-empty, although only audioUrl reaches the player.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        if (!TextUtils.isEmpty(args.audioPath) && !TextUtils.isEmpty(args.audioUrl)) {
            // Tab layout and view pager
            val adapter = AudioPagerAdapter(requireActivity())
            viewPager.adapter = adapter
            val strategy = TabConfigStrategy(adapter)
            TabLayoutMediator(tabLayout, viewPager, strategy).attach()
            viewPager.post(PagerSetupRunnable(binding))

            // Set up the seekBar
            seekBar.apply {
                // Disable seekBar until ready
                isEnabled = false
                // A large max gives fine seek resolution. For example, 30000 ms of 120000 ms maps
                // to about a quarter of Int.MAX_VALUE, roughly 536870912.
                max = Int.MAX_VALUE
            }

            // Prepare the audio player and listen for its events
            val player = AudioPlayerHolder.getSharedPlayer()
            player.prepare(args.audioUrl, true)
            // From here on, the player's callbacks, including onPrepared, which enables the seek
            // bar, are delivered to this fragment.
            player.listener = this@NoteLongAudioFragment
        } else {
            // Abort without a complete audio source
            findNavController().popBackStack()
        }

        // Toolbar
        val toolbar = binding.toolbar
        // The delete action is shown only when the caller asked for it through the arguments.
        toolbar.menu.findItem(R.id.delete_auto).isVisible = args.showDelete

        // Toolbar Navigation Click
        toolbar.setNavigationOnClickListener(NavigationClickListener(this@NoteLongAudioFragment))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this@NoteLongAudioFragment))

        // Player
        binding.playButton.setOnClickListener(this@NoteLongAudioFragment)
        binding.forwardButton.setOnClickListener(this@NoteLongAudioFragment)
        binding.rewindButton.setOnClickListener(this@NoteLongAudioFragment)
        binding.seekBar.setOnSeekBarChangeListener(this@NoteLongAudioFragment)

        // Observers
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
            observePlayback(this@NoteLongAudioFragment)
        }
    }

    override fun onPlaybackPaused() {
        binding.playButton.isSelected = false
    }

    override fun onPlaybackStopped() {
        // Rewinds to the start and pauses, leaving the audio ready to replay from zero.
        val player = AudioPlayerHolder.getSharedPlayer()
        player.seekTo(0L)
        player.pause()
    }

    override fun onPlaybackStarted() {
        binding.playButton.isSelected = true
    }

    override fun updateProgress(currentPosition: Long, duration: Long) = with(binding) {
        // If duration is 0, the float division gives NaN (0/0) or Infinity, which toInt turns into
        // 0 or Int.MAX_VALUE. Progress set here has fromUser false, so it does not seek back.
        seekBar.progress = (currentPosition / duration.toFloat() * seekBar.max).toInt()
        currentTimeText.text = currentPosition.formatTime()
    }

    override fun onClick(v: View) {
        val viewId = v.id
        val player = AudioPlayerHolder.getSharedPlayer()

        if (viewId == R.id.playButton) {
            // The button's selected state follows the playback callbacks, so selected means
            // playing and a tap pauses.
            if (v.isSelected) player.pause() else player.play()
        }
        if (viewId == R.id.rewindButton) {
            // Go back 15 seconds
            val timeToRewind = player.currentPosition() - 15000L
            // Clamped at zero: at 9000 ms, 9000 - 15000 = -6000, so the seek goes to 0.
            player.seekTo(max(0L, timeToRewind))
        }
        if (viewId == R.id.forwardButton) {
            // Go forward 15 seconds
            val timeToForward = player.currentPosition() + 15000L
            // Clamped at the end: at 110000 ms of 120000 ms, 125000 becomes 120000.
            player.seekTo(min(timeToForward, player.duration()))
        }
    }

    /**
     * Only user drags seek. Progress at half of max seeks to half the duration, for example 60000
     * ms of 120000 ms.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = if (fromUser) {
        val player = AudioPlayerHolder.getSharedPlayer()
        player.seekTo((progress / seekBar.max.toFloat() * player.duration()).toLong())
    } else Unit

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        val player = AudioPlayerHolder.getSharedPlayer()
        // Pauses only a playing player, so onStopTrackingTouch can tell whether to resume.
        if (player.isPlaying()) {
            wasPlayingBeforeSeek = true
            player.pause()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (wasPlayingBeforeSeek) {
            // Resumes only after a pause made by onStartTrackingTouch. The flag is reset so a
            // later drag starts clean.
            AudioPlayerHolder.getSharedPlayer().play()
            wasPlayingBeforeSeek = false
        }
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) = with(binding) {
        seekBar.isEnabled = true
        // MediaPlayer reports the duration in milliseconds as an Int, which is widened to Long for
        // formatTime.
        durationText.text = mediaPlayer.duration.toLong().formatTime()
    }
}
