/*
 * A Kotlin bound function reference with no arguments. When invoked, it calls searchSocialMedia on
 * the MainActivity supplied at construction and returns Unit. The name, owner and signature
 * overrides give Kotlin reflection its metadata.
 */
package app.main.menu;

import com.eldario.allsocialmedia.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to MainActivity's searchSocialMedia
public final class SearchSocialMediaRef extends FunctionReference implements Function0 {
    public SearchSocialMediaRef(MainActivity receiver) {
        // Arity 0; the activity is kept as the receiver that invoke casts back.
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "searchSocialMedia";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MainActivity.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: no parameters, void return.
        return "searchSocialMedia()V";
    }

    @Override
    public Object invoke() {
        MainActivity.searchSocialMedia((MainActivity) receiver);
        return Unit.INSTANCE;
    }
}
