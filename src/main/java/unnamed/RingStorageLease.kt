package unnamed

/** Exclusive use of a ring's storage, held by [owner] on the storage's lock (RingStorage.acquire). */
class RingStorageLease(val storage: RingStorage, val owner: Any)
