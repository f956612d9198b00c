// Stand-in for com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
// (CrystalRangeSeekbar, not served by a registry): told both values while a thumb moves.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
