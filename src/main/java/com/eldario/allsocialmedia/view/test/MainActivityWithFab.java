/*
 * Hosts a test screen with a WebView that loads a fixed page with JavaScript enabled, a toolbar, a
 * draggable action button and two buttons. Click handling goes to ButtonClickListener, which gets
 * an index of 0, 1 or 2 and this activity. A ToolbarHeightTask is posted to the toolbar during
 * onCreate. hideToolbar sets the toolbar height to zero, and showToolbar restores the height
 * stored in toolbarInitialHeight. Views are looked up through a per-activity cache.
 */
package com.eldario.allsocialmedia.view.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.eldario.allsocialmedia.R;

import app.res.ViewIds;
import app.adapter.BaseToolbarActivity;
import app.ui.webview.ToolbarHeightTask;

import unnamed.ButtonClickListener;

import java.util.HashMap;

public final class MainActivityWithFab extends BaseToolbarActivity
{
    /**
     * Stays null until something sets it through the field or the static setter.
     */
    public Integer toolbarInitialHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_with_fab);
        WebView webView = (WebView)this.findCachedViewById(ViewIds.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView = (WebView)this.findCachedViewById(ViewIds.webview);
        webView.setWebViewClient((WebViewClient)(new WebViewClient()));
        webView = (WebView)this.findCachedViewById(ViewIds.webview);
        webView.setWebChromeClient((WebChromeClient)(new WebChromeClient()));
        ((WebView)this.findCachedViewById(ViewIds.webview)).loadUrl("https://facebook.com");
        this.setupToolbarBackButton(true);
        Toolbar toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        ((Toolbar)this.findCachedViewById(ViewIds.toolbar)).post((Runnable)(new ToolbarHeightTask(this)));
        ((MovableFloatingActionButton)this.findCachedViewById(ViewIds.fab)).show();
        MovableFloatingActionButton fab = (MovableFloatingActionButton)this.findCachedViewById(ViewIds.fab);
        // The button is drawn at one quarter opacity.
        fab.setAlpha(0.25F);
        ((MovableFloatingActionButton)this.findCachedViewById(ViewIds.fab)).setOnClickListener(new ButtonClickListener(0, this));
        Button buttonHideToolbar = (Button)this.findCachedViewById(ViewIds.buttonHideToolbar);
        buttonHideToolbar.setVisibility(View.VISIBLE);
        ((Button)this.findCachedViewById(ViewIds.buttonHideToolbar)).setOnClickListener(new ButtonClickListener(1, this));
        ((Button)this.findCachedViewById(ViewIds.buttonHalf)).setOnClickListener(new ButtonClickListener(2, this));
    }

    /**
     * These static accessors read and write the stored height for any code that holds the
     * activity.
     */
    public static final Integer getToolbarInitialHeight(MainActivityWithFab activity) {
        return activity.toolbarInitialHeight;
    }

    public static final void setToolbarInitialHeight(MainActivityWithFab activity, Integer toolbarInitialHeight) {
        activity.toolbarInitialHeight = toolbarInitialHeight;
    }

    public final void hideToolbar() {
        Toolbar toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = 0;
        toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        // The layout params must be set again so the toolbar asks for a new layout. Changing the
        // height field alone does not resize it.
        toolbar.setLayoutParams(layoutParams);
    }

    public final void showToolbar() {
        Toolbar toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        Integer initialHeight = this.toolbarInitialHeight;

        // toolbarInitialHeight must be set before this call, since unboxing a null Integer throws
        // NullPointerException.
        int height = initialHeight;
        layoutParams.height = height;
        toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        toolbar.setLayoutParams(layoutParams);
    }

    @Override
    public View findCachedViewById(int id) {
        // The map is created on first use, keyed by the view id.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A lookup that finds nothing is stored as null, and since null also means not cached, the
        // next call looks it up again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        Toolbar toolbar = (Toolbar)this.findCachedViewById(ViewIds.toolbar);
        // The menu is inflated into the toolbar's own menu, not the one passed in. The superclass
        // result is still returned.
        menuInflater.inflate(R.menu.menu_social_media, toolbar.getMenu());
        return super.onCreateOptionsMenu(menu);
    }


    public HashMap viewCache;
}
