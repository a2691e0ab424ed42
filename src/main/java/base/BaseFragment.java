/*
 * The base fragment. Its logEvent forwards analytics events to the hosting MainActivity.
 */
package base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.videodownloader.activity.MainActivity;

/** The app's base screen: a Fragment that reports analytics events through MainActivity.logEvent. */
public abstract class BaseFragment extends Fragment {
    public void logEvent(String eventName) {
        // getActivity returns null while the fragment is detached. instanceof is false for null,
        // so the event is then dropped and no exception is thrown.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent(eventName);
        }
    }
}
