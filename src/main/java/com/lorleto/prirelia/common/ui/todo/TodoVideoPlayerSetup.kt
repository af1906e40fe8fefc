package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal suspend fun TodoVideoPlayerSetup(
    context: Context,
    player: MutableState<ExoPlayer?>,
) {
    // The previous player is released first, so calling setup again does not leave an old player
    // running.
    player.value?.release()

    val videoUri =
        Uri.parse("android.resource://${context.packageName}/todo_empty_video")
    ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(videoUri))
        repeatMode = Player.REPEAT_MODE_ALL
        prepare()
        playWhenReady = true
        // The state gets the player only after it has been configured and prepared.
        player.value = this
    }
}
