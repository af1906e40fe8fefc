/*
 * An immutable FallbackStrategy that pairs a required VideoQuality with an int rule, with value
 * equality against any FallbackStrategy.
 */
package unnamed;

public final class RuleStrategy extends QualityRules.FallbackStrategy {
    public final VideoQuality fallbackQuality;
    public final int fallbackRule;

    public RuleStrategy(VideoQuality fallbackQuality, int fallbackRule) {
        // A null quality is reported and then rejected, so equals and hashCode can dereference the
        // field without a check.
        if (fallbackQuality == null) {
            ErrorReporter.reportNull("Null fallbackQuality");
            throw null;
        }
        this.fallbackQuality = fallbackQuality;
        this.fallbackRule = fallbackRule;
    }

    @Override
    public VideoQuality getFallbackQuality() {
        return this.fallbackQuality;
    }
    @Override
    public int getFallbackRule() {
        return this.fallbackRule;
    }

    @Override
    public String toString() { return StringBuilders.finish(new StringBuilder("RuleStrategy{fallbackQuality=").append(this.fallbackQuality).append(", fallbackRule="), "}", this.fallbackRule); }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        else if (o instanceof QualityRules.FallbackStrategy) {
            QualityRules.FallbackStrategy rule = (QualityRules.FallbackStrategy) o;
            return this.fallbackQuality.equals(rule.getFallbackQuality()) && this.fallbackRule == rule.getFallbackRule();
        } else return false;
    }

    @Override
    public int hashCode() {
        // The quality hash is XORed with 1000003, multiplied by 1000003, and the result is XORed
        // with the rule.
        return this.fallbackRule ^ (1000003 * (this.fallbackQuality.hashCode() ^ 1000003));
    }
}
