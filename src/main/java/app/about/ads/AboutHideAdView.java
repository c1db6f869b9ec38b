package app.about.ads;

import com.eldario.allsocialmedia.about.AboutActivity;

import e.d.b.h;
import e.d.b.v;
import e.h.e_2;
import e.q;

/**
 * Function reference wrapping hideAdView on an AboutActivity; invoking it runs that method on the
 * bound activity and yields q.a.
 */
public final class AboutHideAdView extends h implements e.d.a.a_2 {

    public AboutHideAdView(AboutActivity activity) {
        super(0, activity);
    }

    @Override
    public final String getName() {
        // Name and descriptor must match the target method so reflective lookups resolve it.
        return "hideAdView";
    }

    @Override
    public final String f() {
        return "hideAdView()V";
    }

    @Override
    public final e_2 e() {
        return v.a(AboutActivity.class);
    }

    @Override
    public Object b() {
        AboutActivity.hideAdViewOf((AboutActivity) c_4);
        return q.a;
    }

}
