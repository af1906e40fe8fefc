/*
 * When the navigator confirms the chosen tags and folders, saves them into the stored config, then
 * copies them into the search model's option lists.
 */
package unnamed

internal suspend fun saveFolderSelection(navigator: Navigator, searchModel: SearchViewModel2) {
    if (navigator.confirmSelection(
            searchModel.tagOptions,
            searchModel.folderOptions.map { it.id }
        )
    ) {
        val folderSelection = navigator.folderSelection
        val tagSelection = navigator.tagSelection
        val tagOptions = searchModel.tagOptions
        val folderOptions = searchModel.folderOptions
        val application = searchModel.application
        val preferences = application.getPreferences()
        val config = preferences.findConfig()
        // When the config has no FolderContent, an empty one is created and attached, so the
        // setters below have a target.
        val content = config.getContent() ?: FolderContent().also { config.setContent(it) }
        val folders = folderSelection.map { FolderContent.Item(it.id, it.name) }
        content.setFolders(folders)
        content.setTags(tagSelection)
        ConfigManager.UserSessionManagerCompanion.getInstance(application).saveConfig(config)
        // The lists are cleared and refilled only after the config is saved, so they end up
        // matching the saved selection.
        folderOptions.clear()
        folderOptions.addAll(folders)
        tagOptions.clear()
        tagOptions.addAll(tagSelection)
    }
}
