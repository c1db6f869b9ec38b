package com.eldario.allsocialmedia.view.customView

import android.app.Activity
import android.content.Context
import android.support.v4.widget.DrawerLayout
import android.util.AttributeSet
import android.view.View
import app.res.ViewIds

/**
 * The main screen's drawer. DrawerToggle reports drawer events to [listener] on the UI thread and
 * moves [layoutContentParent] along with the drawer.
 */
class MyDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {

    /**
     * Reading listener before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    // The context must be an Activity; any other context throws a ClassCastException here.
    val activity: Activity = context as Activity

    /**
     * Looked up again on every read, not cached.
     */
    val layoutContentParent: View
        get() = findViewById(ViewIds.layout_content_parent)

    interface Listener {
        fun onDrawerOpened()

        fun onDrawerClosed()

        fun onDrawerSlide()
    }
}
