/*
 * Runs a single app-wide interstitial ad from static state, and also loads banner views. init must
 * run before countAndShow or loadAd, because it creates interstitialAd and then makes the first
 * request. countAndShow counts events. Once the count reaches the random interval, it shows the
 * loaded ad or asks for another one.
 */
package app.ads;

import android.content.Context;

import com.eldario.allsocialmedia.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class AdManager {
   /**
    * showCount goes back to 0 only inside loadAd.
    */
   public static int showCount;
   public static int interval;
   public static InterstitialAd interstitialAd;
   public static final int MIN_INTERVAL = 5;
   public static final int DEFAULT_INTERVAL = 10;
   public static final AdManager instance = new AdManager();

   public final void init(Context context) {
      String appId = context.getString(R.string.admob_app_id);
      MobileAds.initialize(context, appId);
      interstitialAd = new InterstitialAd(context);
      interstitialAd.setAdUnitId(context.getString(R.string.admob_insterstitial_id));
      interstitialAd.setAdListener(new InterstitialAdListener());
      loadAd();
   }

   public final void countAndShow() {
      // Once showCount reaches interval, every later call shows or reloads, until loadAd resets
      // the count.
      ++showCount;
      if(showCount >= interval) {
         // show the interstitial if it is loaded, otherwise request a new one
         if(interstitialAd.isLoaded()) {
            interstitialAd.show();
         } else {
            loadAd();
         }
      }
   }

   /**
    * The request is sent first, and then the listener forwards leave-app and load-failure events
    * to the given callbacks.
    */
   public final void bindAdView(AdView adView, Function0 onLeftInvoke, Function0 onFailedInvoke) {
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      adView.loadAd(requestBuilder.build());
      adView.setAdListener(new AdListener(onLeftInvoke, onFailedInvoke));
   }

   public final void loadAd() {
      showCount = 0;
      // next interstitial after a random number of counted events
      interval = Random.Default.nextInt(MIN_INTERVAL, DEFAULT_INTERVAL + 1);
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      AdRequest adRequest = requestBuilder.build();
      interstitialAd.loadAd(adRequest);
   }

   public static final void loadAdFor(AdManager manager) {
      manager.loadAd();
   }

   static {
      // Until the first loadAd runs, the threshold is 10.
      interval = DEFAULT_INTERVAL;
   }
}
