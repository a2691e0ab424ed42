package app.repository;

import app.dao.DataBaseDao;

// Holds the DAO; historyDao is the same DAO under the name the history and download code use.
public final class Repository {
    public final DataBaseDao dao;
    public final DataBaseDao historyDao;

    public Repository(DataBaseDao dao) {
        this.dao = dao;
        this.historyDao = dao;
    }
}
