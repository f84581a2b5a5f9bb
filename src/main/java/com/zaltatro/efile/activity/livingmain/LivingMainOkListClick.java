package com.zaltatro.efile.activity.livingmain;

/**
 * Click handler of living_main's OK list. It is only the type of a variable of LivingMainBinding
 * and LivingMainOklistBinding, which store it; no code implements it (living_main is never
 * inflated), so it declares nothing.
 */
public interface LivingMainOkListClick {
}
