package unnamed

class ExploreProgressCollector(
    private val isExploring: Boolean,
    private val mode: SkillTab,
    private val showTips: Boolean,
    private val expanded: Boolean,
    private val onExplore: () -> Unit
) : Emitter<Pair<Int, Int>> {

    // Calls onExplore once the first value reaches three below a positive total
    override suspend fun emit(value: Pair<Int, Int>) {
        val (active, total) = value
        if (!isExploring && mode == SkillTab.EXPLORE && showTips && !expanded) {
            // With total 10, onExplore fires for active 7 or more, and it fires again on every
            // such emission.
            if (total > 0 && active >= total - 3) {
                onExplore()
            }
        }
    }
}
