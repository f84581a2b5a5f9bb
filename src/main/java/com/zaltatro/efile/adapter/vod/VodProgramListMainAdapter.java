package com.zaltatro.efile.adapter.vod;

/**
 * Adapter of the profile history list. It is only the type of the removeAdaptor variable of
 * FragmentProfileRemoveBinding, which stores it; no code creates one (fragment_profile_remove is
 * never inflated), so it has no members.
 */
public class VodProgramListMainAdapter {
}
