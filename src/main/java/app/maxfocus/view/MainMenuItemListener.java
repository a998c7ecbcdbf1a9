package app.maxfocus.view;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MainMenuItemListener implements menu.MenuBar.ItemListener, Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;
    public MainMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The boolean returned by MainActivity tells the toolbar whether the click was handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return MainActivity.onAppBarMenuItemSelected(this.activity, item);
    }
}
