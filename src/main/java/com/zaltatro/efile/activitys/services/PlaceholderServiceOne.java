package com.zaltatro.efile.activitys.services;

/**
 * Declares an empty final class with no members.
 */
public final class PlaceholderServiceOne {

}
