/*
 * Orders files by comparing only the first FileNames.f characters of their names. Names that share
 * that prefix compare equal, and any name shorter than that length makes substring throw.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object p0, Object p1) {
        File file1 = (File) p0;
        File file2 = (File) p1;
        String name1 = file1.getName();
        int i = FileNames.f;
        String substring = name1.substring(0, i);
        String substring2 = file2.getName().substring(0, i);
        return substring.compareTo(substring2);
    }
}
