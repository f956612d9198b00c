// Stand-in for com.smarteist.autoimageslider.SliderAnimations (Android Auto Image Slider, not served
// by a registry). The stand-in switches slides without a transition.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
