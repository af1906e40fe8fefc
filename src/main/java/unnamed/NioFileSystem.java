/*
 * File system backed by java.nio that renames files atomically and reads basic metadata into a
 * FileStat. Each path comes from a CodecSpec's raw string. A missing path surfaces as
 * FileNotFoundException on move and as a null result on a metadata read. Zero timestamps are
 * reported as null through toMillisOrNull.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystemBase {
    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    @Override // unnamed.FileSystemBase
    public final void move(CodecSpec source, CodecSpec target) throws IOException {
        try {
            Path sourcePath = Paths.get(source.raw.asString(), new String[0]);
            Path targetPath = Paths.get(target.raw.asString(), new String[0]);
            // The move is requested as an atomic rename that may replace an existing target.
            Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            // A missing source is rethrown as the java.io FileNotFoundException with the same
            // message.
            throw new FileNotFoundException(e.getMessage());
        } catch (UnsupportedOperationException e) {
            // If the platform rejects a requested option, a warning is logged and the method
            // returns normally.
            Diagnostics.warn("atomic move not supported");
        }
    }

    // A zero timestamp means the value is not available
    public static Long toMillisOrNull(FileTime time) {
        // For example, a time at the epoch gives 0 and so null, while 1500 ms gives 1500L.
        long millis = time.toMillis();
        if (millis != 0) {
            return Long.valueOf(millis);
        }
        return null;
    }

    @Override // unnamed.FileSystemBase
    public final FileStat readMetadata(CodecSpec path) throws IOException {
        CodecSpec symlinkStr;
        Path nioPath = Paths.get(path.raw.asString(), new String[0]);
        BasicFileAttributes attributes;
        try {
            // NOFOLLOW_LINKS describes a symlink itself rather than its target. Any
            // FileSystemException, such as a missing path, makes the method return null, while
            // other IOExceptions propagate.
            attributes = Files.readAttributes(nioPath, BasicFileAttributes.class, new LinkOption[]{LinkOption.NOFOLLOW_LINKS});
        } catch (FileSystemException e) {
            return null;
        }
        if (attributes.isSymbolicLink()) {
            // The link target is read only for symlinks and is converted to a CodecSpec through
            // the factory.
            Path symlink = Files.readSymbolicLink(nioPath);
            if (symlink != null) {
                String separator = CodecSpec.SEPARATOR;
                symlinkStr = CodecSpec.FACTORY.create(symlink.toString());
            } else {
                symlinkStr = null;
            }
        } else {
            symlinkStr = null;
        }
        boolean isRegular = attributes.isRegularFile();
        boolean isDirectory = attributes.isDirectory();
        Long longSize = Long.valueOf(attributes.size());
        FileTime creationTime = attributes.creationTime();
        // Each timestamp becomes null if the attributes give none or if its value is zero.
        Long creationTime2 = creationTime != null ? toMillisOrNull(creationTime) : null;
        FileTime lastModifiedTime = attributes.lastModifiedTime();
        Long lastModified = lastModifiedTime != null ? toMillisOrNull(lastModifiedTime) : null;
        FileTime lastAccessTime = attributes.lastAccessTime();
        return new FileStat(isRegular, isDirectory, symlinkStr, longSize, creationTime2, lastModified, lastAccessTime != null ? toMillisOrNull(lastAccessTime) : null);
    }
}
