package app.maxfocus.view;

import com.google.android.material.datepicker.x_2;

import callback.Callback;

/**
 * Date selection callback. Kinds 0 and 1 set the EditTaskFragment start or finish date, and any
 * other kind passes the selection to ReportFragment.
 */
public final class IndexedDateSelectListener implements x_2 {
    public final int kind;
    public final Callback owner;
    public IndexedDateSelectListener(Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(Object selection) {
        int kind = this.kind;
        Callback owner = this.owner;
        switch (kind) {
            case 0: EditTaskFragment.invokeStartDateCallback(owner, selection); return;
            case 1: EditTaskFragment.invokeFinishDateCallback(owner, selection); return;
            default: break;
        }
        ReportFragment.invokeCallback(owner, selection);
    }
}
