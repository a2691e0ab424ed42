/*
 * Dagger provider that builds one of three application-wide objects, chosen by its id. The
 * repository is built on the dao, and the dao comes from the database. Each step fetches the one
 * below it through the ApplicationComponent's DoubleCheck providers, not by building it again. Any
 * id other than 0, 1 or 2 throws AssertionError.
 */
package app.di;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.DataBaseDao;
import dagger.internal.Provider;
import app.repository.Repository;

import com.cytadex.videodownloader.database.MyDataBase;

// id 2 builds the database, 1 the dao, 0 the repository
public final class DatabaseProvider implements Provider {
    public final ApplicationComponent applicationComponent;
    public final int id;

    public DatabaseProvider(ApplicationComponent applicationComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.id = id;
    }

    @Override
    public final Object get() {
        ApplicationComponent applicationComponent = this.applicationComponent;
        int id = this.id;
        // Ids are tested from 0 upward. Id 0 skips all three tests and builds the repository at
        // the end, id 1 gets the dao, id 2 gets the database, and id 3 reaches the AssertionError.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw new AssertionError(id);
                }
                // The database file name is fixed, and the context comes from the application's
                // ContextModule.
                RoomDatabase.Builder<MyDataBase> builder = Room.databaseBuilder(applicationComponent.contextModule.context, MyDataBase.class, "video_downloader_database");
                // no migrations are kept: a schema change or a downgrade recreates the tables
                builder.fallbackToDestructiveMigration(false);
                return builder.build();
            }
            // Goes through databaseProvider so the dao belongs to the single shared database.
            MyDataBase base = (MyDataBase) applicationComponent.databaseProvider.get();
            DataBaseDao dao = base.dataBaseDao();
            // A null dao fails here with Dagger's message for non-nullable provides methods.
            if (dao == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return dao;
        }
        // The repository wraps the dao taken from daoProvider, the same shared instance every
        // caller gets.
        DataBaseDao dao = (DataBaseDao) applicationComponent.daoProvider.get();
        return new Repository(dao);
    }
}
