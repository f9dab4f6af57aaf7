/*
 * Immutable value pairing a client type with tap-action settings, where equality and hashing
 * depend on both fields so equal instances always hash alike.
 */
package com.android.launcher3;

public final class ClientInfo extends AbstractClientInfo {
   public final TapActionSettings androidClientInfo;
   public final AbstractClientInfo.ClientType clientType;

   public ClientInfo(AbstractClientInfo.ClientType clientType, TapActionSettings androidClientInfo, Object builder) {
      this.clientType = clientType;
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public TapActionSettings getAndroidClientInfo() {
      return this.androidClientInfo;
   }

   @Override
   public AbstractClientInfo.ClientType getClientType() {
      return this.clientType;
   }

   /**
    * Equal to any AbstractClientInfo, whether of this class or not, whose client type and settings
    * match by equals; a null field matches only null.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      }
      if (other instanceof AbstractClientInfo) {
         AbstractClientInfo that = (AbstractClientInfo) other;
         AbstractClientInfo.ClientType type = this.clientType;
         if (type == null ? that.getClientType() == null : type.equals(that.getClientType())) {
            TapActionSettings info = this.androidClientInfo;
            TapActionSettings otherInfo = that.getAndroidClientInfo();
            if (info == null ? otherInfo == null : info.equals(otherInfo)) {
               return result;
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public int hashCode() {
      AbstractClientInfo.ClientType type = this.clientType;
      int hash;
      if (type == null) {
         hash = 0;
      } else {
         hash = type.hashCode();
      }

      // Mixes the type hash before XOR with the settings hash; with both fields null this gives (0
      // ^ 1000003) * 1000003, which overflows int to -721379959, and XOR with 0 leaves that value.
      hash = (hash ^ 1000003) * 1000003;
      TapActionSettings info = this.androidClientInfo;
      int infoHash;
      if (info == null) {
         infoHash = 0;
      } else {
         infoHash = info.hashCode();
      }

      return hash ^ infoHash;
   }

   @Override
   public String toString() {
      return StringHelper.newBuilder("ClientInfo{clientType=").append(this.clientType)
            .append(", androidClientInfo=").append(this.androidClientInfo).append("}").toString();
   }
}
