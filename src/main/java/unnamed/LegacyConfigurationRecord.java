/*
 * A MessageBase record that passes a given SourceMessage to its superclass, and this is its only
 * usable constructor.
 */
package unnamed;

public final class LegacyConfigurationRecord extends MessageBase implements RecordMessage {
  public LegacyConfigurationRecord(SourceMessage sourceMessage) {
    super(sourceMessage);
  }

  public LegacyConfigurationRecord() {
    super(unavailable());
  }

  // Always fails, so this constructor never completes.
  private static SourceMessage unavailable() {
    throw null;
  }
}
