package com.lorleto.prirelia.common.ui.note.add.audio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.AudioPlayDataSource
import unnamed.AudioPlayViewModel
import unnamed.AudioPlaybackController
import unnamed.AudioPlayerState
import unnamed.BaseApplication
import unnamed.BaseComposeActivity
import unnamed.ConfigManager
import unnamed.Memo
import unnamed.NoteRecord
import unnamed.PlayState
import unnamed.TextUtils3

/**
 * The audio player page: the note opener (NoteOpener) opens it for a note that holds only a
 * recording ("noteId") or only a memo ("noteId" and "memoId"). Written from its callers: its view
 * model AudioPlayViewModel loads the note through the page state, the recording's or the memo's
 * local file plays on the app's shared player through AudioPlayerState, and the page shows the
 * note's title, the position and the player's controls.
 */
class AudioPlayActivity : BaseComposeActivity() {
    private val player = AudioPlayerState()
    private val note = mutableStateOf<NoteRecord?>(null)
    private val memo = mutableStateOf<Memo?>(null)
    val viewModel: AudioPlayViewModel by viewModels {
        viewModelFactory {
            initializer {
                AudioPlayViewModel(application, (application as BaseApplication).noteRepository, ConfigManager.getInstance(application),
                    ((application as BaseApplication).generatedComponent() as AppComponent).getSyncManager())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val noteId = intent.getStringExtra("noteId")
        if (noteId.isNullOrEmpty()) {
            finish()
            return
        }
        val memoId = intent.getStringExtra("memoId")

        val repository = (application as BaseApplication).noteRepository
        // The page state: the note's recording, or with a memo id the picked memo (the requested
        // one when it carries a recording, else the first that does).
        viewModel.audioPlayPageState = if (memoId.isNullOrEmpty()) {
            AudioPlayDataSource(this, noteId, repository)
        } else {
            AudioPlaybackController(this, noteId, memoId, repository)
        }

        lifecycleScope.launch {
            // The view model loads the note and hands the first of its candidate files that exists.
            val path = viewModel.getAudioFilePath()
            val state = viewModel.audioPlayPageState
            note.value = state.noteState.value ?: run {
                finish()
                return@launch
            }
            memo.value = (state as? AudioPlaybackController)?.memoState?.value
            // A missing file leaves the controls disabled.
            player.setSource(path.orEmpty())
        }

        setComposeContent {
            AudioPlayPage(
                title = (memo.value?.title ?: note.value?.title).orEmpty(),
                player = player,
                onBack = { finish() },
            )
        }
    }

    /** Playback does not outlive the page. */
    override fun onDestroy() {
        super.onDestroy()
        if (AudioPlayer.getInstance().isPlaying()) AudioPlayer.getInstance().pause()
    }
}

@Composable
private fun AudioPlayPage(title: String, player: AudioPlayerState, onBack: () -> Unit) {
    val enabled by player.enabled.collectAsState()
    val (position, duration) = player.progress.value
    val playing = player.playState.value == PlayState.Play
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(text = title, fontSize = 18.sp, maxLines = 1)
        }
        Spacer(Modifier.height(48.dp))
        Slider(
            value = if (duration > 0L) position.toFloat() / duration else 0f,
            // AudioPlayerState.setSpeed seeks to a fraction of the duration.
            onValueChange = { player.setSpeed(it) },
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(TextUtils3.formatDuration(position))
            Text(TextUtils3.formatDuration(duration))
        }
        Spacer(Modifier.height(24.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // AudioPlayerState's play and pause step 15 s back and forward; release toggles.
            IconButton(onClick = { player.play() }, enabled = enabled) {
                Icon(Icons.Filled.FastRewind, contentDescription = "Back 15 s")
            }
            IconButton(onClick = { player.release() }, enabled = enabled) {
                Icon(
                    if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (playing) "Pause" else "Play",
                )
            }
            IconButton(onClick = { player.pause() }, enabled = enabled) {
                Icon(Icons.Filled.FastForward, contentDescription = "Forward 15 s")
            }
        }
    }
}
