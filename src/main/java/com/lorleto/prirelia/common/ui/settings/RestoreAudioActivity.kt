/*
 * Hosts the restore-audio screen. It builds a NoteViewModel2 from the application's note
 * repository and config, then shows RestoreAudioScreen with itself as the argument. On request it
 * fills a Compose snapshot list with the user's recording files. refreshRecords and restoreAudio
 * both rebuild the list through loadRecords; restoreAudio does so after its try/catch, whether the
 * restore succeeded or failed.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import java.io.File
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.ConfigManager
import unnamed.ExternalStorageDirs
import unnamed.NoteViewModel2
import unnamed.RecordFileComparator
import unnamed.RecordingListUi
import unnamed.RestoreAudioScreen
import androidx.compose.runtime.snapshots.SnapshotStateList

class RestoreAudioActivity : BaseActivity() {

    /**
     * A factory is needed because the view model takes the application, the BaseApplication's
     * noteRepository and the ConfigManager instance. restoreAudio reaches it as activity.viewModel
     * to save the restored note.
     */
    val viewModel by viewModels<NoteViewModel2> { viewModelFactory { initializer { NoteViewModel2(application, (application as BaseApplication).noteRepository, ConfigManager.getInstance(application)) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

//w         launch {
//w             val userId = ConfigManager.getInstance(this@RestoreAudioActivity).uid
//w             // A missing uid is passed on as an empty string.
//w             RecordingListUi.prepare(this@RestoreAudioActivity, userId ?: "", null)
//w         }

        setContent {
            RestoreAudioScreen(this)
        }
    }

    /**
     * Replaces the contents of files with the user's recordings, sorted by RecordFileComparator.
     * With no uid or an unreadable folder the list ends up empty rather than keeping its old
     * entries.
     */
    fun loadRecords(files: SnapshotStateList<File>) {
        val userId = ConfigManager.getInstance(this).uid
        var records: List<File> = emptyList()
        if (userId != null) {
            // listFiles returns null when the directory is missing or can't be read, so records
            // stays empty in that case.
            val listed = ExternalStorageDirs.getNestedSubdir(this, userId, "Records").listFiles()
            if (listed != null) {
                // Skip the ".meta" sidecar files kept next to the recordings
                records = listed.filter { it.isFile && !it.name.endsWith(".meta") }
            }
            records = records.sortedWith(RecordFileComparator())
        }
        // Clearing and refilling the caller's SnapshotStateList, rather than handing back a new
        // list, keeps that reference valid, and Compose sees the change.
        files.clear()
        files.addAll(records)
    }
}
