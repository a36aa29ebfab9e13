package app.core;

/**
 * Names the ads-verification step in AdConfigVerifier's log tags; it has no members.
 */
public final class AdsVerification {

  private AdsVerification() {
  }
}
