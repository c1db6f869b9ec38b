/*
 * Gson type token capturing ArrayList<Period> for deserializing lists of Period.
 */
package app.model.types;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.period.Period;

public final class PeriodListTypeToken
        extends TypeToken<ArrayList<Period>> {
}
