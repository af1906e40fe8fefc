/*
 * A plan period with an integer code and a lowercase name, plus conversions in both directions.
 */
package unnamed

enum class PlanPeriod(val value: Int) {
    NONE(0),
    WEEK(1),
    MONTH(2),
    YEAR(3),
    LIFETIME(4);

    companion object {
        /**
         * Any unknown code, including 0 and negatives, maps to NONE; for example, fromValue(5)
         * gives NONE.
         */
        fun fromValue(value: Int): PlanPeriod {
            return when (value) {
                1 -> WEEK
                2 -> MONTH
                3 -> YEAR
                4 -> LIFETIME
                else -> NONE
            }
        }

        /**
         * Matching is exact and case-sensitive, so "Week" gives NONE, and so does "none" through
         * the default branch.
         */
        fun fromName(name: String): PlanPeriod {
            return when (name) {
                "week" -> WEEK
                "month" -> MONTH
                "year" -> YEAR
                "lifetime" -> LIFETIME
                else -> NONE
            }
        }

        /**
         * The inverse of fromName. NONE gives "none", which fromName maps back to NONE.
         */
        fun name(planPeriod: PlanPeriod): String {
            return when (planPeriod) {
                NONE -> "none"
                WEEK -> "week"
                MONTH -> "month"
                YEAR -> "year"
                LIFETIME -> "lifetime"
            }
        }
    }
}
