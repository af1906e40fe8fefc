/*
 * Value object for a download request built from a URI, a schema, a handler and a migration list.
 * The variant config and the extension-registry flag are fixed for every instance. equals compares
 * against any AbstractDownloadRequest through its getters. hashCode folds the same six values, in
 * that order, using the multiplier 1000003 plus one trailing constant.
 */
package unnamed;

import android.net.Uri;
import com.google.common.collect.ImmutableList;

public final class ProtoDataStoreConfig extends AbstractDownloadRequest {
    public final Uri uri;
    public final ly30 schema;
    public final nro handler;
    public final ImmutableList migrations;
    public final jo40 variantConfig;
    public final boolean useGeneratedExtensionRegistry;

    /**
     * variantConfig and useGeneratedExtensionRegistry are not parameters; every instance gets
     * jo40.a and true.
     */
    public ProtoDataStoreConfig(Uri uri, ly30 schema, nro handler, ImmutableList migrations) {
        this.uri = uri;
        this.schema = schema;
        this.handler = handler;
        this.migrations = migrations;
        this.variantConfig = jo40.a;
        this.useGeneratedExtensionRegistry = true;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final x710 getSource() {
        return this.schema;
    }

    @Override
    public final nro getConfig() {
        return this.handler;
    }

    @Override
    public final ImmutableList getTags() {
        return this.migrations;
    }

    @Override
    public final jo40 getSettings() {
        return this.variantConfig;
    }

    @Override
    public final boolean isEnabled() {
        return this.useGeneratedExtensionRegistry;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any AbstractDownloadRequest, not only this class, so a request of another
        // subclass with equal getter values compares equal.
        if (!(object instanceof AbstractDownloadRequest)) {
            return false;
        }
        AbstractDownloadRequest other = (AbstractDownloadRequest) object;
        // Getter names differ from field names: getSource is schema, getConfig is handler, getTags
        // is migrations, getSettings is variantConfig, and isEnabled is the flag.
        if (uri.equals(other.getUri()) && schema.equals(other.getSource()) && handler.equals(other.getConfig()) && migrations.equals(other.getTags()) && variantConfig.equals(other.getSettings()) && useGeneratedExtensionRegistry == other.isEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each value's hash is XORed in and then multiplied by 1000003.
        int i = 1000003 * (((((uri.hashCode() ^ 1000003) * 1000003) ^ schema.hashCode()) * 1000003) ^ handler.hashCode());
        // The flag contributes 1231 when true and 1237 when false, as Boolean.hashCode does. The
        // final XOR with 1237, the false value, matches the enableTracing=false that toString
        // reports.
        return ((((((i ^ migrations.hashCode()) * 1000003) ^ variantConfig.hashCode()) * 1000003) ^ (true != useGeneratedExtensionRegistry ? 1237 : 1231)) * 1000003) ^ 1237;
    }

    @Override
    public final String toString() {
        String uri = this.uri.toString();
        String schema = this.schema.toString();
        String handler = String.valueOf(this.handler);
        String migrations = String.valueOf(this.migrations);
        String variantConfig = this.variantConfig.toString();
        boolean v2 = this.useGeneratedExtensionRegistry;
        // The capacity is only a sizing estimate from the value lengths plus fixed amounts for the
        // labels; StringBuilder grows if it falls short.
        StringBuilder sb = new StringBuilder(uri.length() + 34 + schema.length() + 10 + handler.length() + 13 + migrations.length() + 16 + variantConfig.length() + 32 + String.valueOf(v2).length() + 22);
        sb.append("ProtoDataStoreConfig{uri=");
        sb.append(uri);
        sb.append(", schema=");
        sb.append(schema);
        sb.append(", handler=");
        sb.append(handler);
        sb.append(", migrations=");
        sb.append(migrations);
        sb.append(", variantConfig=");
        sb.append(variantConfig);
        sb.append(", useGeneratedExtensionRegistry=");
        sb.append(v2);
        // Always printed as false; no field backs it, and it plays no part in equals.
        sb.append(", enableTracing=");
        sb.append(false);
        sb.append("}");
        return sb.toString();
    }
}
