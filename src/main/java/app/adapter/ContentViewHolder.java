/*
 * Final BaseViewHolder subclass that adds no fields or behavior.
 */
package app.adapter;

import android.view.View;

public final class ContentViewHolder extends BaseViewHolder {
   public ContentViewHolder(View itemView) {
      super(itemView);
   }
}
