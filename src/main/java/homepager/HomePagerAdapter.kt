package homepager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.actions.ProfileFragment

/**
 * The two pages of the home screen: the recordings list, then the profile.
 */
class HomePagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        // The list screen is named by class, so the pager needs none of its code.
        0 -> activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, "app.evlalor.EvlaLorFragment")
        else -> ProfileFragment()
    }
}
