/*
 * Final BaseViewHolder subclass that only passes its item view up.
 */
package app.adapter;

import android.view.View;

public final class GridViewHolder extends BaseViewHolder {
   public GridViewHolder(View itemView) {
      super(itemView);
   }
}
