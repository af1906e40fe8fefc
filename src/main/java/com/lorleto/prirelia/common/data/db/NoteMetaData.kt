package com.lorleto.prirelia.common.data.db

import unnamed.GsonHolder

/**
 * Optional flags. The sample below sets both after-memo flags and leaves a null.
 */
data class NoteMetaData(
    val a: Boolean? = null,

    val afterMemoHide: Boolean? = null,

    val afterMemoSplit: Boolean? = null,
) {

    companion object {

        fun sampleJson(): String {
            return GsonHolder.gson.toJson(
                NoteMetaData(afterMemoHide = true, afterMemoSplit = true)
            )
        }
    }

}
