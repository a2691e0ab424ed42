/*
 * Inflates the rename dialog layout and looks up its name field and two buttons once, so the
 * dialog code reaches them as fields. inflate is the only way in, since the constructor is
 * private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of dialog_rename (the rename dialog of a downloaded file): the new name, OK and cancel. */
public final class DialogRenameBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etFileName;
    public final TextView okButton;
    public final TextView cancelButton;

    private DialogRenameBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so a missing view leaves its field
        // null instead of failing here.
        etFileName = root.findViewById(R.id.etFileName);
        okButton = root.findViewById(R.id.btnRenameOk);
        cancelButton = root.findViewById(R.id.btnRenameCancel);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogRenameBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false gives a detached root that the dialog can take as
        // its content.
        return new DialogRenameBinding((LinearLayout) inflater.inflate(R.layout.dialog_rename, null, false));
    }
}
