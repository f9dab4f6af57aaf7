/*
 * Handles the server's reply to a Retrofit purchase verification request. A successful reply whose
 * id matches an expected constant leads to the purchase signature being bcrypt-hashed, with that
 * hash, a true flag and the raw signature stored in the shared SesameHelper's preferences, and
 * then to the purchase being acknowledged through the BillingManager's client if it is not yet
 * acknowledged. Failures, unsuccessful replies and id mismatches instead record a retry or failure
 * state on the helper. Outcomes are reported back through refreshKeyService, which the
 * acknowledgement path leaves to its listener.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

import at.favre.lib.bytes.Bytes;
import at.favre.lib.crypto.bcrypt.BCrypt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import projekt.launcher.App;

public final class PurchaseResultHandler implements Callback<VerificationResult> {
   /**
    * Supplies the context, the billing client and refreshKeyService, through which this handler
    * reports each outcome it handles.
    */
   public final BillingManager callback;
   public final Purchase purchase;

   public PurchaseResultHandler(BillingManager callback, Purchase purchase) {
      this.callback = callback;
      this.purchase = purchase;
   }

   /**
    * Without a network connection it only asks for a refresh; otherwise it logs the error and
    * marks a retry as pending first, each branch passing its own parsed code.
    */
   @Override
   public void onFailure(Call<VerificationResult> call, Throwable error) {
      Intrinsics.checkNotNullParameter(call, StringDecryptor.decodeString(7355500609649582692L));
      Intrinsics.checkNotNullParameter(error, StringDecryptor.decodeString(7355500588174746212L));
      if (!ActivityInfoUtils.isNetworkConnected(this.callback.context)) {
         this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500579584811620L)));
      } else {
         Log.e(StringDecryptor.decodeString(7355500540930105956L), StringDecryptor.decodeString(7355500532340171364L), error);
         App.Companion.getSesameHelper().setRetryPending(true);
         this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500377721348708L)));
      }
   }

   @Override
   public void onResponse(Call<VerificationResult> call, Response<VerificationResult> response) {
      Intrinsics.checkNotNullParameter(call, StringDecryptor.decodeString(7355501726341079652L));
      Intrinsics.checkNotNullParameter(response, StringDecryptor.decodeString(7355501704866243172L));
      boolean success = response.isSuccessful();
      boolean refreshNeeded = true;
      // Only an HTTP-successful reply is examined further; anything else is logged with the server
      // message and flagged for retry.
      if (success) {
         VerificationResult body = response.body();
         SesameHelper store = App.Companion.getSesameHelper();
         int expectedId = Integer.parseInt(StringDecryptor.decodeString(7355501666211537508L));
         // A successful reply with no body fails here with an exception before any preference is
         // written.
         Intrinsics.checkNotNull(body);
         // A verified body with an unexpected id skips key storage and only marks the verification
         // failed before the final refresh.
         if (expectedId == body.getId()) {
            BCrypt.Version algorithm = BCrypt.Version.VERSION_2A;
            SecureRandom secureRandom = new SecureRandom();
            int keyLength = algorithm.allowedMaxPwLength;
            BytePasswordFilter.MaxLengthFilter filter = new BytePasswordFilter.MaxLengthFilter(keyLength);
            byte[] passwordBytes = null;
            BCrypt.Hasher engine = BCrypt.with(algorithm, secureRandom, filter::apply);
            Charset engineCharset = StandardCharsets.UTF_8;
            String secret = this.purchase.getSignature();
            Intrinsics.checkNotNullExpressionValue(secret, StringDecryptor.decodeString(7355501627556831844L));
            char[] secretChars = secret.toCharArray();
            Intrinsics.checkNotNullExpressionValue(secretChars, StringDecryptor.decodeString(7355501322614153828L));

            byte[] output;
            // The signature bytes are wiped in the finally block, so they are cleared even when
            // hashing throws.
            try {
               passwordBytes = Bytes.from(secretChars, engineCharset).array();
               Random random = secureRandom;
               byte[] salt = new byte[16];
               random.nextBytes(salt);
               // Cost 6 means 2^6 = 64 bcrypt key-expansion rounds, and the 16-byte salt comes
               // fresh from SecureRandom, so the same signature yields a different stored hash
               // each time.
               output = engine.hash(6, Bytes.from(salt).array(), passwordBytes);
            } finally {
               Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe();
            }

            Charset charset = engineCharset;
            // The hasher returns the encoded bcrypt text as bytes, so decoding with the same UTF-8
            // charset gives the string stored as the key.
            String apiKey = new String(output, charset);
            Intrinsics.checkNotNullExpressionValue(apiKey, StringDecryptor.decodeString(7355501146520494692L));
            Intrinsics.checkNotNullParameter(apiKey, StringDecryptor.decodeString(7355496533725618788L));
            SharedPreferences.Editor keyEditor = StringHelper.preferencesEditor(7355496507955815012L, store.getPreferences());
            Intrinsics.checkNotNull(keyEditor, StringDecryptor.decodeString(7355496482186011236L));
            keyEditor.putString(StringDecryptor.decodeString(7355496452121240164L), apiKey);
            // commit writes synchronously, so each value is saved before the next editor opens and
            // before acknowledgement begins.
            keyEditor.commit();
            SharedPreferences.Editor flagEditor = StringHelper.preferencesEditor(7355496314682286692L, store.getPreferences());
            Intrinsics.checkNotNull(flagEditor, StringDecryptor.decodeString(7355496288912482916L));
            flagEditor.putBoolean(StringDecryptor.decodeString(7355496258847711844L), true);
            flagEditor.commit();
            String purchaseSecret = this.purchase.getSignature();
            Intrinsics.checkNotNullExpressionValue(purchaseSecret, StringDecryptor.decodeString(7355500927477162596L));
            Intrinsics.checkNotNullParameter(purchaseSecret, StringDecryptor.decodeString(7355495271005233764L));
            SharedPreferences.Editor secretEditor = StringHelper.preferencesEditor(7355495245235429988L, store.getPreferences());
            Intrinsics.checkNotNull(secretEditor, StringDecryptor.decodeString(7355495219465626212L));
            secretEditor.putString(StringDecryptor.decodeString(7355495189400855140L), purchaseSecret);
            secretEditor.commit();
            // Receives every acknowledgement outcome reported here; only response code 0 triggers
            // a refresh, so disconnected, invalid-token or unsupported results end without one.
            Listener listener = new Listener() {
               @Override
               public final void onResult(BillingResult result) {
                  Intrinsics.checkNotNullParameter(result, StringDecryptor.decodeString(7355501795060556388L));
                  if (result.responseCode == 0) {
                     PurchaseResultHandler.this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355501764995785316L)));
                  }
               }
            };
            BillingManager manager = this.callback;
            Purchase purchaseInfo = this.purchase;
            Objects.requireNonNull(manager);
            // Acknowledge the purchase with the billing service unless it already is
            if (!purchaseInfo.json.optBoolean("acknowledged", true)) {
               JSONObject json = purchaseInfo.json;
               // The token field is preferred, with purchaseToken as its fallback.
               String token = json.optString("token", json.optString("purchaseToken"));
               if (token == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
               params.purchaseToken = token;
               Intrinsics.checkNotNullExpressionValue(params, StringDecryptor.decodeString(7355498724158939748L));
               BillingClient connection = manager.billingClient;
               if (connection == null) {
                  // An unset billing client raises the Kotlin uninitialized-property error rather
                  // than a plain null dereference.
                  Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decodeString(7355498505115607652L));
                  throw null;
               }

               BillingClientImpl client = (BillingClientImpl) connection;
               BillingResult outcome;
               // These checks run in order, and the first that fails reports its result to the
               // listener at once without contacting the service.
               if (!client.isReady()) {
                  outcome = BillingResults.SERVICE_DISCONNECTED;
                  listener.onResult(outcome);
               } else if (TextUtils.isEmpty(params.purchaseToken)) {
                  BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
                  outcome = BillingResults.INVALID_TOKEN;
                  listener.onResult(outcome);
               } else if (!client.featureAvailable) {
                  outcome = BillingResults.NOT_SUPPORTED;
                  listener.onResult(outcome);
               } else if (client.submitWithTimeout(new AcknowledgeTask(client, params, listener),
                     30000L, new AcknowledgeTimeout(listener)) == null) {
                  outcome = client.getConnectionResult();
                  listener.onResult(outcome);
               }
               // The listener now owns the refresh, so the refresh below is skipped for every
               // acknowledgement attempt, whatever its outcome.
               refreshNeeded = false;
            }

            if (refreshNeeded) {
               this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500854462718564L)));
            }
            return;
         }
         // An id mismatch records the failure on the shared helper; no key, flag or signature is
         // stored.
         store.setVerificationFailed(true);
      } else {
         Log.e(StringDecryptor.decodeString(7355500815808012900L), StringDecryptor.decodeString(7355500807218078308L) + response.message() + StringDecryptor.decodeString(7355500644009321060L));
         App.Companion.getSesameHelper().setRetryPending(true);
      }

      // Shared final refresh, reached after an id mismatch or an unsuccessful reply.
      this.callback.refreshKeyService(Integer.parseInt(StringDecryptor.decodeString(7355500635419386468L)));
   }
}
