package app.core;

/**
 * Provides the activity whose application context AdConfigVerifier reads the AdMob id from.
 */
public interface AdVerifierScope extends ConsentManager {

}
