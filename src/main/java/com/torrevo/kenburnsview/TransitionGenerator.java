/*
 * Contract for producing the transition between a given start and end rectangle.
 */
package com.torrevo.kenburnsview;

import android.graphics.RectF;

import com.flaviofaria.kenburnsview.Transition;

public interface TransitionGenerator {

    Transition generateNextTransition(RectF startRect, RectF endRect);

}
