/*
 * Builds an effect that saves TITLE_ASC as the view model's sort preference.
 */
package unnamed

fun interface TitleAscEffect {
    suspend operator fun invoke()
}

fun TitleAscEffect(viewModel: NoteViewModel2): TitleAscEffect =
    TitleAscEffect {
        viewModel.saveSortPreference(NoteSortOrder.TITLE_ASC)
    }
