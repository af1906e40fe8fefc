package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import kotlinx.coroutines.launch
import java.io.File
import unnamed.BaseActivity
import unnamed.ConfigManager
import unnamed.ExternalStorageDirs
import unnamed.NoteViewModel2
import unnamed.RecordFileComparator
import unnamed.RecordingListUi
import unnamed.RestoreAudioScreen
import androidx.compose.runtime.snapshots.SnapshotStateList

class RestoreAudioActivity : BaseActivity() {

    val viewModel by viewModels<NoteViewModel2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launch {
            val userId = ConfigManager.getInstance(this@RestoreAudioActivity).uid
            // A missing uid is passed on as an empty string.
            RecordingListUi.prepare(this@RestoreAudioActivity, userId ?: "", null)
        }

        setContent {
            RestoreAudioScreen(this)
        }
    }

    /**
     * Replaces the contents of files with the user's recordings, sorted by RecordFileComparator.
     * With no user id or an unreadable directory, the list ends up empty.
     */
    fun loadRecords(files: SnapshotStateList<File>) {
        val userId = ConfigManager.getInstance(this).uid
        var records: List<File> = emptyList()
        if (userId != null) {
            val listed = ExternalStorageDirs.resolveUserDir(this, userId, "Records").listFiles()
            if (listed != null) {
                // Skip the ".meta" sidecar files kept next to the recordings
                records = listed.filter { it.isFile && !it.name.endsWith(".meta") }
            }
            records = records.sortedWith(RecordFileComparator())
        }
        // Clearing first means repeated calls never leave duplicate entries.
        files.clear()
        files.addAll(records)
    }
}
