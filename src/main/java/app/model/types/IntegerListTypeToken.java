/*
 * Gson type token capturing ArrayList<Integer> so deserialized lists keep their element type.
 */
package app.model.types;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class IntegerListTypeToken
        extends TypeToken<ArrayList<Integer>> {
}
