package app.ads;

import e.d.b.i;

/**
 * Forwards two ad events, leaving the app (d) and load failure (a(int)), to optional callbacks.
 * The other overrides do nothing.
 */
public final class AdListener extends c.d.b.a.a.b_2
{
    public final e.d.a.a_2 onLeftApp;
    public final e.d.a.a_2 onFailed;

    public AdListener(e.d.a.a_2 leftFun,
                      e.d.a.a_2 failFun)
    {
        onLeftApp = leftFun;
        onFailed = failFun;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int error) {
        // A null callback is skipped. Only a callback that returns null ends in the throw below.
        e.d.a.a_2 onFailed = this.onFailed;
        // the callback's result must not be null
        if (onFailed != null && onFailed.b() == null) {
            i.a();
            throw null;
        }
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        // A null callback is skipped. Only a callback that returns null ends in the throw below.
        e.d.a.a_2 onLeftApp = this.onLeftApp;
        // the callback's result must not be null
        if (onLeftApp != null && onLeftApp.b() == null) {
            i.a();
            throw null;
        }
    }

    @Override
    public void e() {

    }

    @Override
    public void j() {

    }

}
