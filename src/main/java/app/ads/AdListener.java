package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards two ad events, leaving the app and load failure, to optional callbacks.
 * The other overrides do nothing.
 */
public final class AdListener extends com.google.android.gms.ads.AdListener
{
    public final Function0 onLeftApp;
    public final Function0 onFailed;

    public AdListener(Function0 leftFun,
                      Function0 failFun)
    {
        onLeftApp = leftFun;
        onFailed = failFun;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int error) {
        // A null callback is skipped. Only a callback that returns null ends in the throw below.
        Function0 onFailed = this.onFailed;
        // the callback's result must not be null
        if (onFailed != null && onFailed.invoke() == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {
        // A null callback is skipped. Only a callback that returns null ends in the throw below.
        Function0 onLeftApp = this.onLeftApp;
        // the callback's result must not be null
        if (onLeftApp != null && onLeftApp.invoke() == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClicked() {

    }

}
