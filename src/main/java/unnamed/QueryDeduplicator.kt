package unnamed

import java.util.TreeSet

//w object QueryDeduplicator : Supplier3, Supplier2 {
object QueryDeduplicator {

    fun checkStep(isPositive: Boolean, step: Number) {
        if (isPositive) {
            return
        }
        ArgumentErrors.fail("Step must be positive, was: ", step, ".", "")
    }

    fun dedupeQueries(
        question: List<AgentScheduleSuggestedQuery>
    ): List<AgentScheduleSuggestedQuery> {
        // Blank queries are dropped, and an empty detail falls back to the trimmed query.
        val normalized = question.mapNotNull { item ->
            val topic = item.query.trim()
            val detail = item.detail.trim().ifEmpty { topic }
            if (topic.isEmpty()) null else item.copy(query = topic, detail = detail)
        }
        // The first occurrence wins. Items are keyed by queryId, or by the trimmed query when the
        // id is blank.
        val queryId = HashSet<String>()
        return normalized.filter { item ->
            queryId.add(
                item.queryId.takeIf { !it.isBlank() } ?: item.query
            )
        }
    }

//w     override fun get(): Any = TreeSet<Int>()

//w     override fun createStorage(): Any {
//w         val defaults = FeatureDefaults.list
//w         return (FeatureSuppliers.instance.holder.value as ValueSupplier).supply()
//w     }
}
