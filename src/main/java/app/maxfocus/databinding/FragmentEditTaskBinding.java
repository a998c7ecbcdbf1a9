/*
 * Binds the fragment_edit_task layout, whose root is a ScrollView, through view binding. inflate
 * builds the views, and bind looks up thirty-one required descendants by id in alphabetical id
 * order. The private constructor stores them as final public fields. The first id that cannot be
 * found ends the search and is reported in a NullPointerException, so callers never receive a
 * binding with a missing view; getRoot returns the ScrollView itself.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.maxfocus.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable after construction: every field is final and set once, and the constructor is private,
 * so the only way to build an instance is through bind, which inflate also calls.
 */
public final class FragmentEditTaskBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to it; a layout whose root has another
   * class fails there, after all child lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every view field is non-null in a constructed binding, because bind throws before construction
   * if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout addRecordWrapper;

  @NonNull
  public final Button deleteAllRecords;

  /**
   * duration and durationLabel are both TextViews told apart only by their ids, so mixing up the
   * fields would not be caught by the compiler.
   */
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final ConstraintLayout durationWrapper;

  /**
   * editTaskCancel and editTaskDone are plain Buttons; this class attaches no listener to them or
   * to any other view.
   */
  @NonNull
  public final Button editTaskCancel;

  @NonNull
  public final Button editTaskDone;

  /**
   * The finish and start groups mirror each other. Each has a date and a time TextInputEditText
   * inside its own TextInputLayout, plus a label TextView, minus and plus Buttons, and a
   * ConstraintLayout wrapper.
   */
  @NonNull
  public final TextInputEditText finishDate;

  @NonNull
  public final TextInputLayout finishDateWrapper;

  @NonNull
  public final TextView finishLabel;

  @NonNull
  public final Button finishMinus;

  @NonNull
  public final Button finishPlus;

  @NonNull
  public final TextInputEditText finishTime;

  @NonNull
  public final TextInputLayout finishTimeWrapper;

  @NonNull
  public final ConstraintLayout finishWrapper;

  /**
   * This class leaves records without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView records;

  @NonNull
  public final ConstraintLayout recordsWrapper;

  @NonNull
  public final TextInputEditText startDate;

  @NonNull
  public final TextInputLayout startDateWrapper;

  @NonNull
  public final ConstraintLayout startFinishWrapper;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final Button startMinus;

  @NonNull
  public final Button startPlus;

  @NonNull
  public final TextInputEditText startTime;

  @NonNull
  public final TextInputLayout startTimeWrapper;

  @NonNull
  public final ConstraintLayout startWrapper;

  /**
   * suggestions is a ChipGroup found like the others; this class adds no chips to it.
   */
  @NonNull
  public final ChipGroup suggestions;

  @NonNull
  public final TextView suggestionsLabel;

  @NonNull
  public final ConstraintLayout suggestionsWrapper;

  /**
   * taskName is a MaterialAutoCompleteTextView held inside taskNameWrapper, and both are required.
   */
  @NonNull
  public final MaterialAutoCompleteTextView taskName;

  @NonNull
  public final TextInputLayout taskNameWrapper;

  /**
   * Takes the views in the same alphabetical order in which bind finds them. Swapping two
   * arguments of the same type, such as startMinus and startPlus, would still compile and leave
   * the fields pointing at the wrong views.
   */
  private FragmentEditTaskBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout addRecordWrapper, @NonNull Button deleteAllRecords,
      @NonNull TextView duration, @NonNull TextView durationLabel,
      @NonNull ConstraintLayout durationWrapper, @NonNull Button editTaskCancel,
      @NonNull Button editTaskDone, @NonNull TextInputEditText finishDate,
      @NonNull TextInputLayout finishDateWrapper, @NonNull TextView finishLabel,
      @NonNull Button finishMinus, @NonNull Button finishPlus,
      @NonNull TextInputEditText finishTime, @NonNull TextInputLayout finishTimeWrapper,
      @NonNull ConstraintLayout finishWrapper, @NonNull RecyclerView records,
      @NonNull ConstraintLayout recordsWrapper, @NonNull TextInputEditText startDate,
      @NonNull TextInputLayout startDateWrapper, @NonNull ConstraintLayout startFinishWrapper,
      @NonNull TextView startLabel, @NonNull Button startMinus, @NonNull Button startPlus,
      @NonNull TextInputEditText startTime, @NonNull TextInputLayout startTimeWrapper,
      @NonNull ConstraintLayout startWrapper, @NonNull ChipGroup suggestions,
      @NonNull TextView suggestionsLabel, @NonNull ConstraintLayout suggestionsWrapper,
      @NonNull MaterialAutoCompleteTextView taskName, @NonNull TextInputLayout taskNameWrapper) {
    this.rootView = rootView;
    this.addRecordWrapper = addRecordWrapper;
    this.deleteAllRecords = deleteAllRecords;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.durationWrapper = durationWrapper;
    this.editTaskCancel = editTaskCancel;
    this.editTaskDone = editTaskDone;
    this.finishDate = finishDate;
    this.finishDateWrapper = finishDateWrapper;
    this.finishLabel = finishLabel;
    this.finishMinus = finishMinus;
    this.finishPlus = finishPlus;
    this.finishTime = finishTime;
    this.finishTimeWrapper = finishTimeWrapper;
    this.finishWrapper = finishWrapper;
    this.records = records;
    this.recordsWrapper = recordsWrapper;
    this.startDate = startDate;
    this.startDateWrapper = startDateWrapper;
    this.startFinishWrapper = startFinishWrapper;
    this.startLabel = startLabel;
    this.startMinus = startMinus;
    this.startPlus = startPlus;
    this.startTime = startTime;
    this.startTimeWrapper = startTimeWrapper;
    this.startWrapper = startWrapper;
    this.suggestions = suggestions;
    this.suggestionsLabel = suggestionsLabel;
    this.suggestionsWrapper = suggestionsWrapper;
    this.taskName = taskName;
    this.taskNameWrapper = taskNameWrapper;
  }

  /**
   * Returns the same ScrollView that bind received and cast, not a wrapper around it.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the ScrollView root comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the ScrollView rather than the parent;
    // bind needs the layout root to find its children.
    View root = inflater.inflate(R.layout.fragment_edit_task, parent, false);
    // With attachToParent true, the root is added as the parent's last child; with a null parent,
    // this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditTaskBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Example: a layout lacking both finish_time and records stops at finish_time, because finish_
    // ids sort before records. id then holds R.id.finish_time, and no later id is looked up.
    missingId: {
      id = R.id.add_record_wrapper;
      // findChildViewById searches the views under rootView. A view with the requested id but a
      // different class passes the null test and throws ClassCastException at the cast.
      ConstraintLayout addRecordWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.add_record_wrapper);
      if (addRecordWrapper == null) {
        break missingId;
      }

      // Each lookup comes in a pair: assign id, then search for it. A new view needs both steps,
      // or a failure would be reported under the previous view's id.
      id = R.id.delete_all_records;
      Button deleteAllRecords = (Button) ViewBindings.findChildViewById(rootView, R.id.delete_all_records);
      if (deleteAllRecords == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.duration_label);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.duration_wrapper;
      ConstraintLayout durationWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.duration_wrapper);
      if (durationWrapper == null) {
        break missingId;
      }

      id = R.id.edit_task_cancel;
      Button editTaskCancel = (Button) ViewBindings.findChildViewById(rootView, R.id.edit_task_cancel);
      if (editTaskCancel == null) {
        break missingId;
      }

      id = R.id.edit_task_done;
      Button editTaskDone = (Button) ViewBindings.findChildViewById(rootView, R.id.edit_task_done);
      if (editTaskDone == null) {
        break missingId;
      }

      id = R.id.finish_date;
      TextInputEditText finishDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.finish_date);
      if (finishDate == null) {
        break missingId;
      }

      id = R.id.finish_date_wrapper;
      TextInputLayout finishDateWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.finish_date_wrapper);
      if (finishDateWrapper == null) {
        break missingId;
      }

      id = R.id.finish_label;
      TextView finishLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.finish_label);
      if (finishLabel == null) {
        break missingId;
      }

      id = R.id.finish_minus;
      Button finishMinus = (Button) ViewBindings.findChildViewById(rootView, R.id.finish_minus);
      if (finishMinus == null) {
        break missingId;
      }

      id = R.id.finish_plus;
      Button finishPlus = (Button) ViewBindings.findChildViewById(rootView, R.id.finish_plus);
      if (finishPlus == null) {
        break missingId;
      }

      id = R.id.finish_time;
      TextInputEditText finishTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.finish_time);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.finish_time_wrapper;
      TextInputLayout finishTimeWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.finish_time_wrapper);
      if (finishTimeWrapper == null) {
        break missingId;
      }

      id = R.id.finish_wrapper;
      ConstraintLayout finishWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.finish_wrapper);
      if (finishWrapper == null) {
        break missingId;
      }

      id = R.id.records;
      RecyclerView records = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.records);
      if (records == null) {
        break missingId;
      }

      id = R.id.records_wrapper;
      ConstraintLayout recordsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.records_wrapper);
      if (recordsWrapper == null) {
        break missingId;
      }

      // The start group is checked only after every finish and records view has been found.
      id = R.id.start_date;
      TextInputEditText startDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.start_date);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_wrapper;
      TextInputLayout startDateWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.start_date_wrapper);
      if (startDateWrapper == null) {
        break missingId;
      }

      id = R.id.start_finish_wrapper;
      ConstraintLayout startFinishWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.start_finish_wrapper);
      if (startFinishWrapper == null) {
        break missingId;
      }

      id = R.id.start_label;
      TextView startLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_label);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.start_minus;
      Button startMinus = (Button) ViewBindings.findChildViewById(rootView, R.id.start_minus);
      if (startMinus == null) {
        break missingId;
      }

      id = R.id.start_plus;
      Button startPlus = (Button) ViewBindings.findChildViewById(rootView, R.id.start_plus);
      if (startPlus == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextInputEditText startTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.start_time);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_wrapper;
      TextInputLayout startTimeWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.start_time_wrapper);
      if (startTimeWrapper == null) {
        break missingId;
      }

      id = R.id.start_wrapper;
      ConstraintLayout startWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.start_wrapper);
      if (startWrapper == null) {
        break missingId;
      }

      id = R.id.suggestions;
      ChipGroup suggestions = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.suggestions);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.suggestions_label;
      TextView suggestionsLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.suggestions_label);
      if (suggestionsLabel == null) {
        break missingId;
      }

      id = R.id.suggestions_wrapper;
      ConstraintLayout suggestionsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.suggestions_wrapper);
      if (suggestionsWrapper == null) {
        break missingId;
      }

      // taskName and taskNameWrapper are the last two checks, so their absence is reported only
      // when every other view exists.
      id = R.id.task_name;
      MaterialAutoCompleteTextView taskName = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.task_name);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_name_wrapper;
      TextInputLayout taskNameWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.task_name_wrapper);
      if (taskNameWrapper == null) {
        break missingId;
      }

      // Reached only after thirty-one successful lookups; the ScrollView cast is the final check
      // and throws ClassCastException for any other root class.
      return new FragmentEditTaskBinding((ScrollView) rootView, addRecordWrapper, deleteAllRecords,
          duration, durationLabel, durationWrapper, editTaskCancel, editTaskDone, finishDate,
          finishDateWrapper, finishLabel, finishMinus, finishPlus, finishTime, finishTimeWrapper,
          finishWrapper, records, recordsWrapper, startDate, startDateWrapper, startFinishWrapper,
          startLabel, startMinus, startPlus, startTime, startTimeWrapper, startWrapper, suggestions,
          suggestionsLabel, suggestionsWrapper, taskName, taskNameWrapper);
    }
    // id still holds the failing lookup's id here, because each break happens right after that
    // view's own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field on a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
