/*
 * Maps stored integer codes to content scopes.
 */
package unnamed

enum class ContentScope(val value: Int, val label: String) {
    All(0x0, "全部内容"),
    Specified(0x1, "指定标签与文件夹");

    companion object {
        val defaultSelected = All

        /**
         * Unknown codes, such as 5, fall back to All.
         */
        fun from(value: Int): ContentScope =
            entries.firstOrNull { it.value == value } ?: defaultSelected
    }
}
