package app.maxfocus.view;

import android.view.View;

/**
 * Kinds 0 to 3 route to the name, start date, finish date and start time fields. Every other kind
 * routes to finish time.
 */
public final class EditTaskFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final EditTaskFragment fragment;
    public EditTaskFocusListener(EditTaskFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        int kind = this.kind;
        EditTaskFragment fragment = this.fragment;
        switch (kind) {
            case 0: EditTaskFragment.onTaskNameFocusChanged(fragment, view, focused); return;
            case 1: EditTaskFragment.onStartDateFocusChanged(fragment, view, focused); return;
            case 2: EditTaskFragment.onFinishDateFocusChanged(fragment, view, focused); return;
            case 3: EditTaskFragment.onStartTimeFocusChanged(fragment, view, focused); return;
            default: break;
        }
        EditTaskFragment.onFinishTimeFocusChanged(fragment, view, focused);
    }
}
