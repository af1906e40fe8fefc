package unnamed

class NoteTypeFilter : SingleParamCallback<NoteShareListRecord, Boolean>{
    override fun invoke(cardRecordEntity: NoteShareListRecord): Boolean {
        // The match is exact and case-sensitive.
        return cardRecordEntity.sourceType == "note"
    }
}
