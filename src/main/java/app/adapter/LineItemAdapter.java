/*
 * An abstract RecyclerView adapter over a shared list of LineItem. Each item's type field doubles
 * as its view type, so subclasses choose a holder from it. The static helper wraps raw data into
 * that list.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class LineItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
   public final ArrayList<LineItem> items;

   public LineItemAdapter(ArrayList<LineItem> arrLineItem) {
      super();
      this.items = arrLineItem;
   }

   @Override
   public int getItemViewType(int position) {
      // The view type is the int stored on the item at this position.
      return this.items.get(position).type;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Only an ArrayList or an Object[] is read; null or any other type yields an empty list.
    * LineItem elements are kept as they are, and other elements are wrapped with the given type.
    * For example, {"a", someLineItem} with type 2 gives [LineItem("a",2), someLineItem].
    */
   public static final ArrayList<LineItem> toLineItems(Object arrayList, int type) {
      ArrayList result = new ArrayList();
      Iterable source;
      if(arrayList instanceof ArrayList) {
         source = (ArrayList)arrayList;
      } else if(arrayList instanceof Object[]) {
         source = Arrays.asList((Object[])arrayList);
      } else {
         source = null;
      }

      if(source != null) {
         for(Object element : source) {
            if(element instanceof LineItem) {
               result.add(element);
            } else {
               result.add(new LineItem(element, type));
            }
         }
      }

      return result;
   }
}
