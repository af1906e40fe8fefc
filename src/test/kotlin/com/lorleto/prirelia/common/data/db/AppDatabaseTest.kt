package com.lorleto.prirelia.common.data.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import dagger.hilt.android.internal.modules.ApplicationContextModule
import unnamed.AppComponent
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /** The shared instance outlives the test's application: closed and dropped for the next test. */
    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aNoteIsStoredInTheAppDatabaseFileAndReadBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The shared instance, opened on db.sqlite with its schema created and validated.
        val database = AppDatabase.getInstance(context)
        assertSame(database, AppDatabase.getInstance(context))
        // The DI's binding hands out that same database, and its DAOs from it.
        val component = AppComponent(ApplicationContextModule(context))
        assertSame(database, component.databaseProvider.get())
        val note = NoteRecord(uid = "user", title = "Groceries", content = "milk, bread")

        database.noteDao().updateItem(note)

        val stored = database.noteDao().selectByIdSuspend(note.id)!!
        assertEquals("Groceries", stored.title)
        assertEquals("milk, bread", stored.content)
        // The DI's note repository (binding 4, over the database's DAOs) reads it too.
        assertEquals("Groceries", component.getChatRepository().getNote(note.id, false)!!.title)
    }
}
