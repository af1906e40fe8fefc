/*
 * A child of an e4m parent. It calls parent.k() when built and parent.l() at most once, from
 * whichever of c() or w() first finishes. w() merges this child's records, ids and invalid set
 * into the parent while holding the l3v.c lock.
 */
package unnamed

internal class NestedSnapshot(
    id: Long,
    invalid: f3v,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    @JvmField val parent: e4m,
) : e4m(id, invalid, readObserver, writeObserver) {
    @JvmField
    var finished = false

    init {
        parent.k()
    }

    override fun c() {
        if (!c) {
            super.c()
            if (!finished) {
                finished = true
                parent.l()
            }
        }
    }

    override fun w(): a3v {
        val p = parent
        // If the parent's m or c flag is set, returns a3v.a(this) and leaves the parent unchanged.
        if (p.m || p.c) {
            return a3v.a(this)
        }

        val modified = h
        val base = b_3
        val optimistic = modified?.let { l3v.b(p.g(), this, p.d()) }
        synchronized(l3v.c) {
            l3v.c(this)
            if (modified != null && modified.d != 0) {
                val result = z(p.g(), modified, optimistic, p.d())
                // Any result other than a3v.b returns here, before the records reach the parent.
                if (result != a3v.b) {
                    return result
                }

                // Hand the modified records over to the parent.
                val parentModified = p.x()
                if (parentModified != null) {
                    parentModified.j(modified)
                } else {
                    p.B(modified)
                    // The parent now holds the records, so this child drops its own reference to
                    // them.
                    this.h = null
                }
            } else {
                a()
            }

            if (p.g() < base) {
                p.v()
            }
            p.r(p.d().h(base).c(j))
            p.A(base)

            val childId = d
            // d is set to -1 once it has been read; only a non-negative id is added to p.k.
            d = -1
            if (childId >= 0) {
                p.k = p.k + childId
            }

            val childInvalid = j
            synchronized(l3v.c) {
                p.j = p.j.l(childInvalid)
            }

            val childIds = k
            if (childIds.isNotEmpty()) {
                p.k = if (p.k.isNotEmpty()) p.k + childIds else childIds
            }
        }
        m = true
        if (!finished) {
            finished = true
            p.l()
        }
        return a3v.b
    }
}
