/*
 * Keeps a ContextHolder and declares the .temp prefix. buildTempName reads the name of the given
 * FileRef and takes a suffix flag.
 */
package unnamed;

public final class FileNameUtil {
    public static final String TEMP_PREFIX = ".temp";
    public final ContextHolder file;

    public FileNameUtil(ContextHolder contextHolder) {
        this.file = contextHolder;
    }

    public static String buildTempName(FileRef fileRef, boolean withSuffix) {
        String fileName = fileRef.name;
        if (withSuffix) {
            TEMP_PREFIX.concat(fileName);
        }
        throw null;
    }
}
