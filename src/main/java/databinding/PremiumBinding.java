/*
 * Finds the premium screen's texts once by id. inflate builds the layout without a parent and
 * passes its root to the private constructor. The same fields serve both plan screens, so the
 * week, year and price texts always exist and the code using the binding decides what each one
 * shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of fragment_new_premium (the weekly and yearly premium screens). */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView loadNow;
    public final TextView tryNow;
    public final TextView priceTxt;
    public final TextView week;
    public final TextView year;
    public final TextView price;
    public final TextView text;

    private PremiumBinding(ConstraintLayout root) {
        this.root = root;
        loadNow = root.findViewById(R.id.loadNow);
        tryNow = root.findViewById(R.id.tryNow);
        priceTxt = root.findViewById(R.id.priceTxt);
        week = root.findViewById(R.id.week);
        year = root.findViewById(R.id.year);
        price = root.findViewById(R.id.price);
        text = root.findViewById(R.id.text);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The cast requires a ConstraintLayout at the top of the layout, and an id the layout lacks
     * leaves its field null.
     */
    public static PremiumBinding inflate(LayoutInflater inflater) {
        return new PremiumBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_new_premium, null, false));
    }
}
