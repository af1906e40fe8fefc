/*
 * Hands a Room database, its shadow-table map, view-table map and table names to the helper b,
 * together with a callable reference to notifyInvalidatedObservers. Flows for given tables are
 * built from the pair that b.g returns. The suspend method b and the nested class b both just call
 * b.f on that helper, so their work goes through it.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.room.RoomDatabase

class InvalidationTracker(
    val a: RoomDatabase,
    shadowTablesMap: HashMap<String, String>,
    viewTables: HashMap<String, Set<String>>,
    vararg tableNames: String
) {
    val b = epx(
        a, shadowTablesMap, viewTables, tableNames, a.k,
        ggj(1, this@InvalidationTracker, InvalidationTracker::class.java, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0)
    )

    val c = LinkedHashMap<Any, Any>()
    val d = ReentrantLock()
    val e = bgj()
    val f = cgj()
    val g = zfj(a)
    val h = Any()
    init {
        // Init blocks run after the property initializers above, so b already exists when its k
        // field is set.
        this.b.k = dgj(this, 0)
    }

    fun a(tableNames: Array<String>): Flow<*> {
        val p = this.b.g(tableNames)
        val that = gpx(this.b, p.second, p.first, null)
        val flow = flow(that)
        return flow
    }

    suspend fun b() {
        this.b.f()
    }

    abstract class a(val a: Array<String>) {
        abstract fun a(tables: Set<String>)
    }

    class b(private val tracker: InvalidationTracker) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            tracker.b.f()
        }
    }
}
