// Stand-in for com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
// (CrystalRangeSeekbar, not served by a registry): told both values when a thumb is released.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
