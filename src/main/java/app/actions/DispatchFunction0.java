package app.actions;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.X_2;
import androidx.lifecycle.i0_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.trending.BackPressAction;

import bindings.LanguageBinding;

import bitmaps.BitmapConfigs;

import com.cytadex.videodownloader.fragmentUi.howToDownload.HowToDownloadFragment;
import com.cytadex.videodownloader.fragmentUi.language.LanguageFragment;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.premium.NewPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.premium.PremiumFragment;
import com.cytadex.videodownloader.fragmentUi.premium.YearlyPremiumFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.web.FacebookFragment;
import com.cytadex.videodownloader.fragmentUi.web.InstagramFragment;
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;

import common.Navigation;

import compat.ColorSpaceCompat;

import components.ComponentActivity;

import descriptors.ContextDescriptor;
import descriptors.ObjectStructureKind;
import descriptors.OpenPolymorphicKind;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;

import exif.ExifReader;

import kotlin.jvm.functions.Function0;
import helpers.DescriptorBuilders;
import helpers.DialogState;

import holders.ValueHolder;

import imagedecode.DecodePaint;
import imagedecode.DecodedImage;
import imagedecode.ExifInfo;
import imagedecode.ExifInputStream;
import imagedecode.ExifMimeTypes;
import imagedecode.ExifOrientationMode;
import imagedecode.ImageInput;
import app.sync.MutexGuard;
import imagedecode.ResourceImageInfo;

import imagerequest.DecodeOptions;

import iohelpers.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import jobscheduling.JobSchedulerApi34;
import jobscheduling.JobSchedulerHelper;

import kotlin.reflect.KClass;

import kotlin.Unit;
import kotlinerrors.NoWhenBranchMatchedException;

import kotlinjvm.ArrayIterators;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.LambdaDispatcher;

import navigation.NavBackStackEntry;
import navigation.NavDeepLink;

import premiumbinding.PremiumBinding;

import savedstate.OwnerObserver;
import savedstate.SavedStateOwner;

import serialinternal.DescriptorHashing;
import serialinternal.ObjectSerializer;

import serializers.PolymorphicSerializer;

import sizeutils.Dimensions;

import sizing.ScaleMode;
import sizing.TargetSize;

import sources.ExceptionCatchingSource;

import sqliteframework.DatabaseConfig;
import sqliteframework.DatabaseOpenHelper;

import sqlitesupport.OpenHelperCallback;

import statements.SqliteStatement;

import streams.BufferedByteSource;
import streams.ByteSource;
import streams.InputStreamAdapter;

import workconfig.WorkConfiguration;

import workimpl.SchedulerDispatch;
import workimpl.WorkChain;
import workimpl.WorkManagerCore;

import app.download.ProgressDialogHelper;
import workmodel.ResetScheduledStateStatement;
import workmodel.SqliteDriver;
import workmodel.WorkSpecDaoImpl;

import workutils.ContentUriLimits;
import workutils.EnqueueHelper;

/**
 * This is one Function0 whose behaviour is picked by mode. The runtime type of arg must match that
 * mode, or the cast throws ClassCastException. Any mode not listed, including values out of range,
 * takes the default branch.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DispatchFunction0 implements Function0 {
    public final int mode;
    public final Object arg;

    public DispatchFunction0(Object arg, int mode) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override // functions.Function0
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    String uriPattern = (String) this.arg;
                    Intrinsics.checkNotNullParameter(uriPattern, "uriPattern");
                    // Only the URI pattern is given; the other two arguments are null.
                    return new NavDeepLink(uriPattern, null, null);
                case 1:
                    // Leaves the screen only while it is still the current destination.
                    TrendingFragment trendingFragment = (TrendingFragment) this.arg;
                    NavBackStackEntry trendingEntry = Navigation.findNavController(trendingFragment).b.f();
                    // Only this screen's destination id allows the pop, so a call after navigation
                    // has already moved on does nothing.
                    if (trendingEntry != null && trendingEntry.destination.id == 2131362805) {
                        Navigation.findNavController(trendingFragment).b();
                    }
                    return Unit.INSTANCE;
                case 2:
                    return this.arg;
                case 3:
                    SqliteDriver driver = (SqliteDriver) this.arg;
                    // ":memory:" is the SQLite name for a database that lives only in memory. Its
                    // contents are lost when it is closed.
                    return driver.open(":memory:");
                case 4:
                    FacebookFragment facebookFragment = (FacebookFragment) this.arg;
                    NavBackStackEntry facebookEntry = Navigation.findNavController(facebookFragment).b.f();
                    // This is the same guard as the other screen cases, using this screen's
                    // destination id.
                    if (facebookEntry != null && facebookEntry.destination.id == 2131362130) {
                        Navigation.findNavController(facebookFragment).b();
                    }
                    return Unit.INSTANCE;
                case 5:
                    InstagramFragment instagramFragment = (InstagramFragment) this.arg;
                    NavBackStackEntry instagramEntry = Navigation.findNavController(instagramFragment).b.f();
                    if (instagramEntry != null && instagramEntry.destination.id == 2131362202) {
                        Navigation.findNavController(instagramFragment).b();
                    }
                    return Unit.INSTANCE;
                case 6:
                    TikTakFragment tikTakFragment = (TikTakFragment) this.arg;
                    NavBackStackEntry tikTakEntry = Navigation.findNavController(tikTakFragment).b.f();
                    if (tikTakEntry != null && tikTakEntry.destination.id == 2131362782) {
                        Navigation.findNavController(tikTakFragment).b();
                    }
                    return Unit.INSTANCE;
                case 7:
                    LifecycleOwner lifecycleOwner = (SavedStateOwner) this.arg;
                    // Each call adds another observer to the owner's lifecycle.
                    lifecycleOwner.getLifecycle().addObserver(new OwnerObserver(lifecycleOwner, 0));
                    return Unit.INSTANCE;
                case 8:
                    DatabaseConfig databaseConfig = (DatabaseConfig) this.arg;
                    String databaseName = databaseConfig.name;
                    SQLiteOpenHelper db;
                    // A null name skips the no-backup path, because a File cannot be built from a
                    // null child name.
                    if (databaseName != null && databaseConfig.useNoBackupDirectory) {
                        Context context = databaseConfig.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                        // The absolute path places the file in the no-backup directory, which
                        // Android Auto Backup leaves out.
                        File file = new File(noBackupFilesDir, databaseName);
                        Context context2 = databaseConfig.context;
                        String absolutePath = file.getAbsolutePath();
                        ValueHolder refHolder = new ValueHolder((byte) 0, 8);
                        OpenHelperCallback callback = databaseConfig.callback;
                        boolean allowDataLoss = databaseConfig.allowDataLossOnRecovery;
                        db = new DatabaseOpenHelper(context2, absolutePath, refHolder, callback, allowDataLoss);
                    } else {
                        Context context3 = databaseConfig.context;
                        String name3 = databaseConfig.name;
                        ValueHolder refHolder2 = new ValueHolder((byte) 0, 8);
                        OpenHelperCallback callback2 = databaseConfig.callback;
                        boolean allowDataLoss2 = databaseConfig.allowDataLossOnRecovery;
                        db = new DatabaseOpenHelper(context3, name3, refHolder2, callback2, allowDataLoss2);
                    }
                    // Write-ahead logging is set the same way on both branches.
                    db.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                    return db;
                case 9:
                    ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.arg;
                    Activity activity = (FragmentActivity) progressDialogHelper.activity;
                    try {
                        // A finishing or destroyed activity is left alone. A null static dialog
                        // means nothing to dismiss.
                        if (!activity.isFinishing()) {
                            if (!activity.isDestroyed()) {
                                Dialog dialog = DialogState.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    } catch (IllegalArgumentException ignored) {
                        // The dialog is no longer attached to a window.
                    }
                    return Unit.INSTANCE;
                case 10:
                    PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.arg;
                    SerialDescriptorImpl polymorphicDescriptor = DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.Polymorphic", OpenPolymorphicKind.INSTANCE, new SerialDescriptor[0], new LambdaDispatcher(polymorphicSerializer, 10));
                    KClass baseClass = polymorphicSerializer.baseClass;
                    Intrinsics.checkNotNullParameter(baseClass, "context");
                    return new ContextDescriptor(polymorphicDescriptor, baseClass);
                case 11:
                    // arg must be a non-empty list; only element 0 is used, and an empty list
                    // throws IndexOutOfBoundsException.
                    return ((kotlin.reflect.d_2) ((ArrayList) this.arg).get(0)).b();
                case 12:
                    SerialDescriptorImpl descriptor = (SerialDescriptorImpl) this.arg;
                    // The hash covers the descriptor together with its type-parameter descriptors.
                    return DescriptorHashing.hashCodeImpl(descriptor, descriptor.typeParametersDescriptors);
                case 13:
                    ObjectSerializer objectSerializer = (ObjectSerializer) this.arg;
                    return DescriptorBuilders.buildSerialDescriptor("kotlin.Unit", ObjectStructureKind.INSTANCE, new SerialDescriptor[0], new LambdaDispatcher(objectSerializer, 13));
                case 14:
                    return X_2.f((i0_2) this.arg);
                case 15:
                    return RoomDatabase.c((Runnable) this.arg);
                case 16:
                    return RoomDatabase.b((Callable) this.arg);
                case 17:
                    SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) this.arg;
                    String sql = sharedStatement.createQuery();
                    // A new statement is compiled on every call, and the caller owns it.
                    return sharedStatement.database.compileStatement(sql);
                case 18:
                    // Each call yields a fresh 36-character string in the 8-4-4-4-12 hyphenated
                    // form.
                    UUID uuid = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID(...)");
                    String uuidString = uuid.toString();
                    Intrinsics.checkNotNullExpressionValue(uuidString, "toString(...)");
                    return uuidString;
                case 19:
                    ((ComponentActivity) this.arg).reportFullyDrawn();
                    return null;
                case 20:
                    WorkChain workChain = (WorkChain) this.arg;
                    String tag = EnqueueHelper.TAG;
                    WorkManagerCore chainManager = workChain.workManager;
                    HashSet visited = new HashSet<>();
                    visited.addAll(workChain.ids);
                    HashSet prerequisites = WorkChain.prerequisitesFor(workChain);
                    Iterator it = visited.iterator();
                    // A chain has a cycle when one of its own ids is also one of its prerequisites.
                    boolean hasCycles;
                    // Example: a chain whose ids include A, with A also among its prerequisites,
                    // throws before anything is written.
                    while (true) {
                        if (!it.hasNext()) {
                            visited.removeAll(workChain.ids);
                            hasCycles = false;
                            break;
                        }
                        if (prerequisites.contains((String) it.next())) {
                            hasCycles = true;
                            break;
                        }
                    }
                    if (hasCycles) {
                        throw new IllegalStateException("WorkContinuation has cycles (" + workChain + ")");
                    }
                    WorkDatabase workDatabase = chainManager.workDatabase;
                    WorkConfiguration configuration = chainManager.configuration;
                    // The limit check and the insert share one transaction. A throw from either
                    // skips setTransactionSuccessful, and endTransaction then rolls back every
                    // row.
                    workDatabase.beginTransaction();
                    boolean scheduled;
                    try {
                        ContentUriLimits.checkContentUriTriggerWorkerLimits(workDatabase, configuration, workChain);
                        scheduled = EnqueueHelper.addToDatabase(workChain);
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    // Schedulers are called after the commit, and only when addToDatabase reports
                    // true.
                    if (scheduled) {
                        SchedulerDispatch.schedule(configuration, chainManager.workDatabase, chainManager.schedulers);
                    }
                    return Unit.INSTANCE;
                case 21:
                    WorkManagerCore workManager = (WorkManagerCore) this.arg;
                    WorkDatabase workDatabase2 = workManager.workDatabase;
                    int apiLevel = Build.VERSION.SDK_INT;
                    Context appContext = workManager.context;
                    String schedulerTag = JobSchedulerHelper.TAG;
                    // On API 34 and up the scheduler from JobSchedulerApi34 is cleared as well.
                    // After that, each pending job from the system scheduler is cancelled by id.
                    if (apiLevel >= 34) {
                        JobSchedulerApi34.getScheduler(appContext).cancelAll();
                    }
                    JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
                    ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(appContext, jobScheduler);
                    // A null or empty pending list cancels nothing.
                    if (pendingJobs != null && !pendingJobs.isEmpty()) {
                        Iterator jobIterator = pendingJobs.iterator();
                        while (jobIterator.hasNext()) {
                            JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) jobIterator.next()).getId());
                        }
                    }
                    // The scheduled state is reset only after the jobs are cancelled, and schedule
                    // runs last. This way the schedulers see the work in its reset state.
                    WorkSpecDaoImpl workSpecDao = workDatabase2.j();
                    RoomDatabase roomDatabase = (WorkDatabase_Impl) workSpecDao.db;
                    // The blocking update must not run inside a suspending transaction.
                    roomDatabase.assertNotSuspendingTransaction();
                    SharedSQLiteStatement resetStatement = (ResetScheduledStateStatement) workSpecDao.resetScheduledStateStatement;
                    SqliteStatement statement = resetStatement.acquire();
                    try {
                        roomDatabase.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            roomDatabase.endTransaction();
                        }
                    } finally {
                        // The statement is released even when the transaction throws.
                        resetStatement.release(statement);
                    }
                    SchedulerDispatch.schedule(workManager.configuration, workDatabase2, workManager.schedulers);
                    return Unit.INSTANCE;
                case 22:
                    NavBackStackEntry howToEntry = Navigation.findNavController((HowToDownloadFragment) this.arg).b.f();
                    if (howToEntry != null && howToEntry.destination.id == 2131362185) {
                        Navigation.findNavController((HowToDownloadFragment) this.arg).b();
                    }
                    return Unit.INSTANCE;
                case 23:
                    Object[] array = (Object[]) this.arg;
                    return ArrayIterators.iterator(array);
                case 24:
                    LanguageBinding languageBinding = ((LanguageFragment) this.arg).binding;
                    if (languageBinding == null) {
                        // Reading the binding before it is set throws an uninitialized-property
                        // exception.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) languageBinding.labelView).setVisibility(0);
                    return Unit.INSTANCE;
                case 25:
                    ((HostFragment) this.arg).showExitSheet();
                    return Unit.INSTANCE;
                case 26:
                    // Decodes the bitmap, sampling it to the target size and applying EXIF flip and rotation.
                    MutexGuard mutexGuard = (MutexGuard) this.arg;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeOptions decodeOptions = mutexGuard.loader;
                    ImageInput imageInput = mutexGuard.store;
                    ByteSource source = imageInput.source();
                    ExceptionCatchingSource catchingSource = new ExceptionCatchingSource(source);
                    BufferedByteSource baseSource = Preconditions.buffer(catchingSource);
                    // The bounds pass reads only the header, filling outWidth, outHeight,
                    // outMimeType and outConfig. It reads through peek() so baseSource is not used
                    // up, and the full decode later starts again from the first byte.
                    options.inJustDecodeBounds = true;
                    BufferedByteSource boundsSource = baseSource.peek();
                    BitmapFactory.decodeStream(new InputStreamAdapter(boundsSource, 1), null, options);
                    // BitmapFactory shows a failed read only as null or partial output. The source
                    // stores the read error instead, and it is rethrown after each pass.
                    Exception error2 = (Exception) catchingSource.exception;
                    if (error2 != null) {
                        throw error2;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = DecodePaint.PAINT;
                    String mimeType = options.outMimeType;
                    ExifOrientationMode orientation = mutexGuard.owner;
                    Set supportedMimeTypes = ExifMimeTypes.SUPPORTED;
                    int orientationOrdinal = orientation.ordinal();
                    ExifInfo exifInfo;
                    // Ordinal 0 never reads EXIF. Ordinal 1 reads it only for a MIME type in
                    // ExifMimeTypes.SUPPORTED. Ordinal 2 always reads it, and any other ordinal
                    // throws.
                    readExif: {
                        if (orientationOrdinal != 0) {
                            if (orientationOrdinal != 1) {
                                if (orientationOrdinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                            } else if (mimeType == null || !ExifMimeTypes.SUPPORTED.contains(mimeType)) {
                                exifInfo = ExifInfo.NONE;
                                break readExif;
                            }
                            boolean exifDebug = ExifReader.DEBUG;
                            BufferedByteSource exifSource = baseSource.peek();
                            InputStreamAdapter exifStream = new InputStreamAdapter(exifSource, 1);
                            ExifInputStream exifInputStream = new ExifInputStream(exifStream);
                            ExifReader exifReader = new ExifReader(exifInputStream);
                            int exifOrientation = exifReader.orientation();
                            // EXIF orientations 2, 4, 5 and 7 are mirrored. Rotations map 3 and 4
                            // to 180, 5 and 8 to 270, and 6 and 7 to 90. Value 1 and unknown
                            // values get no rotation.
                            boolean flipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5;
                            int rotation;
                            switch (exifReader.orientation()) {
                                case 3:
                                case 4:
                                    rotation = 180;
                                    break;
                                case 5:
                                case 8:
                                    rotation = 270;
                                    break;
                                case 6:
                                case 7:
                                    rotation = 90;
                                    break;
                                default:
                                    rotation = 0;
                                    break;
                            }
                            exifInfo = new ExifInfo(flipped, rotation);
                        } else {
                            exifInfo = ExifInfo.NONE;
                        }
                    }
                    int rotationDegrees = exifInfo.rotation;
                    boolean isFlipped = exifInfo.flipped;
                    Exception error3 = (Exception) catchingSource.exception;
                    if (error3 != null) {
                        throw error3;
                    }
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 26) {
                        ColorSpace colorSpace = decodeOptions.colorSpace;
                        if (colorSpace != null) {
                            ColorSpaceCompat.setPreferredColorSpace(options, colorSpace);
                        }
                    }
                    boolean premultiplied = decodeOptions.premultipliedAlpha;
                    Context decodeContext = decodeOptions.context;
                    TargetSize targetSize = decodeOptions.size;
                    options.inPremultiplied = premultiplied;
                    Bitmap.Config config = decodeOptions.config;
                    // A flip or rotation is drawn through a Canvas, which cannot read hardware
                    // bitmaps. So a null or hardware config is replaced by ARGB_8888.
                    if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // JPEG carries no alpha, so RGB_565 replaces ARGB_8888 only for JPEG input and
                    // only when allowRgb565 is set.
                    if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A 16-bit float source, as reported by the bounds pass on API 26 and up,
                    // stays RGBA_F16 unless a hardware config was chosen.
                    options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    Navigation metadata = imageInput.getMetadata();
                    // A resource decoded at original size is not sampled. It is scaled only from
                    // its own density to the screen density.
                    if (metadata instanceof ResourceImageInfo && Intrinsics.areEqual(targetSize, TargetSize.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ResourceImageInfo) metadata).density;
                        options.inTargetDensity = decodeContext.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                int srcWidth;
                                // For 90 and 270 degrees the width and height are swapped, so the
                                // target is compared against the image as it will be shown.
                                // Example: 4000x3000 rotated 90 counts as 3000x4000.
                                if (rotationDegrees != 90 && rotationDegrees != 270) {
                                    srcWidth = outWidth;
                                } else {
                                    srcWidth = outHeight;
                                }
                                int srcHeight;
                                if (rotationDegrees != 90 && rotationDegrees != 270) {
                                    srcHeight = outHeight;
                                } else {
                                    srcHeight = outWidth;
                                }
                                ScaleMode scale = decodeOptions.scale;
                                TargetSize original = TargetSize.ORIGINAL;
                                int dstWidth;
                                if (Intrinsics.areEqual(targetSize, original)) {
                                    dstWidth = srcWidth;
                                } else {
                                    dstWidth = Dimensions.toPx(targetSize.width, scale);
                                }
                                int dstHeight;
                                if (Intrinsics.areEqual(targetSize, original)) {
                                    dstHeight = srcHeight;
                                } else {
                                    dstHeight = Dimensions.toPx(targetSize.height, scale);
                                }
                                // Sample sizes are powers of two. Ordinal 0 takes the smaller
                                // ratio, so neither side drops below the target; ordinal 1 takes
                                // the larger. Example: source 4000x3000 and target 1000x1000 give
                                // ratios 4 and 2, so ordinal 0 samples by 2 and ordinal 1 by 4. A
                                // zero target dimension throws ArithmeticException here.
                                int widthRatio = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightRatio = Integer.highestOneBit(srcHeight / dstHeight);
                                int scaleOrdinal = scale.ordinal();
                                int sampleSize;
                                if (scaleOrdinal != 0) {
                                    if (scaleOrdinal != 1) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    sampleSize = Math.max(widthRatio, heightRatio);
                                } else {
                                    sampleSize = Math.min(widthRatio, heightRatio);
                                }
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                // This is the scale still needed after sampling. Example: sampling
                                // 4000x3000 by 2 gives 2000x1500, and a 1000x1000 target gives
                                // factors 0.5 and 0.667. Ordinal 0 keeps 0.667, so the result is
                                // about 1333x1000.
                                double sampleDouble = sampleSize;
                                double widthPercent = dstWidth / (srcWidth / sampleDouble);
                                double heightPercent = dstHeight / (srcHeight / sampleDouble);
                                int multiplierOrdinal = scale.ordinal();
                                double multiplier;
                                if (multiplierOrdinal != 0) {
                                    if (multiplierOrdinal != 1) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    multiplier = Math.min(widthPercent, heightPercent);
                                } else {
                                    multiplier = Math.max(widthPercent, heightPercent);
                                }
                                // With allowInexactSize the image is never enlarged past its
                                // sampled size.
                                if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                                    multiplier = 1.0;
                                }
                                boolean unscaled = multiplier == 1.0;
                                options.inScaled = !unscaled;
                                if (!unscaled) {
                                    if (multiplier > 1.0) {
                                        // The scale is expressed as inTargetDensity over
                                        // inDensity, with Integer.MAX_VALUE on one side to keep
                                        // precision. A multiplier of 0.5 gives inDensity MAX_VALUE
                                        // and inTargetDensity 1073741824.
                                        options.inDensity = Navigation.roundToInt(Integer.MAX_VALUE / multiplier);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = Navigation.roundToInt(Integer.MAX_VALUE * multiplier);
                                    }
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmapDecodeStream;
                    try {
                        // If the decode throws, the source is closed with that error attached. On
                        // success it is closed first, and then any recorded read error still wins
                        // over a partial bitmap.
                        bitmapDecodeStream = BitmapFactory.decodeStream(new InputStreamAdapter(baseSource, 1), null, options);
                    } catch (Throwable decodeError) {
                        try {
                            throw decodeError;
                        } finally {
                            Preconditions.closeFinally(baseSource, decodeError);
                        }
                    }
                    baseSource.close();
                    Exception error4 = (Exception) catchingSource.exception;
                    if (error4 != null) {
                        throw error4;
                    }
                    if (bitmapDecodeStream == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    // The screen density is set so the BitmapDrawable's intrinsic size equals the
                    // pixel size.
                    bitmapDecodeStream.setDensity(decodeContext.getResources().getDisplayMetrics().densityDpi);
                    if (isFlipped || rotationDegrees > 0) {
                        Matrix matrix = new Matrix();
                        // The bitmap is flipped and then rotated about its centre, and the mapped
                        // bounds are moved back to the origin. Example: turning 400x300 by 90
                        // degrees about (200,150) gives left 50 and top -50, so the translate is
                        // (-50, 50) and the image fits a 300x400 bitmap.
                        float fWidth = bitmapDecodeStream.getWidth() / 2.0f;
                        float fHeight = bitmapDecodeStream.getHeight() / 2.0f;
                        if (isFlipped) {
                            matrix.postScale(-1.0f, 1.0f, fWidth, fHeight);
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees, fWidth, fHeight);
                        }
                        float width = bitmapDecodeStream.getWidth();
                        float height = bitmapDecodeStream.getHeight();
                        RectF rectF = new RectF(0.0f, 0.0f, width, height);
                        matrix.mapRect(rectF);
                        float left = rectF.left;
                        if (left != 0.0f || rectF.top != 0.0f) {
                            matrix.postTranslate(-left, -rectF.top);
                        }
                        Bitmap bitmapCreateBitmap;
                        // Only a 90 or 270 degree turn swaps the output dimensions. A bitmap with
                        // no config falls back to ARGB_8888.
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            int bitmapWidth = bitmapDecodeStream.getWidth();
                            int bitmapHeight = bitmapDecodeStream.getHeight();
                            Bitmap.Config bitmapConfig = bitmapDecodeStream.getConfig();
                            bitmapCreateBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int bitmapHeight = bitmapDecodeStream.getHeight();
                            int bitmapWidth = bitmapDecodeStream.getWidth();
                            Bitmap.Config bitmapConfig = bitmapDecodeStream.getConfig();
                            bitmapCreateBitmap = Bitmap.createBitmap(bitmapHeight, bitmapWidth,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(bitmapCreateBitmap).drawBitmap(bitmapDecodeStream, matrix, DecodePaint.PAINT);
                        // The decoded bitmap is recycled once it is drawn, so only the transformed
                        // copy is returned.
                        bitmapDecodeStream.recycle();
                        bitmapDecodeStream = bitmapCreateBitmap;
                    }
                    Resources resources = decodeContext.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmapDecodeStream);
                    // This is true when the image was downsampled or density-scaled.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodedImage(drawable, sampled);
                case 27:
                    // A new binding is inflated on every call.
                    PremiumBinding premiumBinding = PremiumBinding.inflate(((NewPremiumFragment) this.arg).getLayoutInflater());
                    return premiumBinding;
                case 28:
                    BackPressAction backPressAction = ((PremiumFragment) this.arg).onBackPressedCallback;
                    if (backPressAction != null) {
                        backPressAction.handleBack();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                        throw null;
                    }
                    return Unit.INSTANCE;
                default:
                    PremiumBinding yearlyBinding = PremiumBinding.inflate(((YearlyPremiumFragment) this.arg).getLayoutInflater());
                    return yearlyBinding;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones from the decode included, is rethrown unchanged
            // without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
