package app.maxfocus.view;

import android.view.View;

/**
 * Single click listener for all EditTaskFragment buttons, with kind choosing the handler.
 */
public final class EditTaskClickListener implements View.OnClickListener {
    public final int kind;
    public final EditTaskFragment fragment;
    public EditTaskClickListener(EditTaskFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EditTaskFragment fragment = this.fragment;
        switch (kind) {
            case 0: EditTaskFragment.onStartTimeConfirmClick(fragment, view); return;
            case 1: EditTaskFragment.onFinishTimeConfirmClick(fragment, view); return;
            case 2: EditTaskFragment.onCancelClick(fragment, view); return;
            case 3: EditTaskFragment.onFinishTimeClick(fragment, view); return;
            case 4: EditTaskFragment.onStartMinusClick(fragment, view); return;
            case 5: EditTaskFragment.onStartPlusClick(fragment, view); return;
            case 6: EditTaskFragment.onFinishMinusClick(fragment, view); return;
            case 7: EditTaskFragment.onFinishPlusClick(fragment, view); return;
            case 8: EditTaskFragment.onDoneClick(fragment, view); return;
            case 9: EditTaskFragment.onDeleteAllRecordsClick(fragment, view); return;
            case 10: EditTaskFragment.onStartDateClick(fragment, view); return;
            case 11: EditTaskFragment.onFinishDateClick(fragment, view); return;
            default: break;
        }
        // Every kind not listed above, including negatives, lands in onStartTimeClick. A new
        // handler therefore needs its own case before default.
        EditTaskFragment.onStartTimeClick(fragment, view);
    }
}
