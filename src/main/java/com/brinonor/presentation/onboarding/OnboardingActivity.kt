/*
 * Walks the user through onboarding pages. A pager shows images from a typed array resource, and
 * on each page change the title and description are taken from two string arrays at the same
 * position. Next moves forward one page and finishes on the last title index; skip finishes at
 * once. The viewed flag is stored as soon as the screen is created. The typed array stays open
 * until onDestroy recycles it.
 */
package com.brinonor.presentation.onboarding

import android.content.res.TypedArray
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.brinonor.R
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.AbstractOnboardingBinding as OnboardingActivityBinding
import onboardingpager.OnboardingImagesAdapter
import app.session.SessionPreferences as Preferences

/**
 * Class to show info about the application.
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var binding: OnboardingActivityBinding
    private lateinit var titles: Array<String>
    private lateinit var descriptions: Array<String>
    private lateinit var images: TypedArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pager positions index the titles and descriptions directly, so each array needs an entry
        // for every page the adapter shows, or onPageSelected throws.
        titles = resources.getStringArray(R.array.onboarding_title)
        descriptions = resources.getStringArray(R.array.onboarding_description)
        images = resources.obtainTypedArray(R.array.onboarding_images)

        val adapter = OnboardingImagesAdapter(images)
        binding.onboardingPager.adapter = adapter

        // The empty configure block gives tabs without text, so they only mark the position as
        // dots.
        TabLayoutMediator(binding.dotsTabLayout, binding.onboardingPager) { _, _ -> }.attach()

        binding.skipButton.setOnClickListener { finish() }

        binding.nextButton.setOnClickListener {
            when (val index = binding.onboardingPager.currentItem) {
                // With three titles lastIndex is 2: next on page 2 finishes, while on page 0 or 1
                // it scrolls smoothly to the following page.
                titles.lastIndex -> finish()
                else -> binding.onboardingPager.setCurrentItem(index.inc(), true)
            }
        }

        binding.onboardingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.onboardingTitle.text = titles[position]
                binding.onboardingDescription.text = descriptions[position]
                // The label reads as start on the last page, where next finishes the screen.
                if (position == titles.lastIndex) {
                    binding.nextButton.text = getString(R.string.text_start_content)
                } else {
                    binding.nextButton.text = getString(R.string.text_next_content)
                }
            }
        })

        // Set when the screen opens, so leaving by skip or back still counts as viewed; apply
        // writes asynchronously.
        Preferences.prefs.edit().putBoolean("keyOnboardingViewed", true).apply()
    }

    override fun onDestroy() {
        // Recycled before the super call, so images must not be touched after this point.
        images.recycle()
        super.onDestroy()
    }
}
