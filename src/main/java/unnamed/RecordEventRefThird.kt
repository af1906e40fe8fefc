package unnamed

/** Where a history writer hands its entries: the account they belong to and the entry. */
fun interface RecordEventRefThird {
    fun invoke(accountId: String?, event: DeviceConnectionEvent)
}
