/*
 * Builds an effect that flips the creation-time sort. CREATE_DESC becomes CREATE_ASC, and any
 * other current order, including title or update orders, becomes CREATE_DESC.
 */
package unnamed

fun interface ToggleCreateSortEffect {
    suspend operator fun invoke()
}

fun ToggleCreateSortEffect(
    sortOrder: ValueHolder7<NoteSortOrder>,
    viewModel: NoteViewModel2,
): ToggleCreateSortEffect =
    ToggleCreateSortEffect {
        viewModel.saveSortPreference(
            if (sortOrder.value == NoteSortOrder.CREATE_DESC) {
                NoteSortOrder.CREATE_ASC
            } else {
                NoteSortOrder.CREATE_DESC
            }
        )
    }
