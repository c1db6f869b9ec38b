/*
 * Abstract base for the holders that LineItemAdapter binds; it only keeps itemView.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
   public BaseViewHolder(View itemView) {
      super(itemView);
   }
}
