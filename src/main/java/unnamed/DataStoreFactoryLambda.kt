/*
 * Opens a connection to the file behind a DataStore holder and registers that file's absolute path
 * in the shared active-file set. A second registration of the same path throws instead of opening
 * another connection.
 */
package unnamed

class DataStoreFactoryLambda(
    private val propertyHolder: DataStoreImpl2<Any>,
) : kotlin.jvm.functions.Function0<FileStoreConnection<Any>> {

    override fun invoke(): FileStoreConnection<Any> {
        val holder = propertyHolder.holder
        // The canonical form makes different spellings of one path, such as ones with "..",
        // register as the same entry.
        val file = holder.produceFile().canonicalFile
        // The check and the add run under one shared lock, so two callers cannot both pass the
        // check for the same path.
        synchronized(FileStore.lock) {
            val path = file.absolutePath
            if (FileStore.activeFiles.contains(path)) {
                throw IllegalStateException(
                    "There are multiple DataStores active for the same file: $path. You should either " + "maintain your DataStore as a singleton or confirm that there is no two " + "DataStore's active on the same file (by confirming that the scope is " +
                        "cancelled)."
                )
            }
            FileStore.activeFiles.add(path)
        }
        return FileStoreConnection(file, holder.serializer, holder.migrations(file), RemoveCachedFile(file))
    }
}
