package app.core;

import android.view.View;

import ocos.mathset.ui.KeypadActivity;

/**
 * Wires one keypad key: a tap and a long press both pass the key's symbol to handleKeyInput.
 */
public final class ViewBinder {

    public static void bind(KeypadActivity clickActivity, Symbol clickSymbol, View view,
            KeypadActivity longClickActivity, Symbol longClickSymbol) {
        view.setOnClickListener(new KeypadClickListener(clickActivity, clickSymbol));
        view.setOnLongClickListener(new KeypadLongClickListener(longClickActivity, longClickSymbol));
    }
}
