/*
 * Gives typed access to the four views a notes editor works with: cancel and save text views plus
 * the title and recording-notes inputs, each a final field set once by the constructor. inflate
 * builds the notes layout and hands its root to NotesBinding, which looks the views up and passes
 * them here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseNotesBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final TextView cancelTv;
    public final TextInputEditText recordingNotesEt;
    public final TextView saveButton;
    public final TextInputEditText titleEt;
    public BaseNotesBinding(Object object, final View view, final TextView cancelTv, final TextInputEditText recordingNotesEt, final TextView saveButton, final TextInputEditText titleEt) {
        super(object, view, 0);
        this.cancelTv = cancelTv;
        this.recordingNotesEt = recordingNotesEt;
        this.saveButton = saveButton;
        this.titleEt = titleEt;
    }

    /**
     * No parent is given, so the returned root is detached and the caller must add it to a view
     * hierarchy itself.
     */
    public static BaseNotesBinding inflate(LayoutInflater inflater) {
        return new NotesBinding(inflater.inflate(com.brinonor.R.layout.notes, null, false));
    }
}
