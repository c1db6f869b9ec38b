package app.settings;

import com.eldario.allsocialmedia.settings.SettingsActivity;

import e.d.b.v;
import e.q;

/**
 * Function reference wrapping showAdView on a SettingsActivity; invoking it runs that method on
 * the bound activity and yields q.a.
 */
public final class SettingsShowAdView extends e.d.b.h implements e.d.a.a_2 {

    public SettingsShowAdView(SettingsActivity settingsActivity) {
        super(0, settingsActivity);
    }

    @Override
    public Object b() {
        SettingsActivity.showAdViewOf((SettingsActivity) c_4);
        return q.a;
    }

    @Override
    public final e.h.e_2 e() {
        return v.a(SettingsActivity.class);
    }

    @Override
    public final String getName() {
        return "showAdView";
    }

    @Override
    public final String f() {
        return "showAdView()V";
    }

}
