// Stand-in for the support library's MenuBuilder: the framework's own (hidden) MenuBuilder under the support name.
package android.support.v7.view.menu;

import android.content.Context;
import android.support.v4.internal.view.SupportMenu;

/** setOptionalIconsVisible and setGroupDividerEnabled come from the framework class. */
public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder implements SupportMenu {
    public MenuBuilder(Context context) {
        super(context);
    }
}
