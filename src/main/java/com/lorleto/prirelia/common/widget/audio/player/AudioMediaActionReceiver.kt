/*
 * Toggles the shared AudioPlayer instance between play and pause on the toggle broadcast; nothing
 * happens when no instance exists or it is not yet prepared.
 */
package com.lorleto.prirelia.common.widget.audio.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AudioMediaActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.lorleto.prirelia.audio.TOGGLE" -> {
                AudioPlayer.instance?.let {
                    if (it.isPrepared()) {
                        if (it.isPlaying()) it.pause() else it.play()
                    }
                }
            }
        }
    }
}
