/*
 * Persists the app's settings and usage data in one private SharedPreferences file and builds the
 * media catalogue from a raw JSON resource. Each StorageKey supplies both the preference key, by
 * its constant name, and the default returned when the key is absent. Getters read with that
 * default, so restoreDefaults works just by removing keys. Integer and Period lists are stored as
 * JSON strings through one Gson. getSocialMedias joins three sources: the parsed catalogue, the
 * stored periods that hold per-media statistics, and the stored opened ids.
 */
package app.model.types;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldario.allsocialmedia.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.model.displaymode.DisplayMode;
import app.model.period.Period;
import app.model.socialmedia.SocialMedia;
import app.model.sortby.SortBy;

/**
 * Keeps settings, opened ids, history and statistics in one SharedPreferences file (lists as
 * JSON) and loads the social media catalogue from res/raw/social_medias.json.
 */
public final class MediaStorage {

    /**
     * Changing this name points every read at a new, empty file, so all stored values fall back to
     * their defaults.
     */
    private static final String PREFERENCES_NAME = "social_media_storage";
    /**
     * Gson instances are thread-safe, so one is shared by every read and write.
     */
    private static final Gson GSON = new Gson();

    /**
     * The name of each key is its preference key; value is its default.
     */
    public enum StorageKey {
        /**
         * Keys are the constant names, so renaming a constant orphans its stored value. SORT_BY
         * and DISPLAY_MODE keep only the option id; sortBy and displayMode rebuild the object from
         * it.
         */
        SORT_BY(new SortBy(SortBy.SortOption.DEFAULT.id)),
        DISPLAY_MODE(new DisplayMode(DisplayMode.DisplayModeOption.LIST.id)),
        USE_MAIN_COLLAPSING_TOOLBAR(false),
        LOAD_PREVIOUS_SOCIAL_MEDIAS(true),
        OPEN_CURRENT_SOCIAL_MEDIA(true),
        SHOW_CLOSE_CONFIRMATION(true),
        OPEN_AFTER_CLOSING(true),
        CURRENT_SOCIAL_MEDIA_ID(-1),
        ARR_OPENED_SOCIAL_MEDIA_ID(new ArrayList<Integer>()),
        HISTORY(new ArrayList<Integer>()),
        PERIODS(new ArrayList<Period>());

        /**
         * Typed as Object, so each reader casts it to the type its preference holds; a mismatched
         * cast throws ClassCastException.
         */
        public final Object value;

        StorageKey(Object value) {
            this.value = value;
        }
    }

    private MediaStorage() {
    }

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. The platform caches opened preferences by name,
        // so calling this on each access does not reread the file every time.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // <editor-fold desc="Settings">
    public static SortBy sortBy(Context context) {
        // Reads the stored id, with the default option's id as fallback, and wraps it in a new
        // SortBy; saveSortBy writes back only the id.
        int id = preferences(context).getInt(StorageKey.SORT_BY.name(), ((SortBy) StorageKey.SORT_BY.value).id);
        return new SortBy(id);
    }

    public static void saveSortBy(Context context, SortBy sortBy) {
        preferences(context).edit().putInt(StorageKey.SORT_BY.name(), sortBy.id).apply();
    }

    public static DisplayMode displayMode(Context context) {
        int id = preferences(context).getInt(StorageKey.DISPLAY_MODE.name(), ((DisplayMode) StorageKey.DISPLAY_MODE.value).id);
        return new DisplayMode(id);
    }

    public static void saveDisplayMode(Context context, DisplayMode displayMode) {
        preferences(context).edit().putInt(StorageKey.DISPLAY_MODE.name(), displayMode.id).apply();
    }

    private static boolean getBoolean(Context context, StorageKey key) {
        // Unboxes the key's default, so this is only for keys whose value is a Boolean.
        return preferences(context).getBoolean(key.name(), (Boolean) key.value);
    }

    private static void putBoolean(Context context, StorageKey key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences(context).edit().putBoolean(key.name(), value).apply();
    }

    public static boolean isMainCollapsingToolbarEnabled(Context context) {
        return getBoolean(context, StorageKey.USE_MAIN_COLLAPSING_TOOLBAR);
    }

    public static void setMainCollapsingToolbarEnabled(Context context, boolean enabled) {
        putBoolean(context, StorageKey.USE_MAIN_COLLAPSING_TOOLBAR, enabled);
    }

    public static boolean isLoadSocialMediasEnabled(Context context) {
        return getBoolean(context, StorageKey.LOAD_PREVIOUS_SOCIAL_MEDIAS);
    }

    public static void setLoadSocialMediasEnabled(Context context, boolean enabled) {
        putBoolean(context, StorageKey.LOAD_PREVIOUS_SOCIAL_MEDIAS, enabled);
    }

    public static boolean isOpenCurrentSocialMediaEnabled(Context context) {
        return getBoolean(context, StorageKey.OPEN_CURRENT_SOCIAL_MEDIA);
    }

    public static void setOpenCurrentSocialMediaEnabled(Context context, boolean enabled) {
        putBoolean(context, StorageKey.OPEN_CURRENT_SOCIAL_MEDIA, enabled);
    }

    public static boolean isCloseConfirmationEnabled(Context context) {
        return getBoolean(context, StorageKey.SHOW_CLOSE_CONFIRMATION);
    }

    public static void setCloseConfirmationEnabled(Context context, boolean enabled) {
        putBoolean(context, StorageKey.SHOW_CLOSE_CONFIRMATION, enabled);
    }

    public static boolean isOpenAfterClosingEnabled(Context context) {
        return getBoolean(context, StorageKey.OPEN_AFTER_CLOSING);
    }

    public static void setOpenAfterClosingEnabled(Context context, boolean enabled) {
        putBoolean(context, StorageKey.OPEN_AFTER_CLOSING, enabled);
    }

    /**
     * Sort, display mode and the five switches go back to their defaults; opened ids, history,
     * current id and periods stay.
     */
    public static void restoreDefaults(Context context) {
        // Removing rather than writing values lets each getter's fallback supply the default, so a
        // later change to a default in StorageKey reaches these keys too.
        preferences(context).edit()
                .remove(StorageKey.SORT_BY.name())
                .remove(StorageKey.DISPLAY_MODE.name())
                .remove(StorageKey.USE_MAIN_COLLAPSING_TOOLBAR.name())
                .remove(StorageKey.LOAD_PREVIOUS_SOCIAL_MEDIAS.name())
                .remove(StorageKey.OPEN_CURRENT_SOCIAL_MEDIA.name())
                .remove(StorageKey.SHOW_CLOSE_CONFIRMATION.name())
                .remove(StorageKey.OPEN_AFTER_CLOSING.name())
                .apply();
    }
    // </editor-fold>

    // <editor-fold desc="Statistics">
    public static int getCurrentSocialMediaId(Context context) {
        return preferences(context).getInt(StorageKey.CURRENT_SOCIAL_MEDIA_ID.name(), (Integer) StorageKey.CURRENT_SOCIAL_MEDIA_ID.value);
    }

    public static void saveCurrentSocialMediaId(Context context, int id) {
        preferences(context).edit().putInt(StorageKey.CURRENT_SOCIAL_MEDIA_ID.name(), id).apply();
    }

    /**
     * Reads a stored JSON list; a copy of the key's default when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> getList(Context context, StorageKey key, Type type) {
        // A null fallback tells a key that was never stored apart from any stored string.
        String json = preferences(context).getString(key.name(), null);
        if (json == null) {
            // The copy stops a caller that changes the returned list from changing the enum's
            // default, which every later read would return.
            return new ArrayList<>((ArrayList<T>) key.value);
        }
        // The Type decides which class Gson builds for each element of the JSON array.
        return GSON.fromJson(json, type);
    }

    private static void putList(Context context, StorageKey key, ArrayList<?> list) {
        // The whole list is rewritten as one JSON string on each save.
        preferences(context).edit().putString(key.name(), GSON.toJson(list)).apply();
    }

    public static ArrayList<Integer> getOpenedIds(Context context) {
        return getList(context, StorageKey.ARR_OPENED_SOCIAL_MEDIA_ID, new IntegerListTypeToken().getType());
    }

    public static void saveOpenedIds(Context context, ArrayList<Integer> ids) {
        putList(context, StorageKey.ARR_OPENED_SOCIAL_MEDIA_ID, ids);
    }

    public static ArrayList<Integer> getHistory(Context context) {
        return getList(context, StorageKey.HISTORY, new IntegerListTypeToken().getType());
    }

    public static void saveHistory(Context context, ArrayList<Integer> history) {
        putList(context, StorageKey.HISTORY, history);
    }

    public static ArrayList<Period> getPeriods(Context context) {
        return getList(context, StorageKey.PERIODS, new PeriodListTypeToken().getType());
    }

    public static void savePeriods(Context context, ArrayList<Period> periods) {
        putList(context, StorageKey.PERIODS, periods);
    }
    // </editor-fold>

    // <editor-fold desc="Catalogue">
    /** The shape of res/raw/social_medias.json. */
    private static final class Catalogue {
        /**
         * Field names match the JSON keys, since Gson maps them by name; a key missing in the file
         * leaves its field null, or 0 for id.
         */
        ArrayList<String> categories;
        ArrayList<Entry> socialMedias;
    }

    private static final class Entry {
        int id;
        String category;
        String name;
        String description;
        String url;
        String image;
        String background;
        String color;
        String secondaryColor;
        String gradient;
    }

    private static Catalogue readCatalogue(Context context) {
        // The resource is opened and parsed again on every call, by both getCategories and
        // getSocialMedias. try-with-resources closes the reader, and an IOException, including one
        // from closing, is rethrown unchecked.
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.social_medias), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Catalogue.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resource id of name, or null when there is no name. */
    private static Integer resource(Context context, String name, String type) {
        if (name == null) {
            return null;
        }
        // getIdentifier looks the name up as the given resource type in this app's package and
        // gives 0 when nothing matches.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static ArrayList<String> getCategories(Context context) {
        return readCatalogue(context).categories;
    }

    /**
     * The catalogue in file order, with the stored statistics and opened ids applied.
     */
    public static ArrayList<SocialMedia> getSocialMedias(Context context) {
        ArrayList<Period> periods = getPeriods(context);
        ArrayList<Integer> openedIds = getOpenedIds(context);
        ArrayList<SocialMedia> socialMedias = new ArrayList<>();
        for (Entry entry : readCatalogue(context).socialMedias) {
            SocialMedia socialMedia = new SocialMedia();
            socialMedia.id = entry.id;
            // The position in file order, before any sorting: the first entry gets 0, the third
            // gets 2.
            socialMedia.index = socialMedias.size();
            socialMedia.category = entry.category;
            socialMedia.name = entry.name;
            socialMedia.description = entry.description;
            socialMedia.url = entry.url;
            // Image, background and gradient names are looked up as drawables and the two colours
            // as colour resources; a name with no matching resource gives 0.
            socialMedia.imageRes = resource(context, entry.image, "drawable");
            socialMedia.backgroundRes = resource(context, entry.background, "drawable");
            socialMedia.color = resource(context, entry.color, "color");
            socialMedia.secondaryColor = resource(context, entry.secondaryColor, "color");
            socialMedia.gradient = resource(context, entry.gradient, "drawable");
            // SocialMediaPresenter keeps one Period per media: year = id, month = open count,
            // startDate = last opened, endDate = first opened.
            for (Period period : periods) {
                // Every period is checked, so when several share an id the last one in the list
                // wins. For a period with year 7 and month 3, the media with id 7 gets openCount
                // 3; a media with no period keeps 0 and null dates.
                if (period.year == entry.id) {
                    socialMedia.openCount = period.month;
                    socialMedia.lastOpened = period.startDate;
                    socialMedia.firstOpened = period.endDate;
                }
            }
            socialMedia.isOpened = openedIds.contains(entry.id);
            socialMedias.add(socialMedia);
        }
        return socialMedias;
    }
    // </editor-fold>
}
