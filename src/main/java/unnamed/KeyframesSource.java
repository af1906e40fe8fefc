package unnamed;

import java.util.List;

/**
 * Exposes keyframes, whether any exist, and a keyframe animation callback.
 */
public interface KeyframesSource<K, A> {
  BaseKeyframeAnimation<K, A> getValueCallback();
  boolean hasKeyframes();
  List<KeyframeEntry<K>> getKeyframes();
}
