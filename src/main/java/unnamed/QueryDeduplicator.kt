package unnamed

import java.util.TreeSet

object QueryDeduplicator : Supplier3, Supplier2 {

    fun checkStep(isPositive: Boolean, step: Number) {
        if (isPositive) {
            return
        }
        ArgumentErrors.reportInvalid(step, "Step must be positive, was: ")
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

    override fun get(): Any = TreeSet<Int>()

    override fun createStorage(): Any {
        val defaults = FeatureDefaults.list
        return (FeatureSuppliers.instance.holder.value as ValueSupplier).supply()
    }
}
