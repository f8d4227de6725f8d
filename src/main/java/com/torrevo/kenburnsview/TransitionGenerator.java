package com.torrevo.kenburnsview;

import android.graphics.RectF;

public interface TransitionGenerator {

    Transition generateNextTransition(RectF startRect, RectF endRect);

}
