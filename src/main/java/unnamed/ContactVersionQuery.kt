/*
 * Acts as a callback chosen by queryKind. Kind 0 reads every contact row for a uid into a list of
 * id and version pairs. Any other kind stores the incoming value into an IntRef.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

class ContactVersionQuery(
    private val queryKind: Int,
    private val queryArgument: Serializable,
) : Function1<Any?, Any> {

    override fun invoke(db: Any?): Any {
        when (queryKind) {
            0 -> {
                val uid = queryArgument as String
                val db2 = db as SupportDatabase
                val sql = db2.prepare("SELECT id AS `contact_id`, `version` FROM `contact` WHERE `uid` = ?")
                val result: ArrayList<ContactVersion>
                try {
                    sql.bindText(1, uid)
                    val rows = ArrayList<ContactVersion>()
                    // Each step yields one row, and the column indexes follow the SELECT order: 0
                    // is contact_id and 1 is version.
                    while (sql.step()) {
                        val item = ContactVersion()
                        item.contactId = sql.getText(0)
                        // toInt keeps only the low 32 bits, so versions outside the Int range wrap
                        // around.
                        item.version = sql.getLong(1).toInt()
                        rows.add(item)
                    }
                    result = rows
                } finally {
                    sql.close()
                }
                return result
            }
            else -> {
                val ref = queryArgument as Ref.IntRef
                ref.element = db as Int
                return Unit
            }
        }
    }
}
