/*
 * Gathers the required views of the fragment_start_task layout, nine children plus the root, into
 * one object whose public fields are all marked non-null. inflate builds the tree from
 * R.layout.fragment_start_task and passes the root to bind. bind resolves each id in alphabetical
 * order, casting each match to its declared type. The first id with no match ends the lookups and
 * triggers a NullPointerException naming it, so construction happens only when all nine views
 * exist.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.maxfocus.R;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the <code>fragment_start_task</code> layout.
 */
public final class FragmentStartTaskBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout startTaskWrapper;

    @NonNull
    public final FloatingActionButton startTimer;

    /**
     * Auto-complete text field; the binding sets no adapter on it.
     */
    @NonNull
    public final MaterialAutoCompleteTextView taskName;

    @NonNull
    public final TextInputLayout taskNameWrapper;

    @NonNull
    public final MaterialButtonToggleGroup timerMode;

    @NonNull
    public final TextView timerModeLabel;

    @NonNull
    public final ConstraintLayout timerModeWrapper;

    /**
     * Two fields declared together; the constructor and bind list them between timerModeLabel and
     * timerModeWrapper, following alphabetical id order rather than this declaration order.
     */
    @NonNull
    public final Button timerModeNormal, timerModePomodoro;

    /**
     * Parameter order must match the argument order in bind's return statement. timerModeNormal
     * and timerModePomodoro share the Button type, so swapping them would compile and silently
     * exchange the two fields.
     */
    private FragmentStartTaskBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout startTaskWrapper,
            @NonNull FloatingActionButton startTimer,
            @NonNull MaterialAutoCompleteTextView taskName,
            @NonNull TextInputLayout taskNameWrapper,
            @NonNull MaterialButtonToggleGroup timerMode,
            @NonNull TextView timerModeLabel,
            @NonNull Button timerModeNormal,
            @NonNull Button timerModePomodoro,
            @NonNull ConstraintLayout timerModeWrapper) {
        this.rootView = rootView;
        this.startTaskWrapper = startTaskWrapper;
        this.startTimer = startTimer;
        this.taskName = taskName;
        this.taskNameWrapper = taskNameWrapper;
        this.timerMode = timerMode;
        this.timerModeLabel = timerModeLabel;
        this.timerModeNormal = timerModeNormal;
        this.timerModePomodoro = timerModePomodoro;
        this.timerModeWrapper = timerModeWrapper;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout_ attributes are not applied until it is added
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartTaskBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; the view is added to parent by hand below. With
        // attachToParent true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_start_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartTaskBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a break it still names the failed lookup for the
        // message.
        int id;
        // A break from any check skips the return and lands on the throw. For example, if
        // timer_mode_normal is absent, the seven earlier lookups pass, id becomes
        // R.id.timer_mode_normal and the error names it.
        missingId: {
            id = R.id.start_task_wrapper;
            ConstraintLayout startTaskWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (startTaskWrapper == null) {
                break missingId;
            }

            id = R.id.start_timer;
            FloatingActionButton startTimer = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (startTimer == null) {
                break missingId;
            }

            id = R.id.task_name;
            MaterialAutoCompleteTextView taskName = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (taskName == null) {
                break missingId;
            }

            id = R.id.task_name_wrapper;
            TextInputLayout taskNameWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (taskNameWrapper == null) {
                break missingId;
            }

            id = R.id.timer_mode;
            MaterialButtonToggleGroup timerMode = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
            if (timerMode == null) {
                break missingId;
            }

            id = R.id.timer_mode_label;
            TextView timerModeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerModeLabel == null) {
                break missingId;
            }

            id = R.id.timer_mode_normal;
            Button timerModeNormal = (Button) ViewBindings.findChildViewById(rootView, id);
            // The unbraced if behaves the same as the braced checks around it.
            if (timerModeNormal == null) break missingId;

            id = R.id.timer_mode_pomodoro;
            Button timerModePomodoro = (Button) ViewBindings.findChildViewById(rootView, id);
            if (timerModePomodoro == null) break missingId;

            id = R.id.timer_mode_wrapper;
            ConstraintLayout timerModeWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (timerModeWrapper == null) {
                break missingId;
            }

            return new FragmentStartTaskBinding(
                    (ConstraintLayout) rootView,
                    startTaskWrapper,
                    startTimer,
                    taskName,
                    taskNameWrapper,
                    timerMode,
                    timerModeLabel,
                    timerModeNormal,
                    timerModePomodoro,
                    timerModeWrapper);
        }
        // getResourceName yields the package:type/entry name of the id that failed, used in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
