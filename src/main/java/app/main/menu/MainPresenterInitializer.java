/*
 * A zero-argument Kotlin lambda whose invoke builds a new ProgressDialog for the stored activity.
 * Each call returns a fresh dialog, so the caller must keep the result to reuse one dialog.
 */
package app.main.menu;

import app.ui.theme.ProgressDialog;

import com.eldario.allsocialmedia.view.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainPresenterInitializer extends Lambda implements Function0 {

    public final MainActivity activity;

    public MainPresenterInitializer(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new ProgressDialog(this.activity);
    }
}
