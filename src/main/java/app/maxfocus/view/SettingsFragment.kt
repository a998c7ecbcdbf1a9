/*
 * Shows a settings screen with a keep-screen-on switch, four numeric pomodoro fields and a version
 * label, and saves edits to a SettingsViewModel shared with the host activity. onViewCreated sets
 * up the listeners first, then observers that copy each LiveData value into its switch or field. A
 * numeric field is saved only when it loses focus. On focus its text is stored in
 * focusedFieldValue and the field is cleared. On blur, a positive number goes to the matching
 * setter, while a blank or non-positive entry is replaced by the current model value.
 */
package app.maxfocus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels

import app.maxfocus.BuildConfig
import app.maxfocus.R
import app.maxfocus.databinding.FragmentSettingsBinding
import app.maxfocus.viewmodel.SettingsViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
  /**
   * Set only between onCreateView and onDestroyView, so the fragment does not keep views after
   * they are destroyed.
   */
  private var _binding: FragmentSettingsBinding? = null

  /**
   * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
   */
  private val binding
    get() = _binding!!

  /**
   * The instance is scoped to the host activity, so any other fragment in that activity using
   * activityViewModels gets the same settings state.
   */
  private val settingsViewModel: SettingsViewModel by activityViewModels()
  /**
   * One slot shared by all four numeric fields; it holds the text the last focused field had when
   * it gained focus, and blur does not reset it.
   */
  private var focusedFieldValue = ""

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentSettingsBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super so any later use of binding throws instead of touching a dead view.
    _binding = null
  }

  override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
    super.onViewCreated(v, savedInstanceState)

    ViewCompat.setOnApplyWindowInsetsListener(binding.settings, ::applyWindowInsets)

    initUi()
    initObservers()
  }

  private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    // Bottom padding follows the on-screen keyboard
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

    // Only the bottom padding changes: a 300px keyboard gives 300px padding, and a hidden keyboard
    // gives 0.
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)

    // Returned unconsumed so the insets still reach child views.
    return windowInsets
  }

  private fun initObservers() {
    settingsViewModel.timerKeepScreenOn.observe(viewLifecycleOwner) { isKeepScreenOn ->
      binding.keepScreenOn.isChecked = isKeepScreenOn
    }

    settingsViewModel.pomodoroFocusTime.observe(viewLifecycleOwner) { value ->
      val stringValue = value.toString()

      // Skips a value equal to the stashed text: if the field held "25" when focused and the model
      // emits 25, the cleared field stays empty; if it emits 30, the field shows "30".
      if (focusedFieldValue != stringValue) {
        // The hint keeps the current value visible while the field is empty after gaining focus.
        binding.pomodoroFocusTimeValue.hint = stringValue
        binding.pomodoroFocusTimeValue.setText(stringValue)
      }
    }

    settingsViewModel.pomodoroShortBreakTime.observe(viewLifecycleOwner) { value ->
      val stringValue = value.toString()

      if (focusedFieldValue != stringValue) {
        binding.pomodoroShortBreakTimeValue.hint = stringValue
        binding.pomodoroShortBreakTimeValue.setText(stringValue)
      }
    }

    settingsViewModel.pomodoroLongBreakTime.observe(viewLifecycleOwner) { value ->
      val stringValue = value.toString()

      if (focusedFieldValue != stringValue) {
        binding.pomodoroLongBreakTimeValue.hint = stringValue
        binding.pomodoroLongBreakTimeValue.setText(stringValue)
      }
    }

    settingsViewModel.pomodoroLongBreakAfter.observe(viewLifecycleOwner) { value ->
      val stringValue = value.toString()

      if (focusedFieldValue != stringValue) {
        binding.pomodoroLongBreakAfterValue.hint = stringValue
        binding.pomodoroLongBreakAfterValue.setText(stringValue)
      }
    }
  }

  private fun initUi() {
    binding.keepScreenOn.setOnCheckedChangeListener(::onKeepScreenOnChecked)
    binding.pomodoroFocusTimeValue.setOnFocusChangeListener(::onFocusTimeFocusChange)
    binding.pomodoroShortBreakTimeValue.setOnFocusChangeListener(::onShortBreakFocusChange)
    binding.pomodoroLongBreakTimeValue.setOnFocusChangeListener(::onLongBreakTimeFocusChange)
    binding.pomodoroLongBreakAfterValue.setOnFocusChangeListener(::onLongBreakAfterFocusChange)

    // The version string gets three format arguments: app name, version name and version code.
    binding.version.text =
        requireContext()
            .getString(R.string.version)
            .format(
                requireContext().getString(R.string.app_name),
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE
            )
  }

  private fun onKeepScreenOnChecked(buttonView: CompoundButton?, isChecked: Boolean) {
    keepScreenOnCheckedChangeListener(isChecked)
  }

  private fun keepScreenOnCheckedChangeListener(checked: Boolean) {
    // runBlocking holds the calling thread until the launched setter finishes.
    runBlocking {
      launch {
        settingsViewModel.setTimerKeepScreenOn(checked)
      }
    }
  }

  private fun onFocusTimeFocusChange(view: View, hasFocus: Boolean) {
    pomodoroValueFocusChangeListener(view, hasFocus)
  }

  private fun onShortBreakFocusChange(view: View, hasFocus: Boolean) {
    pomodoroValueFocusChangeListener(view, hasFocus)
  }

  private fun onLongBreakTimeFocusChange(view: View, hasFocus: Boolean) {
    pomodoroValueFocusChangeListener(view, hasFocus)
  }

  private fun onLongBreakAfterFocusChange(view: View, hasFocus: Boolean) {
    pomodoroValueFocusChangeListener(view, hasFocus)
  }

  private fun pomodoroValueFocusChangeListener(view: View, hasFocus: Boolean) {
    val textView = view as TextView
    val value: String

    if (hasFocus) {
      // The field empties at the final assignment, so the user starts typing on a blank field.
      focusedFieldValue = textView.text.toString()
      value = ""
    } else {
      // A null text leaves the field untouched.
      textView.text ?: return

      val stringValue = textView.text.toString()

      // Because of short-circuiting, a blank string never reaches toLong; for example, "0" or ""
      // puts back the model's current value.
      if ((stringValue.isBlank() || stringValue.toLong() <= 0L)) {
        value = getPomodoroValueAsString(textView)
      } else {
        runBlocking {
          launch {
            when (textView.id) {
              R.id.pomodoro_focus_time_value ->
                  settingsViewModel.setPomodoroFocusTime(stringValue.toLong())
              R.id.pomodoro_short_break_time_value ->
                  settingsViewModel.setPomodoroShortBreakTime(stringValue.toLong())
              R.id.pomodoro_long_break_time_value ->
                  settingsViewModel.setPomodoroLongBreakTime(stringValue.toLong())
              R.id.pomodoro_long_break_after_value ->
                  settingsViewModel.setPomodoroLongBreakAfter(stringValue.toInt())
            }
          }
        }

        // Returns without rewriting the field; the typed text stays until the observer emits the
        // new value.
        return
      }
    }

    textView.text = value
  }

  /**
   * Maps a field's id to its LiveData and returns that value as text; an unknown id gives "".
   */
  private fun getPomodoroValueAsString(view: TextView): String =
      when (view.id) {
        R.id.pomodoro_focus_time_value -> settingsViewModel.pomodoroFocusTime
        R.id.pomodoro_short_break_time_value -> settingsViewModel.pomodoroShortBreakTime
        R.id.pomodoro_long_break_time_value -> settingsViewModel.pomodoroLongBreakTime
        R.id.pomodoro_long_break_after_value -> settingsViewModel.pomodoroLongBreakAfter
        else -> return ""
      }.value
          .toString()
}
