/*
 * A single run method that takes no arguments and returns nothing.
 */
package com.jalnelix.police.assistant.inter;

public interface Transaction {
    void run();
}
