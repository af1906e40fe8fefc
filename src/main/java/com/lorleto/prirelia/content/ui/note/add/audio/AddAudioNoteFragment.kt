/*
 * Runs the screen that records an audio note, driving a shared AudioRecorder singleton while a
 * bound AudioRecordService carries the recording. When the view is created, the fragment adds its
 * UI listener to the recorder, prepares a new output file unless a recording is already under way,
 * then starts and binds the service. Once connected, the service's flows feed addNoteViewModel,
 * and picked image uris are copied between the service and imagePreviewViewModel. Back presses and
 * the recorder's onStop decide between leaving at once, asking whether to save, or playing a
 * closing animation. onDestroyView undoes the listener, insets and binding set up in
 * onViewCreated.
 */
package com.lorleto.prirelia.content.ui.note.add.audio

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.icu.text.DateFormat
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorleto.prirelia.R
import com.lorleto.prirelia.content.service.AudioRecordService
import com.lorleto.prirelia.content.widget.view.RecordingAnimationView
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import actions.NegativeAction
import actions.PositiveAction
import animation.RecordingAnimationListener
import audionote.AddAudioNoteFragmentArgs
import audionote.BaseFragment
import audionote.ClickAction
import audionote.NotificationPermissionCallback
import audionote.RecordPermissionContract
import audionote.WindowInsetsHandler
import common.ClickDebouncer
import common.StatusBarHelper
import databinding.FragmentAddAudioNoteBinding
import extensions.ThemeUtils
import recorder.AudioRecorder
import recorder.AudioRecorderListener
import support.AlertDialogHelper
import support.AppPreferences
import viewmodels.AddNoteViewModel
import viewmodels.ImagePreviewViewModel
import viewmodels.NoteViewModel
import com.google.android.material.transition.MaterialFadeThrough

class AddAudioNoteFragment : BaseFragment(), View.OnClickListener {

  lateinit var binding: FragmentAddAudioNoteBinding

  private val addNoteViewModel: AddNoteViewModel by viewModels()
  private val imagePreviewViewModel: ImagePreviewViewModel by activityViewModels()
  private val noteViewModel: NoteViewModel by activityViewModels()

  private val args: AddAudioNoteFragmentArgs by navArgs()

  lateinit var recordPermissionLauncher: ActivityResultLauncher<String>

  /**
   * Null until onServiceConnected runs, and set back to null when the service disconnects, so
   * every later use goes through a safe call.
   */
  private var recordService: AudioRecordService? = null

  private val serviceConnection =
    object : ServiceConnection {
      override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service is AudioRecordService.LocalBinder) {
          recordService = service.getService()
          val audioRecorder = recordService!!

          audioRecorder.noteId = args.noteId
          audioRecorder.noteMemoIds = args.noteMemoIds

          // Hand the uris kept by the service over to imagePreviewViewModel for a new memo
          audioRecorder.uris?.let {
            // TextUtils.isEmpty is true for both null and "", so uris are only restored when no
            // existing note id was passed, meaning a new memo.
            if (it.isNotEmpty() && TextUtils.isEmpty(args.noteId)) {
              imagePreviewViewModel.setUris(it)
            }
          }

          // These collectors run in the view lifecycle scope, so they are cancelled with the view,
          // while the service and its flows live on.
          viewLifecycleOwner.lifecycleScope.launch {
            launch {
              recordService?.flow?.collect { noteRecord ->
                addNoteViewModel.setNoteRecord(noteRecord)
              }
            }

            launch {
              recordService?.stopFlow?.collect { memoRecord ->
                addNoteViewModel.setMemoRecord(memoRecord)
              }
            }

            launch {
              // Together with the restore above, this keeps the service and imagePreviewViewModel
              // in step: the service hands over its uris on connect, and any later non-empty
              // change is written back to the service.
              imagePreviewViewModel.uris.collect {
                if (it.isNotEmpty() && TextUtils.isEmpty(args.noteId)) {
                  // For a newly created memo, keep the picked images in the service
                  recordService?.uris = it
                }
              }
            }
          }
        }
      }

      override fun onServiceDisconnected(name: ComponentName?) {
        recordService = null
      }
    }

  private val recorderListener =
    object : AudioRecorderListener {
      // Left empty; the recorder calls it after it has been prepared in onViewCreated, and the UI
      // needs no change at that point.
      override fun onReset(recorder: AudioRecorder?) {
      }

      override fun onStart(recorder: AudioRecorder?) {
        binding.recordButton.isSelected = true
        binding.recordingAnimationView.startAnimations()
      }

      override fun onResume(recorder: AudioRecorder) {
        binding.recordButton.isSelected = true
        // The set may never have started, for example when the view was rebuilt while the recorder
        // sat in state 3, in which case onViewCreated only restored the time; resume() alone would
        // then play nothing.
        if (!binding.recordingAnimationView.animatorSet.isStarted) {
          binding.recordingAnimationView.startAnimations()
        } else {
          binding.recordingAnimationView.animatorSet.resume()
        }
      }

      override fun onPause(recorder: AudioRecorder) {
        binding.recordButton.isSelected = false
        binding.recordingAnimationView.animatorSet.pause()
      }

      override fun onProgress(
        recorder: AudioRecorder,
        duration: Long,
        amplitude: Int,
        isRecording: Boolean,
      ) {
        // The button's selected state follows the recorder's own isRecording flag on every tick,
        // not only the start, pause and resume callbacks.
        binding.recordButton.isSelected = isRecording
        binding.recordingAnimationView.updateTime(duration)
        binding.decibelView.setAmplitude(amplitude)
      }

      // RESULT_CANCELED leaves the screen. Any other code hides the controls and, only if the
      // looping animation is still running, swaps it for one 800 ms set of pulses plus a slide of
      // the view up by decibelView.bottom pixels (a bottom of 400 gives translationY -400).
      override fun onStop(code: Int, path: String?) {
        if (code == Activity.RESULT_CANCELED) {
          navigateBack()
        } else {
          binding.recordingGroup.isInvisible = true
          binding.cancelButton.isInvisible = true
          binding.recordButton.isInvisible = true
          binding.saveButton.isInvisible = true
          binding.hintGroup.isInvisible = true
          binding.doneButton.isInvisible = true

          val translationAnim =
            ObjectAnimator.ofFloat(
              binding.recordingAnimationView,
              View.TRANSLATION_Y,
              -binding.decibelView.bottom.toFloat(),
            )

          binding.recordingAnimationView.run {
            if (animatorSet.isRunning) {
              animatorSet.cancel()
              AnimatorSet().apply {
                val animatorList = mutableListOf<Animator>()
                animatorList.add(RecordingAnimationView.pulseAnimator(baseImage, -60F, 0.8F, 1F))
                animatorList.add(
                  RecordingAnimationView.pulseAnimator(faintImage, faintImage.rotation, 0.88F, 0.1F)
                )
                animatorList.add(
                  RecordingAnimationView.pulseAnimator(haloImage, haloImage.rotation, 0.88F, 0.1F)
                )
                animatorList.add(
                  RecordingAnimationView.pulseAnimator(sparkImage, sparkImage.rotation, 0.88F, 0.1F)
                )
                animatorList.add(
                  RecordingAnimationView.pulseAnimator(dotImage, dotImage.rotation, 0.88F, 0.1F)
                )
                translationAnim?.let { animatorList.add(it) }
                playTogether(animatorList)
                interpolator = LinearInterpolator()
                duration = 800
                addListener(RecordingAnimationListener(this@run))
                start()
              }
            }
          }
        }
      }
    }

  /**
   * Enabled from creation, so every back press goes through stopRecordingOrConfirm instead of
   * popping the screen; registering it with the fragment as owner removes it when the fragment is
   * destroyed.
   */
  private val backCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        stopRecordingOrConfirm()
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enterTransition = MaterialFadeThrough().apply { c = 300L }
    requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val rootView = inflater.inflate(R.layout.fragment_add_audio_note, container, false)
    binding = FragmentAddAudioNoteBinding.bind(rootView)
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops the looping animation so it no longer drives views that are being torn down.
    binding.recordingAnimationView.animatorSet.cancel()

    // The service was also started with startForegroundService, so unbinding does not stop it; the
    // recording goes on after the view is gone.
    requireActivity().unbindService(serviceConnection)

    // Cleared only while this screen's listener stands: the next screen sets its own before an
    // exit transition ends and this runs.
    requireActivity().window.decorView.run {
      if (tag === this@AddAudioNoteFragment) {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
        tag = null
      }
    }

    // Recorder listener for updating UI
    AudioRecorder.getInstance(requireActivity().application).apply {
      // The recorder is an application-wide singleton that outlives this view; leaving the
      // listener in would keep calling into a dead binding.
      listeners.remove(recorderListener)
    }

    binding.lottieView.c()
  }

  override fun onResume() {
    super.onResume()
    val isDarkMode = ThemeUtils.isDarkTheme(requireActivity())
    // Light status bar icons are requested only when the theme is not dark.
    StatusBarHelper.setAppearance(requireActivity().window, !isDarkMode, !isDarkMode)
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Recorder listener for updating UI
    AudioRecorder.getInstance(requireActivity().application).apply {
      // The contains check stops a recreated view from adding the same listener twice, which would
      // run every callback twice.
      if (!listeners.contains(recorderListener)) {
        listeners.add(recorderListener)
      }
    }

    requireActivity().window.decorView.run {
      ViewCompat.setOnApplyWindowInsetsListener(
        this,
        WindowInsetsHandler(binding, this@AddAudioNoteFragment),
      )
      // The tag marks which screen owns the insets listener, checked in onDestroyView before
      // clearing it.
      tag = this@AddAudioNoteFragment
    }

    // The "MMMdd" skeleton lets the locale order a short month name and a two-digit day.
    val dateFormat = DateFormat.getInstanceForSkeleton("MMMdd", Locale.getDefault())
    val date = System.currentTimeMillis()
    binding.dateView.text = dateFormat.format(Date(date))

    // Restore the animation and time of a recording that is still going on
    AudioRecorder.getInstance(requireActivity().application).run {
      // States 2 and 3 both restore the elapsed time, but only state 2 restarts the looping
      // animation; any other state leaves the view as inflated.
      when (state) {
        2,
        3, -> {
          if (state == 2) {
            binding.recordingAnimationView.startAnimations()
          }
          binding.recordingAnimationView.updateTime(duration)
        }
      }
    }

    binding.cancelButton.setOnClickListener(this)
    binding.saveButton.setOnClickListener(this)
    binding.recordButton.setOnClickListener(this)
    binding.doneButton.setOnClickListener(this)
    binding.contentLayout.setOnClickListener(this)

    // Ask for the notification permission
    if (Build.VERSION.SDK_INT >= 33) {
      registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionCallback(),
      ).launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    // Get user id
    val userId = AppPreferences.getInstance(requireContext()).userId
    // With no user id nothing is prepared, though the service is still started and bound below.
    if (!TextUtils.isEmpty(userId)) {
      val recorderState =
        AudioRecorder.getInstance(requireActivity().application).state
      // A recorder in state 2 or 3 keeps its current output file; a new path is only built
      // otherwise.
      if (recorderState != 2 && recorderState != 3) {
        AudioRecorder.getInstance(requireActivity().application).run {
          // The file lands in <external files dir>/<userId>/Audios/ and is named from a random
          // UUID with its dashes removed, giving 32 hex characters plus ".m4a".
          val path =
            File(File(requireContext().getExternalFilesDir(null), userId!!), "Audios")
              .run {
                if (!exists()) {
                  mkdirs()
                }
                File(
                  this,
                  "${UUID.randomUUID().toString().replace("-", "")}.m4a",
                )
              }.path

          // Prepare the recorder unless it is already prepared or recording
          if (state != 1 && state != 2 && state != 3) {
            // A recorder already in state 1 keeps its earlier setup; states 0, 4 and -1 are reset
            // first, and any other value is configured without a reset.
            if (state == 0 || state == 4 || state == -1) {
              mediaRecorder.reset()
            }
            outputPath = path
            // MediaRecorder needs this order: source before output format, format before encoder
            // and its settings, and the output file before prepare().
            mediaRecorder.run {
              setAudioSource(MediaRecorder.AudioSource.MIC)
              setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
              setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

              // Record in mono
              setAudioChannels(1)

              // 22050 Hz mono at 16000 bits per second; a negative max duration sets no time
              // limit.
              setAudioSamplingRate(22050)
              setAudioEncodingBitRate(16000)
              setMaxDuration(-1)
              setOutputFile(outputPath)
              prepare()
            }

            // Clears the counters of any earlier take so the UI restarts from zero, then notifies
            // every listener, this screen's empty onReset included.
            startTime = 0
            duration = 0
            state = 1
            listeners.forEach { listener ->
              listener.onReset(this)
            }
          }
        }
      }
    }

    // Start the recording service and bind to it
    requireActivity().run {
      Intent(requireContext(), AudioRecordService::class.java).let { intent ->
        ContextCompat.startForegroundService(requireContext(), intent)
        // BIND_AUTO_CREATE creates the service if needed; the separate start keeps it alive once
        // the view unbinds.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
      }
    }

    recordPermissionLauncher =
      registerForActivityResult(e.d_2(), RecordPermissionContract(this))

    // collect() with no body only keeps uiState collected while the view is at least STARTED;
    // repeatOnLifecycle cancels it below that state and starts it again on return.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        addNoteViewModel.uiState.collect()
      }
    }
  }

  /**
   * The uris live in an activity-scoped view model, so they are cleared before leaving or the next
   * screen would still see them.
   */
  private fun navigateBack() {
    imagePreviewViewModel.setUris(listOf())
    findNavController().o()
  }

  override fun onClick(v: View) {
    // All five clickable views end up here; the view and this fragment are wrapped in a
    // ClickAction and handed to ClickDebouncer.debounce, with no per-view handling in this class.
    ClickDebouncer.debounce(ClickAction(v, this))
  }

  private fun stopRecordingOrConfirm() {

    // Recording is stopped before duration is read, so the check sees the final length.
    AudioRecorder.getInstance(requireActivity().application)
      .stopRecording()

    // A duration below 1000 * 5 (for example 4000) is finished with RESULT_CANCELED, the code
    // onStop answers by going back; 5000 or more asks whether to save or discard.
    if (
      AudioRecorder.getInstance(requireActivity().application).duration < 1000 * 5
    ) {
      AudioRecorder.getInstance(requireActivity().application)
        .finishRecording(Activity.RESULT_CANCELED)
    } else {
      AlertDialogHelper.showConfirmDialog(
        requireContext(),
        getString(R.string.save_memo_title),
        getString(R.string.save_memo_message),
        getString(R.string.discard),
        getString(R.string.save),
        PositiveAction(1, this),
        NegativeAction(1, this),
      )
    }
  }

}
