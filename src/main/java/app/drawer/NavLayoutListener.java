/*
 * Reacts to layout passes by comparing the navigation view's status with the last one it recorded.
 * A return to INITIAL is recorded right away. A change to EXPANDED or CONTRACTED waits until the
 * laid-out width equals the measured width, then records the change and calls initSdkInfo.
 */
package app.drawer;

import android.view.ViewTreeObserver;

import com.eldario.allsocialmedia.view.customView.MyNavigationView;

public final class NavLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final AddLayoutListenerRunnable host;

   public NavLayoutListener(AddLayoutListenerRunnable host) {
      this.host = host;
   }

   @Override
   public final void onGlobalLayout() {
      // Because lastStatus is updated in both branches, later passes with the same status match
      // neither branch. So initSdkInfo runs once per change and never for INITIAL.
      if(this.host.view.getStatus() == MyNavigationView.Status.INITIAL && this.host.view.getLastStatus() != MyNavigationView.Status.INITIAL) {
         MyNavigationView view = this.host.view;
         view.setLastStatus(view.getStatus());
      } else if(this.host.view.getStatus() == MyNavigationView.Status.EXPANDED && this.host.view.getLastStatus() != MyNavigationView.Status.EXPANDED && this.host.view.getWidth() == this.host.view.getMeasuredWidth() || this.host.view.getStatus() == MyNavigationView.Status.CONTRACTED && this.host.view.getLastStatus() != MyNavigationView.Status.CONTRACTED && this.host.view.getWidth() == this.host.view.getMeasuredWidth()) {
         // the status changed and the view has reached its measured width
         MyNavigationView view = this.host.view;
         view.setLastStatus(view.getStatus());
         this.host.view.initSdkInfo();
      }

   }
}
