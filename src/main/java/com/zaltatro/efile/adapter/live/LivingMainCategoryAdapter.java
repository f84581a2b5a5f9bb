package com.zaltatro.efile.adapter.live;

/**
 * Adapter of the category column of living_main's OK list. It is only the type of a variable of LivingMainBinding
 * and LivingMainOklistBinding, which store it; no code creates one (living_main is never inflated),
 * so it has no members.
 */
public class LivingMainCategoryAdapter {
}
