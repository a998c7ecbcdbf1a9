package app.maxfocus.view;

import android.view.View;

/**
 * Kinds 0 to 2 route to focus time, short break and long break time. Every other kind routes to
 * the long-break-after field.
 */
public final class SettingsFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final SettingsFragment fragment;
    public SettingsFocusListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        int kind = this.kind;
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0: SettingsFragment.onFocusTimeFocusChange(fragment, view, focused); return;
            case 1: SettingsFragment.onShortBreakFocusChange(fragment, view, focused); return;
            case 2: SettingsFragment.onLongBreakTimeFocusChange(fragment, view, focused); return;
            default: break;
        }
        SettingsFragment.onLongBreakAfterFocusChange(fragment, view, focused);
    }
}
