/*
 * Mutable position record for a keypad pointer, optionally paired with another PointerState
 * through next. Moves are pushed to the attached KeypadButton as margins.
 */
package app.core;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public final class PointerState {
    public final String tag;

    public KeypadButton listener;

    public int defaultId;
    public boolean active;

    public int currentX;
    public int currentY;
    public int targetX;
    public int targetY;

    public PointerState next;

    public PointerState() {
        this.tag = Reflection.getOrCreateKotlinClass(PointerState.class).getSimpleName();

        defaultId = -111;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Sets target and current together, so the two positions are equal after the call.
     */
    public final void setPosition(int x, int y) {
        this.targetX = x;
        this.targetY = y;
        this.currentX = x;
        this.currentY = y;
    }

    public final void notifyListener() {
        KeypadButton button = this.listener;
        // A listener must be attached first; a null listener throws NullPointerException here.
        Objects.requireNonNull(button);
        button.setButtonMargins(this.targetX, this.targetY);
    }

    /**
     * Breaks the link from both sides: the partner's next is cleared as well as this one's.
     */
    public final void unlink() {
        if (this.next != null) {
            PointerState linked = this.next;
            linked.next = null;
        }
        this.next = null;
    }
}
