/*
 * Declares an empty final class with no members or behavior.
 */
package com.zaltatro.efile.view;

public final class ViewPlaceholder {

}
