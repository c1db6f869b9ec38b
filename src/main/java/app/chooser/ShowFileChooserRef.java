package app.chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to MainWebChromeClient's executeShowFileChooser
public final class ShowFileChooserRef extends FunctionReference implements Function0 {
    public ShowFileChooserRef(MainWebChromeClient receiver) {
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "executeShowFileChooser";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MainWebChromeClient.class);
    }

    @Override
    public final String getSignature() {
        return "executeShowFileChooser()V";
    }

    @Override
    public Object invoke() {
        // The name and signature report executeShowFileChooser while this calls launchFileChooser.
        MainWebChromeClient.launchFileChooser((MainWebChromeClient) receiver);
        return Unit.INSTANCE;
    }
}
