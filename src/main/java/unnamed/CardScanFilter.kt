package unnamed

/**
 * 卡片扫描过滤条件。
 *
 * @param idMark  标记（默认 "SNBKAI"）。
 * @param sku     产品 SKU（默认 "S1"）。
 * @param allowedMacs 允许的 MAC 集合。
 * @param alsoAcceptSku 可选的备用 SKU。
 */
data class CardScanFilter(
    val idMark: String = "SNBKAI",
    val sku: String = "S1",
    val allowedMacs: Set<String> = emptySet(),
    val alsoAcceptSku: String? = null
)
