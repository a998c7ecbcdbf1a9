package app.maxfocus.view;

import android.view.View;
import android.widget.EditText;

import ui.ViewUtils;

/**
 * The type of target depends on kind: StartTaskFragment for 0, EditText[] for 1, ClearTextDelegate
 * for 2, ToggleIconDelegate otherwise.
 */
public final class IndexedFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;
    public IndexedFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: StartTaskFragment.taskNameFocusChange((StartTaskFragment) target, view, focused); return;
            case 1: {
                // Only act when none of the inputs still holds focus.
                EditText[] inputs = (EditText[]) target;
                // An empty array hides the keyboard at once. Entries must be non-null.
                for (EditText input : inputs) {
                    if (input.hasFocus()) {
                        return;
                    }
                }
                ViewUtils.hideKeyboard(view);
                return;
            }
            case 2: {
                textfield.ClearTextDelegate clearable = (textfield.ClearTextDelegate) target;
                clearable.setIconVisible(clearable.shouldShowIcon());
                return;
            }
            default: break;
        }
        textfield.ToggleIconDelegate controller = (textfield.ToggleIconDelegate) target;
        // Focus is recorded before the refresh so the icon reflects it.
        controller.focused = focused;
        controller.refreshIconState();
        if (focused) {
            return;
        }
        // Leaving the field also unchecks the toggle and drops any pending toggle, so neither
        // survives loss of focus.
        controller.setChecked(false);
        controller.pendingToggle = false;
    }
}
