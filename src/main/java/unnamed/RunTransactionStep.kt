package unnamed

/** 事务的挂起转发步骤：以事务对象与标志数组调用 [block] 并返回其结果。 */
private fun <T> runTransactionStep(
    block: suspend (CardLinkClient, BooleanArray) -> T,
    transaction: CardLinkClient,
    wasCreated: BooleanArray
): suspend () -> T = {
    block(transaction, wasCreated)
}
