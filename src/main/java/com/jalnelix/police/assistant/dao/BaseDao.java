/*
 * Declares the shared data access contract for ActiveAndroid models: select, update and delete
 * builders, lookup and removal by id, saving, user-scoped and paged listing, and running a block
 * inside one transaction.
 */
package com.jalnelix.police.assistant.dao;

import com.activeandroid.Model;
import com.activeandroid.query.From;
import com.activeandroid.query.Update;
import com.jalnelix.police.assistant.inter.Transaction;

import java.util.List;

public interface BaseDao<T extends Model> {

    /**
     * 实现了From (select语句)
     */
    public From from();

    public From select();

    public Update update();

    public From deletes();

    public T find(int id);

    public void delete(int id);

    public void add(T bean);

    public List<T> getAllBeans(long id);

    public List<T> getBeans(long id, int limit);

    public List<T> getBeans(long id, int limit, int offset);

    public void transaction(Transaction transaction);
}
