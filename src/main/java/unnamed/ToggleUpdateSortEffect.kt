/*
 * Builds an effect that flips the update-time sort. UPDATE_DESC becomes UPDATE_ASC, and any other
 * current order, including creation or title orders, becomes UPDATE_DESC.
 */
package unnamed

fun interface ToggleUpdateSortEffect {
    suspend operator fun invoke()
}

fun ToggleUpdateSortEffect(
    sortOrder: ValueHolder7<NoteSortOrder>,
    viewModel: NoteViewModel2,
): ToggleUpdateSortEffect =
    ToggleUpdateSortEffect {
        viewModel.saveSortPreference(
            if (sortOrder.value == NoteSortOrder.UPDATE_DESC) {
                NoteSortOrder.UPDATE_ASC
            } else {
                NoteSortOrder.UPDATE_DESC
            }
        )
    }
