/*
 * Adds a lookup of the Dynamic record that belongs to one user.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.Dynamic;

public interface DynamicDao extends BaseDao<Dynamic> {
    Dynamic getDynamicByUser(Long userid);
}
