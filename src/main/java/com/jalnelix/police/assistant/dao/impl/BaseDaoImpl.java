/*
 * Supplies the generic ActiveAndroid CRUD shared by the typed DAOs. Every query targets the model
 * class read from the subclass's type argument, and user-scoped lookups filter on a userId column.
 * transaction() runs a caller's block inside one database transaction.
 */
package com.jalnelix.police.assistant.dao.impl;

import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.inter.Transaction;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public class BaseDaoImpl<T extends Model> implements BaseDao<T> {
    /**
     * The model class whose table every builder below queries; it is set once, in the constructor.
     */
    public Class clz;

    public BaseDaoImpl() {
        // This works only when a subclass fixes T. For example, BuildingDaoImple extends
        // BaseDaoImpl<Building> yields Building.class. A plain new BaseDaoImpl() has no
        // parameterized superclass, so this cast throws ClassCastException.
        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
        clz = (Class) type.getActualTypeArguments()[0];
        Log.e("Model", clz.getSimpleName());
    }

    @Override
    public From from() {
        return new Select().all().from(clz);
    }

    @Override
    public From select() {
        return new Select().from(clz);
    }

    @Override
    public Update update() {
        return new Update(clz);
    }

    @Override
    public From deletes() {
        return new Delete().from(clz);
    }

    @Override
    public T find(int id) {
        return from().where("Id=?", id).executeSingle();
    }

    @Override
    public void delete(int id) {
        new Delete().from(clz).where("Id=?",
                id).execute();
    }

    @Override
    public void add(T bean) {
        bean.save();
    }

    @Override
    public List<T> getAllBeans(long id) {
        return from().where("userId" + "=?", id).execute();
    }

    @Override
    public List<T> getBeans(long id, int count) {
        return getBeans(id, count, 0);
    }

    @Override
    public List<T> getBeans(long id, int count, int offset) {
        // count caps the number of rows and offset skips that many first. For example, count 20
        // and offset 40 return the user's third page of 20.
        return from().where("userId" + "=?", id)
                .limit(count).offset(offset).execute();
    }

    @Override
    public void transaction(Transaction transaction) {
        try {
            ActiveAndroid.beginTransaction();
            transaction.run();
            // Reached only if run() returns normally. If run() throws, the endTransaction call in
            // finally rolls back the block's writes and the exception propagates.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }


}
