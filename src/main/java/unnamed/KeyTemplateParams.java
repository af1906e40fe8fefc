/*
 * Key parameters that wrap a key template's data. Equality and hashing use its type URL, value and
 * output prefix type, while toString shows only the type URL and the prefix type.
 */
package unnamed;

import java.util.Objects;

public final class KeyTemplateParams extends KeySpec2 {
	public final KeyData template;

	public KeyTemplateParams(KeyData template) {
		this.template = template;
	}

	@Override
	public final boolean hasIdRequirement() {
		// A raw template returns false, and every other output prefix type returns true.
		return !this.template.outputPrefixType.equals(OutputPrefixType.raw);
	}

	@Override
	public final boolean equals(Object object) {
		if (!(object instanceof KeyTemplateParams)) {
			return false;
		} else {
			KeyData other = ((KeyTemplateParams)object).template;
			KeyData own = this.template;
			return own.outputPrefixType.equals(other.outputPrefixType) && own.typeUrl.equals(other.typeUrl) && own.value.equals(other.value);
		}
	}

	@Override
	public final int hashCode() {
		KeyData keyData = template;
		// Hashes the same three fields that equals compares, so equal objects get equal hashes.
		return Objects.hash(new Object[]{keyData.typeUrl, keyData.value, keyData.outputPrefixType});
	}

	@Override
	public String toString() {
		KeyData keyData = template;
		StringBuilder builder = new StringBuilder();
		builder.append("(typeUrl=");
		builder.append(keyData.typeUrl);
		builder.append(", outputPrefixType=");
		builder.append(keyData.outputPrefixType);
		builder.append(")");
		// The result reads "(typeUrl=…, outputPrefixType=…)"; the template value is left out.
		return builder.toString();
	}
}
