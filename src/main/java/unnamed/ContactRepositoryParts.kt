package unnamed

// Members of ContactRepository (ContactRepository.kt) moved here word for word: they wait on classes
// that stand nowhere (the contact sync events SyncEvent.Item and SyncEvent.Removed on
// EventBus3.get().post, DatabaseCalls, ContactDaoTask, AppContainer2, a ContactRecord of another form:
// avatar, removed, selected, roles) or on AiRepository, which stays out. This file stays out of the
// build (build/excluded.txt).
class ContactRepository {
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
}
