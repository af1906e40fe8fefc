/*
 * Loads the current profile's contacts and sorts them by name using Chinese collation. UidFlow
 * wraps the config manager's profile flow and turns each profile into its uid, or null.
 * getSortedContacts reads only the first uid that flow emits and then queries the dao with it.
 */
package unnamed

import android.app.Application
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * 联系人仓订制得仓库管理工具。
 */
class ContactRepository(private val context: Application, private val contactDao: ContactDao) {

    private val uidFlow: Flow<String?> = UidFlow(ConfigManager.getInstance(context).profileFlow)

    /**
     * 获取当前用户的联系人，并按中文名称排序。
     */
    suspend fun getSortedContacts(): List<ContactRecord> {
        // first() suspends until the profile flow emits. A null profile or null uid returns an
        // empty list without touching the dao.
        val uid = uidFlow.first() ?: return emptyList()
        // The Locale.CHINA collator orders names by Chinese collation rules rather than by raw
        // character codes.
        val collator = Collator.getInstance(Locale.CHINA)
        val contacts = contactDao.selectById(uid)
        // The sort is stable, so contacts with equal names keep the order the dao returned them
        // in.
        return contacts.sortedWith { a, b -> collator.compare(a.name, b.name) }
    }

    /**
     * 内部类，用于将 Flow<UserInfo?> 映射为 Flow<String?> 以仅暴露 uid。
     */
    private class UidFlow(private val upstream: Flow<UserProfile?>) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            // Each collect call subscribes to the upstream profile flow again.
            upstream.collect(UidCollector(collector))
        }

        /**
         * 自定义的 FlowCollector，用于在收集时将用户信息转换为 uid。
         * UserInfo 可以为 null，此时传递 null。
         */
        private class UidCollector(private val collector: FlowCollector<String?>) : FlowCollector<UserProfile?> {

            override suspend fun emit(value: UserProfile?) {
                // A null profile is passed on as a null uid.
                val uid = value?.uid
                collector.emit(uid)
            }
        }
    }
}
