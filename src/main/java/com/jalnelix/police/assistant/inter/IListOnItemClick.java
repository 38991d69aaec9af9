/*
 * Reports a click on a list entry by its index.
 */
package com.jalnelix.police.assistant.inter;

public interface IListOnItemClick {

    void onItemClick(int index);

}
