package app.core;

/**
 * The bundled AdMob configuration that AdConfigVerifier checks against Remote Config: title (the
 * base key), config (the AdMob key), primaryText (the app id), secondaryText (the known ids, joined)
 * and the string resource of the AdMob application id.
 */
public final class FormParams {

  public final String title;
  public final TextValue config;
  public final String primaryText;
  public final String secondaryText;
  public final int resId;

  public FormParams(final String title, final TextValue config, final String primaryText, final String secondaryText, final int resId) {
    this.title = title;
    this.config = config;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.resId = resId;
  }
}
