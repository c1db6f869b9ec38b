package app.about.ads;

import com.eldario.allsocialmedia.about.AboutActivity;

import e.d.b.h;
import e.d.b.v;
import e.h.e_2;
import e.q;

/**
 * Function reference wrapping showAdView on an AboutActivity; invoking it runs that method on the
 * bound activity and yields q.a.
 */
public final class AboutShowAdView extends h implements e.d.a.a_2 {

    public AboutShowAdView(AboutActivity activity) {
        super(0, activity);
    }

    @Override
    public final String getName() {
        // Name and descriptor must match the target method so reflective lookups resolve it.
        return "showAdView";
    }

    @Override
    public final String f() {
        return "showAdView()V";
    }

    @Override
    public final e_2 e() {
        return v.a(AboutActivity.class);
    }

    @Override
    public Object b() {
        AboutActivity.showAdViewOf((AboutActivity) c_4);
        return q.a;
    }

}
