package unnamed

/**
 * One row in the billing screen's feature-comparison table, with values for the
 * Free / Plus / Max columns.
 *
 * @param feature feature name
 * @param free value for the Free plan
 * @param plus value for the Plus plan
 * @param max value for the Max plan
 * @param subtitle optional secondary text for [feature]
 * @param showInfo whether to show an info marker
 * @param underline whether the row is underlined
 * @param isHeader whether this is a header row
 * @param rowHeight row height
 * @param onClick optional click handler
 */
data class BillingFeatureComparisonRow(
    val feature: String,
    val free: String,
    val plus: String,
    val max: String,
    val subtitle: String? = null,
    val showInfo: Boolean = false,
    val underline: Boolean = false,
    val isHeader: Boolean = false,
    val rowHeight: Dp = Dp(40.0f),
    val onClick: (() -> Unit)? = null,
)
