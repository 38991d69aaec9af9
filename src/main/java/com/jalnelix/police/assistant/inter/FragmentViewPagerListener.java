/*
 * Single-method callback that is given a position, for creating the fragment at that position.
 */
package com.jalnelix.police.assistant.inter;

public interface FragmentViewPagerListener {

	void createFragment(int position);
}
