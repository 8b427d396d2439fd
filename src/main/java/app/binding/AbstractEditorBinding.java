/*
 * Holds the views of an editor screen layout as final public fields for code that works with the
 * screen directly. Concrete subclasses locate each view and pass all 45 through the constructor in
 * one fixed order, and the constructor is the only place the fields are set. The static inflate
 * builds the concrete ConvertOptionsBinding from the convert_options layout, optionally attaches
 * its root to a parent, and returns it typed as this base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for an editor screen binding that holds 45 views, each final and set once in the
 * constructor.
 */
public abstract class AbstractEditorBinding extends ViewDataBinding {

    /**
     * Constant 0, set once in the static initializer below. Because it is assigned there rather
     * than inline, it is not a compile-time constant, so other classes read it at run time instead
     * of copying the value in.
     */
    public static final int DEFAULT_VALUE;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleView;
    public final MaterialButton tertiaryButton;
    /**
     * This and the other Group fields are ConstraintLayout helpers: changing a Group's visibility
     * applies it to every view the Group references, so one call shows or hides a whole panel.
     */
    public final Group firstGroup;
    public final RelativeLayout firstLayout;
    public final TextView labelView;
    public final ImageView iconView;
    public final TextView captionView;
    public final Group secondGroup;
    public final MaterialButton quaternaryButton;
    public final Group thirdGroup;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final TextView bodyText;
    public final ImageView bodyIcon;
    public final ProgressBar progressBar;
    public final TextView valueText;
    public final TextView hintText;
    public final ImageView logoIcon;
    public final Toolbar toolbar;
    public final TextView hoursText;
    public final TextView durationText;
    public final TextView speakersText;
    public final RelativeLayout footerLayout;
    public final TextView notesText;
    public final LinearLayout balanceLayout;
    public final TextView balanceMessage;
    public final MaterialButton buyButton;
    public final TextView buyCreditInfo;
    public final LinearLayout buyCreditLayout;
    public final ImageView collapseButton;
    public final Group collapsedPanel;
    public final Group confirmPanel;
    public final Group controlsGroup;
    public final Group convertPanel;
    public final LinearLayout creditLayout;
    public final Group expandedPanel;
    /**
     * Typed as plain View, so whatever view the subclass finds is accepted, and callers get only
     * View methods without a cast.
     */
    public final View noBindings;
    public final Group optionsGroup;
    public final MaterialButton planButton;
    public final LinearLayout planPanel;
    public final TextView quantityValue;
    public final TextView sectionLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are assigned in declaration order, and a subclass must pass views in exactly this
     * order. Adjacent parameters of the same type, such as primaryButton and secondaryButton, can
     * be swapped without a compile error and would silently bind the wrong views.
     */
    public AbstractEditorBinding(Object component, View root,
                                 MaterialButton primaryButton,
                                 MaterialButton secondaryButton,
                                 TextView titleView,
                                 MaterialButton tertiaryButton,
                                 Group firstGroup,
                                 RelativeLayout firstLayout,
                                 TextView labelView,
                                 ImageView iconView,
                                 TextView captionView,
                                 Group secondGroup,
                                 MaterialButton quaternaryButton,
                                 Group thirdGroup,
                                 TextView titleText,
                                 TextView subtitleText,
                                 ConstraintLayout rootLayout,
                                 TextView bodyText,
                                 ImageView bodyIcon,
                                 ProgressBar progressBar,
                                 TextView valueText,
                                 TextView hintText,
                                 ImageView logoIcon,
                                 Toolbar toolbar,
                                 TextView hoursText,
                                 TextView durationText,
                                 TextView speakersText,
                                 RelativeLayout footerLayout,
                                 TextView notesText,
                                 LinearLayout balanceLayout,
                                 TextView balanceMessage,
                                 MaterialButton buyButton,
                                 TextView buyCreditInfo,
                                 LinearLayout buyCreditLayout,
                                 ImageView collapseButton,
                                 Group collapsedPanel,
                                 Group confirmPanel,
                                 Group controlsGroup,
                                 Group convertPanel,
                                 LinearLayout creditLayout,
                                 Group expandedPanel,
                                 View noBindings,
                                 Group optionsGroup,
                                 MaterialButton planButton,
                                 LinearLayout planPanel,
                                 TextView quantityValue,
                                 TextView sectionLabel) {
        // The component goes first to the superclass, as it is the first parameter here.
        super(component, root, 0);
        // Every field is final, so Java requires each to be assigned exactly once here. Dropping
        // an assignment is a compile error, and the references cannot be replaced after
        // construction.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.tertiaryButton = tertiaryButton;
        this.firstGroup = firstGroup;
        this.firstLayout = firstLayout;
        this.labelView = labelView;
        this.iconView = iconView;
        this.captionView = captionView;
        this.secondGroup = secondGroup;
        this.quaternaryButton = quaternaryButton;
        this.thirdGroup = thirdGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
        this.bodyIcon = bodyIcon;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.hintText = hintText;
        this.logoIcon = logoIcon;
        this.toolbar = toolbar;
        this.hoursText = hoursText;
        this.durationText = durationText;
        this.speakersText = speakersText;
        this.footerLayout = footerLayout;
        this.notesText = notesText;
        this.balanceLayout = balanceLayout;
        this.balanceMessage = balanceMessage;
        this.buyButton = buyButton;
        this.buyCreditInfo = buyCreditInfo;
        this.buyCreditLayout = buyCreditLayout;
        this.collapseButton = collapseButton;
        this.collapsedPanel = collapsedPanel;
        this.confirmPanel = confirmPanel;
        this.controlsGroup = controlsGroup;
        this.convertPanel = convertPanel;
        this.creditLayout = creditLayout;
        this.expandedPanel = expandedPanel;
        this.noBindings = noBindings;
        this.optionsGroup = optionsGroup;
        this.planButton = planButton;
        this.planPanel = planPanel;
        this.quantityValue = quantityValue;
        this.sectionLabel = sectionLabel;
    }

    /**
     * Returns a ConvertOptionsBinding typed as this base, so callers that need subclass members
     * must cast. parent may be null only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    public static AbstractEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. LayoutInflater would otherwise
        // return the parent instead of the layout root, and the binding must be built on the
        // layout root. A non-null parent still supplies layout params for that root.
        ConvertOptionsBinding binding = new ConvertOptionsBinding(inflater.inflate(com.brinonor.R.layout.convert_options, parent, false));
        if (attachToParent) {
            // addView with no index puts the root after the parent's existing children.
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
