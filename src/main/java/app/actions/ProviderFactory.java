/*
 * Serves as one Function0 whose invoke switches on the constructor's case id to build a value. The
 * values include a ViewModelStore, a view-model factory, main-dispatcher coroutine scopes,
 * Retrofit clients and services from RetrofitClient, a main-looper Handler, Unit or TRUE
 * constants, and reflected SQLite methods. Case 13 reads case 12's result through the shared lazy
 * threadSessionMethod, so the thread-session lookup runs at most once however often case 13 is
 * invoked.
 */
package app.actions;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.cytadex.videodownloader.retrofit.RetrofitClient;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Shared no-argument provider; the case id picks the value it creates.
public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction; an id with no matching case falls to the default branch, so it yields
     * a Handler rather than an error.
     */
    public final int caseId;

    // Case 12's method, looked up once
    public static final Lazy threadSessionMethod = LazyKt.lazy(new ProviderFactory(12));

    public ProviderFactory(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        // Stays null unless a reflective lookup succeeds, so cases 12 and 13 return null on any
        // failure instead of throwing.
        Method method = null;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                return new ViewModelStore();
            case 1:
                InitializerViewModelFactoryBuilder factory = new InitializerViewModelFactoryBuilder();
                DispatchFunction1 initializer = new DispatchFunction1(0);
                // The initializer for SavedHandleViewModel is DispatchFunction1 case 0, which
                // builds the view model from the creation extras.
                factory.addInitializer(Reflection.getOrCreateKotlinClass(SavedHandleViewModel.class), initializer);
                return factory.build();
            case 2:
                // Each call builds a new scope bound to the main dispatcher; case 21 does the
                // same.
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            case 3:
                return RetrofitClient.createRetrofit();
            case 4:
                return RetrofitClient.createTiktokRetrofit();
            case 5:
                return RetrofitClient.createInstagramRetrofit();
            case 6:
                return RetrofitClient.getDefaultService();
            case 7:
                return RetrofitClient.getTiktokService();
            case 8:
                return RetrofitClient.getInstagramService();
            case 9:
                // Cases 9 and 10 leave the switch and reach the final return of Unit.
                break;
            case 10:
                break;
            case 11:
                return unit;
            case 12:
                try {
                    // Any Throwable here, such as NoSuchMethodException, is swallowed and null is
                    // returned.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // Lets later invoke calls reach the non-public method.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            case 13:
                try {
                    // A null cached result skips the lookup and returns null.
                    Method sessionMethod = (Method) ProviderFactory.threadSessionMethod.getValue();
                    if (sessionMethod != null) {
                        // The session class is taken from the reflected method's return type, so
                        // it never has to be named directly.
                        Class returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            // Searches for beginTransaction(int, SQLiteTransactionListener, int,
                            // CancellationSignal); a mismatch throws, is caught below and gives
                            // null.
                            Class[] parameterTypes = new Class[4];
                            Class intType = Integer.TYPE;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            case 19:
                return Boolean.TRUE;
            case 21:
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            case 22:
                return unit;
            default:
                // Every unlisted id, such as 14 or 20, gets a new Handler on the main looper.
                return new Handler(Looper.getMainLooper());
        }
        return unit;
    }
}
