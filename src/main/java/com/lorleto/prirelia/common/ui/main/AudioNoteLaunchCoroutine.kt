/*
 * Opens the audio recorder through the activity's media selector and suspends until its event flow
 * emits a first result. Only when that result is true does it start AddAudioNoteActivity, with the
 * note parent and tags applied, an internal flag and a slide-up animation.
 */
package com.lorleto.prirelia.common.ui.main

import android.app.ActivityOptions
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import kotlinx.coroutines.flow.first
import com.lorleto.prirelia.R

internal suspend fun audioNoteLaunchCoroutine(activity: MainActivity) {
    activity.mediaSelector.openAudioRecorder(activity)
    val success = activity.mediaSelector.eventFlow.first()
    if (success) {
        val intent = Intent(activity, AddAudioNoteActivity::class.java)
        activity.applyNoteParentAndTags(intent)
        intent.putExtra("internal", true)
        val options = ActivityOptions.makeCustomAnimation(
            activity,
            R.anim.slide_in_bottom,
            R.anim.slide_out_top
        )
        activity.startActivity(intent, options.toBundle())
    }
}
