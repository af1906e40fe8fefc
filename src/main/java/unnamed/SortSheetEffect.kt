/*
 * Builds an effect that emits null on the sort sheet holder's flow.
 */
package unnamed

fun interface SortSheetEffect {
    suspend operator fun invoke()
}

fun SortSheetEffect(sortSheet: SortSheetHolder): SortSheetEffect =
    SortSheetEffect {
        sortSheet.flow.emit(null)
    }
