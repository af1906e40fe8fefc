/*
 * Checked IOException thrown with a fixed message when a request's account session changed.
 */
package unnamed;

import java.io.IOException;

public final class AccountSessionChangedException extends IOException {

    public AccountSessionChangedException() {
        super("Request account session changed");
    }
}
