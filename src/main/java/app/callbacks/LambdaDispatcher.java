package app.callbacks;

import app.serialization.ObjectSerializer;
import app.serialization.ElementSerializer;
import app.serialization.DefaultDescriptor;
import app.serialization.TripleSerializer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;

import app.download.actions.ActionInvoker;
import kotlin.jvm.functions.Function1;
import app.ads.callbacks.Producer;
import app.binding.FragmentBinding;
import app.concurrent.ScopedCallable;
import app.datastore.PreferenceKey;
import app.datastore.PreferencesEditor;
import app.datastore.core.CorruptedDataException;
import app.datastore.migrations.SharedPreferencesDefaults;
import app.datastore.migrations.SharedPreferencesMigration;
import app.datastore.prefs.MigrationCallback;
import app.datastore.prefs.MigrationKeys;
import app.download.DownloadTracker;
import app.errors.ErrorContext;
import app.errors.ErrorHandler;
import app.home.HomeFragment;
import app.io.Closeables;
import app.navigation.BackStackEntry;
import app.navigation.host.NavigationHost;
import app.parsing.ParseVisitor;
import app.parsing.tree.ParseNode;
import prefs.PreferenceStore;
import app.quota.ExpiryPolicy;
import app.room.coroutines.SharedPrefsParams;
import app.serialization.descriptors.ContextualKind;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.descriptors.SerialDescriptorBuilder;
import app.serialization.descriptors.SerialDescriptorImpl;
import app.serialization.factory.DescriptorFactory;
import app.serialization.polymorphic.PolymorphicSerializer;
import app.sessions.SessionData;
import app.sessions.SessionStore;
import app.sqlite.DbConnection;
import app.sqlite.DbStatement;
import app.sqlite.support.SupportDatabase;
import app.tasks.HomeRunnable;
import app.text.IndexResolver;
import app.text.StringExtensionsKt;
import app.trending.TrendingUpdateCoroutine;
import app.update.UpdateInfo;
import app.util.ContextUtils;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

/**
 * One callback type whose behaviour is chosen by kind. The target is cast to a different type in
 * each branch, so a kind paired with a target of any other type fails with ClassCastException only
 * when invoke runs.
 */
public final class LambdaDispatcher implements Function1 {

    public final int kind;
    public final Object target;

    public LambdaDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This constructor always selects kind 9. The context argument is not stored.
     */
    public LambdaDispatcher(ErrorHandler callback, ErrorContext context) {
        this.kind = 9;
        this.target = callback;
    }

    /**
     * The middle argument is not stored.
     */
    public LambdaDispatcher(int i, Object ignored, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The type of p depends on kind just as the target's does. Every kind outside 0 to 26,
     * negative values included, falls through to the default navigation branch.
     */
    @Override
    public final Object invoke(Object p) {
        int i = this.kind;
        Object obj = this.target;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            // Renders one type projection. A null variance means a star projection and gives "*".
            // Otherwise the text gets an "in " or "out " prefix, so OUT over a type rendered "T"
            // gives "out T".
            case 0: {
                TypeReference typeReference = (TypeReference) obj;
                KTypeProjection kTypeProjection = (KTypeProjection) p;
                Intrinsics.checkNotNullParameter(kTypeProjection, "it");
                typeReference.getClass();
                KVariance kVariance = kTypeProjection.getVariance();
                KType kType = kTypeProjection.getType();
                if (kVariance == null) {
                    return "*";
                }
                String valueOf = String.valueOf(kType);
                // A TypeReference is rendered through asString(true), which replaces the plain
                // String.valueOf text.
                TypeReference typeReference2 = kType instanceof TypeReference ? (TypeReference) kType : null;
                String rendered = typeReference2 == null ? null : typeReference2.asString(true);
                if (rendered != null) {
                    valueOf = rendered;
                }
                // A variance with no slot in VarianceSwitchMap reads 0 there and reaches the
                // throwing default.
                switch (VarianceSwitchMap.$SwitchMap$kotlin$reflect$KVariance[kVariance.ordinal()]) {
                    case 1:
                        return valueOf;
                    case 2:
                        return "in ".concat(valueOf);
                    case 3:
                        return "out ".concat(valueOf);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            case 1: {
                final SharedPrefsParams sharedPrefsParams = (SharedPrefsParams) obj;
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                String str = sharedPrefsParams.preferencesName;
                LinkedHashSet keysToMigrate = MigrationKeys.ALL;
                Intrinsics.checkNotNullParameter(str, "sharedPreferencesName");
                Intrinsics.checkNotNullParameter(keysToMigrate, "keysToMigrate");
                return ContextUtils.create(new SharedPreferencesMigration(context, str, SharedPreferencesDefaults.EMPTY_KEYS, new TrendingUpdateCoroutine(keysToMigrate, null, 10), new MigrationCallback(3, null)));
            }
            case 2:
                return ((IndexResolver) obj).apply((Integer) p);
            case 3: {
                TikTakFragment tikTakFragment = (TikTakFragment) obj;
                String link = (String) p;
                Intrinsics.checkNotNullParameter(link, "it");
                // An empty link is ignored.
                if (link.length() > 0) {
                    tikTakFragment.processLink(link);
                }
                return unit2;
            }
            case 4: {
                WebFragment webFragment = (WebFragment) obj;
                String str2 = (String) p;
                Intrinsics.checkNotNullParameter(str2, "it");
                // Any exception below, including the uninitialized-property errors, is swallowed,
                // and the callback still returns Unit.
                try {
                    // Input that passes the case-insensitive substring check goes to the dedicated
                    // link handler and never reaches the search box.
                    if (StringExtensionsKt.containsIgnoreCase(str2, "tiktok", true)) {
                        webFragment.openTikTokLink(str2);
                    } else {
                        FragmentBinding fragmentBinding = webFragment.binding;
                        if (fragmentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) fragmentBinding.searchBox).setText("");
                        FragmentBinding fragmentBinding2 = webFragment.binding;
                        if (fragmentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) fragmentBinding2.searchBox).setText(str2);
                        // A valid URL is loaded as it is. Any other text is treated as a search
                        // query and appended to the stored search prefix.
                        if (URLUtil.isValidUrl(str2)) {
                            webFragment.loadWebsite(str2);
                        } else {
                            PreferenceStore sharePref = webFragment.sharePref;
                            if (sharePref == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharePref");
                                throw null;
                            }
                            String string = ((SharedPreferences) sharePref.preferences)
                                    .getString("searchEngineUrl", "https://www.google.com/search?tbm=vid&q=");
                            // A null stored value is treated as empty, which selects the fixed
                            // fallback prefix below.
                            if (string == null) {
                                string = "";
                            }
                            if (string.length() > 0) {
                                Log.i("fdslfkjdsfdsf", "if: ");
                                webFragment.loadWebsite(string.concat(str2));
                            } else {
                                Log.i("fdslfkjdsfdsf", "else: ");
                                webFragment.loadWebsite("https://www.google.com/search?q=".concat(str2));
                            }
                        }
                    }
                } catch (Exception unused) {
                }
                return unit2;
            }
            // Trims each set-valued preference to today's date key. A set that holds today's key
            // becomes exactly that one key, and any other set is removed. countKey then records
            // how many sets were kept, or is removed when none were. For example, three sets with
            // two holding today's key leave two sets and a count of 2.
            case 5: {
                ExpiryPolicy expiryPolicy = (ExpiryPolicy) obj;
                PreferencesEditor setValue = (PreferencesEditor) p;
                PreferenceKey preferenceKey = ExpiryPolicy.countKey;
                long count = 0;
                // countKey holds a Long, not a Set, so the instanceof check skips it during
                // pruning.
                for (Map.Entry entry : (Set<Map.Entry>) setValue.asMap().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        PreferenceKey preferenceKey2 = (PreferenceKey) entry.getKey();
                        Set<String> value = (Set) entry.getValue();
                        String dateKey = expiryPolicy.formatDate(System.currentTimeMillis());
                        if (value.contains(dateKey)) {
                            setValue.set(preferenceKey2, Set.of(dateKey));
                            count++;
                        } else {
                            setValue.remove(preferenceKey2);
                        }
                    }
                }
                if (count == 0) {
                    setValue.remove(preferenceKey);
                } else {
                    setValue.set(preferenceKey, Long.valueOf(count));
                }
                // This branch returns null rather than Unit.
                return null;
            }
            case 6: {
                ActionInvoker actionInvoker = (ActionInvoker) obj;
                Boolean bool = (Boolean) p;
                bool.getClass();
                actionInvoker.invoke(bool);
                return unit2;
            }
            // Only availability 2 leads to a launch.
            case 7: {
                Activity mainActivity = (MainActivity) obj;
                UpdateInfo updateInfo = (UpdateInfo) p;
                int availability = updateInfo.availability;
                PendingIntent updateIntent = updateInfo.updateIntent;
                if (availability == 2) {
                    // Update options: bit 1 is the update type, bit 2 the asset pack deletion flag; both are always set
                    byte optionFlags = (byte) ((byte) (0 | 1) | 2);
                    if (optionFlags != 3) {
                        StringBuilder builder = new StringBuilder();
                        if ((optionFlags & 1) == 0) {
                            builder.append(" appUpdateType");
                        }
                        if ((optionFlags & 2) == 0) {
                            builder.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                    }
                    if (updateIntent != null) {
                        byte launchFlags = (byte) ((byte) (0 | 1) | 2);
                        try {
                            if (launchFlags != 3) {
                                StringBuilder builder = new StringBuilder();
                                if ((launchFlags & 1) == 0) {
                                    builder.append(" appUpdateType");
                                }
                                if ((launchFlags & 2) == 0) {
                                    builder.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                            }
                            // intentUsed is set before the launch, so each UpdateInfo starts its
                            // intent at most once, even if the launch throws. The result comes
                            // back under request code 1212.
                            if (updateIntent != null && !updateInfo.intentUsed) {
                                updateInfo.intentUsed = true;
                                mainActivity.startIntentSenderForResult(updateIntent.getIntentSender(),
                                        1212, null, 0, 0, 0, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return unit2;
            }
            case 8: {
                FragmentBinding fragmentBinding3 = (FragmentBinding) obj;
                String str5 = (String) p;
                Intrinsics.checkNotNullParameter(str5, "it");
                ((TextView) fragmentBinding3.textView).setText(str5);
                return unit2;
            }
            // The throwable is ignored. The handler always completes with null.
            case 9: {
                ErrorHandler errorHandler = (ErrorHandler) obj;
                Throwable throwable = (Throwable) p;
                errorHandler.complete(null);
                return unit2;
            }
            // Element order fixes the indices: "type" is 0 and "value" is 1. For a base class
            // named Shape, the value descriptor's serial name is
            // "kotlinx.serialization.Polymorphic<Shape>".
            case 10:
                Intrinsics.checkNotNullParameter((SerialDescriptorBuilder) p, "$this$buildSerialDescriptor");
                SerialDescriptorBuilder.element((SerialDescriptorBuilder) p, "type", DefaultDescriptor.descriptor);
                SerialDescriptorBuilder.element((SerialDescriptorBuilder) p, "value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + ((ClassReference) ((PolymorphicSerializer) obj).baseClass).getSimpleName() + '>', ContextualKind.INSTANCE, new SerialDescriptor[0]));
                ((SerialDescriptorBuilder) p).annotations = EmptyList.INSTANCE;
                return unit2;
            // The statement is closed on both paths. On failure it is closed with the error and
            // the error is rethrown. The final call on the connection runs only after a clean
            // close.
            case 11: {
                DeleteFileParams deleteFileParams = (DeleteFileParams) obj;
                DbConnection connection = (DbConnection) p;
                Intrinsics.checkNotNullParameter(connection, "connection");
                DbStatement statement = connection.prepare("DELETE FROM `DownloadFile` WHERE `id` = ?");
                try {
                    statement.bind(1, deleteFileParams.fileId);
                    statement.step();
                } catch (Throwable error) {
                    Closeables.closeFinally(statement, error);
                    throw error;
                }
                Closeables.closeFinally(statement, null);
                kotlin.reflect.j.n(connection);
                return unit2;
            }
            // Renders element i as "name: serialName", for example "id: kotlin.Int". An index
            // outside the element arrays throws ArrayIndexOutOfBoundsException.
            case 12: {
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj;
                int intValue = ((Integer) p).intValue();
                return serialDescriptorImpl.elementNames[intValue] + ": " + serialDescriptorImpl.elementDescriptors[intValue].getSerialName();
            }
            case 13: {
                ObjectSerializer objectSerializer = (ObjectSerializer) obj;
                SerialDescriptorBuilder objectBuilder = (SerialDescriptorBuilder) p;
                Intrinsics.checkNotNullParameter(objectBuilder, "$this$buildSerialDescriptor");
                objectSerializer.getClass();
                objectBuilder.annotations = EmptyList.INSTANCE;
                return unit2;
            }
            case 14: {
                ElementSerializer elementSerializer = (ElementSerializer) obj;
                int intValue2 = ((Integer) p).intValue();
                // Same format as kind 12. An index outside names throws
                // ArrayIndexOutOfBoundsException.
                return elementSerializer.names[intValue2] + ": " + elementSerializer.getElementDescriptor(intValue2).getSerialName();
            }
            case 15: {
                TripleSerializer tripleSerializer = (TripleSerializer) obj;
                SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder) p;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                // Element order fixes the indices: first is 0, second is 1 and third is 2.
                SerialDescriptorBuilder.element(serialDescriptorBuilder, "first", tripleSerializer.firstSerializer.getDescriptor());
                SerialDescriptorBuilder.element(serialDescriptorBuilder, "second", tripleSerializer.secondSerializer.getDescriptor());
                SerialDescriptorBuilder.element(serialDescriptorBuilder, "third", tripleSerializer.thirdSerializer.getDescriptor());
                return unit2;
            }
            case 16: {
                ParseVisitor parseVisitor = (ParseVisitor) obj;
                ParseNode parseNode = (ParseNode) p;
                Intrinsics.checkNotNullParameter(parseNode, "node");
                // CollectionsKt.first throws NoSuchElementException when tags is empty.
                parseVisitor.putNode(parseNode, (String) CollectionsKt.first(parseVisitor.tags));
                return unit2;
            }
            case 17: {
                NodeHolder nodeHolder = (NodeHolder) obj;
                ParseNode parseNode2 = (ParseNode) p;
                Intrinsics.checkNotNullParameter(parseNode2, "it");
                // Later calls overwrite the stored node, so only the last node seen is kept.
                nodeHolder.element = parseNode2;
                return unit2;
            }
            case 18: {
                ScopedCallable scopedCallable = (ScopedCallable) obj;
                // The connection is only null-checked. The call does not receive it.
                Intrinsics.checkNotNullParameter((DbConnection) p, "it");
                return scopedCallable.call();
            }
            case 19: {
                androidx.room.x_2 roomState = (androidx.room.x_2) obj;
                SupportDatabase supportDatabase = (SupportDatabase) p;
                Intrinsics.checkNotNullParameter(supportDatabase, "db");
                roomState.g = supportDatabase;
                return unit2;
            }
            case 20:
                return RoomDatabase.a((Producer) obj, (DbConnection) p);
            case 21:
                return RoomDatabase.d((RoomDatabase) obj, (androidx.room.a_2) p);
            // Corrupt stored session data is replaced with a newly generated session instead of
            // failing the read. The exception is logged as a warning.
            case 22: {
                SessionStore sessionStore = (SessionStore) obj;
                CorruptedDataException ex = (CorruptedDataException) p;
                Intrinsics.checkNotNullParameter(ex, "ex");
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
                return new SessionData(sessionStore.sessionGenerator.generate(null), null, null);
            }
            case 23:
                // A collection that contains itself is printed as "(this Collection)", which
                // prevents endless recursion in its string form.
                return p == ((AbstractCollection) obj) ? "(this Collection)" : String.valueOf(p);
            // Switches to the home fragment only when it is not already current, then fills in the
            // search and clicks the button. Any exception is swallowed.
            case 24: {
                HostFragment hostFragment = (HostFragment) obj;
                String str3 = (String) p;
                Intrinsics.checkNotNullParameter(str3, "it");
                try {
                    Fragment fragment = hostFragment.currentFragment;
                    HomeFragment homeFragment = hostFragment.homeFragment;
                    if (!Intrinsics.areEqual(fragment, homeFragment)) {
                        hostFragment.showFragment(homeFragment);
                    }
                    // Clearing the input before setting it writes the text in two steps.
                    homeFragment.getBinding().searchInput.setText("");
                    homeFragment.getBinding().searchInput.setText(str3);
                    homeFragment.getBinding().searchButton.performClick();
                } catch (Exception unused2) {
                }
                return unit2;
            }
            case 25: {
                HomeFragment homeFragment2 = (HomeFragment) obj;
                Lazy lazy = homeFragment2.handlerLazy;
                String str4 = (String) p;
                Intrinsics.checkNotNullParameter(str4, "it");
                // Empty text is ignored. removeCallbacksAndMessages(null) clears every pending
                // message on this handler, not only earlier searches.
                if (str4.length() > 0) {
                    // Debounce: only the latest text is handled after 600 ms
                    ((Handler) lazy.getValue()).removeCallbacksAndMessages(null);
                    ((Handler) lazy.getValue()).postDelayed(new HomeRunnable(7, homeFragment2, str4), 600L);
                }
                return unit2;
            }
            // Only the flag is recorded. The IOException itself is not kept.
            case 26: {
                DownloadTracker downloadTracker = (DownloadTracker) obj;
                IOException ioException = (IOException) p;
                downloadTracker.ioErrorOccurred = true;
                return unit2;
            }
            default: {
                NavigationHost navigationHost = (NavigationHost) obj;
                BackStackEntry backStackEntry = (BackStackEntry) p;
                Intrinsics.checkNotNullParameter(backStackEntry, "entry");
                // Reached for every kind not listed above.
                return new androidx.lifecycle.s_2(1, navigationHost, backStackEntry);
            }
        }
    }
}
