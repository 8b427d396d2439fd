/*
 * Base binding for an onboarding screen: a ViewPager2 for pages, a TabLayout of dots, title and
 * description texts, next and skip controls, and the root ConstraintLayout. Subclasses pass these
 * in, and inflate builds an OnboardingBinding from the onboarding layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class AbstractOnboardingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TabLayout dotsTabLayout;
    public final MaterialButton nextButton;
    public final TextView onboardingDescription;
    public final TextView onboardingTitle;
    /**
     * Holds the layout's own root; OnboardingBinding passes its slot 0 here.
     */
    public final ConstraintLayout rootLayout;
    public final ViewPager2 onboardingPager;
    public final TextView skipButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractOnboardingBinding(Object component, View root, TabLayout dotsTabLayout, MaterialButton nextButton, TextView onboardingDescription, TextView onboardingTitle, ConstraintLayout rootLayout, ViewPager2 onboardingPager, TextView skipButton) {
        super(component, root, 0);
        this.dotsTabLayout = dotsTabLayout;
        this.nextButton = nextButton;
        this.onboardingDescription = onboardingDescription;
        this.onboardingTitle = onboardingTitle;
        this.rootLayout = rootLayout;
        this.onboardingPager = onboardingPager;
        this.skipButton = skipButton;
    }

    /**
     * Takes no parent or attach option: the layout is inflated with a null parent, so its root
     * gets no layout params from any container and is attached only if the caller adds it.
     */
    public static AbstractOnboardingBinding inflate(LayoutInflater inflater) {
        return new OnboardingBinding(inflater.inflate(com.brinonor.R.layout.onboarding, null, false));
    }
}
