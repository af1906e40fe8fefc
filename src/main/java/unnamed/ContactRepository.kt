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

    /**
     * Follows the profile flow and yields null while no profile is present.
     */
    private val uidFlow: Flow<String?> = UidFlow(AppContainer2.getInstance(context).profileFlow)

    suspend fun saveContact(contact: ContactRecord, emit: Boolean): ContactRecord {
        AiRepository.releaseAndRun(contactDao, contact)
        if (emit) {
            EventBus3.get().post(SyncEvent.Item(listOf(contact)))
        }
        return contact
    }

    suspend fun removeContact(contact: ContactRecord, sync: Boolean) {
        // Requires contactDao to be a ContactDaoImpl. Any other implementation throws
        // ClassCastException.
        val dao = contactDao as ItemMapper
        DatabaseCalls.performSuspending(ContactDaoTask(1, dao, contact), dao.database, false, true)
        // The removal event is posted only after the delete completes, and only when sync is set.
        if (!sync) return
        EventBus3.get().post(SyncEvent.Removed(listOf(contact)))
    }

    suspend fun bumpContact(deviceId: String, sync: Boolean) {
        val contact = contactDao.findByKey(deviceId)
        // An unknown deviceId changes nothing and posts no event.
        if (contact != null) {
            contact.num = contact.num + 1
            AiRepository.markSelectedAndRun(contactDao, contact)
            if (!sync) return


            EventBus3.get().post(SyncEvent.Item(listOf(contact)))
        }
    }

    suspend fun getContactsIncludingSelf(): List<ContactRecord> {
        // Without a profile, the stored contacts are not loaded either.
        val profile = AppContainer2.getInstance(context).profile() ?: return emptyList()
        val uid = profile.uid
        val name = profile.name
        var self: ContactRecord? = null
        // The self entry exists only when the profile has a name. A missing avatar becomes an
        // empty string, and the settings remark is stored as roles.
        if (name != null) {
            val avatar = profile.avatar ?: ""
            val prefs = AppContainer2.getInstance(context)
            val remark = prefs.getSettingString(SettingKey.MY_CONTACT_REMARK, "")

            self = ContactRecord(
                uid = uid,
                name = name,
                avatar = avatar,
                removed = null,
                selected = null,
                roles = remark
            )
        }

        val contacts = getSortedContacts()
        // Self is always placed first, ahead of the name-sorted contacts.
        return if (self != null) listOf(self) + contacts else contacts
    }

    suspend fun hideContact(contact: ContactRecord, sync: Boolean) {
        AiRepository.markSelectedAndRun(contactDao, contact)
        if (!sync) return
        EventBus3.get().post(SyncEvent.Item(listOf(contact)))
    }

    /**
     * 获取当前用户的联系人，并按中文名称排序。
     */
    suspend fun getSortedContacts(): List<ContactRecord> {
        // Takes the current uid only. Returns an empty list when no user is signed in.
        val uid = uidFlow.first() ?: return emptyList()
        val collator = Collator.getInstance(Locale.CHINA)
        val contacts = contactDao.selectById(uid)
        return contacts.sortedWith { a, b -> collator.compare(a.name, b.name) }
    }

    /**
     * 内部类，用于将 Flow<UserInfo?> 映射为 Flow<String?> 以仅暴露 uid。
     */
    private class UidFlow(private val upstream: Flow<UserInfo?>) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            upstream.collect(UidCollector(collector))
        }

        /**
         * 自定义的 FlowCollector，用于在收集时将用户信息转换为 uid。
         * UserInfo 可以为 null，此时传递 null。
         */
        private class UidCollector(private val collector: FlowCollector<String?>) : FlowCollector<UserInfo?> {

            override suspend fun emit(value: UserInfo?) {
                val uid = value?.uid
                collector.emit(uid)
            }
        }
    }
}
