package app.ui.theme;

import a.b.i.a.E;
import a.b.i.a.n;
import a.b.i.a.z;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.eldario.allsocialmedia.R;

import e.d.b.i;

/**
 * A simple dialog containing an indeterminate progress indicator
 * whose color can be tinted.
 */
public final class ProgressDialog extends n {

    /**
     * Null until onCreate runs, so tintProgress before that has no effect.
     */
    public ProgressBar progressBar;

    public ProgressDialog(Context context) {
        // Theme 0 means the default dialog theme is used.
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        a().b(R.layout.dialog_progress);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Transparent window background, so only the spinner from the layout is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        z delegate = (z) a();
        // Called before findViewById so the content view exists when the progress bar is looked
        // up.
        delegate.g();
        progressBar = (ProgressBar) delegate.f.findViewById(R.id.progressbar);
    }

    /**
     * color is a resource id. The filter is applied to the shared drawable and again to a mutated
     * copy, and on API 21+ a tint list is set as well.
     */
    public final void tintProgress(int color) {
        Drawable drawable;
        ProgressBar progressBar = this.progressBar;
        if (!(progressBar == null || (drawable = progressBar.getIndeterminateDrawable()) == null)) {
            Context context = getContext();
            i.a(context, "context");
            drawable.setColorFilter(E.a(context, color), PorterDuff.Mode.MULTIPLY);
        }
        progressBar = this.progressBar;
        if (!(progressBar == null || (drawable = progressBar.getIndeterminateDrawable()) == null)) {
            drawable = drawable.mutate();
            if (drawable != null) {
                Context context = getContext();
                i.a(context, "context");
                drawable.setColorFilter(E.a(context, color), PorterDuff.Mode.MULTIPLY);
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(E.a(getContext(), color)));
            }
        }
    }

    @Override
    public void cancel() {
        // Guarded so repeated cancel, dismiss or show calls are no-ops instead of reaching the
        // base dialog in the wrong state.
        if (isShowing()) {
            super.cancel();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }
}
