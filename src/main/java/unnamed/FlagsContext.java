/*
 * Immutable pair of an Android Context and a nullable ComponentFactory, exposed through the
 * AppEnvironment getters, with value-style equality, hashing and a text form. getDispatchers
 * returns the factory stored in hermeticFileOverrides.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext extends AppEnvironment {
    public final Context context;
    public final ComponentFactory hermeticFileOverrides;

    public FlagsContext(Context context, ComponentFactory componentFactories) {
        this.context = context;
        this.hermeticFileOverrides = componentFactories;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final ComponentFactory getDispatchers() {
        return this.hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any AppEnvironment and compares through its getters. The context must
        // be non-null, and a null factory matches only another null.
        if (obj instanceof AppEnvironment) {
            AppEnvironment appEnvironment = (AppEnvironment) obj;
            if (this.context.equals(appEnvironment.getContext()) && (this.hermeticFileOverrides != null ? this.hermeticFileOverrides.equals(appEnvironment.getDispatchers()) : appEnvironment.getDispatchers() == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is ((context hash ^ 1000003) * 1000003) ^ factory hash, with 0 used for a null
        // factory.
        int iHashCode = this.context.hashCode() ^ 1000003;
        ComponentFactory componentFactory = this.hermeticFileOverrides;
        return (iHashCode * 1000003) ^ (componentFactory == null ? 0 : componentFactory.hashCode());
    }

    @Override
    public final String toString() {
        String contextText = this.context.toString();
        String overridesText = String.valueOf(this.hermeticFileOverrides);
        // The 45 covers the two fixed labels (21 + 24 characters), and the extra 1 covers the
        // closing brace.
        StringBuilder builder = new StringBuilder(contextText.length() + 45 + overridesText.length() + 1);
        StringAppender.a(builder, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText);
        return builder.append("}").toString();
    }
}
