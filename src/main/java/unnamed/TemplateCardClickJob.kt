package unnamed

// Hides the card popup, then runs the action
suspend fun TemplateCardClickJob(
    popupState: TemplatePopupState,
    onClick: () -> Unit
) {
    // The popup is hidden before onClick runs. If hide throws, onClick is not called.
    popupState.hide()
    onClick()
}
