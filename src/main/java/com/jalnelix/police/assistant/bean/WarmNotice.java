/*
 * Declares an empty class with no fields or behavior.
 */
package com.jalnelix.police.assistant.bean;

public class WarmNotice {
}
