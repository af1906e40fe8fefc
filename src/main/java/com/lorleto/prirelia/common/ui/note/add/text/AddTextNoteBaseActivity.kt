package com.lorleto.prirelia.common.ui.note.add.text

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The text note screen's base (the first commit lacks it; written from AddTextNoteActivity's
 * calls): an AppCompat activity that is its own coroutine scope on the main thread, cancelled when
 * the screen is destroyed.
 */
abstract class AddTextNoteBaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
