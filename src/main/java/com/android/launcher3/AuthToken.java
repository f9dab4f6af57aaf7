/*
 * Immutable authentication token whose concrete implementation and builder AutoValue generates
 * from the abstract getters. The static block runs once at class load, and the state getter drives
 * the two status checks. The builder exposes only setState and build, so toBuilder followed by
 * setState yields a copy that differs only in state.
 */
package com.android.launcher3;

import com.google.auto.value.AutoValue;

/**
 * The authentication token
 */
@AutoValue
public abstract class AuthToken {

  public static final int DEFAULT_REGION_INDEX = 0;

  // Verifies that the default long properties are present.
  static {
    // defaultValue is the non-null 0L, so neither null check matches, missing stays empty and the
    // exception is never thrown.
    Long defaultValue = 0L;
    String missing;
    if (defaultValue == null) {
      missing = " expiresInSecs";
    } else {
      missing = "";
    }
    if (defaultValue == null) {
      missing = StringHelper.concat(missing, " tokenCreationEpochInSecs");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(StringHelper.concat("Missing required properties:", missing));
    }
    defaultValue.longValue();
    defaultValue.longValue();
  }

  public abstract String getDeviceId();

  public abstract String getToken();

  public abstract String getAccountId();

  public abstract long getExpiresIn();

  public abstract long getCreationTime();

  public abstract String getRegion();

  public abstract TokenStatus.State getState();

  public abstract Builder toBuilder();

  /**
   * Whether the token has not been generated yet or still awaits migration.
   */
  public boolean isMigrationNeeded() {
    AuthToken token = this;
    // Returns true for exactly two states, NOT_GENERATED and ATTEMPT_MIGRATION, and false for
    // every other state, including REGISTER_ERROR.
    return
        token.getState()
            == TokenStatus.State.NOT_GENERATED
            || token.getState()
            == TokenStatus.State.ATTEMPT_MIGRATION;
  }

  /**
   * Whether token registration resulted in an error.
   */
  public boolean isRegisterError() {
    return getState() == TokenStatus.State.REGISTER_ERROR;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setState(TokenStatus.State state);

    public abstract AuthToken build();
  }
}
