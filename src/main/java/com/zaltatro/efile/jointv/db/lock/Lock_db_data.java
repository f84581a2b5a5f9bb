/*
 * Carries a name into LockDAO.add, which stores only this field.
 */
package com.zaltatro.efile.jointv.db.lock;

/**
 * A locked title, kept by its name.
 */
public class Lock_db_data {
    final String name;

    public Lock_db_data(String name) {
        this.name = name;
    }
}
