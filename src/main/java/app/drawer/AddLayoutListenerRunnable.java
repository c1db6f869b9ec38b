/*
 * When run, attaches a NavLayoutListener to the view's tree observer. Each run adds one more
 * listener.
 */
package app.drawer;

import com.eldario.allsocialmedia.view.customView.MyNavigationView;

public final class AddLayoutListenerRunnable implements Runnable {
   public final MyNavigationView view;

   public AddLayoutListenerRunnable(MyNavigationView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.getViewTreeObserver().addOnGlobalLayoutListener(new NavLayoutListener(this));
   }
}
