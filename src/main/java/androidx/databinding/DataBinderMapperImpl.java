/*
 * Finds the binding class for one of the app's layouts, and the layout id for a root tag.
 * LAYOUT_NAMES and LAYOUT_IDS are parallel arrays, so one index describes one layout.
 * getDataBinder finds that index by layout id, checks the root view's tag against the name at the
 * same index, then has create build the binding by name. getLayoutId searches the same arrays the
 * other way, from tag to id. Both lookups, and create's cases, depend on the two arrays staying
 * aligned.
 */
package androidx.databinding;

import android.view.View;

import app.binding.*;

import com.brinonor.R;

/**
 * The app's binder mapper, which DataBindingUtil loads under this name: it finds the binding class
 * of each of the app's layouts. Every layout root carries the tag "layout/<name>_0", and the binding
 * is built on that root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout names and ids, in the same order
    private static final String[] LAYOUT_NAMES = {
            "activity_splash",
            "ambers_list",
            "billing_address_form",
            "business_form",
            "change_password",
            "convert_options",
            "delete_dialog",
            "dialog",
            "export_layout",
            "file_item",
            "fragment_confirmation_logout",
            "fragment_export",
            "fragment_export_details",
            "export_text_type",
            "fragment_profile",
            "header",
            "item_live_transcript",
            "item_transcript",
            "language_dialog",
            "list_item",
            "login",
            "main_screen",
            "notes",
            "onboarding",
            "player",
            "profile_setup",
            "recorder",
            "recycler_list",
            "sign_up",
            "sign_up_options",
            "text_views",
            "toolbar",
            "toolbar_container",
            "toolbar_editor",
            "web_view"
    };
    /**
     * Must match LAYOUT_NAMES entry for entry; for example, index 1 pairs "ambers_list" with
     * R.layout.ambers_list. A new layout needs an entry at the same position in both arrays and a
     * case in create.
     */
    private static final int[] LAYOUT_IDS = {
            R.layout.activity_splash,
            R.layout.ambers_list,
            R.layout.billing_address_form,
            R.layout.business_form,
            R.layout.change_password,
            R.layout.convert_options,
            R.layout.delete_dialog,
            R.layout.dialog,
            R.layout.export_layout,
            R.layout.file_item,
            R.layout.fragment_confirmation_logout,
            R.layout.fragment_export,
            R.layout.fragment_export_details,
            R.layout.export_text_type,
            R.layout.fragment_profile,
            R.layout.header,
            R.layout.item_live_transcript,
            R.layout.item_transcript,
            R.layout.language_dialog,
            R.layout.list_item,
            R.layout.login,
            R.layout.main_screen,
            R.layout.notes,
            R.layout.onboarding,
            R.layout.player,
            R.layout.profile_setup,
            R.layout.recorder,
            R.layout.recycler_list,
            R.layout.sign_up,
            R.layout.sign_up_options,
            R.layout.text_views,
            R.layout.toolbar,
            R.layout.toolbar_container,
            R.layout.toolbar_editor,
            R.layout.web_view
    };

    /**
     * The component argument is not read; the binding depends only on the layout id and the root
     * view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A linear search, so the first entry with an equal id decides the result.
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] != layoutId) {
                continue;
            }
            // The tag written on the layout root is what proves this view was inflated from the
            // layout the id names.
            Object tag = view.getTag();
            if (tag == null) {
                // A missing tag is an error, not a null result; null is kept for ids that are not
                // in the table.
                throw new RuntimeException("view must have a tag");
            }
            // Worked case: for R.layout.login the index is 20 and the expected tag is
            // "layout/login_0", so "layout/login_1" or any tag that is not a String throws.
            if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);
            }
            // Only the name is passed on, so create must have a case spelled exactly as in
            // LAYOUT_NAMES.
            return create(LAYOUT_NAMES[i], view);
        }
        // No entry has this id, so there is no binding and the view is left as it was.
        return null;
    }

    // No layout of the app has a merge root, so none binds several root views.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null comes back for every id, known ones included.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This reverses getDataBinder's check; for example, "layout/notes_0" returns
        // R.layout.notes.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        // An unknown or null tag matches no entry and gets 0, which Android never uses as a
        // resource id.
        return 0;
    }

    // The layouts declare no variables, so the only binding id is the "all" id 0.
    @Override
    public String convertBrIdToString(int localId) {
        // Any other id gets null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Builds the binding from the layout name chosen by getDataBinder, passing it the already
     * checked root view.
     */
    private static ViewDataBinding create(String layout, View view) {
        switch (layout) {
            case "activity_splash":
                return new EmptyLayoutBinding(view);
            case "ambers_list":
                return new AmbersListBinding(view);
            case "billing_address_form":
                return new BillingAddressFormBinding(view);
            case "business_form":
                return new BusinessFormBinding(view);
            case "change_password":
                return new ChangePasswordBinding(view);
            case "convert_options":
                return new ConvertOptionsBinding(view);
            case "delete_dialog":
                return new DeleteDialogBinding(view);
            case "dialog":
                return new DialogBinding(view);
            case "export_layout":
                return new ExportLayoutBinding(view);
            case "file_item":
                return new FileItemBinding(view);
            case "fragment_confirmation_logout":
                return new DeleteDialogBinding2(view);
            case "fragment_export":
                return new ExportBinding(view);
            case "fragment_export_details":
                return new ExportTextTypeBinding(view);
            case "export_text_type":
                return new SwitchSettingsBinding(view);
            case "fragment_profile":
                return new ProfileMenuBinding(view);
            case "header":
                return new HeaderBinding(view);
            case "item_live_transcript":
                return new TextItemBinding(view);
            case "item_transcript":
                return new SpeakerTextBinding(view);
            case "language_dialog":
                return new LanguageDialogBinding(view);
            case "list_item":
                return new ListItemBinding(view);
            case "login":
                return new LoginBinding(view);
            case "main_screen":
                return new MainScreenBinding(view);
            case "notes":
                return new NotesBinding(view);
            case "onboarding":
                return new OnboardingBinding(view);
            case "player":
                return new PlayerBinding(view);
            case "profile_setup":
                return new ProfileSetupBinding(view);
            case "recorder":
                return new RecorderBinding(view);
            case "recycler_list":
                return new RecyclerListBinding(view);
            case "sign_up":
                return new SignUpBinding(view);
            case "sign_up_options":
                return new SignUpOptionsBinding(view);
            case "text_views":
                return new TextViewsBinding(view);
            case "toolbar":
                return new ToolbarBinding(view);
            case "toolbar_container":
                return new ToolbarContainerBinding(view);
            case "toolbar_editor":
                return new ToolbarEditorBinding(view);
            case "web_view":
                return new WebViewBinding(view);
            default:
                // Each name in LAYOUT_NAMES has a case, so this is reached only if a name is added
                // to the arrays without a matching case; getDataBinder then returns null although
                // the tag check passed.
                return null;
        }
    }
}
