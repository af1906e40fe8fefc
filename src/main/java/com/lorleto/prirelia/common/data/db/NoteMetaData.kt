/*
 * Holds three optional after-memo flags, null when unset; sampleJson returns Gson JSON for an
 * example with hide and split set.
 */
package com.lorleto.prirelia.common.data.db

import com.google.gson.Gson

data class NoteMetaData(
    val afterMemoShow: Boolean? = null,

    val afterMemoHide: Boolean? = null,

    val afterMemoSplit: Boolean? = null,
) {

    companion object {

        fun sampleJson(): String {
            return Gson().toJson(
                NoteMetaData(afterMemoHide = true, afterMemoSplit = true)
            )
        }
    }

}
