package com.lorleto.prirelia.common.util

import java.io.File

/** File helpers (the first commit lacks them; written from AudioRecordService's and NoteSyncManager's calls). */
object FileUtils {
    /** Copies the file at [from] to [to], replacing what is there. */
    fun copy(from: String, to: String) {
        File(from).copyTo(File(to), overwrite = true)
    }

    /** Moves [from] to [to], replacing what is there (NoteSyncManager's unzipped download into its place). */
    fun move(from: File, to: File) {
        if (!from.renameTo(to)) {
            from.copyTo(to, overwrite = true)
            from.delete()
        }
    }
}
