/*
 * Exposes the chooser dialog's list and its close and ok texts. inflate builds the layout with no
 * parent, and the private constructor finds them by id. No adapter is set on choicesList here, so
 * the code showing the dialog must attach one before any choice appears.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cytadex.videodownloader.R;

/** Binding of dialog_search (the search engine chooser). */
public final class SearchDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView choicesList;
    public final TextView close;
    public final TextView ok;

    private SearchDialogBinding(LinearLayout root) {
        this.root = root;
        choicesList = root.findViewById(R.id.choicesList);
        close = root.findViewById(R.id.close);
        ok = root.findViewById(R.id.ok);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SearchDialogBinding inflate(LayoutInflater inflater) {
        return new SearchDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_search, null, false));
    }
}
