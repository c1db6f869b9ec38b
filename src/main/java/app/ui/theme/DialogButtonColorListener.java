package app.ui.theme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the given colors to the dialog's buttons when it is shown.
 *
 * @param context  for resource access.
 * @param alert    dialog whose buttons are colored.
 * @param positive color for the positive button.
 * @param neutral  color for the neutral button.
 * @param negative color for the negative button.
 */
public final class DialogButtonColorListener
        implements DialogInterface.OnShowListener {

    public final Context context;
    public final AlertDialog alert;
    public final int positiveColor;
    public final int neutralColor;
    public final int negativeColor;

    public DialogButtonColorListener(
            Context context, AlertDialog alert, int positive, int neutral, int negative) {

        this.context = context;
        this.alert = alert;

        this.positiveColor = positive;
        this.neutralColor = neutral;
        this.negativeColor = negative;
    }

    /**
     * Runs on show because an AlertDialog's buttons exist only once it is shown. Each stored color
     * goes to the button id it is paired with here, and styling is applied last.
     */
    @Override
    final public void onShow(DialogInterface dialogInterface) {
        DialogBuilder dialogBuilder = DialogBuilder.INSTANCE;
        Context context = this.context;
        AlertDialog alert = this.alert;
        Intrinsics.checkNotNullExpressionValue(alert, "alert");
        dialogBuilder.setButtonColor(context, alert, DialogInterface.BUTTON_POSITIVE, Integer.valueOf(this.positiveColor));

        dialogBuilder = DialogBuilder.INSTANCE;
        context = this.context;
        alert = this.alert;
        Intrinsics.checkNotNullExpressionValue(alert, "alert");
        dialogBuilder.setButtonColor(context, alert, DialogInterface.BUTTON_NEUTRAL, Integer.valueOf(this.neutralColor));

        dialogBuilder = DialogBuilder.INSTANCE;
        context = this.context;
        alert = this.alert;
        Intrinsics.checkNotNullExpressionValue(alert, "alert");
        dialogBuilder.setButtonColor(context, alert, DialogInterface.BUTTON_NEGATIVE, Integer.valueOf(this.negativeColor));

        dialogBuilder = DialogBuilder.INSTANCE;
        context = this.context;
        alert = this.alert;
        Intrinsics.checkNotNullExpressionValue(alert, "alert");
        dialogBuilder.styleDialog(context, alert);
    }
}
