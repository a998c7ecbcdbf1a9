/*
 * Supplies ViewPager2 with the four main pages, in order: tasks, chat, report and settings.
 */
package app.maxfocus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.maxfocus.view.ChatFragment
import app.maxfocus.view.ReportFragment
import app.maxfocus.view.SettingsFragment
import app.maxfocus.view.TasksFragment

class PagerAdapter(fragment: FragmentActivity)
    : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TasksFragment()
            1 -> ChatFragment()
            2 -> ReportFragment()
            else -> SettingsFragment()
        }
    }

    override fun getItemCount(): Int {
        return 4
    }
}
