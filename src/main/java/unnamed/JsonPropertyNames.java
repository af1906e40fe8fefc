/*
 * Precomputed options for selecting the four listed property names while reading JSON.
 */
package unnamed;

public final class JsonPropertyNames {
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
