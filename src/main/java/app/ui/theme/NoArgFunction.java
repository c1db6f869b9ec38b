package app.ui.theme;

import e.d.b.j;
import e.q;

/**
 * No-argument lambda with an empty body.
 */
public final class NoArgFunction
        extends j implements e.d.a.a_2 {
    /**
     * Shared instance; calling it does nothing and returns the unit value.
     */
    public static final NoArgFunction INSTANCE = new NoArgFunction();

    public NoArgFunction() {
        super(0);
    }

    @Override
    public Object b() {
        return q.a;
    }
}
