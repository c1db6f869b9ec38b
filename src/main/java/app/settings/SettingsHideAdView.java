/*
 * Kotlin function reference bound to a SettingsActivity: invoke calls its hideAdView and returns
 * Unit, while getName, getSignature and getOwner describe that target for Kotlin reflection.
 */
package app.settings;

import com.eldario.allsocialmedia.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference wrapping hideAdView on a SettingsActivity; invoking it runs that method on
 * the bound activity and yields Unit.
 */
public final class SettingsHideAdView extends FunctionReference implements Function0 {

    public SettingsHideAdView(SettingsActivity settingsActivity) {
        // Arity 0 matches Function0; the activity becomes the bound receiver that invoke reads
        // back.
        super(0, settingsActivity);
    }

    @Override
    public Object invoke() {
        SettingsActivity.hideAdViewOf((SettingsActivity) receiver);
        return Unit.INSTANCE;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SettingsActivity.class);
    }

    @Override
    public final String getName() {
        return "hideAdView";
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for a method with no parameters and a void return.
        return "hideAdView()V";
    }

}
