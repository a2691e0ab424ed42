/*
 * Gives callers one fixed DataBaseDao reference, set when the repository is built.
 */
package app.repository;

import app.dao.DataBaseDao;

// Holds the app's DAO.
public final class Repository {
    public final DataBaseDao dao;

    public Repository(DataBaseDao dao) {
        this.dao = dao;
    }
}
