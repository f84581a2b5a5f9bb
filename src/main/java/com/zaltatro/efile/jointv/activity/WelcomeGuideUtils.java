/*
 * Declares an empty final class with no members.
 */
package com.zaltatro.efile.jointv.activity;

public final class WelcomeGuideUtils {
}
