package app.core;

/**
 * What the ads code asks of the screen it shows on: whether the user allows personalised ads and
 * whether ads may be shown at all.
 */
public interface AdType {

  boolean isPersonalized();

  boolean canShowAds();
}
