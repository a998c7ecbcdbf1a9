package app.maxfocus.view;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Kind 0 expects a SettingsFragment as target, and any other kind expects a Chip. A mismatch
 * throws ClassCastException.
 */
public final class IndexedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public IndexedCheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: SettingsFragment.onKeepScreenOnChecked((SettingsFragment) target, buttonView, isChecked); return;
            default: break;
        }
        Chip.a((Chip) target, buttonView, isChecked);
    }
}
