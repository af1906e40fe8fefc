/*
 * Folder filter for notes, giving both a SQL fragment with bind arguments and an in-memory check
 * that select the same folders.
 */
package unnamed

sealed interface NoteFolderFilter {
    /**
     * The fragment begins with AND, so it is appended to an existing WHERE condition; AllFolders
     * adds nothing, and FolderFilter binds folderId to the placeholder.
     */
    val toWhereClause: Pair<String, List<String>>
        get() = when (this) {
            NoteFolderFilter.AllFolders -> Pair("", emptyList())
            NoteFolderFilter.UnfiledFilter -> Pair("AND (`parent_id` IS NULL OR `parent_id` = '')", emptyList())
            is NoteFolderFilter.FolderFilter -> Pair("AND `parent_id` = ?", listOf(folderId))
        }
    data object AllFolders :
        NoteFolderFilter {
        override fun toString(): String = "All"
    }
    data object UnfiledFilter : NoteFolderFilter {
        override fun toString(): String = "Unfiled"
    }
    data class FolderFilter(val folderId: String) : NoteFolderFilter {
        override fun toString(): String = "Folder(id=$folderId)"
    }
    fun matchesFolder(index: String?): Boolean = when (this) {
        NoteFolderFilter.AllFolders -> true
        // Null or empty, matching the SQL's IS NULL or empty-string test.
        NoteFolderFilter.UnfiledFilter -> index.isNullOrEmpty()
        is NoteFolderFilter.FolderFilter -> index == folderId
    }
}
