/*
 * An immutable value holder for a shareable summary, in which the dates and color may be null.
 */
package unnamed

import java.util.Date

data class SummaryShareData(
    val type: String,
    val sourceId: String,
    val title: String,
    val tags: List<String>,
    val createTime: Date?,
    val updateTime: Date?,
    val color: String?
)
