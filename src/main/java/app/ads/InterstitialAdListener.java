package app.ads;

/**
 * Listener of the interstitial: once it is closed, the next one is loaded.
 */
public final class InterstitialAdListener extends com.google.android.gms.ads.AdListener {

    @Override
    public void onAdClosed() {
        // Requesting the next interstitial as soon as this one closes.
        AdManager.loadAdFor(AdManager.instance);
    }
}
