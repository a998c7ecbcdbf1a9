/*
 * Shows the running task timer: the current task's name and colour, the remaining time, and the
 * pomodoro phase label when pomodoro mode is on. All values come from LiveData in the
 * activity-scoped TasksViewModel and SettingsViewModel, observed with the view lifecycle. The
 * timer button and the back key both call stopTimer. The keep-screen-on window flag follows the
 * setting while the fragment is resumed, is cleared in onPause and is applied again in onResume.
 */
package app.maxfocus.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.maxfocus.R
import app.maxfocus.databinding.FragmentTimerBinding
import app.maxfocus.model.TasksItemModel
import app.maxfocus.utils.Timer
import app.maxfocus.viewmodel.SettingsViewModel
import app.maxfocus.viewmodel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimerFragment : Hilt_TimerFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not hold the view
     * hierarchy after its view is gone.
     */
    private var _binding: FragmentTimerBinding? = null
    /**
     * Valid only from onCreateView to onDestroyView; reading it outside that throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val tasksViewModel: TasksViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    /**
     * Runs from onViewCreated, once binding exists; because viewLifecycleOwner scopes every
     * observer, none of them reads binding after onDestroyView.
     */
    private fun initObservers() {
        tasksViewModel.taskItem.observe(viewLifecycleOwner) { taskItemObserver(it) }
        tasksViewModel.timerTime.observe(viewLifecycleOwner) { binding.timerTime.text = it }
        tasksViewModel.pomodoroPhase.observe(viewLifecycleOwner) { pomodoroPhaseObserver(it) }
        settingsViewModel.timerKeepScreenOn.observe(viewLifecycleOwner) { timerKeepScreenOnObserver(it) }
    }

    /**
     * The phase label's visibility is read once from the current timerPomodoro value, not
     * observed, so a null or false value hides it for this view.
     */
    private fun initUi() {
        // Stop the timer when the timer button is clicked
        binding.timerButton.setOnClickListener { tasksViewModel.stopTimer() }

        // If timer is not on pomodoro mode, we do not show the current pomodoro phase textview
        binding.pomodoroPhase.visibility =
            if (tasksViewModel.timerPomodoro.value == true) View.VISIBLE else View.GONE
    }

    /**
     * A null phase, or any phase outside the three listed, returns before getString and leaves the
     * label text as it was.
     */
    private fun pomodoroPhaseObserver(pomodoroPhase: Timer.PomodoroPhase?) {
        if (pomodoroPhase == null) return

        binding.pomodoroPhase.text = getString(
            when (pomodoroPhase) {
                Timer.PomodoroPhase.FOCUS -> R.string.pomodoro_phase_focus
                Timer.PomodoroPhase.SHORT_BREAK -> R.string.pomodoro_phase_short_break
                Timer.PomodoroPhase.LONG_BREAK -> R.string.pomodoro_phase_long_break
                else -> return
            }
        )
    }

    private fun taskItemObserver(item: TasksItemModel) {
        (binding.color.background as? GradientDrawable)?.setColor(item.color)
        binding.timerTask.text = item.name
    }

    private fun timerKeepScreenOnObserver(keepScreenOn: Boolean) {
        // Keep the screen on according to the timer setting
        if (keepScreenOn) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Handle the back key
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            tasksViewModel.stopTimer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clearing the flag here lets the screen sleep whenever the timer page is not in front.
     */
    override fun onPause() {
        super.onPause()

        // Deactivate the screen on flag if it's present
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()

        // onPause cleared the flag when another page was shown; the setting applies again
        settingsViewModel.timerKeepScreenOn.value?.let { timerKeepScreenOnObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initUi()
    }
}
