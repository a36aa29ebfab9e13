package app.core;

/**
 * Remote Config keys of the values AdConfigVerifier checks. The first commit does not hold their
 * names; these stand-in names are made of the field names.
 */
public final class ConfigKeys {

  public static final String PRIMARY_KEY = "PRIMARY_KEY";
  public static final String SECONDARY_KEY = "SECONDARY_KEY";
  public static final String TERTIARY_KEY = "TERTIARY_KEY";

  private ConfigKeys() {
  }
}
