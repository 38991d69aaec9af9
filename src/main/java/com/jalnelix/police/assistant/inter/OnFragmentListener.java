package com.jalnelix.police.assistant.inter;

/**
 * Called with the index passed to destroy.
 */
public interface OnFragmentListener {
    void destroy(int index);
}
