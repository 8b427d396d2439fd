/*
 * Exposes the main screen's tab layout, view pager and new-record image as final fields, which
 * MainScreenBinding sets once. inflate creates that subclass from main_screen with a null root, so
 * the root view gets no layout params from a container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainScreenBase extends ViewDataBinding {
    public final TabLayout bottomTabLayout;
    public final ViewPager2 homeViewPager;
    public final ImageView newRecordButton;

    public MainScreenBase(Object obj, View view, TabLayout tabLayout, ViewPager2 viewPager2, ImageView imageView) {
        super(obj, view, 0);
        this.bottomTabLayout = tabLayout;
        this.homeViewPager = viewPager2;
        this.newRecordButton = imageView;
    }

    public static MainScreenBase inflate(LayoutInflater inflater) {
        return new MainScreenBinding(inflater.inflate(com.brinonor.R.layout.main_screen, null, false));
    }
}
