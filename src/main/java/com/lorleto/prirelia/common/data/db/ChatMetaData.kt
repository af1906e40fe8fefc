/*
 * Holds an optional title and summary for a chat; both default to null.
 */
package com.lorleto.prirelia.common.data.db

data class ChatMetaData(
    val title: String? = null,
    val summary: String? = null,
)
