package app.entry;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * What Hilt's runtime asks of the application component (Hilt's generated SingletonC): the
 * fragment getContext() flag set and the builder of each activity's retained component.
 */
public interface SingletonEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
