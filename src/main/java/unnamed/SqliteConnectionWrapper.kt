/*
 * Adapts a SqliteDatabase to SupportDatabase: close and inTransaction delegate directly, while
 * compileStatement picks a statement kind from the first three letters of the SQL. It trims and
 * uppercases a copy of the SQL, skips leading line and block comments to find the first keyword,
 * and returns a TransactionStatement for BEG, COM, END and ROL (except ROLLBACK TO), a
 * JournalModeStatement for a journal_mode assignment, a ReadStatement for SEL, WIT and other PRA,
 * and a PlainStatement otherwise, including when no keyword is found.
 */
package unnamed

import kotlin.math.min
import androidx.sqlite.SQLiteStatement

/**
 * Connection that prepares statements against a wrapped [SqliteDatabase].
 */
class SqliteConnectionWrapper(
    val database: SqliteDatabase,
) : SupportDatabase {
    override fun close() {
        database.close()
    }

    override fun inTransaction(): Boolean {
        return database.inTransaction()
    }

    override fun compileStatement(sql: String): SQLiteStatement {
        if (!database.isOpen) {
            // Compiling on a closed database fails at once instead of returning a statement.
            throwSQLiteException(21, "connection is closed")
        }

        val solidSql = sql.trim().uppercase()

        // Find the first character that is neither whitespace nor part of a comment.
        var foundStartIndex = -1
        // The scan stops two characters before the end, keeping the currentIndex + 1 lookahead in
        // bounds; a three-letter keyword still fits, e.g. "END" (length 3) is checked at index 0
        // only.
        val lastIndex = solidSql.length - 2
        var currentIndex = 0
        scan@ while (currentIndex < lastIndex) {
            val current = solidSql[currentIndex]
            if (current > ' ') {
                if (current == '-') {
                    // A lone '-' not followed by a second '-' counts as the statement start.
                    if (solidSql[currentIndex + 1] != '-') {
                        foundStartIndex = currentIndex
                        break
                    }
                    // Line comment: continue after the next newline.
                    currentIndex = solidSql.indexOf('\n', currentIndex + 2)
                    // A line comment with no newline after it ends the scan with no keyword;
                    // otherwise the step below moves past the newline itself.
                    if (currentIndex < 0) {
                        break
                    }
                } else if (current == '/' && solidSql[currentIndex + 1] == '*') {
                    // Block comment: continue after the closing "*/".
                    var endIndex = currentIndex + 1
                    do {
                        endIndex = solidSql.indexOf('*', endIndex + 1)
                        if (endIndex < 0) {
                            // An unclosed block comment leaves no keyword, so a PlainStatement is
                            // returned.
                            break@scan
                        }
                    } while (endIndex + 1 < lastIndex && solidSql[endIndex + 1] != '/')
                    currentIndex = endIndex + 2
                    continue
                } else {
                    foundStartIndex = currentIndex
                    break
                }
            }
            currentIndex += 1
        }

        val keyword = if (foundStartIndex < 0 || foundStartIndex > solidSql.length) {
            null
        } else {
            solidSql.substring(
                foundStartIndex, min(foundStartIndex + 3, solidSql.length)
            )
        }
        if (keyword == null) {
            // Every statement receives the original sql, not the trimmed uppercase copy used only
            // for classification.
            return SqliteStatements.PlainStatement(database, sql)
        }

        val transaction = when (keyword) {
            "BEG" -> when {
                // The mode is found anywhere in the text, with EXCLUSIVE checked before IMMEDIATE.
                solidSql.contains("EXCLUSIVE") -> TransactionType.BEGIN_EXCLUSIVE
                solidSql.contains("IMMEDIATE") -> TransactionType.BEGIN_IMMEDIATE
                else -> TransactionType.BEGIN_DEFERRED
            }

            "COM" -> TransactionType.END
            "END" -> TransactionType.END
            "ROL" -> if (solidSql.contains(" TO ")) null else TransactionType.ROLLBACK
            else -> null
        }
        if (transaction != null) {
            return SqliteStatements.TransactionStatement(
                database, sql, transaction
            )
        }

        if (keyword == "PRA" && solidSql.lowercase().substringAfter("journal_mode", "").contains("=")) {
            return SqliteStatements.JournalModeStatement(
                database, sql, SqliteStatements.ReadStatement(database, sql)
            )
        }

        return when (keyword) {
            "SEL" -> SqliteStatements.ReadStatement(database, sql)
            "WIT" -> SqliteStatements.ReadStatement(database, sql)
            "PRA" -> SqliteStatements.ReadStatement(database, sql)
            else -> SqliteStatements.PlainStatement(database, sql)
        }
    }
}
