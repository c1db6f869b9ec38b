package app.adapter;

@kotlin.Metadata(
   d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\u0018\u00002\u00020\u0001:\u0001\nB\u0019\u0012\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u0001\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0001\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\t\u00a8\u0006\u000b",
   d2 = {"Lcom/eldario/allsocialmedia/view/base/LineItem;", "", "obj", "type", "", "(Ljava/lang/Object;I)V", "getObj", "()Ljava/lang/Object;", "getType", "()I", "ItemType", "app_release"},
   mv = {1, 1, 15}
)
public final class LineItem {
   public final Object obj;
   public final int type;

   public LineItem(Object obj, int type) {
      this.obj = obj;
      this.type = type;
   }

   public enum ItemType {
      ITEM(0),
      ITEM2(1),
      ITEM_GRID(2),
      ITEM_GRID2(3),
      SECTION(4),
      EMPTY(5);

      public final int code;

      ItemType(int code) {
         this.code = code;
      }
   }
}
