package app.about.ads;

import com.eldario.allsocialmedia.about.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference wrapping hideAdView on an AboutActivity; invoking it runs that method on the
 * bound activity and yields Unit.
 */
public final class AboutHideAdView extends FunctionReference implements Function0 {

    public AboutHideAdView(AboutActivity activity) {
        super(0, activity);
    }

    @Override
    public final String getName() {
        // Name and descriptor must match the target method so reflective lookups resolve it.
        return "hideAdView";
    }

    @Override
    public final String getSignature() {
        return "hideAdView()V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AboutActivity.class);
    }

    @Override
    public Object invoke() {
        AboutActivity.hideAdViewOf((AboutActivity) receiver);
        return Unit.INSTANCE;
    }

}
