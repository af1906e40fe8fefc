/*
 * Detects the end of an utterance in a stream of 16-bit PCM chunks at an assumed 44.1 kHz, by
 * turning each chunk into a dBFS level and comparing it with an adaptive threshold. Each process
 * call adds the level to a two-second recent window that drives a noise-floor estimate. Until
 * speech starts, the level also goes to a five-second history window, which is scanned to decide
 * when speech begins. After that start, the detector tracks a decaying peak and counts trailing
 * silence. process returns true exactly once, on the call that reaches two seconds of silence;
 * afterwards it returns false.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SilenceDetector {
  public final ArrayDeque<LevelFrame> recentFrames;
  /**
   * About five seconds (220500 samples) of frames, filled only before speech starts and cleared
   * when it does.
   */
  public final ArrayDeque<LevelFrame> historyFrames;
  public long recentSamples;
  public long historySamples;
  /**
   * Silence samples counted after speech; reaching 88200 ends detection.
   */
  public long silenceSamples;
  /**
   * Loud samples seen after a gap but not yet 6615 (150 ms), the amount needed to resume speech.
   * If silence returns first, they count as silence.
   */
  public long pendingSpeechSamples;
  /**
   * Null only until the first frame, and then kept within -90 to -42 dB.
   */
  public Double noiseFloor;
  public boolean speechStarted;
  public boolean inSpeech;
  public boolean finished;
  public double peakLevel;
  public double threshold;

  public SilenceDetector() {
    recentFrames = new ArrayDeque<>();
    historyFrames = new ArrayDeque<>();
    peakLevel = -160.0d;
    threshold = -48.0d;
  }

  /**
   * count must lie in 0..length. A count of zero, or a finished detector, returns false without
   * touching state.
   */
  public final boolean process(short[] shortArray, int count) {
    double power;
    if (count < 0 || count > shortArray.length) {
      Logger3.fail("Failed requirement.");
      return false;
    }
    if (finished || count == 0)
      return false;
    double sum = 0.0d;
    for (int i = 0; i < count; i++) {
      double v = (double) shortArray[i] / 32768.0d;
      sum = sum + v * v;
    }
    if (sum > 0.0d) {
      // For example, constant samples of 3277 (about 0.1 full scale) give 10·log10(0.01) = -20 dB.
      power = 10.0d * Math.log10(sum / (double) count);
    } else {
      // An all-zero chunk gets the -160 dB floor instead of log10(0).
      power = -160.0d;
    }
    LevelFrame level = new LevelFrame(count, power);
    ArrayDeque<LevelFrame> shortDeque = recentFrames;
    shortDeque.addLast(level);
    long previousSamples = recentSamples;
    int added = count;
    recentSamples = previousSamples + added;
    // keep about two seconds of 44.1 kHz audio in the recent window
    while (shortDeque.size() > 1 && recentSamples - shortDeque.getFirst().count >= 88200) {
      recentSamples -= shortDeque.removeFirst().count;
    }
    ArrayDeque<LevelFrame> longDeque = historyFrames;
    if (!speechStarted) {
      longDeque.addLast(level);
      historySamples += level.count;
      while (longDeque.size() > 1 && historySamples - longDeque.getFirst().count >= 220500) {
        historySamples -= longDeque.removeFirst().count;
      }
    }
    // the peak decays by 24 dB per second of audio
    if (speechStarted && power > threshold) {
      // Only frames above the threshold refresh the peak. For example, a 4410-sample chunk lets it
      // decay by 2.4 dB.
      peakLevel = Math.max(power, peakLevel - count * 24.0d / 44100.0d);
    }
    if (noiseFloor == null) {
      noiseFloor = MathUtils.clamp(power, -90.0d, -42.0d);
    }
    if (shortDeque.size() >= 4) {
      // estimate the noise floor from the 20th percentile of recent levels
      List<Double> levels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortDeque, 10));
      Iterator<LevelFrame> iterator = shortDeque.iterator();
      while (iterator.hasNext()) {
        double framePower = iterator.next().power;
        if (framePower < -90.0d)
          framePower = -90.0d;
        levels.add(framePower);
      }
      List sortedLevels = CollectionUtils.sorted(levels);
      // With 10 frames the index is (int)(9·0.2) = 1, the second-quietest level.
      double percentile = ((Number) sortedLevels.get((int) ((sortedLevels.size() - 1) * 0.2d))).doubleValue();
      double clamped = MathUtils.clamp(percentile, -90.0d, -42.0d);
      Double currentFloor = noiseFloor;
      if (currentFloor == null) {
        Logger3.fail("Required value was null.");
        return false;
      }
      double floorValue = currentFloor.doubleValue();
      // The floor tracks the estimate, except during speech when it would rise and the estimate is
      // within 15 dB of the peak, so that sustained speech does not lift it.
      if (!(clamped > floorValue) || !speechStarted || !(percentile > peakLevel - 15.0d)) {
        // The weight reaches 1 at 13230 samples (300 ms); for example, 4410 samples move the floor
        // a third of the way.
        double weight = MathUtils.clamp(count / 13230.0d, 0.0d, 1.0d);
        noiseFloor = floorValue + ((clamped - floorValue) * weight);
      }
    }
    Double floorForThreshold = noiseFloor;
    // Threshold is floor + 12, kept within -50 to -30 dB; for example, a floor of -70 gives -58,
    // which is raised to -50.
    double thresh = MathUtils.clamp((floorForThreshold != null ? floorForThreshold.doubleValue() : -60.0d) + 12.0d, -50.0d, -30.0d);
    if (speechStarted) {
      // During speech the threshold is also at most 6 dB below the decaying peak.
      thresh = Math.min(thresh, peakLevel - 6.0d);
    }
    threshold = thresh;
    boolean speechActive = power > thresh;
    if (!speechStarted) {
      long trailingSilence = 0;
      long longestSpeechRun = 0;
      double peakInWindow = -160.0d;
      long speechCount = 0;
      long silenceRun = 0;
      long speechRun = 0;
      Iterator<LevelFrame> windowIterator = longDeque.iterator();
      while (windowIterator.hasNext()) {
        LevelFrame windowFrame = windowIterator.next();
        boolean frameActive = windowFrame.power > thresh;
        long frameCount = windowFrame.count;
        if (frameActive) {
          speechCount += frameCount;
          speechRun += frameCount;
          longestSpeechRun = Math.max(longestSpeechRun, speechRun);
          peakInWindow = Math.max(peakInWindow, windowFrame.power);
          trailingSilence = 0L;
          silenceRun = 0L;
        } else {
          silenceRun += frameCount;
          // a gap longer than 100 ms breaks the speech run
          if (silenceRun * 1000 > 4410000) {
            speechRun = 0L;
          }
          // Silence counts as trailing only once some speech has been seen in the window.
          if (speechCount > 0) {
            trailingSilence += frameCount;
          }
        }
      }
      silenceSamples = trailingSilence;
      // speech starts after half a second of speech with a run of at least 150 ms
      if (speechCount * 2L >= 44100L && longestSpeechRun * 1000L >= 6615000L) {
        speechStarted = true;
        peakLevel = peakInWindow;
        // The peak comes from the history window and inSpeech from its last frame. The history is
        // then dropped because it is no longer used.
        inSpeech = longDeque.getLast().power > thresh;
        longDeque.clear();
        historySamples = 0L;
      }
    } else if (speechActive) {
      if (inSpeech) {
        silenceSamples = 0L;
      } else if ((pendingSpeechSamples += count) * 1000L >= 6615000L) {
        pendingSpeechSamples = 0L;
        silenceSamples = 0L;
        inSpeech = true;
      }
    } else {
      inSpeech = false;
      // Pending loud samples that never reached 150 ms are counted as silence.
      silenceSamples += pendingSpeechSamples + count;
      pendingSpeechSamples = 0L;
    }
    // two seconds of silence after speech ends the detection
    if (speechStarted && silenceSamples >= 88200) {
      finished = true;
      return true;
    }
    return false;
  }

  /**
   * Immutable level of one chunk: its power in dB and its sample count. equals and hashCode use
   * both fields.
   */
  public static final class LevelFrame {
    public final double power;
    public final int count;

    public LevelFrame(int count, double power) {
      this.power = power;
      this.count = count;
    }

    public final boolean equals(Object other) {
      if (this == other)
        return true;
      if (!(other instanceof LevelFrame))
        return false;
      LevelFrame otherFrame = (LevelFrame) other;
      if (Double.compare(this.power, otherFrame.power) != 0)
        return false;
      return this.count == otherFrame.count;
    }

    public final int hashCode() {
      int powerHash = Double.hashCode(this.power) * 31;
      return Integer.hashCode(this.count) + powerHash;
    }

    public final String toString() {
      return "LevelFrame(power=" + this.power + ", count=" + this.count + ")";
    }
  }
}
