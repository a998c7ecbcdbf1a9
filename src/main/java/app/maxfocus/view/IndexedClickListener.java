package app.maxfocus.view;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import textfield.PasswordToggleDelegate;

/**
 * One listener class serves several click targets. kind selects the handler, and target must be of
 * the type that case casts to, or onClick throws ClassCastException.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 4 and any unlisted value fall through to the password toggle below.
        switch (kind) {
            case 0: ChatFragment.onTextReplyEndIconClick((ChatFragment) target, view); return;
            case 1: ReportFragment.onIntervalCustomClick((ReportFragment) target, view); return;
            case 2: StartTaskFragment.startTimerClick((StartTaskFragment) target, view); return;
            case 3: TimerFragment.onTimerButtonClick((TimerFragment) target, view); return;
            case 5: {
                textfield.ClearTextDelegate clearable = (textfield.ClearTextDelegate) target;
                // When editText is null, nothing is cleared and the icon state is left unchanged.
                EditText input = clearable.editText;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearable.refreshIconState();
                }
                return;
            }
            case 6: ((textfield.ToggleIconDelegate) target).onIconClick(); return;
            default: break;
        }
        // Toggles password masking while keeping the cursor position.
        PasswordToggleDelegate toggle = (PasswordToggleDelegate) target;
        TextView passwordView = toggle.editText;
        if (passwordView == null) {
            return;
        }
        // Read before the transformation method changes so the caret can be restored afterwards. A
        // value of -1 means there is no selection, and the restore is skipped.
        int newCursorOffsetFromEnd = passwordView.getSelectionEnd();
        TextView currentView = toggle.editText;
        // A field masked now becomes unmasked: a PasswordTransformationMethod is replaced by null,
        // and anything else by the masking method.
        boolean visible = currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod;
        TextView updatedView;
        PasswordTransformationMethod transformationMethod;
        if (visible) {
            updatedView = toggle.editText;
            transformationMethod = null;
        } else {
            updatedView = toggle.editText;
            transformationMethod = PasswordTransformationMethod.getInstance();
        }
        updatedView.setTransformationMethod(transformationMethod);
        if (newCursorOffsetFromEnd >= 0) {
            toggle.editText.setSelection(newCursorOffsetFromEnd);
        }
        // Runs last so the icon reflects the new masking state.
        toggle.refreshIconState();
    }
}
