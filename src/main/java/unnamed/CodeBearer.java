/*
 * Pairs a client with a mutable code string, and rejects null for both through
 * Objects.requireNonNull.
 */
package unnamed;

import java.util.Objects;

public final class CodeBearer extends ApiClientHolder {
   private String code;

   public CodeBearer(ClientInfo client, String code) {
      super(Objects.requireNonNull(client));
      this.code = Objects.requireNonNull(code);
   }

   public final String getCode() {
      return this.code;
   }

   public final void setCode(String code) {
      // The null check runs before the assignment, so a null argument throws and leaves the old
      // code in place.
      Objects.requireNonNull(code);
      this.code = code;
   }
}
