/*
 * A Kotlin bound function reference with no arguments. When invoked, it calls showAdViewFromNav on
 * the MainActivity given at construction and returns Unit. The name, owner and signature overrides
 * describe that target to Kotlin reflection.
 */
package app.main.menu;

import com.eldario.allsocialmedia.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to MainActivity's showAdViewFromNav
public final class ShowAdViewFromNavRef extends FunctionReference implements Function0 {
    public ShowAdViewFromNavRef(MainActivity receiver) {
        // Arity 0; the activity becomes the bound receiver cast back in invoke.
        super(0, receiver);
    }

    @Override
    public final String getName() {
        return "showAdViewFromNav";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MainActivity.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: no parameters, void return.
        return "showAdViewFromNav()V";
    }

    @Override
    public Object invoke() {
        MainActivity.showAdViewFromNav((MainActivity) receiver);
        return Unit.INSTANCE;
    }
}
