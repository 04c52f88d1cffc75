/*
 * Applies each new Animatable value to a graphics layer. invoke reads the animatable's current
 * value through d(), converts the Number to a float, hands it to the layer's f and then runs the
 * animation's c callback. Either value of c takes these same steps.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class p_2 implements kotlin.jvm.functions.Function1 {
    public final int c;
    public final LazyLayoutItemAnimation k;
    public final GraphicsLayer e;


    public p_2(GraphicsLayer layer, LazyLayoutItemAnimation animation, int i) {
        this.c = i;
        this.e = layer;
        this.k = animation;
    }

    @Override
    public final Object invoke(Object p1) {

        float value;
        switch (c){
            case 0:
                value = ((Number)((Animatable)p1).d()).floatValue();
                this.e.f(value);
                this.k.c.invoke();
                break;
            default:
                value = ((Number)((Animatable)p1).d()).floatValue();
                this.e.f(value);
                this.k.c.invoke();
        }


      return kotlin.Unit.INSTANCE;
    }
}
