package app.settings;

import com.eldario.allsocialmedia.settings.SettingsActivity;

import e.d.b.v;
import e.q;

/**
 * Function reference wrapping hideAdView on a SettingsActivity; invoking it runs that method on
 * the bound activity and yields q.a.
 */
public final class SettingsHideAdView extends e.d.b.h implements e.d.a.a_2 {

    public SettingsHideAdView(SettingsActivity settingsActivity) {
        super(0, settingsActivity);
    }

    @Override
    public Object b() {
        SettingsActivity.hideAdViewOf((SettingsActivity) c_4);
        return q.a;
    }

    @Override
    public final e.h.e_2 e() {
        return v.a(SettingsActivity.class);
    }

    @Override
    public final String getName() {
        return "hideAdView";
    }

    @Override
    public final String f() {
        return "hideAdView()V";
    }

}
