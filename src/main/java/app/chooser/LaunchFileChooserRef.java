/*
 * A Kotlin bound function reference with no arguments. When invoked, it calls launchFileChooser on
 * the MainWebChromeClient passed to the constructor and returns Unit. The overrides give Kotlin
 * reflection its name, owner class and signature.
 */
package app.chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to MainWebChromeClient's launchFileChooser
public final class LaunchFileChooserRef extends FunctionReference implements Function0 {
    public LaunchFileChooserRef(MainWebChromeClient receiver) {
        // Zero arity; the receiver stored here is cast back in invoke.
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "launchFileChooser";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MainWebChromeClient.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: no parameters, void return.
        return "launchFileChooser()V";
    }

    @Override
    public Object invoke() {
        MainWebChromeClient.launchFileChooser((MainWebChromeClient) receiver);
        return Unit.INSTANCE;
    }
}
