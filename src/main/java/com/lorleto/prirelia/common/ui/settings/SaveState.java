/*
 * Describes the result of a save as one of two value types: Failed carries a message resource id,
 * and Saved carries a connector id with created and reconnect flags. Both types compare by all
 * their fields and print them in toString.
 */
package com.lorleto.prirelia.common.ui.settings;

import unnamed.HashUtils;

public interface SaveState {
  final class Failed implements SaveState {
    public final int messageRes;

    public Failed(int messageRes) {
      this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // Null, or a Saved, gives false here.
      if (!(obj instanceof Failed)) {
        return false;
      }
      return this.messageRes == ((Failed) obj).messageRes;
    }

    @Override
    public final int hashCode() {
      return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
      return "Failed(messageRes=" + this.messageRes + ")";
    }
  }

  final class Saved implements SaveState {
    public final long connectorId;
    public final boolean created;
    public final boolean reconnect;

    public Saved(long connectorId, boolean created, boolean reconnect) {
      this.connectorId = connectorId;
      this.created = created;
      this.reconnect = reconnect;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Saved)) {
        return false;
      }
      Saved saved = (Saved) obj;
      // All three fields must match, so two Saved values with the same connectorId but different
      // flags are not equal.
      return this.connectorId == saved.connectorId && this.created == saved.created && this.reconnect == saved.reconnect;
    }

    @Override
    public final int hashCode() {
      // Folds in connectorId's hash times 31 and then created, and adds reconnect's hash last, so
      // equal Saved values give equal hashes.
      int b = HashUtils.combineHash(Long.hashCode(this.connectorId) * 31, 31, this.created);
      return Boolean.hashCode(this.reconnect) + b;
    }

    @Override
    public final String toString() {
      return "Saved(connectorId=" + this.connectorId + ", created=" + this.created + ", reconnect=" + this.reconnect + ")";
    }
  }
}
