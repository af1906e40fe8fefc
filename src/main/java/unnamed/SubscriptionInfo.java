/*
 * Protocol-buffer lite message holding one subscription: ids, product, member level, billing and
 * credit times, pay type and flags. The static block registers a default instance. dynamicMethod
 * hands that instance out for default lookups, builders and parsing. The runtime reaches the
 * fields through the names listed in dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SubscriptionInfo extends GeneratedMessageLite<SubscriptionInfo, SubscriptionInfo.Builder> implements MessageLiteOrBuilder {
   private static final SubscriptionInfo DEFAULT_INSTANCE;
   /**
    * Wire field numbers; they must match the schema and must never be reused for a different
    * field.
    */
   public static final int ENDTIME_FIELD_NUMBER = 9;
   public static final int ID_FIELD_NUMBER = 1;
   public static final int ISENTERPRISE_FIELD_NUMBER = 7;
   public static final int MEMBERLEVEL_FIELD_NUMBER = 3;
   public static final int NEXTBILLINGTIME_FIELD_NUMBER = 15;
   public static final int NEXTCREDITTIME_FIELD_NUMBER = 13;
   public static final int NEXTCREDITTOKEN_FIELD_NUMBER = 14;
   /**
    * Created lazily on the first parser request; volatile, so the double-checked read below sees a
    * fully built parser.
    */
   private static volatile Parser<SubscriptionInfo> PARSER;
   public static final int PAYTYPE_FIELD_NUMBER = 10;
   public static final int PRODUCTID_FIELD_NUMBER = 2;
   public static final int PRODUCTTYPE_FIELD_NUMBER = 4;
   public static final int SIGNSTATE_FIELD_NUMBER = 12;
   public static final int STARTTIME_FIELD_NUMBER = 8;
   public static final int SUBDURATION_FIELD_NUMBER = 6;
   public static final int SUBUNIT_FIELD_NUMBER = 5;
   public static final int SUPPORTCHANGEPLAN_FIELD_NUMBER = 11;
   private long endTime_;
   private long id_;
   private int isEnterprise_;
   private int memberLevel_;
   private long nextBillingTime_;
   private long nextCreditTime_;
   private long nextCreditToken_;
   private int productType_;
   private int signState_;
   private long startTime_;
   private int subDuration_;
   private int subUnit_;
   private boolean supportChangePlan_;
   private String productId_ = "";
   private String payType_ = "";

   static {
      // Runs at class load, so the runtime can find the default instance before any parse or
      // builder call.
      SubscriptionInfo instance = new SubscriptionInfo();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(SubscriptionInfo.class, instance);
   }

   public final long getNextBillingTime() {
      return this.nextBillingTime_;
   }

   public final long getNextCreditTime() {
      return this.nextCreditTime_;
   }

   public final long getNextCreditToken() {
      return this.nextCreditToken_;
   }

   public final String getPayType() {
      return this.payType_;
   }

   public final String getProductId() {
      return this.productId_;
   }

   public final int getProductType() {
      return this.productType_;
   }

   public final int getSignState() {
      return this.signState_;
   }

   public final long getStartTime() {
      return this.startTime_;
   }

   public final int getSubDuration() {
      return this.subDuration_;
   }

   public final int getSubUnit() {
      return this.subUnit_;
   }

   public final boolean getSupportChangePlan() {
      return this.supportChangePlan_;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
      // Ordinals follow the runtime's MethodToInvoke order: 0 gets the memoized initialized flag,
      // 1 sets it, 2 builds message info, 3 creates a new mutable instance, 4 creates a new
      // builder, 5 returns the default instance, 6 returns the parser.
      switch(operation.ordinal()) {
      case 0:
         // Reports the message as always initialized, so no required-field check runs.
         return (byte)1;
      case 1:
         // The memoized value is not stored, so this call has no effect.
         return null;
      case 2:
         // These names must match the private field names, so renaming a field means updating this
         // list.
         Object[] fieldNames = new Object[]{"", "productId_", "memberLevel_", "productType_", "subUnit_", "subDuration_", "isEnterprise_", "startTime_", "endTime_", "payType_", "supportChangePlan_", "signState_", "nextCreditTime_", "nextCreditToken_", "nextBillingTime_"};
         SubscriptionInfo defaultInstance = DEFAULT_INSTANCE;
         return newMessageInfo(defaultInstance, "", fieldNames);
      case 3:
         return new SubscriptionInfo();
      case 4:
         return new SubscriptionInfo.Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser<SubscriptionInfo> parser = PARSER;
         if (parser == null) {
            Parser created;
            synchronized(SubscriptionInfo.class) {
               created = PARSER;
               if (created == null) {
                  // Checked again under the class lock, so concurrent callers all get the same
                  // parser.
                  created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = created;
               }
            }

            return created;
         }

         return parser;
      default:
         // Any other operation is rejected.
         throw new UnsupportedOperationException();
      }
   }

   public final long getEndTime() {
      return this.endTime_;
   }

   public final long getId() {
      return this.id_;
   }

   public final int getIsEnterprise() {
      return this.isEnterprise_;
   }

   public final int getMemberLevel() {
      return this.memberLevel_;
   }

   /**
    * Builder seeded with the default instance; dynamicMethod creates one for operation 4.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<SubscriptionInfo, SubscriptionInfo.Builder> {
      public Builder(SubscriptionInfo defaultInstance) {
         super(defaultInstance);
      }
   }
}
