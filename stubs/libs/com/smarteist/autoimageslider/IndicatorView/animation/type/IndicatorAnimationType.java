// Stand-in for com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
// (Android Auto Image Slider, not served by a registry). The stand-in's indicator has one look.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    THIN_WORM
}
