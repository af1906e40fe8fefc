package com.lorleto.prirelia.common.ui.note.add.text

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import unnamed.MediaFiles

// The text note screen's view and storage helpers (the first commit lacks them; written from
// AddTextNoteActivity's calls).

/** The app's preferences store, where the screen keeps its draft. */
val Context.dataStore: DataStore<Preferences>
    get() = MediaFiles.getDataStore2(this)

/** Lays the items out in wrapping rows. */
fun RecyclerView.applyFlexLayout() {
    layoutManager = FlexboxLayoutManager(context).apply { flexWrap = FlexWrap.WRAP }
}

/** Keeps this much space after each item. */
fun RecyclerView.addItemSpacing(space: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, space, space)
        }
    })
}

/** Tints the selection handles (Android 10 and later; earlier ones keep the theme's). */
fun EditText.setHandleColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textSelectHandle?.setTint(color)
        textSelectHandleLeft?.setTint(color)
        textSelectHandleRight?.setTint(color)
    }
}
