/*
 * Implements many unrelated one-argument callbacks with a single Function1 class: the case id
 * fixed at construction selects a branch in invoke, and that branch casts the untyped argument to
 * the type it needs. The branches cover view model initializers, navigation destination lookups,
 * dispatcher and serializer lookups, context unwrapping, and table reads that turn every row into
 * an entity object. No state is kept between calls besides the final case id, so one instance may
 * be invoked any number of times. Whoever creates an instance must pair the case id with the
 * argument type its branch expects.
 */
package app.actions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.PlatformKt;
import kotlinx.serialization.SerializersKt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.widget.EditText;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.gms.ads.AdView;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;

import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import androidx.room.util.SQLiteStatementUtil;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

import java.util.ArrayList;
import java.util.Map;

// Shared one-argument callback; the case id picks what is done with the argument.
public final class DispatchFunction1 implements Function1 {
    /**
     * The only field; invoke reads it once to choose a branch, and since it is final an instance
     * never changes which callback it is.
     */
    public final int caseId;

    /**
     * Any int is accepted without checking; ids with no case of their own, such as 18, 19, 22, 29
     * or a negative number, reach the default branch and must then be given a NavDestination.
     */
    public DispatchFunction1(int caseId) {
        this.caseId = caseId;
    }

    // Descriptor builder for the contextual serializer.
    public DispatchFunction1(ContextualSerializer serializer) {
        // The serializer argument is not kept; only the case id is set.
        this.caseId = 10;
    }

    /**
     * Returns whatever the chosen branch builds: Unit for side-effect cases, null where a lookup
     * finds nothing, otherwise a view model, graph, boxed id, dispatcher, serializer, list, url,
     * boolean, int array, context or activity.
     */
    @Override
    public final Object invoke(Object param) {
        // Every throwable from a case leaves through rethrow unchanged, checked ones included.
        try {
            // Every case ends in a return, so control never falls through from one case into the
            // next.
            switch (caseId) {
                case 0:
                    CreationExtras creationExtras = (CreationExtras) param;
                    // The check names the receiver of the Kotlin initializer lambda, so a null
                    // shows up in the exception message under that name.
                    Intrinsics.checkNotNullParameter(creationExtras, "$this$initializer");
                    // The view model wraps a SavedStateHandle created from the extras; the extras
                    // must not be null.
                    return new SavedHandleViewModel(SavedStateHandleSupport.createSavedStateHandle(creationExtras));
                // Case 1 example: in a graph whose start destination id is 5, the destination with
                // id 5 returns the graph and one with id 6 returns null; applied again to the
                // returned graph, it climbs one more level.
                case 1: {
                    NavDestination destination = (NavDestination) param;
                    Intrinsics.checkNotNullParameter(destination, "destination");
                    NavGraph parent = destination.getParent();
                    // Yields the parent graph only when this destination is that graph's start
                    // destination; otherwise null, also for a destination with no parent.
                    return parent != null && parent.getStartDestinationId() == destination.getId() ? parent : null;
                }
                case 2: {
                    NavDestination destination = (NavDestination) param;
                    Intrinsics.checkNotNullParameter(destination, "destination");
                    // Same rule as case 1.
                    NavGraph parent = destination.getParent();
                    return parent != null && parent.getStartDestinationId() == destination.getId() ? parent : null;
                }
                // Case 3 turns a destination into its id, which the Object return type boxes; two
                // results should be compared with equals, since == on Integer objects tests
                // identity outside the small cached range.
                case 3: {
                    NavDestination destination = (NavDestination) param;
                    Intrinsics.checkNotNullParameter(destination, "it");
                    // Returned boxed as an Integer.
                    return destination.getId();
                }
                case 4:
                    // True only for a null argument.
                    return param == null;
                // A null passes the cast here as well, so case 5 also returns Unit for a null
                // argument.
                case 5:
                    DownloadDataModel model = (DownloadDataModel) param;
                    // Cases 5, 7 and 8 only cast the argument and return Unit; a wrong type throws
                    // ClassCastException, and a null in case 8 fails on unboxing.
                    return Unit.INSTANCE;
                case 6:
                    // Case 6 accepts only coroutine context elements; a dispatcher subclass passes
                    // the instanceof test too, and the cast changes only the static type, not the
                    // object returned.
                    CoroutineContext.Element element = (CoroutineContext.Element) param;
                    // Returns the element itself when it is a dispatcher, null for any other
                    // context element.
                    return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                case 7:
                    AdView adView = (AdView) param;
                    return Unit.INSTANCE;
                case 8:
                    boolean enabled = (Boolean) param;
                    return Unit.INSTANCE;
                case 9:
                    // Only checks that the string is non-null.
                    Intrinsics.checkNotNullParameter((String) param, "it");
                    return Unit.INSTANCE;
                // Case 10 is the branch the ContextualSerializer constructor selects; it runs as
                // the builder block of a class descriptor, adds no elements, and only sets the
                // annotation list.
                case 10:
                    ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) param;
                    Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildSerialDescriptor");
                    // The contextual descriptor carries an empty annotation list.
                    buildClassSerialDescriptor.setAnnotations(CollectionsKt.emptyList());
                    return Unit.INSTANCE;
                // A serializer found by the lookup always wins, even for an interface; the
                // polymorphic fallback is used only when the lookup returns null.
                case 11: {
                    KClass kClass = (KClass) param;
                    Intrinsics.checkNotNullParameter(kClass, "it");
                    // serializerOrNull returns null instead of throwing when the class has no
                    // serializer, which is what lets the interface fallback run.
                    KSerializer serializer = SerializersKt.serializerOrNull(kClass);
                    // Falls back to a PolymorphicSerializer for interfaces; other classes without
                    // a serializer give null.
                    return serializer == null ? PlatformKt.isInterface(kClass) ? new PolymorphicSerializer(kClass) : null : serializer;
                }
                case 12: {
                    KClass it = (KClass) param;
                    Intrinsics.checkNotNullParameter(it, "it");
                    KSerializer serializer = SerializersKt.serializerOrNull(it);
                    // The else branch leaves a plain class without a serializer at null, so
                    // getNullable below is only reached with a real serializer.
                    if (serializer == null) {
                        if (PlatformKt.isInterface(it)) {
                            serializer = new PolymorphicSerializer(it);
                        } else {
                            serializer = null;
                        }
                    }
                    // Same lookup as case 11, but a found serializer is made nullable; null still
                    // means no serializer.
                    return serializer != null ? BuiltinSerializersKt.getNullable(serializer) : null;
                }
                // Cases 13, 15, 16 and 17 each prepare one SELECT on the given connection, read
                // all rows into a new ArrayList and close the statement in finally; an empty table
                // gives an empty list, never null. Case 14 reads a single value the same way.
                case 13: {
                    // Newest rows come first because ids are sorted descending.
                    SQLiteStatement downloadStmt = ((SQLiteConnection) param).prepare("SELECT * FROM DownloadFile ORDER BY id DESC");
                    // Declared before the try so the list filled inside it can be returned after
                    // finally has closed the statement.
                    ArrayList list;
                    try {
                        // Column positions are looked up once by name before stepping, so the row
                        // loop does not depend on the column order of the table.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "id");
                        int downloadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "downloadId");
                        int siteNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "siteName");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "title");
                        int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "description");
                        int thumbnailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "thumbnail");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "duration");
                        int cookiesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "cookies");
                        int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "url");
                        int qualityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "quality");
                        int resolutionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "resolution");
                        int extensionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "extension");
                        int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "size");
                        int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "path");
                        int isDownloadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "isDownloaded");
                        int postUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(downloadStmt, "postUrl");
                        // Allocated only after every column was found, so a missing column makes
                        // getColumnIndexOrThrow throw before any row is read.
                        list = new ArrayList<>();
                        // step moves to the next row and returns false once the rows run out, so
                        // each row is read exactly once and the loop ends by itself.
                        while (downloadStmt.step()) {
                            // The id is stored as a long and narrowed to int; an id above
                            // 2147483647 would wrap to a negative value.
                            int id = (int) downloadStmt.getLong(idIndex);
                            // Every text column is tested with isNull first, so a SQL NULL becomes
                            // a Java null rather than being read as text.
                            String downloadId = downloadStmt.isNull(downloadIdIndex) ? null : downloadStmt.getText(downloadIdIndex);
                            String siteName = downloadStmt.isNull(siteNameIndex) ? null : downloadStmt.getText(siteNameIndex);
                            String title = downloadStmt.isNull(titleIndex) ? null : downloadStmt.getText(titleIndex);
                            String description = downloadStmt.isNull(descriptionIndex) ? null : downloadStmt.getText(descriptionIndex);
                            String thumbnail = downloadStmt.isNull(thumbnailIndex) ? null : downloadStmt.getText(thumbnailIndex);
                            // duration and isDownloaded are read as integers with no null check;
                            // any nonzero isDownloaded counts as true.
                            long duration = downloadStmt.getLong(durationIndex);
                            String cookies = downloadStmt.isNull(cookiesIndex) ? null : downloadStmt.getText(cookiesIndex);
                            String url = downloadStmt.isNull(urlIndex) ? null : downloadStmt.getText(urlIndex);
                            String quality = downloadStmt.isNull(qualityIndex) ? null : downloadStmt.getText(qualityIndex);
                            String resolution = downloadStmt.isNull(resolutionIndex) ? null : downloadStmt.getText(resolutionIndex);
                            String extension = downloadStmt.isNull(extensionIndex) ? null : downloadStmt.getText(extensionIndex);
                            String size = downloadStmt.isNull(sizeIndex) ? null : downloadStmt.getText(sizeIndex);
                            String path = downloadStmt.isNull(pathIndex) ? null : downloadStmt.getText(pathIndex);
                            boolean isDownloaded = (int) downloadStmt.getLong(isDownloadedIndex) != 0;
                            String postUrl = downloadStmt.isNull(postUrlIndex) ? null : downloadStmt.getText(postUrlIndex);
                            // Arguments go in the same order as the index lookups above, from id
                            // through postUrl, so the constructor's parameter order must match it.
                            list.add(new DownloadFile(id, downloadId, siteName, title, description, thumbnail, duration, cookies, url, quality, resolution, extension, size, path, isDownloaded, postUrl));
                        }
                    } finally {
                        // Closing in finally releases the statement even when reading a row
                        // throws.
                        downloadStmt.close();
                    }
                    return list;
                }
                case 14:
                    SQLiteStatement stmt = ((SQLiteConnection) param).prepare("SELECT url FROM DownloadFile WHERE isDownloaded = ?");
                    try {
                        // Binds 0 to the single placeholder, so only rows whose isDownloaded is 0
                        // match; only the first row is read, and null comes back when there is
                        // none or its url is null.
                        stmt.bindLong(1, 0L);
                        // Column 0 is url, the only column selected; as the query has no ORDER BY,
                        // SQLite decides which row comes first when several match.
                        return stmt.step() && !stmt.isNull(0) ? stmt.getText(0) : null;
                    } finally {
                        // The statement is closed in finally even though the try block returns, so
                        // it is released before the url reaches the caller.
                        stmt.close();
                    }
                case 15:
                    // Case 15 reads the watch-later table newest first, with the same index lookup
                    // and row loop as case 13.
                    SQLiteStatement watchStmt = ((SQLiteConnection) param).prepare("SELECT * FROM WatchLater ORDER BY id DESC");
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(watchStmt, "id");
                        int watchIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(watchStmt, "watchId");
                        int watchUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(watchStmt, "watchUrl");
                        int watchTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(watchStmt, "watchTitle");
                        int watchThumbnailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(watchStmt, "watchThumbnail");
                        int watchCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(watchStmt, "watchCategory");
                        ArrayList list = new ArrayList();
                        while (watchStmt.step()) {
                            int id = (int) watchStmt.getLong(idIndex);
                            // WatchLater takes the id as its last argument, unlike
                            // WebBookmarks and WebHistory, which take it first.
                            list.add(new WatchLater(watchStmt.isNull(watchIdIndex) ? null : watchStmt.getText(watchIdIndex), watchStmt.isNull(watchUrlIndex) ? null : watchStmt.getText(watchUrlIndex), watchStmt.isNull(watchTitleIndex) ? null : watchStmt.getText(watchTitleIndex), watchStmt.isNull(watchThumbnailIndex) ? null : watchStmt.getText(watchThumbnailIndex), watchStmt.isNull(watchCategoryIndex) ? null : watchStmt.getText(watchCategoryIndex), id));
                        }
                        return list;
                    } finally {
                        watchStmt.close();
                    }
                case 16:
                    // Case 16 reads bookmarks newest first; each row gives a WebBookmarks built
                    // from the int id and four text columns, any of which may be null.
                    SQLiteStatement bookmarkStmt = ((SQLiteConnection) param).prepare("SELECT * FROM WebBookmarks ORDER BY id DESC");
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookmarkStmt, "id");
                        int webIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookmarkStmt, "webId");
                        int webUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookmarkStmt, "webUrl");
                        int webTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookmarkStmt, "webTitle");
                        int webIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookmarkStmt, "webIcon");
                        ArrayList list = new ArrayList();
                        while (bookmarkStmt.step()) {
                            // The id is narrowed to int and passed first, followed by webId,
                            // webUrl, webTitle and webIcon in that order.
                            list.add(new WebBookmarks((int) bookmarkStmt.getLong(idIndex), bookmarkStmt.isNull(webIdIndex) ? null : bookmarkStmt.getText(webIdIndex), bookmarkStmt.isNull(webUrlIndex) ? null : bookmarkStmt.getText(webUrlIndex), bookmarkStmt.isNull(webTitleIndex) ? null : bookmarkStmt.getText(webTitleIndex), bookmarkStmt.isNull(webIconIndex) ? null : bookmarkStmt.getText(webIconIndex)));
                        }
                        return list;
                    } finally {
                        bookmarkStmt.close();
                    }
                case 17:
                    // Case 17 mirrors case 16 for the history table and builds WebHistory objects
                    // from the same five columns.
                    SQLiteStatement historyStmt = ((SQLiteConnection) param).prepare("SELECT * FROM WebHistory ORDER BY id DESC");
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStmt, "id");
                        int webIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStmt, "webId");
                        int webUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStmt, "webUrl");
                        int webTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStmt, "webTitle");
                        int webIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStmt, "webIcon");
                        ArrayList list = new ArrayList();
                        while (historyStmt.step()) {
                            list.add(new WebHistory((int) historyStmt.getLong(idIndex), historyStmt.isNull(webIdIndex) ? null : historyStmt.getText(webIdIndex), historyStmt.isNull(webUrlIndex) ? null : historyStmt.getText(webUrlIndex), historyStmt.isNull(webTitleIndex) ? null : historyStmt.getText(webTitleIndex), historyStmt.isNull(webIconIndex) ? null : historyStmt.getText(webIconIndex)));
                        }
                        return list;
                    } finally {
                        historyStmt.close();
                    }
                // Case 20 steps the statement once: on a fresh statement the result says whether
                // the query returns any row, and on one already stepped it advances to the next.
                case 20:
                    SQLiteStatement statement = (SQLiteStatement) param;
                    Intrinsics.checkNotNullParameter(statement, "it");
                    // True when the statement yielded a row.
                    return Boolean.valueOf(statement.step());
                case 21:
                    SQLiteStatement statement2 = (SQLiteStatement) param;
                    Intrinsics.checkNotNullParameter(statement2, "statement");
                    // Reading starts at the statement's current position, so rows the caller has
                    // already stepped past are not included.
                    ArrayList list = new ArrayList();
                    while (statement2.step()) {
                        // Collects the first column of every row as an int; no rows give an empty
                        // array.
                        list.add(((int) statement2.getLong(0)));
                    }
                    // toIntArray copies the boxed values into a primitive array of the same length
                    // and order.
                    return CollectionsKt.toIntArray(list);
                case 23:
                    EditText editText = (EditText) param;
                    Intrinsics.checkNotNullParameter(editText, "it");
                    // Clears the existing text in place rather than setting new text.
                    editText.getText().clear();
                    return Unit.INSTANCE;
                case 24:
                    Context context = (Context) param;
                    Intrinsics.checkNotNullParameter(context, "it");
                    // Unwraps one ContextWrapper layer; any other context gives null. Cases 25 and
                    // 27 do the same.
                    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                case 25:
                    Context context2 = (Context) param;
                    Intrinsics.checkNotNullParameter(context2, "it");
                    return context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : null;
                case 26:
                    // The extras are only checked for null; NavControllerViewModel is built
                    // without them.
                    Intrinsics.checkNotNullParameter((CreationExtras) param, "$this$initializer");
                    return new NavControllerViewModel();
                case 27:
                    Context context3 = (Context) param;
                    Intrinsics.checkNotNullParameter(context3, "it");
                    return context3 instanceof ContextWrapper ? ((ContextWrapper) context3).getBaseContext() : null;
                // Case 28 returns the same object, only cast; to reach an Activity behind a
                // wrapper, the context is first unwrapped with case 24, 25 or 27 and each result
                // tested here.
                case 28:
                    Context activityContext = (Context) param;
                    Intrinsics.checkNotNullParameter(activityContext, "it");
                    // Null for any context that is not itself an Activity; wrappers are not
                    // unwrapped here.
                    if (activityContext instanceof Activity) {
                        return (Activity) activityContext;
                    }
                    return null;
                default:
                    NavDestination childDestination = (NavDestination) param;
                    Intrinsics.checkNotNullParameter(childDestination, "it");
                    // Any unlisted case id treats the argument as a destination and returns its
                    // parent, which is null at the root.
                    return childDestination.getParent();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and checked exceptions get past the compiler; the
        // method never returns, and the declared RuntimeException only lets callers write throw.
        throw (T) thrown;
    }
}
