/*
 * Kotlin zero-argument function that does nothing and returns Unit. The shared INSTANCE serves as
 * a no-op callback.
 */
package app.ui.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument lambda with an empty body.
 */
public final class NoArgFunction
        extends Lambda implements Function0 {
    public static final NoArgFunction INSTANCE = new NoArgFunction();

    public NoArgFunction() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
