/*
 * Applies target's authorization through repository using manager, then returns a new book in
 * which each device whose MAC matches target's is renamed. A matching device gets newName as both
 * name and emoji, is disabled, and has its tags emptied.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ApplyTagRenameLambda(
    private val target: CardLinkAuthorization,
    val changed: Ref.BooleanRef,
    private val newName: String,
    private val repository: CardBinder,
    private val manager: CardLinkClient
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val book: CardBoundBook = p1 as CardBoundBook;
        val repository = this@ApplyTagRenameLambda.repository;
        val target = this@ApplyTagRenameLambda.target;
        repository.applyAuthorization(target, this@ApplyTagRenameLambda.manager);
        val mac = target.mac;
        val storedBook: BookDevice? = book.findDevice(mac);
        // Throws IllegalStateException when the stored authSN differs. If no device has this MAC,
        // the check holds only when target.authSN is null. changed is set only after the check
        // passes.
        check(storedBook?.authSN == target.authSN)
        changed.element = true;
        val newName: String = this@ApplyTagRenameLambda.newName;
        // Matching uses isSameMac rather than plain equality; devices that don't match are kept
        // unchanged.
        val devices = book.devices.map { device ->
            if (isSameMac(device.mac, mac)) {
                device.copy(
                    name = newName,
                    enabled = false,
                    emoji = newName,
                    tags = emptyTags()
                )
            } else {
                device
            }
        }
        return book.copy(devices = devices);
    }
}
