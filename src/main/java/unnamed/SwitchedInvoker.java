/*
 * Two lambdas share one class, chosen by kind. Kind 0 takes an hau value, passes its colour and
 * offset through s3s.a with the scope, and packs them with its third field via dbc.a. Any other
 * kind reads a string resource inside a replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

public final class SwitchedInvoker implements Function2
{
	public final int kind;

	public SwitchedInvoker(int kind) {
		this.kind = kind;
	}

	public final Object invoke(final Object first, final Object second) {
		final int kind = this.kind;
		Object savedColor = null;
		Object savedOffset = null;
		switch (kind) {
			default: {
				final Composer composer = (Composer)first;
				((Number)second).intValue();
				// The start and end group calls must stay paired around the resource read, or the
				// composition's group structure no longer matches.
				composer.startReplaceGroup(294329509);
				final String stringResource = StringResources_androidKt.stringResource(2132020250, composer, 0);
				composer.endReplaceGroup();
				return stringResource;
			}

			case 0: {
				final a2s scope = (a2s) first;
				final hau value = (hau) second;
				final long color = value.a;
				savedColor = s3s.a(new Color(color), s3s.p, scope);
				final long offset = value.b;
				savedOffset = s3s.a(new Offset(offset), s3s.x, scope);
				final Object thirdValue = value.c;
				return dbc.a(new Object[]{savedColor, savedOffset, thirdValue});
			}
		}
	}
}
