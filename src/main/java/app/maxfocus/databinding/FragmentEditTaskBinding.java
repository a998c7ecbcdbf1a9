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

import kotlinx.coroutines.sync.e;

/**
 * Typed references to the 31 views of R.layout.fragment_edit_task plus its ScrollView root. All
 * fields are non-null, because bind refuses to build an instance with any view missing.
 */
public final class FragmentEditTaskBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout addRecordWrapper;

  @NonNull
  public final Button deleteAllRecords;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final ConstraintLayout durationWrapper;

  @NonNull
  public final Button editTaskCancel;

  @NonNull
  public final Button editTaskDone;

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

  @NonNull
  public final ChipGroup suggestions;

  @NonNull
  public final TextView suggestionsLabel;

  @NonNull
  public final ConstraintLayout suggestionsWrapper;

  @NonNull
  public final MaterialAutoCompleteTextView taskName;

  @NonNull
  public final TextInputLayout taskNameWrapper;

  /**
   * Parameter order must match the argument order in bind. Many neighbours share a type (Button,
   * TextView, TextInputEditText, ConstraintLayout), so a swap would still compile and silently
   * bind the wrong view.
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
   * bind casts the given root to ScrollView, so the layout's root element must be a ScrollView or
   * bind fails with ClassCastException.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root's layout_ attributes, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the ScrollView, and bind would cast and search the wrong view. The requested attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_task, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException naming the first absent view if the layout lacks any required
    // id.
    return bind(root);
  }

  /**
   * Every view is required. Lookup stops at the first null, so one call reports only one missing
   * id even if several are absent.
   */
  @NonNull
  public static FragmentEditTaskBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Leaving this block by break means a view was missing. Falling through is impossible, because
    // the block ends in a return.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view whose lookup
      // returned null.
      id = R.ViewId.add_record_wrapper;
      ConstraintLayout addRecordWrapper = (ConstraintLayout) e.h0(R.ViewId.add_record_wrapper, rootView);
      if (addRecordWrapper == null) {
        break missingId;
      }

      id = R.ViewId.delete_all_records;
      Button deleteAllRecords = (Button) e.h0(R.ViewId.delete_all_records, rootView);
      if (deleteAllRecords == null) {
        break missingId;
      }

      id = R.ViewId.duration;
      TextView duration = (TextView) e.h0(R.ViewId.duration, rootView);
      if (duration == null) {
        break missingId;
      }

      id = R.ViewId.duration_label;
      TextView durationLabel = (TextView) e.h0(R.ViewId.duration_label, rootView);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.ViewId.duration_wrapper;
      ConstraintLayout durationWrapper = (ConstraintLayout) e.h0(R.ViewId.duration_wrapper, rootView);
      if (durationWrapper == null) {
        break missingId;
      }

      id = R.ViewId.edit_task_cancel;
      Button editTaskCancel = (Button) e.h0(R.ViewId.edit_task_cancel, rootView);
      if (editTaskCancel == null) {
        break missingId;
      }

      id = R.ViewId.edit_task_done;
      Button editTaskDone = (Button) e.h0(R.ViewId.edit_task_done, rootView);
      if (editTaskDone == null) {
        break missingId;
      }

      // The finish group (date, time, their wrappers, label, and minus and plus buttons) is
      // checked before the matching start group. This order only decides which id is reported
      // first.
      id = R.ViewId.finish_date;
      TextInputEditText finishDate = (TextInputEditText) e.h0(R.ViewId.finish_date, rootView);
      if (finishDate == null) {
        break missingId;
      }

      id = R.ViewId.finish_date_wrapper;
      TextInputLayout finishDateWrapper = (TextInputLayout) e.h0(R.ViewId.finish_date_wrapper, rootView);
      if (finishDateWrapper == null) {
        break missingId;
      }

      id = R.ViewId.finish_label;
      TextView finishLabel = (TextView) e.h0(R.ViewId.finish_label, rootView);
      if (finishLabel == null) {
        break missingId;
      }

      id = R.ViewId.finish_minus;
      Button finishMinus = (Button) e.h0(R.ViewId.finish_minus, rootView);
      if (finishMinus == null) {
        break missingId;
      }

      id = R.ViewId.finish_plus;
      Button finishPlus = (Button) e.h0(R.ViewId.finish_plus, rootView);
      if (finishPlus == null) {
        break missingId;
      }

      id = R.ViewId.finish_time;
      TextInputEditText finishTime = (TextInputEditText) e.h0(R.ViewId.finish_time, rootView);
      if (finishTime == null) {
        break missingId;
      }

      id = R.ViewId.finish_time_wrapper;
      TextInputLayout finishTimeWrapper = (TextInputLayout) e.h0(R.ViewId.finish_time_wrapper, rootView);
      if (finishTimeWrapper == null) {
        break missingId;
      }

      id = R.ViewId.finish_wrapper;
      ConstraintLayout finishWrapper = (ConstraintLayout) e.h0(R.ViewId.finish_wrapper, rootView);
      if (finishWrapper == null) {
        break missingId;
      }

      id = R.ViewId.records;
      RecyclerView records = (RecyclerView) e.h0(R.ViewId.records, rootView);
      if (records == null) {
        break missingId;
      }

      id = R.ViewId.records_wrapper;
      ConstraintLayout recordsWrapper = (ConstraintLayout) e.h0(R.ViewId.records_wrapper, rootView);
      if (recordsWrapper == null) {
        break missingId;
      }

      // The start group mirrors the finish group. Both must be present for the binding to exist.
      id = R.ViewId.start_date;
      TextInputEditText startDate = (TextInputEditText) e.h0(R.ViewId.start_date, rootView);
      if (startDate == null) {
        break missingId;
      }

      id = R.ViewId.start_date_wrapper;
      TextInputLayout startDateWrapper = (TextInputLayout) e.h0(R.ViewId.start_date_wrapper, rootView);
      if (startDateWrapper == null) {
        break missingId;
      }

      id = R.ViewId.start_finish_wrapper;
      ConstraintLayout startFinishWrapper = (ConstraintLayout) e.h0(R.ViewId.start_finish_wrapper, rootView);
      if (startFinishWrapper == null) {
        break missingId;
      }

      id = R.ViewId.start_label;
      TextView startLabel = (TextView) e.h0(R.ViewId.start_label, rootView);
      if (startLabel == null) {
        break missingId;
      }

      id = R.ViewId.start_minus;
      Button startMinus = (Button) e.h0(R.ViewId.start_minus, rootView);
      if (startMinus == null) {
        break missingId;
      }

      id = R.ViewId.start_plus;
      Button startPlus = (Button) e.h0(R.ViewId.start_plus, rootView);
      if (startPlus == null) {
        break missingId;
      }

      id = R.ViewId.start_time;
      TextInputEditText startTime = (TextInputEditText) e.h0(R.ViewId.start_time, rootView);
      if (startTime == null) {
        break missingId;
      }

      id = R.ViewId.start_time_wrapper;
      TextInputLayout startTimeWrapper = (TextInputLayout) e.h0(R.ViewId.start_time_wrapper, rootView);
      if (startTimeWrapper == null) {
        break missingId;
      }

      id = R.ViewId.start_wrapper;
      ConstraintLayout startWrapper = (ConstraintLayout) e.h0(R.ViewId.start_wrapper, rootView);
      if (startWrapper == null) {
        break missingId;
      }

      // The suggestions chips, their label and their wrapper are required like every other view.
      id = R.ViewId.suggestions;
      ChipGroup suggestions = (ChipGroup) e.h0(R.ViewId.suggestions, rootView);
      if (suggestions == null) {
        break missingId;
      }

      id = R.ViewId.suggestions_label;
      TextView suggestionsLabel = (TextView) e.h0(R.ViewId.suggestions_label, rootView);
      if (suggestionsLabel == null) {
        break missingId;
      }

      id = R.ViewId.suggestions_wrapper;
      ConstraintLayout suggestionsWrapper = (ConstraintLayout) e.h0(R.ViewId.suggestions_wrapper, rootView);
      if (suggestionsWrapper == null) {
        break missingId;
      }

      id = R.ViewId.task_name;
      MaterialAutoCompleteTextView taskName = (MaterialAutoCompleteTextView) e.h0(R.ViewId.task_name, rootView);
      if (taskName == null) {
        break missingId;
      }

      id = R.ViewId.task_name_wrapper;
      TextInputLayout taskNameWrapper = (TextInputLayout) e.h0(R.ViewId.task_name_wrapper, rootView);
      if (taskNameWrapper == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The root cast happens only here, so a missing
      // view is reported before a wrong root type would be.
      return new FragmentEditTaskBinding((ScrollView) rootView, addRecordWrapper, deleteAllRecords,
          duration, durationLabel, durationWrapper, editTaskCancel, editTaskDone, finishDate,
          finishDateWrapper, finishLabel, finishMinus, finishPlus, finishTime, finishTimeWrapper,
          finishWrapper, records, recordsWrapper, startDate, startDateWrapper, startFinishWrapper,
          startLabel, startMinus, startPlus, startTime, startTimeWrapper, startWrapper, suggestions,
          suggestionsLabel, suggestionsWrapper, taskName, taskNameWrapper);
    }
    // getResourceName yields the full package:type/entry name. It throws
    // Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
