package unnamed

/**
 * Passes the item's id and the given value to the callback.
 */
private suspend fun imageIdCallback(callback: (String, String) -> Unit, item: ImageItem, value: String) {
    callback(item.id, value)
}
