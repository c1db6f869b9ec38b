/*
 * A Kotlin bound function reference taking one argument. When invoked, it unboxes a Boolean and
 * passes it with the bound MainActivity to onSearchEditTextFocusChanged, then returns Unit. The
 * name, owner and signature overrides describe that target for Kotlin reflection.
 */
package app.main.menu;

import com.eldario.allsocialmedia.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to MainActivity's onSearchEditTextFocusChanged
public final class SearchFocusChangedRef extends FunctionReference implements Function1 {
    public SearchFocusChangedRef(MainActivity receiver) {
        // Arity 1, because the target takes a single boolean.
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onSearchEditTextFocusChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MainActivity.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: one boolean parameter, void return.
        return "onSearchEditTextFocusChanged(Z)V";
    }

    @Override
    public Object invoke(Object obj) {
        // The cast and unboxing throw if obj is null or not a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainActivity.onSearchEditTextFocusChanged((MainActivity) receiver, booleanValue);
        return Unit.INSTANCE;
    }
}
