/*
 * Cancelable dialog with a transparent window that shows the dialog_progress layout and lets
 * callers tint its progress bar from a color resource. progressBar is only looked up in onCreate,
 * so calling tintProgress before onCreate has run skips every tinting step. show, cancel and
 * dismiss first check isShowing, so a repeated or out-of-order call does nothing.
 */
package app.ui.theme;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.ProgressBar;

import com.eldario.allsocialmedia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple dialog containing an indeterminate progress indicator
 * whose color can be tinted.
 */
public final class ProgressDialog extends AppCompatDialog {

    /**
     * Null until onCreate runs, and stays null if the layout has no progressbar view.
     */
    public ProgressBar progressBar;

    public ProgressDialog(Context context) {
        // Theme 0 lets AppCompatDialog take its dialog theme from the context's theme.
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_progress);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Replaces the default window background so only the layout's own views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    /**
     * color is a resource id. The filter is applied to the shared drawable and again to a mutated
     * copy, and on Lollipop and up a tint list is set as well.
     */
    public final void tintProgress(int color) {
        Drawable drawable;
        ProgressBar progressBar = this.progressBar;
        // This condition null-checks the bar and assigns drawable in one step, so the filter is
        // applied only to a non-null drawable.
        if (!(progressBar == null || (drawable = progressBar.getIndeterminateDrawable()) == null)) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.MULTIPLY);
        }
        progressBar = this.progressBar;
        if (!(progressBar == null || (drawable = progressBar.getIndeterminateDrawable()) == null)) {
            // mutate gives this drawable its own state, so later changes to it do not spread to
            // other users of the same drawable.
            drawable = drawable.mutate();
            if (drawable != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.MULTIPLY);
            }
        }
        // setIndeterminateTintList exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), color)));
            }
        }
    }

    @Override
    public void cancel() {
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
