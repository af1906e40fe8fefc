package unnamed

/**
 * Fetches the sidebar counts and returns the result.
 */
internal suspend fun NoteViewModel.loadSidebar() = noteApi.fetchSidebarCounts()
