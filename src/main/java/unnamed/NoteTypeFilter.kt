/*
 * Predicate keeping only share records whose sourceType is exactly "note".
 */
package unnamed

class NoteTypeFilter : Function1<NoteShareListRecord, Boolean>{
    override fun invoke(cardRecordEntity: NoteShareListRecord): Boolean {
        return cardRecordEntity.sourceType == "note"
    }
}
