/*
 * Defines fixed quality levels, each with a label, an id and its candidate resolutions, all built
 * once in the static initializer. It also provides a membership set of recognized levels and a
 * list ordered from largest resolution to smallest.
 */
package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class VideoQuality {
  public abstract static class QualityProfile extends VideoQuality {
    public abstract int getValue();

    public abstract String getLabel();

    public abstract List<Size> getSizes();
  }

  public static final QualityLevel lowest;
  public static final QualityLevel highest;
  public static final QualityLevel none;
  public static final QualityLevel uhd;
  public static final QualityLevel fhd;
  public static final QualityLevel hd;
  public static final QualityLevel sd;

  public static final HashSet knownQualities;
  public static final List<VideoQuality> descendingQualities;

  static {
    // SD is the only level with two sizes, with 720x480 listed before 640x480. Its list is
    // read-only.
    List sdSize = Collections.unmodifiableList(Arrays.asList(new Size[] {new Size(720, 480), new Size(640, 480)}));
    sd = new QualityLevel("SD", 4, sdSize);

    List<Size> hdSize = Collections.singletonList(new Size(1280, 720));
    hd = new QualityLevel("HD", 5, hdSize);

    List<Size> fhdSize = Collections.singletonList(new Size(1920, 1080));
    fhd = new QualityLevel("FHD", 6, fhdSize);

    List<Size> uhdSize = Collections.singletonList(new Size(3840, 2160));
    uhd = new QualityLevel("UHD", 8, uhdSize);

    // LOWEST, HIGHEST and NONE have no resolutions. They share the empty list and use ids 0, 1 and
    // -1.
    List emptySize = Collections.EMPTY_LIST;
    lowest = new QualityLevel("LOWEST", 0, emptySize);
    highest = new QualityLevel("HIGHEST", 1, emptySize);
    none = new QualityLevel("NONE", -1, emptySize);

    // NONE is not added, so only the other six levels are members of this set.
    knownQualities = new HashSet<>(Arrays.asList(new VideoQuality[] {lowest, highest, sd, hd, fhd, uhd}));

    // Only the four levels with resolutions appear, largest first: UHD, FHD, HD, SD. Arrays.asList
    // returns a fixed-size list, so add or remove throws.
    descendingQualities = Arrays.asList(new VideoQuality[] {uhd, fhd, hd, sd});
  }
}
