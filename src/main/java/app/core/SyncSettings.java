package app.core;

/**
 * The app's ad settings, held by AppDatabaseHolder.syncConfig and replaced by
 * MainActivity.applyConfig after the consent update. It is the AdType the screens read: ads are
 * shown when adsEnabled is set, and personalised when the consent allows it. What the second and
 * third flags stand for is not in the code; nothing reads them.
 */
public final class SyncSettings implements AdType {

    public final boolean adsEnabled;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean personalized;

    public SyncSettings(boolean adsEnabled, boolean secondFlag, boolean thirdFlag, boolean personalized) {
        this.adsEnabled = adsEnabled;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.personalized = personalized;
    }

    public AdType getAdType() {
        return this;
    }

    @Override
    public boolean isPersonalized() {
        return personalized;
    }

    @Override
    public boolean canShowAds() {
        return adsEnabled;
    }
}
