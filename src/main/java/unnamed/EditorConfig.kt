/*
 * Value holder whose four fields all default to null, with value equality from the data class.
 */
package unnamed

data class EditorConfig(
    val url: String? = null,
    val name: String? = null,
    val md5: String? = null,
    val updated: Long? = null
)
