/*
 * Declares six DAO accessors of a Room database and a shared slot for its instance.
 */
package com.lorleto.prirelia.core.data

import androidx.room.RoomDatabase
import db.AudioDao
import db.ChatDao
import db.FolderDao
import db.NoteDao
import db.SyncDao
import db.TagDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun noteDao(): NoteDao

    abstract fun audioDao(): AudioDao

    abstract fun chatDao(): ChatDao

    abstract fun folderDao(): FolderDao

    abstract fun tagDao(): TagDao

    abstract fun syncDao(): SyncDao

    companion object {
        /**
         * Volatile, so a write here is seen by all threads reading afterwards.
         */
        @Volatile
        var instance: AppDatabase? = null
    }
}
