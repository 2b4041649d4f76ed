package com.obdeno.qbaobei.mvp.m;

import com.obdeno.common.util.PreferenceHelper;

/**
 * Keeps the soft keyboard height measured by the emoji input, so it outlives the screen that
 * measured it.
 */
public class KeyboardHeightStore {
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    private static KeyboardHeightStore instance;

    private KeyboardHeightStore() {
    }

    public static KeyboardHeightStore getInstance() {
        if (instance == null) {
            instance = new KeyboardHeightStore();
        }
        return instance;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        PreferenceHelper.getInstance().putInt(KEY_KEYBOARD_HEIGHT, keyboardHeight);
    }
}
