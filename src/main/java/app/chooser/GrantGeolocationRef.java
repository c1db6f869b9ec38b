/*
 * A Kotlin bound function reference with no arguments. When invoked, it calls grantGeolocation on
 * the MainWebChromeClient given at construction and returns Unit. Kotlin reflection reads the
 * name, owner and JVM signature from the overrides.
 */
package app.chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to MainWebChromeClient's grantGeolocation
public final class GrantGeolocationRef extends FunctionReference implements Function0 {
    public GrantGeolocationRef(MainWebChromeClient receiver) {
        // Arity 0 with the receiver bound here; invoke casts it back to MainWebChromeClient.
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "grantGeolocation";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MainWebChromeClient.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: no parameters, void return.
        return "grantGeolocation()V";
    }

    @Override
    public Object invoke() {
        MainWebChromeClient.grantGeolocation((MainWebChromeClient) receiver);
        return Unit.INSTANCE;
    }
}
