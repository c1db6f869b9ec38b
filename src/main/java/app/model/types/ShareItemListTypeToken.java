package app.model.types;

import java.util.ArrayList;

import app.model.period.Period;

/**
 * Carries the generic type ArrayList<Period> so it survives type erasure.
 */
public final class ShareItemListTypeToken
        extends c.d.d.c.a_2<ArrayList<Period>> {
}
