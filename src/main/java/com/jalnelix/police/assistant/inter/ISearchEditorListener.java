/*
 * Receives a name string entered for searching.
 */
package com.jalnelix.police.assistant.inter;

public interface ISearchEditorListener {
    void searchText(String name);
}
