package unnamed

object AlwaysFalseFilter : SingleParamCallback<Modifier2.Element, Boolean> {
    override fun invoke(cardRecordEntity: Modifier2.Element): Boolean {
        // This rejects every element.
        return false
    }
}
