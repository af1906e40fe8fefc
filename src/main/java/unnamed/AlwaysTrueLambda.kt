package unnamed

/** Predicate that accepts every widget (always true) */
object MatchesEverythingLambda : (QuickOpenWidgetBase) -> Boolean {
    /**
     * The widget is never inspected, so every widget passes.
     */
    override operator fun invoke(w: QuickOpenWidgetBase) = true
}
