/*
 * Gathers the twenty-two required views of the fragment_settings layout into one object with typed
 * public fields. Either inflate overload inflates R.layout.fragment_settings and passes the root
 * to bind. bind checks each id in alphabetical order of its name and casts every match to its
 * field type. The first null result stops the checks and raises a NullPointerException naming that
 * id, so a returned binding never holds a null view. The binding keeps no state beyond the
 * references: it reads no values from the inputs and registers no listeners.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.maxfocus.R;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the <code>fragment_settings</code> layout.
 */
public final class FragmentSettingsBinding {

    /**
     * Root of the tree, exposed only through getRoot. It is distinct from the settings field,
     * which bind finds under the root like any other child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Material switch; the binding neither reads nor sets its checked state.
     */
    public final MaterialSwitch keepScreenOn;

    public final TextView pomodoroFocusTimeLabel;

    /**
     * Editable field of this row. Its text is read from and written to this view, while the
     * TextInputLayout in the next field is the container that draws the hint and any error. The
     * other three TextInputEditText fields pair with their wrappers the same way.
     */
    public final TextInputEditText pomodoroFocusTimeValue;

    public final TextInputLayout pomodoroFocusTimeValueWrapper;

    /**
     * Each of the four rows repeats one shape: a ConstraintLayout wrapper, a TextView label, a
     * TextInputLayout and the TextInputEditText inside it. The row names differ only by prefix, so
     * each row's four ids sort next to each other in bind.
     */
    public final ConstraintLayout pomodoroFocusTimeWrapper;

    public final TextView pomodoroLongBreakAfterLabel;

    public final TextInputEditText pomodoroLongBreakAfterValue;

    public final TextInputLayout pomodoroLongBreakAfterValueWrapper;

    public final ConstraintLayout pomodoroLongBreakAfterWrapper;

    public final TextView pomodoroLongBreakTimeLabel;

    public final TextInputEditText pomodoroLongBreakTimeValue;

    public final TextInputLayout pomodoroLongBreakTimeValueWrapper;

    public final ConstraintLayout pomodoroLongBreakTimeWrapper;

    public final TextView pomodoroShortBreakTimeLabel;

    public final TextInputEditText pomodoroShortBreakTimeValue;

    public final TextInputLayout pomodoroShortBreakTimeValueWrapper;

    public final ConstraintLayout pomodoroShortBreakTimeWrapper;

    public final ConstraintLayout settings;

    /**
     * ScrollView wrapping the settings content, so the full list can scroll on short screens.
     */
    public final ScrollView settingsWrapper;

    public final TextView titleGeneral;

    public final TextView titlePomodoro;

    /**
     * AppCompatTextView rather than a plain TextView; the binding sets no text on it.
     */
    public final AppCompatTextView version;

    /**
     * Parameter order matches the field order and the bind call below. Because many parameters
     * share a type, swapping two of the same type would still compile, so any change must keep
     * bind's argument list in the same order.
     */
    private FragmentSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialSwitch keepScreenOn,
            @NonNull TextView pomodoroFocusTimeLabel,
            @NonNull TextInputEditText pomodoroFocusTimeValue,
            @NonNull TextInputLayout pomodoroFocusTimeValueWrapper,
            @NonNull ConstraintLayout pomodoroFocusTimeWrapper,
            @NonNull TextView pomodoroLongBreakAfterLabel,
            @NonNull TextInputEditText pomodoroLongBreakAfterValue,
            @NonNull TextInputLayout pomodoroLongBreakAfterValueWrapper,
            @NonNull ConstraintLayout pomodoroLongBreakAfterWrapper,
            @NonNull TextView pomodoroLongBreakTimeLabel,
            @NonNull TextInputEditText pomodoroLongBreakTimeValue,
            @NonNull TextInputLayout pomodoroLongBreakTimeValueWrapper,
            @NonNull ConstraintLayout pomodoroLongBreakTimeWrapper,
            @NonNull TextView pomodoroShortBreakTimeLabel,
            @NonNull TextInputEditText pomodoroShortBreakTimeValue,
            @NonNull TextInputLayout pomodoroShortBreakTimeValueWrapper,
            @NonNull ConstraintLayout pomodoroShortBreakTimeWrapper,
            @NonNull ConstraintLayout settings,
            @NonNull ScrollView settingsWrapper,
            @NonNull TextView titleGeneral,
            @NonNull TextView titlePomodoro,
            @NonNull AppCompatTextView version) {
        // Assignments only; each argument has already passed a null check in bind, the sole
        // caller.
        this.rootView = rootView;
        this.keepScreenOn = keepScreenOn;
        this.pomodoroFocusTimeLabel = pomodoroFocusTimeLabel;
        this.pomodoroFocusTimeValue = pomodoroFocusTimeValue;
        this.pomodoroFocusTimeValueWrapper = pomodoroFocusTimeValueWrapper;
        this.pomodoroFocusTimeWrapper = pomodoroFocusTimeWrapper;
        this.pomodoroLongBreakAfterLabel = pomodoroLongBreakAfterLabel;
        this.pomodoroLongBreakAfterValue = pomodoroLongBreakAfterValue;
        this.pomodoroLongBreakAfterValueWrapper = pomodoroLongBreakAfterValueWrapper;
        this.pomodoroLongBreakAfterWrapper = pomodoroLongBreakAfterWrapper;
        this.pomodoroLongBreakTimeLabel = pomodoroLongBreakTimeLabel;
        this.pomodoroLongBreakTimeValue = pomodoroLongBreakTimeValue;
        this.pomodoroLongBreakTimeValueWrapper = pomodoroLongBreakTimeValueWrapper;
        this.pomodoroLongBreakTimeWrapper = pomodoroLongBreakTimeWrapper;
        this.pomodoroShortBreakTimeLabel = pomodoroShortBreakTimeLabel;
        this.pomodoroShortBreakTimeValue = pomodoroShortBreakTimeValue;
        this.pomodoroShortBreakTimeValueWrapper = pomodoroShortBreakTimeValueWrapper;
        this.pomodoroShortBreakTimeWrapper = pomodoroShortBreakTimeWrapper;
        this.settings = settings;
        this.settingsWrapper = settingsWrapper;
        this.titleGeneral = titleGeneral;
        this.titlePomodoro = titlePomodoro;
        this.version = version;
    }

    /**
     * Returns the same root instance on every call.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's XML layout_ attributes take effect only once it is
     * attached somewhere.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attach stays false; the manual addView below then
        // attaches it. When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths go through bind, so a layout missing any of the twenty-two ids fails
        // here as well.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block, so it still holds the id of the failed lookup once a
        // break exits the block.
        int id;
        // The lookups run in alphabetical order of id names, and any break skips the return and
        // falls through to the throw. For example, pomodoro_focus_time_value is checked before
        // pomodoro_focus_time_value_wrapper, which is checked before pomodoro_focus_time_wrapper.
        // If both the value and its wrapper are missing, the error names the value.
        missingId: {
            id = R.id.keep_screen_on;
            MaterialSwitch keepScreenOn = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (keepScreenOn == null) {
                break missingId;
            }

            id = R.id.pomodoro_focus_time_label;
            TextView pomodoroFocusTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroFocusTimeLabel == null) {
                break missingId;
            }

            id = R.id.pomodoro_focus_time_value;
            // The cast assumes the XML declares this id on a TextInputEditText; another widget
            // type makes this line throw a ClassCastException instead of the missing-view error.
            TextInputEditText pomodoroFocusTimeValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroFocusTimeValue == null) {
                break missingId;
            }

            id = R.id.pomodoro_focus_time_value_wrapper;
            TextInputLayout pomodoroFocusTimeValueWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroFocusTimeValueWrapper == null) {
                break missingId;
            }

            id = R.id.pomodoro_focus_time_wrapper;
            ConstraintLayout pomodoroFocusTimeWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroFocusTimeWrapper == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_after_label;
            TextView pomodoroLongBreakAfterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakAfterLabel == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_after_value;
            TextInputEditText pomodoroLongBreakAfterValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakAfterValue == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_after_value_wrapper;
            TextInputLayout pomodoroLongBreakAfterValueWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakAfterValueWrapper == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_after_wrapper;
            ConstraintLayout pomodoroLongBreakAfterWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakAfterWrapper == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_time_label;
            TextView pomodoroLongBreakTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakTimeLabel == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_time_value;
            TextInputEditText pomodoroLongBreakTimeValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakTimeValue == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_time_value_wrapper;
            TextInputLayout pomodoroLongBreakTimeValueWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakTimeValueWrapper == null) {
                break missingId;
            }

            id = R.id.pomodoro_long_break_time_wrapper;
            ConstraintLayout pomodoroLongBreakTimeWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroLongBreakTimeWrapper == null) {
                break missingId;
            }

            id = R.id.pomodoro_short_break_time_label;
            TextView pomodoroShortBreakTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroShortBreakTimeLabel == null) {
                break missingId;
            }

            id = R.id.pomodoro_short_break_time_value;
            TextInputEditText pomodoroShortBreakTimeValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroShortBreakTimeValue == null) {
                break missingId;
            }

            id = R.id.pomodoro_short_break_time_value_wrapper;
            TextInputLayout pomodoroShortBreakTimeValueWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroShortBreakTimeValueWrapper == null) {
                break missingId;
            }

            id = R.id.pomodoro_short_break_time_wrapper;
            ConstraintLayout pomodoroShortBreakTimeWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pomodoroShortBreakTimeWrapper == null) {
                break missingId;
            }

            // This id is looked up beneath rootView, so it names a child container, not the root
            // passed in.
            id = R.id.settings;
            ConstraintLayout settings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.settings_wrapper;
            ScrollView settingsWrapper = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (settingsWrapper == null) {
                break missingId;
            }

            id = R.id.title_general;
            TextView titleGeneral = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleGeneral == null) {
                break missingId;
            }

            id = R.id.title_pomodoro;
            TextView titlePomodoro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titlePomodoro == null) {
                break missingId;
            }

            // Last lookup, so the error can name this id only when every earlier id was found.
            id = R.id.version;
            AppCompatTextView version = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeeded; the root cast can still throw
            // if the layout's root is not a ConstraintLayout.
            return new FragmentSettingsBinding(
                    (ConstraintLayout) rootView,
                    keepScreenOn,
                    pomodoroFocusTimeLabel,
                    pomodoroFocusTimeValue,
                    pomodoroFocusTimeValueWrapper,
                    pomodoroFocusTimeWrapper,
                    pomodoroLongBreakAfterLabel,
                    pomodoroLongBreakAfterValue,
                    pomodoroLongBreakAfterValueWrapper,
                    pomodoroLongBreakAfterWrapper,
                    pomodoroLongBreakTimeLabel,
                    pomodoroLongBreakTimeValue,
                    pomodoroLongBreakTimeValueWrapper,
                    pomodoroLongBreakTimeWrapper,
                    pomodoroShortBreakTimeLabel,
                    pomodoroShortBreakTimeValue,
                    pomodoroShortBreakTimeValueWrapper,
                    pomodoroShortBreakTimeWrapper,
                    settings,
                    settingsWrapper,
                    titleGeneral,
                    titlePomodoro,
                    version);
        }
        // Converts the int id into its package:type/entry resource name for the message; id always
        // holds the last id assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
