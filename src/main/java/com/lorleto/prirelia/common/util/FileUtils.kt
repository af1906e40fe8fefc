package com.lorleto.prirelia.common.util

import java.io.File

/** File helpers (the first commit lacks them; written from AudioRecordService's call). */
object FileUtils {
    /** Copies the file at [from] to [to], replacing what is there. */
    fun copy(from: String, to: String) {
        File(from).copyTo(File(to), overwrite = true)
    }
}
