package app.maxfocus.view;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

/**
 * Shared by two fragments. Kind 0 needs an EditTaskFragment and any other kind a
 * StartTaskFragment, or the cast fails.
 */
public final class IndexedItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment fragment;
    public IndexedItemClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: EditTaskFragment.onTaskNameItemClick((EditTaskFragment) fragment, parent, view, position, id); return;
            default: break;
        }
        StartTaskFragment.taskNameItemClick((StartTaskFragment) fragment, parent, view, position, id);
    }
}
