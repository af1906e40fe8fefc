package unnamed

private suspend fun QuickOpenWidgetStore.quickOpenOptions(): QuickOpenOptions {
    // Read before loading so a uid change during the suspension can be detected.
    val uid = initError_getUid()
    val sidebarItems = initError_loadSidebarItems(uid).options
    // The uid may have changed while loading; fall back to the defaults then
    return if (uid == initError_getUid()) sidebarItems else QuickOpenWidgetStore.noteDialogDeleteChecked()
}
