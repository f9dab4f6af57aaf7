package com.android.launcher3;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

import projekt.launcher.App;

/**
 * Handles the server's reply to a purchase verification request and, on success, stores the
 * derived key and acknowledges the purchase.
 */
public final class PurchaseResultHandler implements ResponseCallback<VerificationResult> {
   public final BillingManager callback;
   public final PurchaseInfo purchase;

   public PurchaseResultHandler(BillingManager callback, PurchaseInfo purchase) {
      this.callback = callback;
      this.purchase = purchase;
   }

   @Override
   public void onError(ApiCall<VerificationResult> call, Throwable error) {
      NullChecks.checkParameter(call, StringDecryptor.decodeString(7355500609649582692L));
      NullChecks.checkParameter(error, StringDecryptor.decodeString(7355500588174746212L));
      if (!AppRestarter.isRestartable(this.callback.context)) {
         this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500579584811620L)));
      } else {
         Log.e(StringDecryptor.decodeString(7355500540930105956L), StringDecryptor.decodeString(7355500532340171364L), error);
         App.Companion.getStore().setHasInitialized(true);
         this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500377721348708L)));
      }
   }

   @Override
   public void onPurchaseResult(ApiCall<VerificationResult> call, ApiResponse<VerificationResult> response) {
      NullChecks.checkParameter(call, StringDecryptor.decodeString(7355501726341079652L));
      NullChecks.checkParameter(response, StringDecryptor.decodeString(7355501704866243172L));
      boolean success = response.isSuccess();
      boolean refreshNeeded = true;
      if (success) {
         VerificationResult body = response.payload;
         PurchaseStore store = App.Companion.getStore();
         int expectedId = Integer.parseInt(StringDecryptor.decodeString(7355501666211537508L));
         NullChecks.requireValue(body);
         // A verified body with an unexpected id skips key storage and only marks the store
         // restored before the final refresh.
         if (expectedId == body.getId()) {
            PasswordCrypto.Algorithm algorithm = PasswordCrypto.Algorithm.DEFAULT;
            SecureRandom secureRandom = new SecureRandom();
            int keyLength = algorithm.keyLength;
            BytePasswordFilter.MaxLengthFilter filter = new BytePasswordFilter.MaxLengthFilter(keyLength);
            byte[] passwordBytes = null;
            PasswordCrypto.Engine engine = new PasswordCrypto.Engine(algorithm, secureRandom, filter, null);
            String secret = this.purchase.getSecret();
            NullChecks.checkExpressionValue(secret, StringDecryptor.decodeString(7355501627556831844L));
            char[] secretChars = secret.toCharArray();
            NullChecks.checkExpressionValue(secretChars, StringDecryptor.decodeString(7355501322614153828L));

            byte[] output;
            // The password bytes are wiped in finally, so the plain secret bytes do not outlive
            // this block even if processing throws.
            try {
               passwordBytes = ByteWrapper.fromChars(secretChars, engine.charset).bytes;
               Random random = engine.random;
               // A fresh 16-byte random salt is drawn on every call, so the same secret gives a
               // different output each time.
               byte[] salt = new byte[16];
               random.nextBytes(salt);
               output = engine.process(6, ByteWrapper.fromBytes(salt).bytes, passwordBytes);
            } finally {
               ByteWrapper.wrap(passwordBytes).mutable().wipe();
            }

            Charset charset = engine.charset;
            // The output is decoded with the engine's own charset, the same one used to encode the
            // secret.
            String apiKey = new String(output, charset);
            NullChecks.checkExpressionValue(apiKey, StringDecryptor.decodeString(7355501146520494692L));
            NullChecks.checkParameter(apiKey, StringDecryptor.decodeString(7355496533725618788L));
            SharedPreferences.Editor keyEditor = SharedHelpers.editPreferences(7355496507955815012L, store.getContext());
            NullChecks.checkNotNull(keyEditor, StringDecryptor.decodeString(7355496482186011236L));
            keyEditor.putString(StringDecryptor.decodeString(7355496452121240164L), apiKey);
            // commit() writes synchronously, so the key is persisted before the flag that marks it
            // present.
            keyEditor.commit();
            SharedPreferences.Editor flagEditor = SharedHelpers.editPreferences(7355496314682286692L, store.getContext());
            NullChecks.checkNotNull(flagEditor, StringDecryptor.decodeString(7355496288912482916L));
            flagEditor.putBoolean(StringDecryptor.decodeString(7355496258847711844L), true);
            flagEditor.commit();
            String purchaseSecret = this.purchase.getSecret();
            NullChecks.checkExpressionValue(purchaseSecret, StringDecryptor.decodeString(7355500927477162596L));
            NullChecks.checkParameter(purchaseSecret, StringDecryptor.decodeString(7355495271005233764L));
            SharedPreferences.Editor secretEditor = SharedHelpers.editPreferences(7355495245235429988L, store.getContext());
            NullChecks.checkNotNull(secretEditor, StringDecryptor.decodeString(7355495219465626212L));
            secretEditor.putString(StringDecryptor.decodeString(7355495189400855140L), purchaseSecret);
            secretEditor.commit();
            // Refreshes only when acknowledgement reports response code 0; any other outcome
            // leaves the refresh to a later call.
            AcknowledgeListener listener = new AcknowledgeListener() {
               @Override
               public final void onResult(BillingOutcome result) {
                  NullChecks.checkParameter(result, StringDecryptor.decodeString(7355501795060556388L));
                  if (result.responseCode == 0) {
                     PurchaseResultHandler.this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355501764995785316L)));
                  }
               }
            };
            BillingManager manager = this.callback;
            PurchaseInfo purchaseInfo = this.purchase;
            Objects.requireNonNull(manager);
            // Acknowledge the purchase with the billing service unless it already is
            if (!purchaseInfo.parsedJson.optBoolean("acknowledged", true)) {
               JSONObject json = purchaseInfo.parsedJson;
               // Falls back to "purchaseToken" when "token" is absent; both missing give an empty
               // string, which the empty-token check below rejects.
               String token = json.optString("token", json.optString("purchaseToken"));
               if (token == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               AcknowledgeParams params = new AcknowledgeParams();
               params.purchaseToken = token;
               NullChecks.checkExpressionValue(params, StringDecryptor.decodeString(7355498724158939748L));
               BillingConnection connection = manager.billingClient;
               if (connection == null) {
                  NullChecks.throwUninitializedProperty(StringDecryptor.decodeString(7355498505115607652L));
                  throw null;
               }

               BillingConnectionImpl client = (BillingConnectionImpl) connection;
               BillingOutcome outcome;
               // Each early outcome is passed straight to the listener, so it is the listener that
               // decides whether to refresh.
               if (!client.isReady()) {
                  outcome = BillingOutcomes.NOT_READY;
                  listener.onResult(outcome);
               } else if (TextUtils.isEmpty(params.purchaseToken)) {
                  BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
                  outcome = BillingOutcomes.INVALID_TOKEN;
                  listener.onResult(outcome);
               } else if (!client.apiSupported) {
                  outcome = BillingOutcomes.NOT_SUPPORTED;
                  listener.onResult(outcome);
               } else if (client.executeAsync(new AcknowledgeTask(client, params, listener),
                     30000L, new AcknowledgeTimeout(listener)) == null) {
                  outcome = client.resultForNullFuture();
                  listener.onResult(outcome);
               }
               // Once acknowledgement is attempted, the refresh below is skipped and left to the
               // listener.
               refreshNeeded = false;
            }

            if (refreshNeeded) {
               this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500854462718564L)));
            }
            return;
         }
         store.setRestored(true);
      } else {
         Log.e(StringDecryptor.decodeString(7355500815808012900L), StringDecryptor.decodeString(7355500807218078308L) + response.error.message + StringDecryptor.decodeString(7355500644009321060L));
         App.Companion.getStore().setHasInitialized(true);
      }

      // Reached on a failed response or an id mismatch.
      this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500635419386468L)));
   }
}
