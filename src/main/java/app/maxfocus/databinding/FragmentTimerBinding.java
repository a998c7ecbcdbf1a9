/*
 * Binds the fragment_timer layout to typed fields for its color frame, phase and task text,
 * button, task wrapper and time text. Both inflate methods end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up each required child by id and builds
 * the immutable holder. A missing child aborts with a NullPointerException naming the absent id,
 * so this layout and these fields must change together.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.maxfocus.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimerBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout color;

    @NonNull
    public final AppCompatTextView pomodoroPhase;

    @NonNull
    public final Button timerButton;

    @NonNull
    public final AppCompatTextView timerTask;

    @NonNull
    public final ConstraintLayout timerTaskWrapper;

    @NonNull
    public final AppCompatTextView timerTime;

    private FragmentTimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout color,
            @NonNull AppCompatTextView pomodoroPhase,
            @NonNull Button timerButton,
            @NonNull AppCompatTextView timerTask,
            @NonNull ConstraintLayout timerTaskWrapper,
            @NonNull AppCompatTextView timerTime) {
        this.rootView = rootView;
        this.color = color;
        this.pomodoroPhase = pomodoroPhase;
        this.timerButton = timerButton;
        this.timerTask = timerTask;
        this.timerTaskWrapper = timerTaskWrapper;
        this.timerTime = timerTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached hierarchy: with no parent the inflater cannot apply parent layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflated root itself is
        // returned and the parent still supplies layout params; the addView below then attaches
        // it. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, when a lookup returns null and the labeled
        // break exits, id holds the resource id of the first missing view, checked in field order.
        missingId: {
            id = R.id.color;
            FrameLayout color = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.color);
            if (color == null) {
                break missingId;
            }

            id = R.id.pomodoro_phase;
            AppCompatTextView pomodoroPhase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.pomodoro_phase);
            if (pomodoroPhase == null) {
                break missingId;
            }

            id = R.id.timer_button;
            Button timerButton = (Button) ViewBindings.findChildViewById(rootView, R.id.timer_button);
            if (timerButton == null) {
                break missingId;
            }

            id = R.id.timer_task;
            AppCompatTextView timerTask = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timer_task);
            if (timerTask == null) {
                break missingId;
            }

            id = R.id.timer_task_wrapper;
            ConstraintLayout timerTaskWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.timer_task_wrapper);
            if (timerTaskWrapper == null) {
                break missingId;
            }

            id = R.id.timer_time;
            AppCompatTextView timerTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timer_time);
            if (timerTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentTimerBinding((ConstraintLayout) rootView, color, pomodoroPhase,
                    timerButton, timerTask, timerTaskWrapper, timerTime);
        }
        // Turns the numeric id into its full package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
