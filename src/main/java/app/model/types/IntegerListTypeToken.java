package app.model.types;

import java.util.ArrayList;

/**
 * Carries the generic type ArrayList<Integer> so it survives type erasure.
 */
public final class IntegerListTypeToken
        extends c.d.d.c.a_2<ArrayList<Integer>> {
}
