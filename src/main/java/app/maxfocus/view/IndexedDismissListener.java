package app.maxfocus.view;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Kinds 0 and 1 need an EditTaskFragment, and every other value needs a ReportFragment, or the
 * cast fails.
 */
public final class IndexedDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Fragment fragment;
    public IndexedDismissListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: EditTaskFragment.onTimePickerDismiss((EditTaskFragment) fragment, dialog); return;
            case 1: EditTaskFragment.onDatePickerDismiss((EditTaskFragment) fragment, dialog); return;
            default: break;
        }
        ReportFragment.onDatePickerDismiss((ReportFragment) fragment, dialog);
    }
}
