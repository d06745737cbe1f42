/*
 * Maps one user row for the xUtils database layer: the annotations tie each field to a column, and
 * the database generates id on insert.
 */
package com.mu.lexiang.Bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A registered user, stored in the "user" table through UserDb.
 */
@Table(name = "user")
public class UserBean {
    /**
     * autoGen lets the database assign this value, so no code sets it and there is no setter.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "phone")
    private String phone;
    @Column(name = "password")
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
