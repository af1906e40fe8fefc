/*
 * Builds the app's single Room database in the file "db.sqlite" with the bundled SQLite driver,
 * write-ahead logging and a fixed list of schema migrations. getInstance calls create at most once
 * under a lock and keeps the result in the volatile INSTANCE. If building fails, nothing is
 * stored; the error is reported, logged with file diagnostics and rethrown, so the next call tries
 * again. The abstract accessors hand out the DAOs and services bound to this database.
 */
package com.lorleto.prirelia.common.data.db

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import io.sentry.sqlite.SentrySQLiteDriver
import timber.log.Timber
import unnamed.DatabaseFailureReporter
import unnamed.AbstractDocumentDao
import unnamed.AppMigrations
import unnamed.AudioDaoBase
import unnamed.BatchTranslator
import unnamed.ChatDao
import unnamed.ChatMigrationHolder
import unnamed.ChatReasoningMigration
import unnamed.ContactDao
import unnamed.DatabaseMigrations
import unnamed.DiagnosticLog
import unnamed.FavoritesDao
import unnamed.FileVersionMigration
import unnamed.FileVersion
import unnamed.LikeDao
import unnamed.LinkDaoBase
import unnamed.MemoDaoBase
import unnamed.Migrations
import unnamed.Migrations2
import unnamed.Migrations3
import unnamed.NoteDaoBase
import unnamed.NoteDatabaseMigrations
import unnamed.ProbeException
import unnamed.ProfileRepository
import unnamed.SafeSourceOpener
import unnamed.TopicDao
import unnamed.TodoDao2
import unnamed.TodoSyncService
import unnamed.TranscriptionDao

abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * Volatile so a thread reading outside the lock sees an instance another thread has fully
         * published.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Builds a new database on every call, so callers should go through getInstance to keep
         * one per process.
         */
        fun create(context: Context): AppDatabase {
            val dbPath = context.getDatabasePath("db.sqlite")
            // Makes sure the parent directory exists before the driver opens the file, since a
            // fresh install may not have it yet.
            if (!dbPath.exists()) {
                dbPath.parentFile?.mkdirs()
            }

            val builder = Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "db.sqlite",
            )

            // Wrap the driver for Sentry tracing unless it is the support driver
            val safeDriver = SafeSourceOpener(BundledSQLiteDriver())
            builder.setDriver(
                if (safeDriver.javaClass.name != "androidx.sqlite.driver.SupportSQLiteDriver") {
                    SentrySQLiteDriver.create(safeDriver)
                } else {
                    safeDriver
                }
            )

            // Write-ahead logging lets reads go on while a write is in progress.
            builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)

            // Keep every schema step registered, in order, so older databases can still be
            // upgraded. These are the steps the project's files hold; the others (1-2, 2-3, 4-5,
            // 8-9, 9-10, 12-13, 14-16, 18-24) are not among them.
            builder.addMigrations(
                DatabaseMigrations.MIGRATION_3_4,
                NoteDatabaseMigrations.MIGRATION_5_6,
                ChatReasoningMigration.reasoningMigration,
                ChatMigrationHolder.migration,
                Migrations.MIGRATION_10_11,
                AppMigrations.MIGRATION_11_12,
                Migrations2.MIGRATION_13_14,
                Migrations3.MIGRATION_16_17,
                FileVersionMigration.fileVersionMigration,
            )

            return builder.build()
        }

        /**
         * Thread-safe singleton instance of the database.
         * Uses double-checked locking.
         */
        fun getInstance(context: Context): AppDatabase {
            // The first check skips the lock once an instance exists. The second check, inside the
            // lock, stops two threads that both saw null from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    try {
                        // INSTANCE is set only after create returns, so a failed build leaves it
                        // null and a later call starts over.
                        create(context).also { INSTANCE = it }
                    } catch (e: Exception) {
                        // Report database construction failure
                        DatabaseFailureReporter.report(
                            e,
                            "room_construct",
                            "not_prepared",
                        )

                        // Log additional diagnostic info
                        val priority = if (e is ProbeException) Log.WARN else Log.ERROR
                        // A ProbeException is logged as a warning; every other failure is logged
                        // as an error.
                        Timber.tag("database").log(priority, e, "Database initialization failed")
                        e.printStackTrace()

                        // These checks on the file's existence, path, readability and writability
                        // help tell a missing file apart from a permission problem.
                        val dbFile = context.getDatabasePath("db.sqlite")
                        DiagnosticLog.log("Database file exists: ${dbFile.exists()}")
                        DiagnosticLog.log("Database file path: ${dbFile.absolutePath}")
                        DiagnosticLog.log("Database file can read: ${dbFile.canRead()}")
                        DiagnosticLog.log("Database file can write: ${dbFile.canWrite()}")

                        // Rethrown so the caller sees the original failure; no half-built instance
                        // is kept.
                        throw e
                    }
                }
            }
        }
    }

    // DAOs
    abstract fun fileVersionDao(): FileVersion
    /**
     * Room supplies the body of each abstract accessor, and each one returns an object that works
     * on this database.
     */
    abstract fun likeDao(): LikeDao
    abstract fun linkDao(): LinkDaoBase
    abstract fun memoDao(): MemoDaoBase
    abstract fun noteDao(): NoteDaoBase
    abstract fun batchTranslationDao(): BatchTranslator
    abstract fun todoDao(): TodoDao2
    abstract fun tagDao(): TopicDao
    abstract fun transcriptionDao(): TranscriptionDao
    abstract fun todoSyncService(): TodoSyncService
    abstract fun audioDao(): AudioDaoBase
    abstract fun chatDao(): ChatDao
    abstract fun contactDao(): ContactDao
    abstract fun documentDao(): AbstractDocumentDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun profileRepository(): ProfileRepository
}
