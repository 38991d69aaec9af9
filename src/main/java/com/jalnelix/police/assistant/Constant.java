/*
 * Empty placeholder class that declares no constants or members.
 */
package com.jalnelix.police.assistant;

public class Constant {
}
