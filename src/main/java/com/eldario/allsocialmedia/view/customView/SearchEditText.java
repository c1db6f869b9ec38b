/*
 * Provides a search field whose end icon switches between a search icon and a close icon, with the
 * view tag set to ToolbarAction.Search or Close to record which one shows. Kotlin callbacks set
 * from outside react to the field: searchMethod on text changes that leave text, closeMethod when
 * it empties or when close is tapped, focusMethod on focus changes, and keyboardEnterMethod on
 * Enter. Gaining focus shows the close icon and cursor, and losing focus restores the search icon.
 * A tap on the icon reads the tag to choose between focusing and closing.
 */
package com.eldario.allsocialmedia.view.customView;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.eldario.allsocialmedia.R;

import app.drawer.ToolbarAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchEditText extends EditText {
    @Nullable
    public Function0<Unit> searchMethod;
    @Nullable
    public Function0<Unit> closeMethod;
    @Nullable
    public Function1<? super Boolean, Unit> focusMethod;
    @Nullable
    public Function0<Unit> keyboardEnterMethod;
    /**
     * Set to white in the constructor, and colorResourceId starts from it. After that only the
     * setter changes colorResourceId.
     */
    public final int DEFAULT_COLOR_RESOURCE_ID;
    public int colorResourceId;
    // When false, the next emptying of the text skips closeMethod once.
    public boolean performClearMethod = true;

    @Override
    protected void onFocusChanged(final boolean focused, final int direction, @Nullable final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            final Context context = this.getContext();
            // Slot three of the compound drawables is the right-hand one. onTouchEvent reads this
            // tag to decide what a tap on the icon does.
            this.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, ContextCompat.getDrawable(context, R.drawable.ic_close_white_24dp), (Drawable) null);
            this.setTag((Object) ToolbarAction.Close);
        } else {
            this.setSearchIcon();
        }
        // The cursor shows only while the field has focus.
        this.setCursorVisible(focused);
        final Function1<? super Boolean, Unit> focusMethod = SearchEditText.this.focusMethod;
        if (focusMethod != null) {
            focusMethod.invoke(focused);
        }
    }

    public SearchEditText(Context context, AttributeSet set) {
        super(context, set);
        this.DEFAULT_COLOR_RESOURCE_ID = R.color.white;
        this.colorResourceId = this.DEFAULT_COLOR_RESOURCE_ID;
        // The icon and tag are set here so the field starts in the Search state before any focus
        // change.
        this.setSearchIcon();
    }

    public final void setSearchIcon() {
        final Context context = this.getContext();
        this.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, ContextCompat.getDrawable(context, R.drawable.ic_search_white_24dp), (Drawable) null);
        this.setTag((Object) ToolbarAction.Search);
    }

    @Nullable
    public final Function0<Unit> getSearchMethod() {
        return this.searchMethod;
    }

    public final void setSearchMethod(@Nullable final Function0<Unit> searchMethod) {
        this.searchMethod = searchMethod;
    }

    @Nullable
    public final Function0<Unit> getCloseMethod() {
        return this.closeMethod;
    }

    public final void setCloseMethod(@Nullable final Function0<Unit> closeMethod) {
        this.closeMethod = closeMethod;
    }

    @Nullable
    public final Function1<Boolean, Unit> getFocusMethod() {
        // The cast narrows the stored wildcard type for callers. Any function that accepts a
        // supertype of Boolean can take a Boolean.
        return (Function1<Boolean, Unit>) this.focusMethod;
    }

    public final void setFocusMethod(@Nullable final Function1<? super Boolean, Unit> focusMethod) {
        this.focusMethod = focusMethod;
    }

    @Nullable
    public final Function0<Unit> getKeyboardEnterMethod() {
        return this.keyboardEnterMethod;
    }

    public final void setKeyboardEnterMethod(@Nullable final Function0<Unit> keyboardEnterMethod) {
        this.keyboardEnterMethod = keyboardEnterMethod;
    }

    // An empty field has nothing left to empty, so the skip is not kept for a later emptying.
    public final void setPerformClearMethod(final boolean performClearMethod) {
        this.performClearMethod = performClearMethod || length() == 0;
    }

    public final int getColorResourceId() {
        return this.colorResourceId;
    }

    public final void setColorResourceId(final int colorResourceId) {
        this.colorResourceId = colorResourceId;
    }

    @Override
    public boolean onKeyDown(final int keyCode, @Nullable final KeyEvent keyEvent) {
        // The callback runs before the default handling, and the
        // event is still passed on to it.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            final Function0<Unit> keyboardEnterMethod = SearchEditText.this.keyboardEnterMethod;
            if (keyboardEnterMethod != null) {
                keyboardEnterMethod.invoke();
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onTextChanged(@Nullable final CharSequence charSequence, final int start, final int lengthBefore, final int lengthAfter) {
        Function0<Unit> function0;
        // Every change that leaves text runs searchMethod, so typing "ab" runs it twice.
        if (charSequence != null && charSequence.length() != 0) {
            function0 = SearchEditText.this.searchMethod;
            if (function0 == null) {
                return;
            }
        } else if (!performClearMethod) {
            // This consumes the one-time skip, so the next emptying runs closeMethod again.
            performClearMethod = true;
            return;
        } else {
            function0 = SearchEditText.this.closeMethod;
            if (function0 == null) {
                return;
            }
        }
        function0.invoke();
    }

    @Override
    public boolean onTouchEvent(@Nullable final MotionEvent motionEvent) {
        // Only ACTION_UP counts, and only when the raw screen X lies within the end drawable's
        // width from the right edge. getRawX is screen-relative while getRight is parent-relative,
        // so the two line up only when the parent begins at screen X 0.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getRawX() >= this.getRight() - this.getCompoundDrawables()[2].getBounds().width()) {
            // requestFocus triggers onFocusChanged, which swaps in the close icon and Close tag.
            if (this.getTag() == ToolbarAction.Search) {
                this.requestFocus();
            } else if (this.getTag() == ToolbarAction.Close) {
                // The icon is reset before the text is cleared, so the tag reads Search before
                // onTouchEvent returns. The emptying skips closeMethod, which runs once below.
                this.setSearchIcon();
                this.setPerformClearMethod(false);
                this.getText().clear();
                // clearFocus triggers onFocusChanged(false), which sets the search icon again and
                // passes false to focusMethod.
                this.clearFocus();
                final Function0<Unit> closeMethod = SearchEditText.this.closeMethod;
                if (closeMethod != null) {
                    closeMethod.invoke();
                }
            }
            // Returning true consumes the release, so the base EditText does not also handle that
            // tap.
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }
}
