package app.ads;

import android.content.Context;

import c.d.b.a.a.d_2;
import c.d.b.a.a.h_2;
import c.d.b.a.g.a.B;

import com.eldario.allsocialmedia.R;
import com.google.android.gms.ads.AdView;

import e.q;

public final class AdManager {
   public static int showCount;
   public static int interval;
   public static h_2 interstitialAd;
   public static final int MIN_INTERVAL = 5;
   public static final int DEFAULT_INTERVAL = 10;
   public static final AdManager instance = new AdManager();

   /**
    * Must run before countAndShow or loadAd, because interstitialAd stays null until this assigns
    * it.
    */
   public final void init(Context context) {
      String appId = context.getString(R.string.admob_app_id);
      B.a().a(context, appId, null, null);
      interstitialAd = new h_2(context);
      interstitialAd.a(context.getString(R.string.admob_insterstitial_id));
      interstitialAd.a(new InterstitialAdListener());
      loadAd();
   }

   /**
    * showCount is not reset here, so once it reaches interval every later call shows or reloads
    * again. Only loadAd sets it back to zero.
    */
   public final void countAndShow() {
      ++showCount;
      if(showCount >= interval) {
         // show the interstitial if it is loaded, otherwise request a new one
         if(interstitialAd.a_5.b()) {
            interstitialAd.a_5.c();
         } else {
            loadAd();
         }
      }
   }

   public final void bindAdView(AdView adView, e.d.a.a_2<q> onLeftInvoke, e.d.a.a_2<q> onFailedInvoke) {
      d_2.a_2 requestBuilder = new d_2.a_2();
      adView.a(requestBuilder.a());
      adView.setAdListener(new AdListener(onLeftInvoke, onFailedInvoke));
   }

   public final void loadAd() {
      // Restarts the count so the next show waits for a fresh interval.
      showCount = 0;
      // next interstitial after a random number of counted events
      interval = e.f.d_2.b.a(5, 11);
      d_2.a_2 requestBuilder = new d_2.a_2();
      d_2 adRequest = requestBuilder.a();
      interstitialAd.a_5.a(adRequest.a);
   }

   public static final void loadAdFor(AdManager manager) {
      manager.loadAd();
   }

   static {
      // This value holds only until the first loadAd, which init always calls, replaces it.
      interval = DEFAULT_INTERVAL;
   }
}
