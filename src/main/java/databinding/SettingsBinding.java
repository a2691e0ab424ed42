/*
 * Finds every control of the settings screen once, so the screen's code can wire each row by
 * field. inflate builds the layout with no parent and hands the root to the private constructor,
 * which runs one findViewById per field. Most rows are typed as plain View, so the layout may use
 * any view type for them, but callers can only set click handling or visibility on them without a
 * cast. Only the switch, the title text and the two containers keep concrete types.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cytadex.videodownloader.R;

/** Binding of fragment_settings. */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView settingBtn;
    /**
     * view is a FrameLayout and ad a ConstraintLayout: both are containers that other views can be
     * added into at run time.
     */
    public final FrameLayout view;
    public final ConstraintLayout ad;
    /**
     * SwitchCompat exposes isChecked and a checked-change listener, which a plain View field would
     * not offer without a cast.
     */
    public final SwitchCompat wifiSwitch;
    public final View removeAds;
    public final View subscribe;
    public final View rateUsBtn;
    public final View policyBtn;
    public final View termsBtn;
    public final View messengerBtn;
    public final View facebookBtn;
    public final View telegramBtn;
    public final View instagramBtn;
    public final View moreAppFromDeveloper;
    public final View ketofitBtn;
    public final View moreBusinessBtn;
    public final View moreAppFromUs;
    public final View contactUsBtn;
    public final View privacyBtn;

    private SettingsBinding(ConstraintLayout root) {
        this.root = root;
        settingBtn = root.findViewById(R.id.settingBtn);
        view = root.findViewById(R.id.view);
        ad = root.findViewById(R.id.ad);
        wifiSwitch = root.findViewById(R.id.wifiSwitch);
        removeAds = root.findViewById(R.id.removeAds);
        subscribe = root.findViewById(R.id.subscribe);
        rateUsBtn = root.findViewById(R.id.rateUsBtn);
        policyBtn = root.findViewById(R.id.policyBtn);
        termsBtn = root.findViewById(R.id.termsBtn);
        messengerBtn = root.findViewById(R.id.messengerBtn);
        facebookBtn = root.findViewById(R.id.facebookBtn);
        telegramBtn = root.findViewById(R.id.telegramBtn);
        instagramBtn = root.findViewById(R.id.instagramBtn);
        moreAppFromDeveloper = root.findViewById(R.id.moreAppFromDeveloper);
        ketofitBtn = root.findViewById(R.id.ketofitBtn);
        moreBusinessBtn = root.findViewById(R.id.moreBusinessBtn);
        moreAppFromUs = root.findViewById(R.id.moreAppFromUs);
        contactUsBtn = root.findViewById(R.id.contactUsBtn);
        privacyBtn = root.findViewById(R.id.privacyBtn);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's top element to be a ConstraintLayout; any id the layout
        // lacks leaves its field null.
        return new SettingsBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_settings, null, false));
    }
}
