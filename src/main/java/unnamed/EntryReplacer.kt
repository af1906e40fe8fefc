/*
 * When its condition holds, this list transformer replaces any entry sharing its kind and value
 * with a new entry; otherwise it returns the input list unchanged.
 */
package unnamed

class EntryReplacer(
    val kind: Int,
    val condition: Function0<Boolean>,
    val label: String,
    val value: String,
    val extra: String?
) : Function1<List<CardFileLedgerEntry>, Any> {
    // Drops entries matching this kind and value, then appends a freshly built entry.
    override fun invoke(p1: List<CardFileLedgerEntry>): Any {
        if (!condition.invoke()) {
            return p1
        } else {
            val cardListType = CardRules.cardListType
            val list1 = ArrayList<CardFileLedgerEntry>()
            for (o in p1) {
                // An entry is kept if either its sn or its name differs, so only entries matching
                // on both are dropped.
                if (o.sn != this.kind || o.name != this.value) {
                    list1.add(o)
                }
            }

            // All three flags given to the new entry are true exactly when extra is non-null.
            val hasExtra = this.extra != null
            val hasExtra1 = this.extra != null
            val hasExtra2 = this.extra != null
            return CollectionUtils2.plus(
                list1,
                CardFileLedgerEntry(
                    this.label,
                    this.kind,
                    this.value,
                    hasExtra,
                    hasExtra1,
                    this.extra,
                    hasExtra2
                )
            )
        }
    }
}
